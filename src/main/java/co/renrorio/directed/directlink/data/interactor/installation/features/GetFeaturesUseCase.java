/*
 * Produces a list of ConfigurationFeature objects for one firmware and system type by combining
 * feature names with feature values. prepare stores the two inputs. buildUseCaseObservable
 * forwards those inputs to GetFeatureNamesUseCase and GetFeatureValuesUseCase and then zips the
 * two resulting observables. ConfigurationFeatures.build merges each pair of emissions into the
 * final list. prepare must be called before building, and each build prepares both inner use cases
 * again with the current values.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFeaturesUseCase extends UseCase<List<ConfigurationFeature>> {

    /**
     * Null until prepare runs; both are read on every build.
     */
    private FirmwareSelection mFirmware;
    private SystemType mSystemType;

    private final GetFeatureValuesUseCase mGetFeatureValuesUseCase;
    private final GetFeatureNamesUseCase mGetFeatureNamesUseCase;

    @Inject
    public GetFeaturesUseCase(GetFeatureNamesUseCase getFeatureNamesUseCase, GetFeatureValuesUseCase getFeatureValuesUseCase,
                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetFeatureValuesUseCase = getFeatureValuesUseCase;
        this.mGetFeatureNamesUseCase = getFeatureNamesUseCase;
    }

    /**
     * Unlike the values use case, null here throws NullPointerException through checkNotNull;
     * systemType is checked first, so if both are null the message names SystemType.
     */
    public GetFeaturesUseCase prepare(FirmwareSelection firmware, SystemType systemType) {
        this.mSystemType = checkNotNull(systemType, "SystemType must be set.");
        this.mFirmware = checkNotNull(firmware, "Firmware must be set.");

        return this;
    }

    @Override
    public Observable<List<ConfigurationFeature>> buildUseCaseObservable() {
        // These can fail only if prepare was never called, because prepare rejects nulls.
        checkState(mSystemType != null, "SystemType must be set, did you forget to call Prepare?");
        checkState(mFirmware != null, "Firmware must be set, did you forget to call Prepare?");

        // The inner use cases must be prepared before their observables are built, because their
        // own builds check the same state.
        mGetFeatureNamesUseCase.prepare(mFirmware, mSystemType);
        mGetFeatureValuesUseCase.prepare(mFirmware, mSystemType);

        // zip waits until both sources have emitted and then pairs them in order. If each emits
        // one list, one combined list results. An error from either source fails the whole stream.
        return Observable.zip(mGetFeatureNamesUseCase.buildUseCaseObservable(),
                mGetFeatureValuesUseCase.buildUseCaseObservable(), ConfigurationFeatures::build);
    }
}
