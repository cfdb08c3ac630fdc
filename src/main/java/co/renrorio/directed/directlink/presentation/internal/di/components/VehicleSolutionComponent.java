package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, VehicleSolutionModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface VehicleSolutionComponent extends ActivityComponent {

    void inject(FirmwareRevisionHistoryFragment firmwareRevisionHistoryFragment);

    void inject(SearchSolutionProductsFragment searchSolutionProductsFragment);

    void inject(SearchSolutionVersionSelectionFragment searchSolutionVersionSelectionFragment);

    void inject(SearchSolutionsApplicationGuideFragment searchSolutionsApplicationGuideFragment);

    void inject(SearchSolutionsDetailsFragment searchSolutionsDetailsFragment);
}
