/*
 * Drives a live vehicle dashboard screen. A timer emits gauge reading requests, and the VIN and
 * status readings are requested once per start. Remote commands from button presses join the same
 * queue. One fetch runs at a time, and each result is routed by its type to a view update on the
 * main thread. A separate scan use case pushes vehicle status messages that redraw the door, hood,
 * trunk, brake and lock indicators. The stream and the click handlers share three pieces of state:
 * the command-in-progress flag, the last trouble-code count and whether clearing codes is allowed.
 * Polling is built on first view creation, torn down on pause and rebuilt on resume.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;

import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;
import co.renrorio.directardware.status.VirtualClusterData;
import co.renrorio.directardware.status.VirtualClusterData.Type;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;
import co.renrorio.directed.directlink.data.model.installation.virtualcluster.VehicleStatus;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.base.Optional;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import static co.renrorio.directardware.status.VirtualClusterData.Type.BATTERY;
import static co.renrorio.directardware.status.VirtualClusterData.Type.DTC;
import static co.renrorio.directardware.status.VirtualClusterData.Type.ENGINE_TEMP;
import static co.renrorio.directardware.status.VirtualClusterData.Type.EXTENDED_STATUS;
import static co.renrorio.directardware.status.VirtualClusterData.Type.FUEL;
import static co.renrorio.directardware.status.VirtualClusterData.Type.INPUT_STATUS;
import static co.renrorio.directardware.status.VirtualClusterData.Type.RPM;
import static co.renrorio.directardware.status.VirtualClusterData.Type.SENSOR_TEMP;
import static co.renrorio.directardware.status.VirtualClusterData.Type.SPEED;
import static co.renrorio.directardware.status.VirtualClusterData.Type.VIN;

public class InstallationVirtualClusterPresenter extends LoadDataBasePresenter<InstallationVirtualClusterView> {
    /**
     * Marks a missing battery reading. A real reading of -1 would also show as not available.
     */
    private static final int UNSET = -1;

    private final FetchVirtualClusterDataUseCase mFetchVirtualClusterDataUseCase;
    private final ScanVehicleStatusUseCase mScanVehicleStatusUseCase;

    /**
     * Carries extra fetch types, meaning remote commands and the clear-codes request, into the
     * polling pipeline. A PublishSubject drops items when it has no subscriber, so anything pushed
     * after pause is lost.
     */
    private PublishSubject<Type> mSubjectType = PublishSubject.create();
    /**
     * Handle to the whole polling pipeline. Pause unsubscribes it, and resume checks it to decide
     * whether to rebuild.
     */
    private Subscription mSubjectSubscription;
    /**
     * First tick comes after one second, then one every five seconds. Each tick expands into a
     * batch of seven gauge fetches.
     */
    private Observable<Long> mPeriodic = Observable.interval(1, 5, TimeUnit.SECONDS);

    /**
     * Allows one remote command at a time; cleared on its response, its failure or on pause.
     */
    private boolean mIsD2DCommandInProgress;

    /**
     * Last reported trouble-code count, reset to zero when the count is unknown. Together with the
     * flag below, it decides whether the clear-codes dialog opens.
     */
    private int mDtcCodeCount = 0;
    /**
     * Starts true and is changed only by a clear-codes response. After one failed clear, the
     * dialog stays disabled for the rest of this presenter's life.
     */
    private boolean mIsClearDtcCodeSupported = true;

    @Inject
    public InstallationVirtualClusterPresenter(FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase,
                                               ScanVehicleStatusUseCase scanVehicleStatusUseCase) {
        mFetchVirtualClusterDataUseCase = fetchVirtualClusterDataUseCase;
        mScanVehicleStatusUseCase = scanVehicleStatusUseCase;
    }

    @Override
    public void onViewCreated(InstallationVirtualClusterView view) {
        super.onViewCreated(view);

        // The pipeline is built here only while the base presenter reports it is initializing.
        // Otherwise resume is responsible for rebuilding it, which avoids running two pipelines at
        // once.
        if (isInitializing()) {
            initializeUseCases();
        }
    }

    private void initializeUseCases() {
        // concatMap runs one fetch at a time in arrival order, so a command click waits behind any
        // gauge fetches already queued. onBackpressureBuffer holds the types that arrive while a
        // fetch is running. Fetches run on the io scheduler, and results arrive on the main
        // thread.
        mSubjectSubscription = mPeriodic.flatMap(delay -> Observable.just(BATTERY, ENGINE_TEMP,
                                                                          SENSOR_TEMP, FUEL,
                                                                          RPM, SPEED, DTC))
                // VIN and statuses are fetched once per start, queued ahead of the first gauge tick.
                .mergeWith(mSubjectType.startWith(VIN, EXTENDED_STATUS, INPUT_STATUS))
                .onBackpressureBuffer()
                .concatMap(type -> mFetchVirtualClusterDataUseCase.prepare(type).buildUseCaseObservable()
                        .onErrorResumeNext(err -> {
                            // A failed fetch becomes an empty result, so one bad type does not end
                            // the stream and polling keeps going.
                            onFetchError(type, err);
                            return Observable.empty();
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        processVirtualClusterData(data);
                    }
                }, err -> showErrorMessage(new DefaultErrorBundle((Exception) err)));

        // Pushed status messages update the vehicle diagram independently of polling. They keep
        // arriving between gauge ticks.
        mScanVehicleStatusUseCase.execute(onSubscriber(new GetVehicleStatusSubscriber(getView().context())));
    }

    private void onFetchError(Type type, Throwable err) {
        // This handler runs on the fetch thread. The flag and view changes are posted to the main
        // thread, where every other reader and writer of the flag runs.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // No response follows a failed command, so the next one is accepted.
            if (type.isD2DControlType()) {
                mIsD2DCommandInProgress = false;
            }
            showErrorMessage(new DefaultErrorBundle((Exception) err));
        });
    }

    /**
     * The first matching test wins. The command-type check therefore takes precedence over the
     * trouble-code checks below it.
     */
    private void processVirtualClusterData(VirtualClusterData data) {
        Timber.d("Received virtual cluster data [%s].", data);

        if (data == null) {
            return;
        }

        if (data.isBatteryType()) {
            processBatteryVoltage(data);
        }
        else if (data.isEngineTempType()) {
            processEngineTemperature(data);
        }
        else if (data.isSensorTempType()) {
            processSensorTemperature(data);
        }
        else if (data.isFuelType()) {
            processFuelGauge(data);
        }
        else if (data.isRpmType()) {
            processRpmGauge(data);
        }
        else if (data.isSpeedType()) {
            processSpeedGauge(data);
        }
        else if (data.isVinType()) {
            processVinData(data);
        }
        else if (data.isExtendedStatusType()) {
            processExtendedStatusData(data);
        }
        else if (data.isInputStatusType()) {
            processInputStatusData(data);
        }
        else if (data.getType().isD2DControlType()) {
            processD2dCommandResponse(data);
        }
        else if (data.isDtcType()) {
            processDtcResponse(data);
        }
        else if (data.isClearDtcCodeType()) {
            processClearDtcCodeResponse(data);
        }
        else {
            // Types with no handler are only logged; the view is left unchanged.
            Timber.e("[%s] type is not supported.", data.getType());
        }
    }

    private void processBatteryVoltage(VirtualClusterData data) {
        // For example, a value of 12 shows "12V", and an absent value shows the not-available
        // text.
        int batState = data.getValue().or(UNSET);

        getView().updateBattery(batState == UNSET ? getString(R.string.na) : String.format("%sV", batState));
    }

    private void processEngineTemperature(VirtualClusterData data) {
        getView().updateEngineTemperature(temperatureToString(data));
    }

    private void processSensorTemperature(VirtualClusterData data) {
        getView().setSensorTemperatureValue(temperatureToString(data));
    }

    private void processFuelGauge(VirtualClusterData data) {
        // Missing fuel, RPM and speed values show as 0 on the gauge rather than as not available.
        getView().updateFuelGauge(data.getValue().or(0));
    }

    private void processRpmGauge(VirtualClusterData data) {
        getView().updateRpmGauge(data.getValue().or(0));
    }

    private void processSpeedGauge(VirtualClusterData data) {
        getView().updateSpeedGauge(data.getValue().or(0));
    }

    private void processVinData(VirtualClusterData data) {
        // The VIN gets a leading space. A missing VIN shows the not-available text, also with a
        // leading space.
        getView().updateVin(data.getVin().transform(s -> " " + s).or(" " + getString(R.string.na)));
    }

    private void processExtendedStatusData(VirtualClusterData data) {
        updateVehicleDiagram(data.getExtendedStatus());
    }

    private void processInputStatusData(VirtualClusterData data) {
        updateVehicleDiagram(data.getInputStatus());
    }

    /**
     * The command's readable name is shown in a success or error message. The flag is cleared on
     * either outcome, so the next button press is accepted.
     */
    private void processD2dCommandResponse(VirtualClusterData data) {
        String commandName = getCommandName(data);

        if (data.getSuccess()) {
            Timber.d("Command [%s] successful.", data.getType());
            getView().showSuccessMessage(commandName);
        }
        else {
            Timber.e("Command [%s] failed.", data.getType());
            getView().showErrorMessage(commandName);
        }

        mIsD2DCommandInProgress = false;
    }

    private void processDtcResponse(VirtualClusterData data) {
        Optional<Integer> dtcCount = data.getValue();

        if (dtcCount.isPresent()) {
            mDtcCodeCount = dtcCount.get();
            getView().updateDtcErrorCount(formatDiagnosticTroubleCode(mDtcCodeCount));
        }
        else {
            // Resetting to zero keeps the clear-codes dialog from opening on a stale count.
            mDtcCodeCount = 0;
            getView().updateDtcErrorCount(getString(R.string.na));
        }
    }

    private void processClearDtcCodeResponse(VirtualClusterData data) {
        // A failed clear also disables the dialog from here on.
        mIsClearDtcCodeSupported = data.getSuccess();

        if (mIsClearDtcCodeSupported) {
            getView().showClearDiagnosticTroubleCodeSuccessMessage();
        }
    }

    /**
     * For example, 85 becomes "85°C", and an absent value shows the not-available text.
     */
    private String temperatureToString(VirtualClusterData data) {
        return data.getValue()
                .transform(value -> String.format("%s°C", value))
                .or(getString(R.string.na));
    }

    /**
     * A null extended status is ignored. The system-lock indicator reflects the remote starter's
     * armed state.
     */
    private void updateVehicleDiagram(ExtendedStatus extendedStatus) {
        if (extendedStatus == null) {
            return;
        }

        Timber.i("Got vehicle status [%s].", extendedStatus);

        getView().updateDoor(extendedStatus.isDoorTriggerOpen());
        getView().updateHood(extendedStatus.isHoodTriggerOpen());
        getView().updateTrunk(extendedStatus.isTrunkTriggerOpen());
        getView().updateRemoteStarter(extendedStatus.isRemoteStarterRunning());
        getView().updateSystemLock(extendedStatus.isRemoteStarterArmed());
    }

    /**
     * One input status sets both the brake pedal and the handbrake indicators.
     */
    private void updateVehicleDiagram(InputStatus status) {
        updateVehicleDiagramBrake(status.isPedalBrakePushed());
        updateVehicleDiagramHandbrake(status.isHandbrakeEngaged());
    }

    private void updateVehicleDiagramBrake(boolean state) {
        getView().updateBrake(state);
    }

    private void updateVehicleDiagramHandbrake(boolean state) {
        getView().updateHandbrake(state);
    }

    /**
     * Labels the seven remote command types. Any other type gets the unknown text.
     */
    private String getCommandName(VirtualClusterData data) {
        switch (data.getType()) {
            case FN_AUX1_REM1_ON:
                return getString(R.string.vehicle_state_aux1);

            case FN_AUX2_REM1_ON:
                return getString(R.string.vehicle_state_aux2);

            case FN_LOCK_REM1_ON:
                return getString(R.string.vehicle_state_lock);

            case FN_START_REM:
                return getString(R.string.vehicle_state_start);

            case FN_PANIC_REM1_ON:
                return getString(R.string.vehicle_state_panic);

            case FN_TRUNK_REM1_ON:
                return getString(R.string.vehicle_state_trunk);

            case FN_UNLOCK_ALL_REM1_ON:
                return getString(R.string.vehicle_state_unlock);
        }

        return getString(R.string.unknown);
    }

    private String formatDiagnosticTroubleCode(Integer dtcCount) {
        // For example, 3 gives "03", 12 gives "12", and 0 gives the not-available text. Locale.US
        // fixes the digit characters used.
        return dtcCount > 0 ? String.format(Locale.US, "%02d", dtcCount) : getString(R.string.na);
    }

    @Override
    public void resume() {
        // The pipeline is rebuilt only if pause tore it down. Rebuilding also starts the vehicle
        // status scan again.
        super.resume();
        if (mSubjectSubscription.isUnsubscribed()) {
            initializeUseCases();
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Drops any fetch in flight. The flag is cleared because that command's response will
        // never arrive.
        mSubjectSubscription.unsubscribe();
        mIsD2DCommandInProgress = false;
    }

    /**
     * Allows one remote command at a time. The accepted type joins the fetch queue behind any
     * pending gauge fetches, and its response or failure clears the flag.
     */
    void onCommandButtonClick(Type commandType) {
        if (!mIsD2DCommandInProgress) {
            mIsD2DCommandInProgress = true;
            mSubjectType.onNext(commandType);
        }
        else {
            getView().showAnotherCommandInProgress();
        }
    }

    void onLockRemClick() {
        onCommandButtonClick(Type.FN_LOCK_REM1_ON);
    }

    void onUnlockAllDoorsRemClick() {
        onCommandButtonClick(Type.FN_UNLOCK_ALL_REM1_ON);
    }

    void onTrunkRemClick() {
        onCommandButtonClick(Type.FN_TRUNK_REM1_ON);
    }

    void onAux1RemClick() {
        onCommandButtonClick(Type.FN_AUX1_REM1_ON);
    }

    void onAux2RemClick() {
        onCommandButtonClick(Type.FN_AUX2_REM1_ON);
    }

    void onPanicOnRemClick() {
        onCommandButtonClick(Type.FN_PANIC_REM1_ON);
    }

    void onStartRemClick() {
        onCommandButtonClick(Type.FN_START_REM);
    }

    void onClearDiagnosticTroubleCodeClicked() {
        // Not gated by the command flag. The response is handled by the clear-codes branch of the
        // type router.
        mSubjectType.onNext(Type.CLEAR_DTC_CODE);
    }

    void onDiagnosticTroubleCodeClicked() {
        // The dialog opens only when there are codes to clear and clearing has not failed before.
        if (mIsClearDtcCodeSupported && mDtcCodeCount > 0) {
            getView().showClearDiagnosticTroubleCodeDialog();
        }
    }

    @RxLogSubscriber
    private final class GetVehicleStatusSubscriber extends ErrorReportingSubscriber<VehicleStatus> {
        public GetVehicleStatusSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The error is passed to the base subscriber first, then logged and shown on screen.
            super.onError(e);
            Timber.e(e, "Received an exception while listening for D2D messages.");
            InstallationVirtualClusterPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(VehicleStatus data) {
            Timber.v("Received vehicle status fromIntegral broadcast event. Updating virtual cluster UI.");

            if (data.isExtendedStatusType()) {
                updateVehicleDiagram(data.getExtendedStatus());
            }

            if (data.isInputStatusType()) {
                updateVehicleDiagram(data.getInputStatus());
            }

            if (data.isBrakeType()) {
                updateVehicleDiagramBrake(data.isBrakePushed());
            }

            if (data.isHandbrakeType()) {
                updateVehicleDiagramHandbrake(data.isHandbrakeEngaged());
            }
        }
    }
}
