package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.CoreModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginFragment;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsFragment;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateFragment;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, CoreModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface CoreComponent extends ActivityComponent {

    void inject(AboutFragment aboutFragment);

    void inject(LoginFragment loginFragment);

    void inject(NewsFragment newsFragment);

    void inject(MainMenuFragment mainMenuFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(SplashFragment splashFragment);

    void inject(TermsFragment termsFragment);

    void inject(UpdateFragment updateFragment);
}
