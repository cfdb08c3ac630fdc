/*
 * Shows the automatic and manual transmission buttons and forwards each tap to the presenter,
 * which records the choice on the installation. The presenter then calls back either
 * finishWithResult, when the hosting activity was started for a result, or a navigation method.
 * Injection must run in onCreate before onViewCreated hands this view to the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Fragment which lets the user enter basic transmission information for the vehicle
 * that is currently being handled.
 */
public class VehicleTransmissionFragment extends BaseFragment<VehicleTransmissionPresenter> implements VehicleTransmissionView {

    @BindView(R.id.vehicle_transmission_automatic)
    Button mAutomaticButton;
    @Inject
    Installation mInstallation;

    @Inject
    VehicleTransmissionPresenter mPresenter;

    public VehicleTransmissionFragment() {
        super();
        // Keeps the fragment instance across configuration changes, so the injected fields and the
        // presenter survive activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mInstallation and mPresenter from the hosting activity's installation component;
        // onViewCreated relies on mPresenter being set by then.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_transmission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.onViewCreated(this);

        // getCallingActivity is non-null only when the activity was started with
        // startActivityForResult; that switches the presenter from navigating onward to returning
        // the choice.
        if (getActivity().getCallingActivity() != null)
            mPresenter.setCalledForResult();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mInstallation != null) {
            // Automatic is disabled for a security system, so a SECURITY_SYSTEM installation
            // leaves only manual clickable. Checked on each resume so it follows the
            // installation's current system type.
            mAutomaticButton.setEnabled(
                    mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM
            );
        }
    }

    @Override
    public VehicleTransmissionPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.vehicle_transmission_automatic)
    void onAutomaticTransmissionClicked() {
        mPresenter.automaticTransmissionSelected();
    }

    @OnClick(R.id.vehicle_transmission_manual)
    void onManualTransmissionClicked() {
        mPresenter.manualTransmissionSelected();
    }

    @Override
    public void finishWithResult(VehicleTransmission vehicleTransmission) {
        // The result is set before finish so the caller receives the wrapped transmission.
        getActivity().setResult(VehicleTransmissionActivity.RESULT_CODE, createVehicleTransmissionResult(vehicleTransmission));
        getActivity().finish();
    }

    @Override
    public void navigateToSmartStart(Installation installation, Vehicle vehicle) {
        // navigate is given a lambda that builds the smart start destination from the navigation
        // state it is passed.
        navigate(state -> state.gotoInstallationSmartStartActivity().build());
    }

    @Override
    public void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoTempSensorsActivity().build());
    }


    private Intent createVehicleTransmissionResult(VehicleTransmission vehicleTransmission) {
        // Parcels.wrap turns the enum value into a Parcelable so it fits in intent extras; reading
        // it back needs Parcels.unwrap.
        return new Intent().putExtra(VehicleTransmissionActivity.EXTRA_VEHICLE_TRANSMISSION,
                Parcels.wrap(vehicleTransmission));
    }
}
