package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, VehicleModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface VehicleComponent extends ActivityComponent {

    void inject(DirectWireFragment directWireFragment);

    void inject(SearchSolutionCategoriesFragment searchSolutionCategoriesFragment);
}
