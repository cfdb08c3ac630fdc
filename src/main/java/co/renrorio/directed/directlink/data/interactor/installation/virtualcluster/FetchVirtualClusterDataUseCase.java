/*
 * Fetches one piece of virtual cluster data from a connected device, chosen by the type given to
 * prepare. It also remembers, per instance, which types the device has shown it does not support.
 * When the connection emits, getVirtualClusterData picks a D2D request by type, and most requests
 * go through request, which skips the device for types already marked and turns any error into a
 * fallback. Control types are sent through the injected ExecuteCommandUseCase, and the Boolean
 * reply is wrapped as data.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.status.VirtualClusterData;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import timber.log.Timber;

public class FetchVirtualClusterDataUseCase extends UseCase<VirtualClusterData> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    private VirtualClusterData.Type mRequestType;

    /**
     * Holds the types the device answered as absent or failed on. Once a type is here, request
     * returns its fallback without subscribing to the device request. Entries are only ever added
     * in this class.
     */
    private Set<VirtualClusterData.Type> mUnsupportedTypes = Sets.newHashSet();

    /**
     * Shared command runner for the control types; each use from this class overwrites its command
     * through prepare.
     */
    private ExecuteCommandUseCase mExecuteCommandUseCase;

    @Inject
    protected FetchVirtualClusterDataUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                             ExecuteCommandUseCase executeCommandUseCase) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
        mExecuteCommandUseCase = executeCommandUseCase;
    }

    public FetchVirtualClusterDataUseCase prepare(VirtualClusterData.Type virtualClusterDataType) {
        mRequestType = Preconditions.checkNotNull(virtualClusterDataType,
                "Request type must not be null.");
        return this;
    }

    @Override
    public Observable<VirtualClusterData> buildUseCaseObservable() {
        return mConnectionProvider.provide()
                .flatMap(connection -> getVirtualClusterData(connection));
    }

    /**
     * Each branch builds the device request observable before request checks the unsupported set,
     * but a skipped request is never subscribed.
     */
    private Observable<VirtualClusterData> getVirtualClusterData(NgmmDeviceConnection connection) {
        if (mRequestType == VirtualClusterData.Type.BATTERY) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestBattery());
        } else if (mRequestType == VirtualClusterData.Type.ENGINE_TEMP) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestEngineTemperature());
        } else if (mRequestType == VirtualClusterData.Type.SENSOR_TEMP) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestSensorTemperature());
        } else if (mRequestType == VirtualClusterData.Type.FUEL) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestFuel());
        } else if (mRequestType == VirtualClusterData.Type.ODOMETER) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestOdometer());
        } else if (mRequestType == VirtualClusterData.Type.RPM) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestRpm());
        } else if (mRequestType == VirtualClusterData.Type.SPEED) {
            return requestD2DIntegral(mRequestType, connection.d2d().requestSpeed());
        } else if (mRequestType == VirtualClusterData.Type.VIN) {
            // A VIN reply is wrapped as it is, absent or not. Only an error marks VIN unsupported,
            // after which an absent VIN is returned.
            return request(
                    mRequestType,
                    connection.d2d().requestVin(),
                    optionalVin -> VirtualClusterData.fromVin(optionalVin, mRequestType),
                    () -> VirtualClusterData.fromVin(Optional.<String>absent(), mRequestType)
            );
        } else if (mRequestType == VirtualClusterData.Type.DTC) {
            // Unlike the other types, the DTC count bypasses request. It is never cached as
            // unsupported, and an error reaches the subscriber unchanged.
            return connection.d2d().requestDiagnosticTroubleCodeCount()
                    .flatMap(optionalDtc -> Observable.just(VirtualClusterData.fromIntegral(optionalDtc,
                            VirtualClusterData.Type.DTC)));
        } else if (mRequestType == VirtualClusterData.Type.CLEAR_DTC_CODE) {
            // Any reply, whatever its value, counts as success and yields true; an error or an
            // earlier failure yields false.
            return request(
                    mRequestType,
                    connection.d2d().requestClearDiagnosticTroubleCode(),
                    clearDtcCode -> VirtualClusterData.fromIntegral(true, mRequestType),
                    () -> VirtualClusterData.fromIntegral(false, mRequestType)
            );
        } else if (mRequestType == VirtualClusterData.Type.EXTENDED_STATUS) {
            // An absent state marks the type unsupported and emits null. Later calls also emit
            // null without asking the device.
            return request(
                    mRequestType,
                    connection.d2d().requestExtendedStatus(),
                    optionalBooleanState -> {
                        if (!optionalBooleanState.isPresent()) {
                            Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.", mRequestType);
                            mUnsupportedTypes.add(mRequestType);
                            return null;
                        } else {
                            return VirtualClusterData.fromIntegral(optionalBooleanState.get(), mRequestType);
                        }
                    },
                    () -> null
            );
        } else if (mRequestType == VirtualClusterData.Type.INPUT_STATUS) {
            // Handled the same way as the extended status: an absent reply or an error means null
            // now and on every later call for this type.
            return request(
                    mRequestType,
                    connection.d2d().requestInputStatus(),
                    optionalBooleanState -> {
                        if (!optionalBooleanState.isPresent()) {
                            Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.", mRequestType);
                            mUnsupportedTypes.add(mRequestType);
                            return null;
                        } else {
                            return VirtualClusterData.fromIntegral(optionalBooleanState.get(), mRequestType);
                        }
                    },
                    () -> null
            );
        } else if (mRequestType.isD2DControlType()) {
            // Runs the command through the shared ExecuteCommandUseCase. A control type that
            // getMessageType does not map gives null, which that prepare rejects with
            // NullPointerException. Results here are never cached as unsupported.
            return mExecuteCommandUseCase.prepare(getMessageType(mRequestType))
                    .buildUseCaseObservable()
                    .flatMap(result -> Observable.just(VirtualClusterData.fromIntegral(result.booleanValue(), mRequestType)));
        } else {
            // Types with no branch emit a single null item rather than an error.
            return Observable.just(null);
        }
    }

    /**
     * An absent integer marks the type but still emits data built from the absent value, matching
     * what later cached calls return. For example, a first RPM reply of absent emits absent data
     * and marks RPM, and the next RPM fetch on this instance returns absent data at once.
     */
    private Observable<VirtualClusterData> requestD2DIntegral(VirtualClusterData.Type integralType,
                                                              Observable<Optional<Integer>> request) {
        return request(
                integralType,
                request,
                optionalInteger -> {
                    if (!optionalInteger.isPresent()) {
                        Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.", integralType);
                        mUnsupportedTypes.add(integralType);
                    }
                    return VirtualClusterData.fromIntegral(optionalInteger, integralType);
                },
                () -> VirtualClusterData.fromIntegral(Optional.<Integer>absent(), integralType)
        );
    }

    /**
     * Gate for one request: mapper turns each reply into data, and unsupportedValue gives the
     * fallback. The set is checked when this method runs, not for each emission, so a mark made
     * later does not stop a stream already built.
     */
    private <T> Observable<VirtualClusterData> request(VirtualClusterData.Type integralType,
                                                       Observable<T> request, Func1<T, VirtualClusterData> mapper,
                                                       Func0<VirtualClusterData> unsupportedValue) {
        if (mUnsupportedTypes.contains(integralType)) {
            return Observable.just(unsupportedValue.call());
        } else {
            return request
                    .map(mapper)
                    .onErrorReturn(throwable -> {
                        // Every error marks the type unsupported and ends the stream with the
                        // fallback. Timeouts go unlogged, while any other error is logged.
                        if (!(throwable instanceof NgmmStateMachineTimeoutException)) {
                            Timber.e(throwable, "Received an unexpected error for virtual " +
                                    "cluster request of type [%s], assuming unsupported.",
                                    integralType);
                        }
                        mUnsupportedTypes.add(integralType);
                        return unsupportedValue.call();
                    });
        }
    }

    /**
     * Maps the seven control types to the message types of the same name, and gives null for any
     * other type. The parameter shadows the field of the same name.
     */
    private D2DControlMessageType getMessageType(VirtualClusterData.Type mRequestType) {
        switch (mRequestType) {
            case FN_AUX1_REM1_ON:
                return D2DControlMessageType.FN_AUX1_REM1_ON;
            case FN_AUX2_REM1_ON:
                return D2DControlMessageType.FN_AUX2_REM1_ON;
            case FN_LOCK_REM1_ON:
                return D2DControlMessageType.FN_LOCK_REM1_ON;
            case FN_PANIC_REM1_ON:
                return D2DControlMessageType.FN_PANIC_REM1_ON;
            case FN_START_REM:
                return D2DControlMessageType.FN_START_REM;
            case FN_TRUNK_REM1_ON:
                return D2DControlMessageType.FN_TRUNK_REM1_ON;
            case FN_UNLOCK_ALL_REM1_ON:
                return D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON;
            default:
                return null;
        }
    }

}
