/*
 * Drives the adjustment of one shock sensor channel. On view creation it puts the sensors into
 * test mode and shows the channel's value; seek bar changes go straight into the channel; applying
 * writes that value to the device; backing out returns the sensors to factory report mode and
 * hands the channel back to the view. Each device step runs through subscribe, and every outcome
 * hides the loading dialog; test-mode and write failures also show an error message. mWrittenValue
 * tracks the last value known to be on the sensor, so the returned channel never carries a value
 * that was never applied.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInTestModeUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.WriteSensorsValuesUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class InstallationSensorAdjustmentPresenter extends LoadDataBasePresenter<InstallationSensorAdjustmentView> {

    private final SetSensorsInTestModeUseCase mSetSensorsInTestModeUseCase;
    private final SetSensorsInFactoryReportModeUseCase mSetSensorsInFactoryReportModeUseCase;
    private final WriteSensorsValuesUseCase mWriteSensorsValueUseCase;
    private final SensorChannel mSensorChannel;
    private final ShockSensor mShockSensor;
    /** The value the sensor holds: the channel's on entry, then the last one applied. */
    private int mWrittenValue;

    /**
     * Starts mWrittenValue at the channel's incoming value, so backing out without applying
     * returns the channel unchanged. For example, the channel arrives at 7, the user drags to 12
     * and presses back, and the channel is reset to 7 before it is returned.
     */
    @Inject
    public InstallationSensorAdjustmentPresenter(SetSensorsInTestModeUseCase setSensorsInTestModeUseCase,
                                                 SetSensorsInFactoryReportModeUseCase setSensorsInFactoryReportModeUseCase,
                                                 WriteSensorsValuesUseCase writeSensorsValueUseCase, ShockSensor shockSensor, SensorChannel sensorChannel) {
        mSetSensorsInTestModeUseCase = setSensorsInTestModeUseCase;
        mSetSensorsInFactoryReportModeUseCase = setSensorsInFactoryReportModeUseCase;
        mWriteSensorsValueUseCase = writeSensorsValueUseCase;
        mSensorChannel = sensorChannel;
        mShockSensor = shockSensor;
        mWrittenValue = sensorChannel.getValue();
    }

    @Override
    public void onViewCreated(InstallationSensorAdjustmentView view) {
        super.onViewCreated(view);

        // The title is set from the channel name before the test-mode request starts.
        getView().setChannelTitle(mSensorChannel.getName());

        setSensorsInTestReportMode();
    }

    @Override
    public void resume() {
        super.resume();

        // Shows the channel's current value again on resume; after a drag, this is the unapplied
        // value held in the channel, not necessarily the value on the sensor.
        updateShockSeekBarUi();
    }

    private void setSensorsInTestReportMode() {
        // Requests test mode for this sensor and channel; on success the seek bar is refreshed
        // from the channel, and on failure the error is logged and shown.
        subscribe(mSetSensorsInTestModeUseCase.prepare(mShockSensor, mSensorChannel), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideLoading();
                Timber.e(e, "An error occurred while setting shock sensors in test mode.");
                showErrorMessage(new DefaultErrorBundle(e));
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();

                updateShockSeekBarUi();
            }
        });
    }

    private void updateShockSeekBarUi() {
        Timber.d("About to update shock sensor ui with value [%d].", mSensorChannel.getValue());

        getView().setShockSensor(mSensorChannel.getValue());
    }

    public void onApplyChanges() {
        getView().showLoading(InstallationSensorAdjustmentView.WRITING_LOADING_DIALOG);
        writeSensorValues();
    }

    private void writeSensorValues() {
        // The channel's int value is narrowed to a byte, and seek bar values 0 to 15 pass through
        // unchanged.
        subscribe(mWriteSensorsValueUseCase.prepare(mShockSensor, mSensorChannel, (byte) mSensorChannel.getValue()), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideLoading();
                Timber.e(e, "An error occurred while writing sensor values to device.");
                showErrorMessage(new DefaultErrorBundle(e));
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
                // mWrittenValue advances only after a successful write, so a failed write leaves
                // the last applied value in place.
                mWrittenValue = mSensorChannel.getValue();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Shows the finalizing dialog and returns true at once; the activity finishes later, from
        // the subscriber's completion.
        getView().showLoading(InstallationSensorAdjustmentView.FINALIZING_LOADING_DIALOG);
        setSensorsBackInFactoryReportMode();
        return true;
    }

    private void setSensorsBackInFactoryReportMode() {
        subscribe(mSetSensorsInFactoryReportModeUseCase.prepare(mShockSensor), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Timber.e(e, "An error occurred while setting shock sensors back to factory report mode.");
                // A failure is logged and then handled as a completion, so the dialog still closes
                // and the channel is still returned even when factory report mode was not
                // restored.
                onCompleted();
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
                // The returned channel holds the value the sensor holds, not a seek bar value that
                // was never applied.
                mSensorChannel.setValue(mWrittenValue);
                getView().finishWithResult(mSensorChannel);
            }
        });
    }

    /**
     * Runs on every seek bar move and changes only the channel held in memory; nothing reaches the
     * device until onApplyChanges.
     */
    void onShockSensorUpdate(int newValue) {
        mSensorChannel.setValue(newValue);
    }
}
