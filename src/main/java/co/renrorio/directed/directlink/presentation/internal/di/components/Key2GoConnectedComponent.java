/*
 * Dagger component for an activity-scoped graph layered on a built InstallationComponent. It
 * combines ActivityModule and Key2GoConnectedModule with that component's provisions to inject
 * GenerateKey2GoFragment and expose GetFeaturesUseCase. Because it extends InstallationComponent,
 * it must also satisfy every inject and provision method declared there.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, Key2GoConnectedModule.class},
        dependencies = {InstallationComponent.class}
)
public interface Key2GoConnectedComponent extends InstallationComponent {

    void inject(GenerateKey2GoFragment generateKey2GoFragment);

    GetFeaturesUseCase getFeaturesUseCase();
}
