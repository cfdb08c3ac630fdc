/*
 * Offers three system-type choices (remote start, security, or both) and forwards each tap,
 * together with the screen target taken from its arguments, to the injected presenter. The
 * presenter calls back through the view interface either to navigate onward or to finish with a
 * result. That result carries the system type and configuration features as Parceler-wrapped
 * extras. The fragment also chooses the loading-dialog text by tag and shows or hides the
 * security-only option based on the installation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationSystemTypeFragment
        extends LoadDataBaseFragment<InstallationSystemTypePresenter>
        implements InstallationSystemTypeView {

    /**
     * Bundle key for the screen target, written in newInstance and read back in onCreate.
     */
    private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";

    @Inject
    InstallationSystemTypePresenter mPresenter;

    /**
     * Filled by the view binding from the security-system row, and shown or hidden by
     * filterSystemTypes.
     */
    MenuItem mSecurityOption;

    private InstallationScreenTarget mTarget;

    public static InstallationSystemTypeFragment newInstance(
            InstallationScreenTarget installationScreenTarget) {
        Bundle args = new Bundle();
        InstallationSystemTypeFragment fragment = new InstallationSystemTypeFragment();

        // The target goes in as a Serializable, so onCreate must read it back with getSerializable
        // and a cast.
        args.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, installationScreenTarget);

        fragment.setArguments(args);

        return fragment;
    }

    public InstallationSystemTypeFragment() {
        // Retaining the instance keeps mTarget and the injected presenter alive across
        // configuration changes instead of rebuilding them.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments the target falls back to NORMAL. If there are arguments but the key is
        // absent, getSerializable returns null. The presenter then treats the target as
        // non-OVERVIEW and navigates.
        mTarget = args != null ?
                (InstallationScreenTarget) args.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET)
                : InstallationScreenTarget.NORMAL;

        // Injection has to finish here, before onViewCreated, because the click lambdas and the
        // onViewCreated call dereference mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_system_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onClick(R.id.installation_system_type_remote_start,
                () -> mPresenter.onRemoteStartClicked(mTarget));
        onClick(R.id.installation_system_type_security_system,
                () -> mPresenter.onSecuritySystemClicked(mTarget));
        onClick(R.id.installation_system_type_remote_start_security,
                () -> mPresenter.onRemoteStartSecurityClicked(mTarget));

        // Comes after the click handlers are set. It leads to filterSystemTypes, which needs
        // mSecurityOption to be bound already.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationSystemTypePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(SystemType systemType,
                                 List<ConfigurationFeature> configurationFeatures) {
        // The host activity receives result code 71, with the system type and feature list as
        // extras.
        getActivity().setResult(InstallationSystemTypeActivity.RESULT_CODE,
                createSystemTypeResult(systemType, configurationFeatures));
        getActivity().finish();
    }

    @Override
    public void navigateToTransmission(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoVehicleTransmissionActivity().build());
    }

    @Override
    public void navigateToSmartStart(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoInstallationSmartStartActivity().build());
    }

    private Intent createSystemTypeResult(SystemType systemType,
                                          List<ConfigurationFeature> configurationFeatures) {
        // Both values are wrapped with Parcels, so the receiver must unwrap them with
        // Parcels.unwrap under the two keys declared on the activity.
        return new Intent()
                .putExtra(InstallationSystemTypeActivity.EXTRA_SYSTEM_TYPE, Parcels.wrap(systemType))
                .putExtra(InstallationSystemTypeActivity.EXTRA_CONFIGURATION_FEATURES,
                        Parcels.wrap(configurationFeatures));
    }

    @Override
    protected void configureLoadingDialog(String context, MaterialDialog dialog) {
        // Only the features tag gets custom text; for it the base configuration is skipped
        // entirely.
        if (FEATURES_LOADING_TAG.equals(context)) {
            configureLoadFeaturesLoadingDialog(dialog);
            return;
        }
        // "default" passes silently. Any other unknown tag is reported as an illegal argument but
        // still gets the base configuration, so the dialog still shows.
        if (!"default".equals(context)) {
            ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", context);
        }
        super.configureLoadingDialog(context, dialog);
    }

    private void configureLoadFeaturesLoadingDialog(MaterialDialog dialog) {
        dialog.setContent(R.string.installation_system_type_fetch_features_loading);
    }

    @Override
    public void filterSystemTypes(Installation installation) {

        // The security-only row shows only when the firmware supports security-only and the
        // installation is NEW or has a manual transmission. For example, a non-NEW install with an
        // automatic transmission hides it even when the firmware supports it.
        if(installation.getFirmwareSelection().supportSecurityOnly() && (installation.getType() == Installation.Type.NEW || installation.getVehicleTransmission() == VehicleTransmission.MANUAL)){
            mSecurityOption.setVisibility(View.VISIBLE);
        }
        else {
            mSecurityOption.setVisibility(View.GONE);
        }
    }
}
