/*
 * Shows the current installation settings and routes every tap, dialog choice and child-screen
 * reply to the injected InstallationOverviewPresenter. The settings are firmware, temperature
 * sensor, transmission, system type, smart-start ports, lock start, remote brand and remote. The
 * lifecycle sets the order: onCreate injects the presenter, onCreateView inflates the layout, and
 * onViewCreated wires row clicks before passing this fragment to the presenter as its
 * InstallationOverviewView. Selection screens all share one request code, so onActivityResult
 * tells their replies apart by result code, unwraps the Parceler extras and hands the models to
 * the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.FeatureCategory;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action0;

import timber.log.Timber;

public class InstallationOverviewFragment
        extends LoadDataBaseFragment<InstallationOverviewPresenter>
        implements InstallationOverviewView {

    /**
     * Set by InstallationOverviewFragment_MembersInjector, hence not private. It must be set
     * before onViewCreated, because each mPresenter::method reference there captures the current
     * instance and throws NullPointerException if it is null.
     */
    @Inject InstallationOverviewPresenter mPresenter;

    @BindView(R.id.installation_overview_firmware_textview) TextView mFirmwareVersionTextView;
    @BindView(R.id.installation_overview_tempsense_textview) TextView mTempSensorSelectedTextView;
    @BindView(R.id.installation_overview_transmission_textview)
    TextView mTransmissionTypeTextView;
    @BindView(R.id.installation_overview_system_type_textview) TextView mSystemTypeTextView;
    @BindView(R.id.installation_overview_smartstart_textview) TextView mSmartStartTextView;
    @BindView(R.id.installation_overview_lockstart_textview) TextView mLockStartTextView;
    @BindView(R.id.installation_overview_remote_brand_textview) TextView mRemoteBrandTypeTextView;
    @BindView(R.id.installation_overview_remote_selection_textview) TextView mRemoteTypeTextView;
    @BindView(R.id.installation_overview_transmission_label)
    TextView mTransmissionTypeLabel;

    @BindView(R.id.installation_overview_tempsense_row) ConstraintLayout mTempSenseRow;
    @BindView(R.id.installation_overview_remote_selection_row) ConstraintLayout mRemoteTypeRow;
    @BindView(R.id.installation_overview_lockstart_row) ConstraintLayout mLockStartRow;
    /**
     * The clickable inner transmission row, which setTransmissionRow enables or disables.
     * mTransmissionMainRow below is the outer row that updateTransmissionRowVisibility shows or
     * hides.
     */
    @BindView(R.id.installation_overview_transmission_row) ConstraintLayout mTransmissionRow;

    @BindView(R.id.transmissionMainRow)
    LinearLayout mTransmissionMainRow;

    public InstallationOverviewFragment() {
        // Retaining the instance keeps this object, and so its injected presenter, across
        // configuration changes; onCreate is then not run again, so injection happens once per
        // fragment.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setTransmissionRow also sets or clears the transmission row's listener directly on every
        // fill, in addition to the onClick registration for that row below.
        onClick(R.id.primary_installation_overview_firmware_row, mPresenter::onFirmwareRowClicked);
        onClick(R.id.installation_overview_lockstart_row, mPresenter::onLockStartRowClicked);
        onClick(R.id.installation_overview_remote_brand_row, mPresenter::onRemoteBrandRowClicked);
        onClick(R.id.installation_overview_remote_selection_row,
                mPresenter::onRemoteSelectionRowClicked);
        onClick(R.id.installation_overview_smartstart_row, mPresenter::onSmartStartRowClicked);
        onClick(R.id.installation_overview_system_type_row, mPresenter::onSystemTypeRowClicked);
        onClick(R.id.installation_overview_transmission_row, mPresenter::onTransmissionRowClicked);
        onClick(R.id.installation_overview_features_row,
                mPresenter::onFeaturesConfigurationClicked);
        onClick(R.id.installation_overview_save_button, mPresenter::onSaveClicked);
        onClick(R.id.installation_overview_tempsense_row, mPresenter::onTempSensorRowClicked);

        // Called last so the presenter receives a view whose clicks are already wired.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationOverviewPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Every selection screen is launched with the same REQUEST_CODE, so requestCode tells nothing
     * here. The switch keys on resultCode, and each case also requires its own extra through a
     * hasSelected helper. For example, result code 71 with the SystemType extra unwraps the system
     * type and its feature list and passes both to onSystemTypeChanged. Unlisted codes fall to
     * default and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].",
                requestCode, resultCode);

        // Without an intent there is nothing to unwrap, and data.hasExtra below would throw, so
        // the result goes to the superclass as is.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }

        switch (resultCode) {
            // The smart-start reply uses the standard RESULT_OK code and carries the ports as a
            // byte array. It is boxed into an ArrayList element by element in order, so index 0
            // stays the W port and index 1 the B port, as getPortsDisplayText reads them.
            case Activity.RESULT_OK:
                if (hasSelectedPorts(resultCode, data)) {
                    ArrayList<Byte> ports = new ArrayList<>();
                    for (Byte port : data.getByteArrayExtra(
                            "InstallationSmartStartActivity.Ports")) {
                        ports.add(port);
                    }

                    mPresenter.onPortsChanged(ports);
                }
                break;
            case 14:
                if (hasSelectedRemote(resultCode, data)) {

                    mPresenter.onRemoteChanged(
                            unwrap(data, "InstallationRemotesActivity.Remote"));
                }
                break;
            case 97:
                if (hasSelectedRemoteBrand(resultCode, data)) {
                    mPresenter.onRemoteBrandChanged(unwrap(data,
                            "InstallationRemoteBrandsActivity.RemoteBrand"));
                }
                break;
            case 88:
                if (hasSelectedFirmware(resultCode, data)) {

                    // The firmware reply carries the selection together with its configuration
                    // features, and both reach the presenter in one call.
                    FirmwareSelection firmwareSelection = unwrap(data, "vehicleFirmwareId");
                    List<ConfigurationFeature> configurationFeatures =
                            unwrap(data, "configurationFeatures");

                    mPresenter.onFirmwareChanged(firmwareSelection, configurationFeatures);
                }
                break;
            case 65:
                // Unlike the other cases, only the result code is checked here; the extra is
                // unwrapped without testing that it exists.
                if (hasSelectedLockStart(resultCode)) {
                    mPresenter.onLockStartChanged(unwrap(data,
                            "InstallationLockStartActivity.LockStart"));
                }
                break;
            case 71:
                if (hasSelectedSystemType(resultCode, data)) {

                    SystemType systemType = unwrap(data,
                            "InstallationSystemTypeActivity.SystemType");

                    List<ConfigurationFeature> configurationFeatures =
                            unwrap(data, "InstallationSystemTypeActivity.ConfigurationFeatures");

                    mPresenter.onSystemTypeChanged(systemType, configurationFeatures);
                }
                break;
            case 91:
                if (hasSelectedVehicleTransmission(resultCode, data)) {
                    mPresenter.onVehicleTransmissionChanged(unwrap(data,
                            "VehicleTransmissionActivity.vehicleTransmission"));
                }
                break;
            case 81:
                if (hasSelectedTempSensor(resultCode, data)) {
                    mPresenter.onTempSensorsChanged(unwrap(data,
                            "TempSensorsActivity.tempSenseValue"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the Parceler-wrapped extra with Dart and unwraps it to the model. T is inferred at the
     * call site, so a stored object of another type fails with ClassCastException where the result
     * is assigned or passed, not inside this method.
     */
    private <T> T unwrap(Intent data, String key) {
        return Parcels.unwrap(Dart.get(data.getExtras(), key));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(InstallationComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_overview, container, false);
    }

    /**
     * Inside the matching switch case the result-code test always holds, so these helpers in
     * effect decide on whether the reply carries the expected extra.
     */
    private boolean hasSelectedFirmware(int resultCode, Intent data) {
        return resultCode == 88 && data.hasExtra("vehicleFirmwareId");
    }

    private boolean hasSelectedRemoteBrand(int resultCode, Intent data) {
        return resultCode == 97 && data.hasExtra(
                "InstallationRemoteBrandsActivity.RemoteBrand");
    }

    private boolean hasSelectedRemote(int resultCode, Intent data) {
        return resultCode == 14 && data.hasExtra(
                "InstallationRemotesActivity.Remote");
    }

    private boolean hasSelectedSystemType(int resultCode, Intent data) {
        return resultCode == 71 && data.hasExtra(
                "InstallationSystemTypeActivity.SystemType");
    }

    private boolean hasSelectedVehicleTransmission(int resultCode, Intent data) {
        return resultCode == 91 && data.hasExtra(
                "VehicleTransmissionActivity.vehicleTransmission");
    }

    private boolean hasSelectedTempSensor(int resultCode, Intent data) {
        return resultCode == 81 && data.hasExtra(
                "TempSensorsActivity.tempSenseValue");
    }

    private boolean hasSelectedPorts(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data.hasExtra(
                "InstallationSmartStartActivity.Ports");
    }

    /**
     * Overwrites every displayed value from the installation. The display-name helpers throw
     * IllegalArgumentException for any value they do not list, null included, which stops the fill
     * partway through. A missing remote or remote brand shows the not-set string instead.
     */
    @Override
    public void fillConfigurationValues(Installation installation) {
        // The installation must carry a firmware selection here, since its name is read without a
        // check.
        mFirmwareVersionTextView.setText(installation.getFirmwareSelection().getName());
        mTransmissionTypeTextView.setText(
                getVehicleTransmissionDisplayNameId(installation.getVehicleTransmission()));
        mSystemTypeTextView
                .setText(getSystemTypeDisplayNameId(installation.getSystemType()));
        mLockStartTextView.setText(getLockStartText(installation));
        mSmartStartTextView.setText(getPortsDisplayText(installation.getPorts()));

        if (installation.getRemote() == null) {
            mRemoteTypeTextView.setText(R.string.not_set);
        } else {
            mRemoteTypeTextView.setText(installation.getRemote().getName());
        }

        if (installation.getRemoteBrand() == null) {
            mRemoteBrandTypeTextView.setText(R.string.not_set);
        } else {
            mRemoteBrandTypeTextView.setText(installation.getRemoteBrand().getName());
        }

        // The temperature sensor value is looked up only for compatible installations, so an
        // incompatible one can hold any selection without getTempSensorDisplayNameId throwing.
        if (installation.isTemperatureSensorCompatible()) {
            mTempSensorSelectedTextView
                    .setText(getTempSensorDisplayNameId(installation.getTempSenseSelection()));
            mTempSensorSelectedTextView.setVisibility(View.VISIBLE);
            mTempSenseRow.setVisibility(View.VISIBLE);
        } else {
            // These views are shown again when a later refill finds the installation compatible.
            mTempSensorSelectedTextView.setVisibility(View.GONE);
            mTempSenseRow.setVisibility(View.GONE);
        }
        // Enabled only for a new installation that is not a security system. For example, isEdit
        // false with REMOTE_START enables the row, while isEdit true or SECURITY_SYSTEM disables
        // it.
        setTransmissionRow(!installation.isEdit() && installation.getSystemType() != SystemType.SECURITY_SYSTEM);
    }

    /**
     * Enabling sets a listener that calls the presenter, a transparent background and full opacity
     * on label and value. Disabling removes the listener so taps do nothing, applies the disabled
     * colour and halves the opacity of both texts. It runs on every fill, so the row follows the
     * latest installation.
     */
    private void setTransmissionRow(boolean isEnabled) {
        if(isEnabled) {
            mTransmissionRow.setOnClickListener(v -> {
                mPresenter.onTransmissionRowClicked();
            });
            // Colour int 0 is fully transparent, which clears a disabled tint set by an earlier
            // fill.
            mTransmissionRow.setBackgroundColor(0);
            mTransmissionTypeTextView.setAlpha(1);
            mTransmissionTypeLabel.setAlpha(1);
        } else {
            mTransmissionRow.setOnClickListener(null);
            mTransmissionRow.setBackgroundColor(ContextCompat.getColor(context(), R.color.item_overview_disabled_foreground));
            mTransmissionTypeTextView.setAlpha(0.5f);
            mTransmissionTypeLabel.setAlpha(0.5f);
        }
    }

    /**
     * Index 0 is shown as the W port and index 1 as the B port; further entries are ignored. W has
     * labels for codes 1, 2 and 5, and B only for 2 and 5; any other code leaves just the prefix.
     * For example, [1, 5] gives the smart start label on one line and the third-party bypass label
     * after "[B] - " on the next. An empty list gives an empty string.
     */
    private String getPortsDisplayText(ArrayList<Byte> ports) {
        String text = "";

        if (ports.size() > 0) {
            text += "[W] - ";

            switch (ports.get(0)) {
                case 1:
                    text += getString(R.string.directed_smart_start);
                    break;
                case 2:
                    text += getString(R.string.control_center);
                    break;
                case 5:
                    text += getString(R.string.third_party_bypass);
                    break;
            }
        }

        if (ports.size() > 1) {
            if (!text.isEmpty()) {
                text += "\n";
            }

            text += "[B] - ";

            switch (ports.get(1)) {
                case 2:
                    text += getString(R.string.control_center);
                    break;
                case 5:
                    text += getString(R.string.third_party_bypass);
                    break;
            }
        }
        return text;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void navigateToFeaturesConfiguration() {
        navigate(it -> it.gotoInstallationFeaturesConfigurationActivity().build());
        getActivity().finish();
    }

    @Override
    public void navigateToFirmware() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoVehicleFirmwaresActivity().build();
        } );
    }

    @Override
    public void navigateToLockStart() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoInstallationLockStartActivity().build();
        });
    }

    @Override
    public void navigateToRemoteBrand() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoInstallationRemoteBrandsActivity().build();
        });
    }

    @Override
    public void navigateToRemoteSelection(Installation installation) {
        if (installation.getRemoteBrand() == null) {
            navigateToRemoteBrand();
        } else {
            navigateForResult(
                    InstallationOverviewActivity.REQUEST_CODE, it -> {
                        return it.gotoInstallationRemotesActivity()
                                .screenTarget(InstallationScreenTarget.OVERVIEW)
                                .build();
                    });
        }
    }

    @Override
    public void navigateToSmartStart() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoInstallationSmartStartActivity().screenTarget(InstallationScreenTarget.OVERVIEW)
                    .build();
        });
    }

    @Override
    public void navigateToTransmission() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoVehicleTransmissionActivity().build();
        });
    }

    @Override
    public void navigateToTempSensorSelection() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoTempSensorsActivity().screenTarget(InstallationScreenTarget.OVERVIEW)
                    .build();
        });
    }

    @Override
    public void navigateToWriteInstallation() {
        navigate(it -> {return it.gotoWriteInstallationActivity().build();});
    }

    @Override
    public void showControlOptionRequired() {
        new AlertDialog.Builder(requireContext()).setTitle(R.string.warning)
                .setMessage(R.string.control_option_required_message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showControlOptionRequiredSecurityOnly() {
        new AlertDialog.Builder(requireContext()).setTitle(R.string.warning)
                .setMessage(R.string.control_option_required_message_security_only).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showFirmwareChangeWarning() {
        showWarningDialog(R.string.installation_overview_firmware_warning,
                getPresenter()::onFirmwareChangeWarningContinueClicked);
    }

    @Override
    public void showSystemTypeChangeWarning() {
        showWarningDialog(R.string.installation_overview_system_type_warning,
                getPresenter()::onSystemTypeChangeWarningContinueClicked);
    }

    @Override
    public void showPortChangeWarning() {
        showWarningDialog(R.string.installation_overview_port_warning,
                getPresenter()::onPortChangeWarningContinueClicked);
    }

    /**
     * Continue runs continueAction, which the callers bind to a presenter method. The negative
     * button has no listener, so it only dismisses the dialog.
     */
    private void showWarningDialog(@StringRes int messageId, Action0 continueAction) {
        new AlertDialog.Builder(getActivity()).setTitle(
                R.string.installation_overview_warning_alert_title)
                .setMessage(getString(messageId))
                .setPositiveButton(getString(R.string.continue_word), (dialogInterface, i1) -> {
                    continueAction.call();
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }

    @Override
    public void navigateToSystemType() {
        navigateForResult(InstallationOverviewActivity.REQUEST_CODE, it -> {
            return it.gotoInstallationSystemTypeActivity().screenTarget(InstallationScreenTarget.OVERVIEW)
                    .build();
        });
    }

    @Override
    public void updateLockStartRowVisibility(int visibility) {
        mLockStartRow.setVisibility(visibility);
    }

    @Override
    public void updateTransmissionRowVisibility(int visibility) {
        mTransmissionMainRow.setVisibility(visibility);
    }

    /**
     * Any value other than AUTOMATIC or MANUAL, null included, throws IllegalArgumentException out
     * through fillConfigurationValues.
     */
    private int getVehicleTransmissionDisplayNameId(
            VehicleTransmission vehicleTransmission) {
        if (vehicleTransmission == VehicleTransmission.AUTOMATIC) {
            return R.string.vehicle_transmission_automatic;
        } else if (vehicleTransmission == VehicleTransmission.MANUAL) {
            return R.string.vehicle_transmission_manual;
        } else {
            throw new IllegalArgumentException(
                    String.format("Don't know how to display vehicle transmission [%s].",
                            vehicleTransmission));
        }
    }

    /**
     * NOT_SET gets its own label; any other unlisted value, null included, throws.
     */
    private int getSystemTypeDisplayNameId(SystemType systemType) {
        if (systemType == SystemType.NONE) {
            return R.string.none;
        } else if (systemType == SystemType.REMOTE_START) {
            return R.string.installation_system_type_remote_start;
        } else if (systemType == SystemType.SECURITY_SYSTEM) {
            return R.string.installation_system_type_security_system;
        } else if (systemType == SystemType.REMOTE_START_SECURITY) {
            return R.string.installation_system_type_remote_start_security;
        } else if (systemType == SystemType.NOT_SET) {
            return R.string.not_set;
        }
        else {
            throw new IllegalArgumentException(
                    String.format("Don't know how to display system type [%s].", systemType));
        }
    }

    /**
     * Reached only for compatible installations; values other than NONE, TWOWIRE and SHOCK throw.
     */
    private int getTempSensorDisplayNameId(TempSensorSelection tempSenseValue) {
        if (tempSenseValue == TempSensorSelection.NONE) {
            return R.string.temp_sensor_none;
        } else if (tempSenseValue == TempSensorSelection.TWOWIRE) {
            return R.string.temp_sensor_two_wire;
        } else if (tempSenseValue == TempSensorSelection.SHOCK) {
            return R.string.temp_sensor_shock;
        } else {
            throw new IllegalArgumentException(
                    String.format("Don't know how to display temp sensor selected [%s].",
                            tempSenseValue));
        }
    }

    /**
     * Scans the configurations for features in the THREE_X_LOCK_START category and returns the
     * public name of the value whose index equals the feature's selected index. For example,
     * selectedValueIndex 2 with values indexed 0, 1 and 2 returns the third value's name. The
     * first match wins, and if nothing matches the off string is returned.
     */
    private String getLockStartText(Installation installation) {
        for (ConfigurationFeature configurationFeature : installation.getConfigurations()) {
            if (configurationFeature.getCategoryId() ==
                    FeatureCategory.THREE_X_LOCK_START.getId()) {
                for (ConfigurationValue configurationValue : configurationFeature.getValues()) {
                    if (configurationValue.getIndex()
                            == configurationFeature.getSelectedValueIndex()) {
                        return configurationValue.getPublicName();
                    }
                }
            }
        }
        return getContext().getString(R.string.off);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.validateRows();
    }

    private boolean hasSelectedLockStart(int resultCode) {
        return resultCode == 65;
    }
}
