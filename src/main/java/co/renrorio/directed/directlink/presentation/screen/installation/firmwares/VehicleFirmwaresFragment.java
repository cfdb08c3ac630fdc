/*
 * Shows the vehicle's firmwares in a RecyclerView grouped under digital and analog headers, and
 * forwards each tap to VehicleFirmwaresPresenter along with the pairing target taken from the
 * fragment arguments. The presenter is injected from InstallationComponent in onCreate and
 * attached in onViewCreated once the adapter exists. It then calls back here to render the list,
 * open a wiring PDF, move to system type selection, or finish the activity with the chosen
 * firmware and its configuration features.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter.VehicleFirmwareListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class VehicleFirmwaresFragment extends
        LoadDataBaseFragment<VehicleFirmwaresPresenter> implements VehicleFirmwaresView {

    /**
     * Argument key for the pairing target; onCreate reads it back.
     */
    private static final String EXTRA_PAIRING_SCREEN_TARGET = "pairingScreenTarget";

    @Inject VehicleFirmwaresPresenter mPresenter;

    @SuppressWarnings("unused")
    @BindView(R.id.vehicle_firmwares_list) RecyclerView mFirmwaresRecyclerView;

    private VehicleFirmwareListAdapter mVehicleFirmwareListAdapter;
    /**
     * Pairing target from the arguments; it stays null if the fragment was created without
     * arguments, which the presenter handles like any target other than VIEW_WIRING_INSTRUCTIONS.
     */
    private PairingScreenTarget mTarget;

    /**
     * Factory method that creates a {@link VehicleFirmwaresFragment} instance.
     */
    public static VehicleFirmwaresFragment newInstance(PairingScreenTarget pairingScreenTarget) {
        Bundle args = new Bundle();
        VehicleFirmwaresFragment fragment = new VehicleFirmwaresFragment();
        args.putSerializable(EXTRA_PAIRING_SCREEN_TARGET, pairingScreenTarget);
        fragment.setArguments(args);
        return fragment;
    }

    public VehicleFirmwaresFragment() {
        // Retaining the instance keeps the injected presenter and its loaded firmwares across
        // configuration changes, since onCreate and injection are not repeated for a retained
        // fragment.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTarget = (PairingScreenTarget) args.getSerializable(EXTRA_PAIRING_SCREEN_TARGET);
        }
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_firmwares, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the presenter is attached, so a list the presenter pushes
        // has somewhere to go.
        setUpFirmwareRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override protected VehicleFirmwaresPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpFirmwareRecyclerView() {
        mFirmwaresRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mVehicleFirmwareListAdapter = new VehicleFirmwareListAdapter(
                firmware -> mPresenter.onVehicleFirmwareClicked(firmware, mTarget));
        mFirmwaresRecyclerView.setAdapter(mVehicleFirmwareListAdapter);
    }

    @Override public boolean isOpenForResult() {
        // The calling activity is set only when the activity was started for a result; the
        // presenter uses this to choose between returning the selection and continuing the flow.
        return getActivity().getCallingActivity() != null;
    }

    @Override public void navigateToSystemTypeSelection(Installation installation,
                                                        Vehicle vehicle) {
        navigate(state -> state.gotoInstallationSystemTypeActivity().build());
    }

    @Override
    public void finishWithResult(FirmwareSelection firmwareSelection,
                                 List<ConfigurationFeature> features) {
        // Sets RESULT_CODE on the activity before finishing it, so the caller receives the
        // firmware selection and features in onActivityResult.
        getActivity().setResult(VehicleFirmwaresActivity.RESULT_CODE,
                createFirmwareResult(firmwareSelection, features));
        getActivity().finish();
    }

    @Override public void openWiringInstructionsPdf(String pdfUrl) {
        navigate(state -> state.gotoPdfViewerActivity().PdfUrl(pdfUrl).build());
    }

    private Intent createFirmwareResult(FirmwareSelection firmwareSelection,
                                        List<ConfigurationFeature> configurationFeatures) {
        // Both values are wrapped with Parceler so they travel as Parcelable extras; the caller
        // must unwrap them under the keys declared on the activity.
        return new Intent()
                .putExtra(VehicleFirmwaresActivity.EXTRA_FIRMWARE_SELECTION,
                        Parcels.wrap(firmwareSelection))
                .putExtra(VehicleFirmwaresActivity.EXTRA_CONFIGURATION_FEATURES,
                        Parcels.wrap(configurationFeatures));
    }

    @Override public void updateVehicleFirmwares(List<Firmware> firmwares) {
        List<Firmware> analogFirmwares = new ArrayList<>();
        List<Firmware> digitalFirmwares = new ArrayList<>();

        // Splits the list by isAnalog while keeping each group's input order.
        for (Firmware firmware : firmwares) {
            if (firmware.isAnalog()) {
                analogFirmwares.add(firmware);
            } else {
                digitalFirmwares.add(firmware);
            }
        }

        // Builds a mixed list of header strings and Firmware items, digital first, and a group
        // with no firmwares gets no header. For example, [A1 analog, D1, D2] becomes [digital
        // header, D1, D2, analog header, A1].
        List<Object> listElements = new ArrayList<>();
        if (digitalFirmwares.size() > 0) {
            listElements.add(getString(R.string.digital));
            listElements.addAll(digitalFirmwares);
        }

        if (analogFirmwares.size() > 0) {
            listElements.add(getString(R.string.analog));
            listElements.addAll(analogFirmwares);
        }

        mVehicleFirmwareListAdapter.setElements(listElements);
        // The presenter sends empty lists to showEmptyView instead, so this only receives
        // non-empty input.
        showContentView();
    }

    @Override protected void configureEmptyList(TextView emptyListTitle) {
        emptyListTitle.setText(getString(R.string.empty_list_title,
                getString(R.string.empty_list_firmwares)));
    }

    @Override protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        // The features tag matches VehicleFirmwaresView.FEATURES_LOADING_TAG and gets its own
        // message, returning without the base setup. The default tag goes straight to the base.
        // Any other tag is reported through ErrorReporter and, if that returns, also gets the base
        // setup.
        if ("features".equals(tag)) {
            configureLoadFeaturesLoadingDialog(dialog);
            return;
        } else if (!"default".equals(tag)) {
            ErrorReporter.illegalState(getClass(), "Don't know how to configure dialog tag [%s].",
                    tag);
        }
        super.configureLoadingDialog(tag, dialog);
    }

    private void configureLoadFeaturesLoadingDialog(MaterialDialog dialog) {
        dialog.setContent(R.string.vehicle_firmwares_fetch_features_loading);
    }

}
