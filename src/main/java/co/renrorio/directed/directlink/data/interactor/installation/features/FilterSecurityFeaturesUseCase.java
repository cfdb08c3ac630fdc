/*
 * Keeps only visible features in FeatureCategory.SECURITY, delegating the streaming and list
 * collection to the base class.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterSecurityFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    @Inject
    public FilterSecurityFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature configurationFeature) {
        // The category must match and the feature must be visible; otherwise it is left out of the
        // result.
        return configurationFeature.getCategoryId() == FeatureCategory.SECURITY.getId() && configurationFeature.isVisible();
    }
}
