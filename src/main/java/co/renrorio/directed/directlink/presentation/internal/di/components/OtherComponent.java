package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.OtherModule;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, OtherModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface OtherComponent extends ActivityComponent {

    void inject(ChatFragment chatFragment);

    void inject(GuidesFragment guidesFragment);

    void inject(NewsFragment newsFragment);

    void inject(SmartStartActivationFragment smartStartActivationFragment);
}
