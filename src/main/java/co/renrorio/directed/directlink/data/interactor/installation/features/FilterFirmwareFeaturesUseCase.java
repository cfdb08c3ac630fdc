/*
 * Keeps visible features that belong to either the DATA_CONFIGURATION or the SPECIAL category,
 * feeding the base class's filtering pipeline with a two-category test.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterFirmwareFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    @Inject
    public FilterFirmwareFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature configurationFeature) {
        // The parentheses group the two category checks, so visibility is required for both. For
        // example, a hidden SPECIAL feature is dropped and a visible DATA_CONFIGURATION feature is
        // kept.
        return (configurationFeature.getCategoryId() == FeatureCategory.DATA_CONFIGURATION.getId() ||
                configurationFeature.getCategoryId() == FeatureCategory.SPECIAL.getId()) &&
                configurationFeature.isVisible();

    }
}
