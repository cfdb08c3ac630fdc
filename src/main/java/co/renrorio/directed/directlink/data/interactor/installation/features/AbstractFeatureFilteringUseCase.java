/*
 * Narrows a list of configuration features to the ones a subclass accepts and emits the matches as
 * one list through the UseCase base. prepare stores the input list. buildUseCaseObservable wraps
 * that list and flat-maps it through filterOptions. filterOptions streams each feature through
 * handlesFeature and collects the survivors with toList, keeping their input order. Without a
 * prepare call the field keeps its empty default, so the result is an empty list rather than an
 * error.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Base use case for filtering features into category sub-sets.
 */
public abstract class AbstractFeatureFilteringUseCase extends UseCase<List<ConfigurationFeature>> {
    private List<ConfigurationFeature> mFeatures = new ArrayList<>();

    public AbstractFeatureFilteringUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public AbstractFeatureFilteringUseCase prepare(List<ConfigurationFeature> configuredOptions) {
        // Guava's checkNotNull throws NullPointerException with this message on null; otherwise it
        // returns the same reference, so the caller's list itself is what gets filtered.
        mFeatures = Preconditions.checkNotNull(configuredOptions, "Features must be set.");
        return this;
    }

    @Override
    protected Observable<List<ConfigurationFeature>> buildUseCaseObservable() {
        // mFeatures is read when the observable is built, so a prepare call made after building
        // does not change what that observable filters.
        return Observable.just(mFeatures)
                .flatMap(features -> filterOptions(features));
    }

    /**
     * toList emits exactly one list, even when no feature matches, so subscribers always get a
     * result and never an absent value.
     */
    private Observable<List<ConfigurationFeature>> filterOptions(List<ConfigurationFeature> features) {
        return Observable.from(features)
                .filter(this::handlesFeature)
                .toList();
    }

    /**
     * Subclasses decide membership here; the base applies it to each feature independently.
     */
    protected abstract boolean handlesFeature(ConfigurationFeature configurationFeature);
}
