/*
 * Shows the write-installation menu and passes its two button clicks to
 * WriteInstallationPresenter. The presenter answers through the WriteInstallationView methods: it
 * sets the firmware subtitle, navigates to flashing or to scanning, or asks for the low-battery
 * dialog. Acceptance in that dialog returns here through batteryWarningDialogAccepted and is
 * forwarded to the presenter. The presenter is injected in onCreate and must exist before
 * onViewCreated runs.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import javax.inject.Inject;

public class WriteInstallationFragment extends LoadDataBaseFragment<WriteInstallationPresenter> implements WriteInstallationView {

    @BindView(R.id.vehicle_selected_flash_button)
    MainMenuItem mFlashFirmwareMenuItem;

    @BindView(R.id.vehicle_selected_start_over_button)
    MainMenuItem mSelectFirmwareMenuItem;

    @Inject
    WriteInstallationPresenter mPresenter;

    /**
     * The retained instance keeps this fragment, and so its injected presenter and that
     * presenter's warning flag, alive across activity recreation.
     */
    public WriteInstallationFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each method reference is bound to mPresenter right here, so the presenter must already
        // be injected by onCreate.
        onClick(R.id.vehicle_selected_start_over_button, mPresenter::onStartOverButtonClicked);
        onClick(R.id.vehicle_selected_flash_button, mPresenter::onFlashFirmwareButtonClicked);

        // This is called after the click handlers are set, so the presenter can push the firmware
        // subtitle into a fully bound view.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected WriteInstallationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_installation, container, false);
    }

    @Override
    public void navigateToFlashingProgress(Installation installation, Vehicle vehicle) {
        // The installation and vehicle arguments are not passed on; the flash screen is reached
        // only by the navigation builder.
        navigate(state -> state.gotoInstallationFlashActivity().build());
    }

    @Override
    public void navigateToStartOver(Vehicle vehicle) {
        navigate(state -> state.gotoVehicleScanningActivity().screenTarget(ScanningScreenTarget.NORMAL).build());
    }

    @Override
    public void updateSelectedFirmware(String firmwareSelection) {
        // Fills the flash item's subtitle from a format string, with the firmware name as its
        // argument.
        mFlashFirmwareMenuItem.setSubtitle(getResources().getString(R.string.write_installation_flash_subtitle, firmwareSelection));
    }

    @Override
    public void showBatteryWarningDialog() {
        final LowBatteryWarningDialogFragment dialogFragment = new LowBatteryWarningDialogFragment();
        // Making this fragment the target is what lets the dialog's OK button reach
        // batteryWarningDialogAccepted. Request code 0 is not read by the dialog.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), LowBatteryWarningDialogFragment.class.getSimpleName());
    }

    /**
     * The dialog calls this, and the method stays package-private for that reason.
     */
    void batteryWarningDialogAccepted() {
        mPresenter.batteryWarningDialogAccepted();
    }
}
