/*
 * Keeps only visible features whose category id equals FeatureCategory.SENSE_CONFIG's id, relying
 * on the base class to stream and collect them.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterDataBusFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    @Inject
    public FilterDataBusFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature configurationFeature) {
        // A feature must match the category and be visible; failing either test removes it from
        // the emitted list.
        return configurationFeature.getCategoryId() == FeatureCategory.SENSE_CONFIG.getId() && configurationFeature.isVisible();
    }
}
