/*
 * Screen where the installer picks how ports are used. It shows either a single smart start switch
 * or, when the presenter reports third-party support, per-port radio buttons. The fragment reads
 * its screen target from its arguments, gets its presenter injected, and hands itself to the
 * presenter in onViewCreated. The selection is read and written through getPorts and
 * setSelectedPorts. finishWithResult either returns the ports to a calling activity or picks the
 * next installation screen from the firmware selection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class InstallationSmartStartFragment extends LoadDataBaseFragment<InstallationSmartStartPresenter>
        implements InstallationSmartStartView {
    /**
     * Argument key for the screen target. It differs from the activity's "screenTarget" extra key.
     */
    private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";

    @BindView(R.id.ds4_smart_start_switch)
    Switch mSmartStartSwitch;
    @BindView(R.id.ds4_white_ports_smart_start_layout)
    ConstraintLayout mSmartStartConfigurationLayout;
    @BindView(R.id.ds4_2_d2d_black_ds_azn)
    RadioButton mBlackPortsIvuRadioButton;
    @BindView(R.id.ds4_0_v2m_white_ds_azn)
    RadioButton mWhitePortIvuRadioButton;
    @BindView(R.id.ds4_rb_1_smart_start)
    RadioButton mWhitePortSmartStartRadioButton;
    @BindView(R.id.ds4_sv_port_config)
    ScrollView mPortConfigurationScrollView;
    @BindView(R.id.ds4_3_tb_white_3rd)
    RadioButton mWhitePort3PartyRadioButton;
    @BindView(R.id.ds4_2_d2d_black_3rd)
    RadioButton mBlackPorts3PartyRadioButton;

    @Inject
    InstallationSmartStartPresenter mPresenter;

    private InstallationScreenTarget mTarget;


    /**
     * These flags are filled in only by finishWithResult when no activity is waiting for a result.
     * They record the inputs that chose the next screen.
     */
    public Boolean is3lockCompatible = false;
    public Boolean isDigital = false;
    public Boolean is3rdParty = false;
    public Boolean isTempSenseCompatible = false;
    public Boolean isSecurityOnly = false;
    public Boolean isAnalogOnly = false;

    public InstallationSmartStartFragment() {
        // Retaining the instance keeps this object, including mTarget and the injected presenter,
        // across activity recreation.
        setRetainInstance(true);
    }

    /**
     * Create an instance of {@link InstallationSmartStartFragment}.
     *
     * @return A new instance of fragment InstallationSmartStartFragment.
     */
    public static InstallationSmartStartFragment newInstance(InstallationScreenTarget target) {
        Bundle bundle = new Bundle();
        InstallationSmartStartFragment fragmentTest = new InstallationSmartStartFragment();
        bundle.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, target);
        fragmentTest.setArguments(bundle);

        return fragmentTest;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Missing arguments fall back to NORMAL. A bundle without the key yields null instead.
        mTarget = bundle != null ? (InstallationScreenTarget) bundle.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET) : InstallationScreenTarget.NORMAL;

        InstallationComponent component = getComponent(InstallationComponent.class);
        // onViewCreated and the click handlers all use mPresenter, so they depend on this
        // injection having happened.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installation_smart_start, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached to the presenter before any other presenter call in this method.
        mPresenter.onViewCreated(this);
        mPresenter.updateSmartStartToggleBasedOnConfig();

        // Third-party support decides which layout shows: the scrolling per-port radio group, or
        // the layout with the single switch. The two third-party buttons are enabled only with
        // that support.
        mBlackPorts3PartyRadioButton.setEnabled(mPresenter.is3PartyEnabled());
        mWhitePort3PartyRadioButton.setEnabled(mPresenter.is3PartyEnabled());
        if (mPresenter.is3PartyEnabled()) {
            mPortConfigurationScrollView.setVisibility(View.VISIBLE);
            mSmartStartConfigurationLayout.setVisibility(View.GONE);
        } else {
            mPortConfigurationScrollView.setVisibility(View.GONE);
            mSmartStartConfigurationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected InstallationSmartStartPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.sidebar_next)
    void nextButtonClicked() {
        // Passes the target read from the arguments in onCreate.
        mPresenter.gotoNextPage(mTarget);
    }

    @Override
    public void finishWithResult(Installation installation, Vehicle vehicle) {
        // getCallingActivity is null when the activity was not started for a result. In that case
        // the fragment moves on to the next screen itself; otherwise it returns the ports and
        // finishes.
        if (getActivity().getCallingActivity() == null) {
            // The 3x lockstart flag comes from the presenter's installation. The digital and
            // analog flags come from the installation passed in.
            is3lockCompatible = mPresenter.getInstallation().getFirmwareSelection().is3xLockstartCompatible();
            isDigital = installation.getFirmwareSelection().isDigital();
            is3rdParty = mPresenter.is3PartyEnabled();
            isTempSenseCompatible = mPresenter.isTemperatureSensorSupported();
            isSecurityOnly = mPresenter.getInstallation().getSystemType() == SystemType.SECURITY_SYSTEM;
            isAnalogOnly = installation.getFirmwareSelection().isAnalog();

            // Example: a digital, 3x lockstart compatible firmware on a non-security system goes
            // to lock start. The same firmware on a security system goes to temperature sensors,
            // as does any non-digital firmware.
            if (isDigital && is3lockCompatible && !isSecurityOnly) {
                navigateTo3xLockStart();
            } else {
                navigateToTempSensorsSelection(installation, vehicle);
            }
        } else {
            getActivity().setResult(InstallationSmartStartActivity.RESULT_CODE, useSmartStartResult());
            getActivity().finish();
        }
    }

    @Override
    public ArrayList<Byte> getPorts() {
        // The list holds the white port value first, then the black port value, then a final 2.
        // Without third-party support: switch on gives [1,2,2], switch off gives [2,2,2]. With it,
        // white third-party plus black IVU gives [5,2,2]. If no white radio is checked, nothing is
        // added for white, so the black value lands at index 0.
        ArrayList<Byte> ports = new ArrayList<>();

        if (mPresenter.is3PartyEnabled()) {
            if (mWhitePortIvuRadioButton.isChecked()) {
                ports.add((byte) 2);
            } else if (mWhitePortSmartStartRadioButton.isChecked()) {
                ports.add((byte) 1);
            } else if (mWhitePort3PartyRadioButton.isChecked()) {
                ports.add((byte) 5);
            }

            if (mBlackPortsIvuRadioButton.isChecked()) {
                ports.add((byte) 2);
            } else if (mBlackPorts3PartyRadioButton.isChecked()) {
                ports.add((byte) 5);
            }
        } else {
            if (mSmartStartSwitch.isChecked()) {
                ports.add((byte) 1);
            } else {
                ports.add((byte) 2);
            }

            ports.add((byte) 2);
        }

        ports.add((byte) 2);

        return ports;
    }

    @Override
    public void setSelectedPorts(ArrayList<Byte> ports) {
        // Reads index 0 as the white port and index 1 as the black port, the order getPorts
        // writes. Later entries are ignored, and an empty list changes nothing. Unknown values
        // select the IVU buttons. Example: [5,2] checks white third-party, turns the switch off
        // and checks black IVU.
        if (ports.size() > 0) {
            switch (ports.get(0)) {
                case 1:
                    mWhitePortSmartStartRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(true);
                    break;

                case 5:
                    mWhitePort3PartyRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(false);
                    break;

                case 2:
                default:
                    mWhitePortIvuRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(false);
                    break;
            }
        }

        if (ports.size() > 1) {
            switch (ports.get(1)) {
                case 5:
                    mBlackPorts3PartyRadioButton.setChecked(true);
                    break;

                case 2:
                default:
                    mBlackPortsIvuRadioButton.setChecked(true);
                    break;
            }
        }
    }

    @OnCheckedChanged({R.id.ds4_2_d2d_black_3rd, R.id.ds4_3_tb_white_3rd})
    void radioButtonChanged() {
        // Keeps third-party selection to one port: checking either third-party button disables the
        // other. Both stay disabled without third-party support.
        mBlackPorts3PartyRadioButton.setEnabled(!mWhitePort3PartyRadioButton.isChecked() && mPresenter.is3PartyEnabled());
        mWhitePort3PartyRadioButton.setEnabled(!mBlackPorts3PartyRadioButton.isChecked() && mPresenter.is3PartyEnabled());
    }

    @OnClick(R.id.ds4_viewd_2_d2d_portinfo)
    void showPortsLocation() {
        Context context = getContext();
        // Without an attached context no dialog is shown.
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_ds4_d2d_ports, null, false);
            Button closeButton = ButterKnife.findById(view, R.id.close_button);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();

            // The close button in the inflated layout is the dialog's own dismiss control.
            closeButton.setOnClickListener(v -> alertDialog.dismiss());

            alertDialog.show();
        }
    }

    @Override
    public void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoInstallationRemoteBrandsActivity()
                .build());
    }

    @Override
    public void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoTempSensorsActivity()
                .build());
    }

    private Intent useSmartStartResult() {
        ArrayList<Byte> ports = getPorts();

        // Copies the boxed list into a primitive byte array, the type stored under EXTRA_PORTS.
        // For example, [1,2,2] becomes a three-byte array in the same order.
        byte[] b = new byte[ports.size()];
        for (int i = 0; i < ports.size(); ++i) {
            b[i] = ports.get(i);
        }

        return new Intent().putExtra(InstallationSmartStartActivity.EXTRA_PORTS, b);
    }

    @Override
    public void navigateTo3xLockStart() {
        navigate(state -> state.gotoInstallationLockStartActivity()
                .build());
    }

    @Override
    protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        // Only the "features" loading tag gets its own message; any other tag keeps the base class
        // setup.
        if ("features".equals(tag)) {
            configureLoadFeaturesLoadingDialog(dialog);
        } else {
            super.configureLoadingDialog(tag, dialog);
        }
    }

    private void configureLoadFeaturesLoadingDialog(MaterialDialog dialog) {
        dialog.setContent(R.string.installation_system_type_fetch_features_loading);
    }
}
