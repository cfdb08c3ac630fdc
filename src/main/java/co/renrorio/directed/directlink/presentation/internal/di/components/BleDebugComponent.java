package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.BleDebugModule;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, BleDebugModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface BleDebugComponent extends ActivityComponent {

    void inject(VirtualClusterDebugFragment virtualClusterDebugFragment);
}
