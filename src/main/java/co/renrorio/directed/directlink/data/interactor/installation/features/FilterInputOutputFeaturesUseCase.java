/*
 * Keeps only visible features in the PROGRAMMABLE_INPUTS_OUTPUTS category, using the base class to
 * run the filter and gather the result list.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterInputOutputFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    @Inject
    public FilterInputOutputFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature configurationFeature) {
        // The category id is compared by value against
        // FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.getId(), and the feature must also report
        // itself visible.
        return configurationFeature.getCategoryId() == FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.getId() && configurationFeature.isVisible();
    }
}
