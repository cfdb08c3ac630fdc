/*
 * Sends one vehicle control message or reads one vehicle value per button press, and reports each
 * outcome to the view. Control clicks go through executeCommand, which sends the message over a
 * fresh installer connection and passes the resulting Boolean to onCommandResult. Read clicks
 * build their own chain, which renders the value or a fallback label. Both paths share
 * mSubscriptions and the mIsCommandInProgress flag, and that flag decides whether disconnect may
 * clear them. Every view callback runs on the Android main thread because each chain switches
 * there before subscribing.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Debug screen presenter that sends single D2D control messages and reads vehicle values. Each
 * action opens its own connection and clears every pending subscription when it completes, unless
 * a control command is still pending.
 */
@PerActivity
public class VirtualClusterDebugPresenter extends BasePresenter<VirtualClusterDebugView> {

  /**
   * Injected device handle; every action opens a new connection through it rather than reusing
   * one.
   */
  private final NgmmDevice mNgmmDevice;
  /**
   * clear() unsubscribes every chain held here, so finishing one request also cancels any other
   * request still running, except while a control command is pending.
   */
  private final CompositeSubscription mSubscriptions = new CompositeSubscription();

  /**
   * Set only by executeCommand and reset by onCommandResult or onCommandError; disconnect reads it
   * to decide whether clearing is allowed.
   */
  private boolean mIsCommandInProgress;

  /**
   * Dagger builds this through the generated factory, one instance per activity scope.
   */
  @Inject
  public VirtualClusterDebugPresenter(NgmmDevice ngmmDevice) {
    super();
    mNgmmDevice = ngmmDevice;
  }

  /**
   * Error path for control commands only: onCommandError resets the flag first, so the disconnect
   * that follows really clears; in the other order the flag would still be true and nothing would
   * be cleared.
   */
  private void onCommandException(Throwable throwable) {
    onCommandError(throwable);
    disconnect();
  }

  /**
   * Shared by control commands and all value reads; it resets the command flag and shows the
   * error, but it never clears subscriptions itself.
   */
  private void onCommandError(Throwable throwable) {
    Timber.d("Command failed.");
    Timber.e(throwable);
    mIsCommandInProgress = false;
    getView().showErrorMessage();
  }

  /**
   * Called from inside onNext and error handlers, so the value already delivered is still handled
   * by the rest of that handler after the clear.
   */
  private void disconnect() {
    if (!mIsCommandInProgress) mSubscriptions.clear();
  }

  private void onCommandResult(Boolean commandWasSent) {
    // Reset before disconnect so the clear in disconnect is not skipped for this very command.
    mIsCommandInProgress = false;
    disconnect();
    // A false result means the send completed without error but reported that the message was not
    // sent, so it takes the failure message rather than the error path.
    if (commandWasSent) {
      onCommandSuccess();
    } else {
      onCommandFailure();
    }
  }

  private void onCommandSuccess() {
    Timber.d("Command successful.");
    getView().showSuccessMessage();
  }

  private void onCommandFailure() {
    Timber.e("Command failed.");
    getView().showErrorMessage();
  }

  /**
   * Each click handler maps one button to one message constant and relies on executeCommand's
   * guard; none checks state itself.
   */
  void onLockRem1Click() {
    executeCommand(D2DControlMessageType.FN_LOCK_REM1_ON);
  }

  /**
   * Example: two fast taps on Arm make the first call set the flag, and the second returns at the
   * guard until onCommandResult or onCommandError resets it.
   */
  public void executeCommand(final D2DControlMessageType message) {
    // Only one control command may be pending at a time
    if (mIsCommandInProgress) return;
    // Set before subscribing, so a chain that completes synchronously inside subscribe still ends
    // with the flag reset instead of stuck at true.
    mIsCommandInProgress = true;

    Timber.d("Sending command [%s] to device [%s]", message.name(), mNgmmDevice.getBroadcastName());

    // flatMap turns the opened connection into the send result, and observeOn moves delivery to
    // the main thread so the view can be touched.
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().sendControlMessage(message))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::onCommandResult,
            this::onCommandException));

  }

  void onLockRem2Click() {
    executeCommand(D2DControlMessageType.FN_LOCK_REM2_ON);
  }

  void onLockRem3Click() {
    executeCommand(D2DControlMessageType.FN_LOCK_REM3_ON);
  }

  void onUnlockAllDoorsRem1Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON);
  }

  void onUnlockAllDoorsRem2Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_ALL_REM2_ON);
  }

  void onUnlockAllDoorsRem3Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_ALL_REM3_ON);
  }

  void onUnlockDriverRem1Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_DR_REM1_ON);
  }

  void onUnlockDriverRem2Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_ALL_REM2_ON);
  }

  void onUnlockDriverRem3Click() {
    executeCommand(D2DControlMessageType.FN_UNLOCK_ALL_REM3_ON);
  }

  void onTrunkRem1Click() {
    executeCommand(D2DControlMessageType.FN_TRUNK_REM1_ON);
  }

  void onTrunkRem2Click() {
    executeCommand(D2DControlMessageType.FN_TRUNK_REM2_ON);
  }

  void onTrunkRem3Click() {
    executeCommand(D2DControlMessageType.FN_TRUNK_REM3_ON);
  }

  void onAux1Rem1Click() {
    executeCommand(D2DControlMessageType.FN_AUX1_REM1_ON);
  }

  void onAux2Rem1Click() {
    executeCommand(D2DControlMessageType.FN_AUX2_REM1_ON);
  }

  void onAux3Rem1Click() {
    executeCommand(D2DControlMessageType.FN_AUX3_REM1_ON);
  }

  void onAux4Rem1Click() {
    executeCommand(D2DControlMessageType.FN_AUX4_REM1_ON);
  }

  void onAux1Rem2Click() {
    executeCommand(D2DControlMessageType.FN_AUX1_REM2_ON);
  }

  void onAux2Rem2Click() {
    executeCommand(D2DControlMessageType.FN_AUX2_REM2_ON);
  }

  void onAux3Rem2Click() {
    executeCommand(D2DControlMessageType.FN_AUX3_REM2_ON);
  }

  void onAux4Rem2Click() {
    executeCommand(D2DControlMessageType.FN_AUX4_REM2_ON);
  }

  void onAux1Rem3Click() {
    executeCommand(D2DControlMessageType.FN_AUX1_REM3_ON);
  }

  void onAux2Rem3Click() {
    executeCommand(D2DControlMessageType.FN_AUX2_REM3_ON);
  }

  void onAux3Rem3Click() {
    executeCommand(D2DControlMessageType.FN_AUX3_REM3_ON);
  }

  void onAux4Rem3Click() {
    executeCommand(D2DControlMessageType.FN_AUX4_REM3_ON);
  }

  void onPanicOnRem1Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM1_ON);
  }

  void onPanicOnRem2Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM2_ON);
  }

  void onPanicOnRem3Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM3_ON);
  }

  void onPanicOffRem1Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM1_OFF);
  }

  void onPanicOffRem2Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM2_OFF);
  }

  void onPanicOffRem3Click() {
    executeCommand(D2DControlMessageType.FN_PANIC_REM3_OFF);
  }

  void onArmClick() {
    executeCommand(D2DControlMessageType.FN_ARM);
  }

  void onDisarmClick() {
    executeCommand(D2DControlMessageType.FN_DISARM);
  }

  void onDomeOnClick() {
    executeCommand(D2DControlMessageType.FN_DOME_ON);
  }

  void onDomeOffClick() {
    executeCommand(D2DControlMessageType.FN_DOME_OFF);
  }

  void onParkingOnClick() {
    executeCommand(D2DControlMessageType.FN_PARKING_ON);
  }

  void onParkingOffClick() {
    executeCommand(D2DControlMessageType.FN_PARKING_OFF);
  }

  void onGwrOnClick() {
    executeCommand(D2DControlMessageType.FN_GWR_ON);
  }

  void onGwrOffClick() {
    executeCommand(D2DControlMessageType.FN_GWR_OFF);
  }

  void onAccOnClick() {
    executeCommand(D2DControlMessageType.FN_ACC_ON);
  }

  void onAccOffClick() {
    executeCommand(D2DControlMessageType.FN_ACC_OFF);
  }

  void onIgnitionOnClick() {
    executeCommand(D2DControlMessageType.FN_IGN_ON);
  }

  void onIgnitionOffClick() {
    executeCommand(D2DControlMessageType.FN_IGN_OFF);
  }

  void onStartOnClick() {
    executeCommand(D2DControlMessageType.FN_START_ON);
  }

  void onStartOffClick() {
    executeCommand(D2DControlMessageType.FN_START_OFF);
  }

  void onCarIgnitionOnClick() {
    executeCommand(D2DControlMessageType.FN_CAR_IGN_ON);
  }

  void onCarIgnitionOffClick() {
    executeCommand(D2DControlMessageType.FN_CAR_IGN_OFF);
  }

  void onStartRemClick() {
    executeCommand(D2DControlMessageType.FN_START_REM);
  }

  void onStopRemClick() {
    executeCommand(D2DControlMessageType.FN_STOP_REM);
  }

  void onLongStartClick() {
    executeCommand(D2DControlMessageType.FN_LONG_START);
  }

  void onStartStopRemClick() {
    executeCommand(D2DControlMessageType.FN_START_STOP_REM);
  }

  void onShortTrunkClick() {
    executeCommand(D2DControlMessageType.FN_SHORT_TRUNK);
  }

  void onValetToggleClick() {
    executeCommand(D2DControlMessageType.FN_VALET_TOGGLE);
  }

  /**
   * Value reads have no in-progress guard, so one can run while a control command is pending, and
   * several reads can overlap.
   */
  void onVinClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestVin())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          // If a command is pending, this clear is skipped and the finished read stays in
          // mSubscriptions until a later disconnect clears it.
          disconnect();
          // An empty optional means the device reported no value, so the label text is shown in
          // place of a value.
          String vin = optional.isPresent() ? optional.get() : "VIN Unsupported";
          getView().setVinText(vin);
        },
        this::onCommandError));
  }

  void onOdometerClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestOdometer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          // A present value is shown with String.valueOf, so a reading of 12345 is displayed as
          // "12345".
          String odometer = optional.isPresent() ? String.valueOf(optional.get()) : "Odometer Unsupported";
          getView().setOdometerText(odometer);
        },
        this::onCommandError));
  }

  void onBatteryClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestBattery())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String battery = optional.isPresent() ? String.valueOf(optional.get()) : "Battery Unsupported";
          getView().setBatteryText(battery);
        },
        this::onCommandError));
  }

  void onFuelClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestFuel())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String fuel = optional.isPresent() ? String.valueOf(optional.get()) : "Fuel Unsupported";
          getView().setFuelText(fuel);
        },
        this::onCommandError));
  }

  void onSpeedClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestSpeed())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String speed = optional.isPresent() ? String.valueOf(optional.get()) : "Speed Unsupported";
          getView().setSpeedText(speed);
        },
        this::onCommandError));
  }

  void onRpmClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestRpm())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String rpm = optional.isPresent() ? String.valueOf(optional.get()) : "RPM Unsupported";
          getView().setRpmText(rpm);
        },
        this::onCommandError));
  }

  void onCabinTemperatureClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestCabinTemperature())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String cabinTemperature = optional.isPresent() ? String.valueOf(optional.get()) : "Cabin temperature Unsupported";
          getView().setCabinTemperatureText(cabinTemperature);
        },
        this::onCommandError));
  }

  void onEngineTemperatureClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestEngineTemperature())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String engineTemperature = optional.isPresent() ? String.valueOf(optional.get()) : "Engine temperature Unsupported";
          getView().setEngineTemperatureText(engineTemperature);
        },
        this::onCommandError));
  }

  void onTirePressureSensorStatusClick() {
    mSubscriptions.add(mNgmmDevice.openInstallerConnection()
        .flatMap(connection -> connection.d2d().requestTirePressureSensorStatus())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          // The status value is passed through String.valueOf unchanged, so its display depends on
          // that type's toString.
          String tirePressureSensorStatus = optional.isPresent() ? String.valueOf(optional.get()) : "TPMS Unsupported";
          getView().setTirePressureSensorStatusText(tirePressureSensorStatus);
        },
        this::onCommandError));
  }

  /**
   * Opens the connection with openConnection instead of openInstallerConnection, and shows the
   * trouble-code count, not the codes.
   */
  void onDiagnosticTroubleCodeClick() {
    mSubscriptions.add(mNgmmDevice.openConnection()
        .flatMap(connection -> connection.d2d().requestDiagnosticTroubleCodeCount())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          String diagnosticTroubleCode = optional.isPresent() ? String.valueOf(optional.get()) : "DTC Unsupported";
          getView().setDiagnosticTroubleCodeText(diagnosticTroubleCode);
        },
        this::onCommandError));
  }

  /**
   * Also opens with openConnection; the emitted optional is ignored, and any emission counts as
   * success.
   */
  void onClearDiagnosticTroubleCodeClick() {
    mSubscriptions.add(mNgmmDevice.openConnection()
        .flatMap(connection -> connection.d2d().requestClearDiagnosticTroubleCode())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(optional -> {
          disconnect();
          // Writes into the same field as the count read, replacing any count shown there.
          getView().setDiagnosticTroubleCodeText("DTC Cleared");
        },
        this::onCommandError));
  }

}
