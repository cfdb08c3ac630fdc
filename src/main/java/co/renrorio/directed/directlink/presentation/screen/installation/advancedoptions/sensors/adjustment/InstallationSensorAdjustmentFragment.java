/*
 * Shows one shock sensor channel as a seek bar from 0 to 15 and passes every user action to the
 * injected presenter: seek bar moves go to onShockSensorUpdate, the apply button to onApplyChanges
 * and back presses to onBackPressed. The presenter calls back through the view methods to set the
 * title and seek bar value, show or hide the loading dialogs, and end the activity. Injection in
 * onCreate comes before onViewCreated uses the presenter, and the title and seek bar fields are
 * filled by the view binding class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.SensorComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationSensorAdjustmentFragment extends LoadDataBaseFragment<InstallationSensorAdjustmentPresenter> implements InstallationSensorAdjustmentView, OnBackPressedListener {

    TextView mSensorTitleTextView;

    @Inject
    SensorChannel mSensorChannel;
    @Inject
    InstallationSensorAdjustmentPresenter mPresenter;
    SeekBarHint mSeekbar;

    /**
     * Narrows the three-method SeekBar listener to the one callback needed here, so a method
     * reference such as mPresenter::onShockSensorUpdate can serve as the listener.
     */
    private interface OnSeekBarProgressChangedListener {
        void onProgressChanged(int newValue);
    }

    /**
     * Forwards only progress changes and ignores the touch start and stop callbacks, so the
     * presenter receives each intermediate value while dragging, not just the final one.
     */
    private static class OnSeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {

        private final OnSeekBarProgressChangedListener mListener;

        protected OnSeekBarChangeAdapter(OnSeekBarProgressChangedListener listener) {
            mListener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            mListener.onProgressChanged(i);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Retaining the instance keeps the fragment, and with it the injected presenter, across
     * configuration changes instead of recreating them.
     */
    public InstallationSensorAdjustmentFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to follow super.onCreate and come before onViewCreated, which uses
        // mPresenter right away.
        super.onCreate(savedInstanceState);
        ((SensorComponent) getComponent(SensorComponent.class)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_sensor_adjustment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the button and the seek bar are wired before mPresenter.onViewCreated, because that
        // call starts putting the sensors into test mode and later sets the seek bar value.
        onClick(R.id.installation_sensor_apply_changes_button, mPresenter::onApplyChanges);
        setupSeekBars();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationSensorAdjustmentPresenter getPresenter() {
        return mPresenter;
    }

    private void setupSeekBars(){
        // The range is 0 to 15 inclusive, which the presenter later writes to the device as a byte
        // without loss.
        mSeekbar.setMinValue(0);
        mSeekbar.setMaxValue(15);
        mSeekbar.setSeekbarChangeListener(new OnSeekBarChangeAdapter(mPresenter::onShockSensorUpdate));
    }

    @Override
    public boolean onBackPressed() {
        // Defers to the presenter, which always returns true after it starts returning the sensors
        // to factory report mode; the activity finishes later, in finishWithResult.
        return mPresenter.onBackPressed();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void finishWithResult(SensorChannel sensorChannel) {
        // Returns RESULT_OK with the channel wrapped under EXTRA_SENSOR_CHANNEL.
        getActivity().setResult(Activity.RESULT_OK, createResult(sensorChannel));
        getActivity().finish();
    }

    private Intent createResult(SensorChannel sensorChannel) {
        return new Intent()
                .putExtra(InstallationSensorAdjustmentActivity.EXTRA_SENSOR_CHANNEL, Parcels.wrap(sensorChannel));
    }

    @Override
    public void setChannelTitle(String value) {
        mSensorTitleTextView.setText(value);
    }

    @Override
    public void setShockSensor(int shockValue) {
        mSeekbar.setCurrentValue(shockValue);

    }

    @Override
    protected void configureLoadingDialog(String dialogTag, MaterialDialog dialog) {
        // Maps each known dialog tag to its own title and message. Any other tag falls back to the
        // base configuration, and a tag other than "default" is reported as an illegal argument
        // first.
        if (FETCHING_LOADING_DIALOG.equals(dialogTag)) configureFetchingLoadingDialog(dialog);
        else if (FINALIZING_LOADING_DIALOG.equals(dialogTag)) configureFinalizingLoadingDialog(dialog);
        else if (WRITING_LOADING_DIALOG.equals(dialogTag)) configureWritingLoadingDialog(dialog);
        else {
            if (!"default".equals(dialogTag))
                ErrorReporter.illegalArgument(getClass(),
                        "Don't know how to configure loading dialog for tag [%s].", dialogTag);
            super.configureLoadingDialog(dialogTag, dialog);
        }
    }

    private void configureFetchingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_message));
    }

    private void configureFinalizingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_message));
    }

    private void configureWritingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_writing_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_writing_message));
    }

}
