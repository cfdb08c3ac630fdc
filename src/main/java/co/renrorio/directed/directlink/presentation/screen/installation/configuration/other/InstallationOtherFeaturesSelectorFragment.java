/*
 * Shows three cards: data bus, firmware and input/output. A tap goes to the presenter, which asks
 * this view to open the matching configuration screen for a result. When that screen returns,
 * onActivityResult checks the request and result codes, unwraps the returned feature list and
 * hands it to the presenter. finishWithResult later returns the final feature list to this
 * screen's caller and closes the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;

import com.f2prateek.dart.Dart;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationOtherFeaturesSelectorFragment
        extends BaseFeatureConfigurationFragment<InstallationOtherFeaturesSelectorPresenter>
        implements InstallationOtherFeaturesSelectorView {

    @Inject
    InstallationOtherFeaturesSelectorPresenter mPresenter;

    public InstallationOtherFeaturesSelectorFragment() {
        // A retained instance survives configuration changes, and onCreate is not run again for
        // it, so the injected presenter carries over.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_features_selector, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each method reference captures mPresenter now, so injection in onCreate must already
        // have run. All three handlers are wired before the presenter's onViewCreated is called.
        onClick(R.id.databus_configuration_card_item, mPresenter::dataBusClicked);
        onClick(R.id.firmware_configuration_card_item, mPresenter::firmwareClicked);
        onClick(R.id.input_output_configuration_card_item, mPresenter::inputOutputClicked);

        mPresenter.onViewCreated(this);
    }

    /**
     * Handle the activity results, depending on the request code and the result code.
     * This is used since this fragment is a recipient for 3 different directions.
     * <ul>
     * <li>Input/Output</li>
     * <li>DataBus</li>
     * <li>Firmware</li>
     * </ul>
     *
     * @param requestCode The request code indicating where to go back.
     * @param resultCode  The result code indicating whether or not we have an update.
     * @param intent      The intent containing the updates.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].", requestCode, resultCode);
        // A screen that finishes without setting data delivers a null intent. Every such result
        // goes to the base class, whatever the request code.
        if (intent == null) {
            // Only execute this if the intent is not set.
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }
        // Each known request code accepts an update only when the result code equals it and the
        // expected extra is present. Request 205 with result 205 and the data bus extra reaches
        // the presenter. Request 205 with result 0 does nothing and is not passed to the base
        // class either.
        switch (requestCode) {
            case 203:
                if (hasUpdatedInputOutputFeatures(resultCode, intent)) {
                    // Dart.get reads the Parceler-wrapped extra and Parcels.unwrap restores it.
                    // The target type, a list of ConfigurationFeature, is inferred from
                    // onFeaturesChanged.
                    mPresenter.onFeaturesChanged(Parcels.unwrap(Dart.get(intent.getExtras(),
                            "ConfigurationInputOutput")));
                }
                break;
            case 205:
                if (hasUpdatedDataBusFeatures(resultCode, intent)) {
                    mPresenter.onFeaturesChanged(Parcels.unwrap(Dart.get(intent.getExtras(),
                            "ConfigurationDataBus")));
                }
                break;
            case 206:
                if (hasUpdatedFirmwareFeatures(resultCode, intent)) {
                    mPresenter.onFeaturesChanged(Parcels.unwrap(Dart.get(intent.getExtras(),
                            "ConfigurationDataBus")));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    // The selector screens report an update with a result code equal to their request code.
    private boolean hasUpdatedInputOutputFeatures(final int resultCode, final Intent intent) {
        return resultCode == 203 &&
                intent.hasExtra("ConfigurationInputOutput");
    }

    private boolean hasUpdatedDataBusFeatures(final int resultCode, final Intent intent) {
        return resultCode == 205 &&
                intent.hasExtra("ConfigurationDataBus");
    }

    private boolean hasUpdatedFirmwareFeatures(final int resultCode, final Intent intent) {
        return resultCode == 206 &&
                intent.hasExtra("ConfigurationDataBus");
    }

    @Override
    public void navigateToDataBus(final Installation installation,
                                  final Vehicle vehicle) {
        // This request code must match its case in onActivityResult, 205, or the returned features
        // are dropped. The lambda receives a builder state and returns the built intent for the
        // data bus screen.
        navigateForResult(205, state ->
                state.gotoInstallationDataBusConfigurationFeatureActivity()
                        .build());
    }

    @Override
    public void navigateToFirmware(final Installation installation,
                                   final Vehicle vehicle) {
        // Uses 206, paired with the firmware case in onActivityResult.
        navigateForResult(206, state ->
                state.gotoInstallationFirmwareConfigurationFeatureActivity()
                        .build());
    }

    @Override
    public void navigateToInputOutput(final Installation installation,
                                      final Vehicle vehicle) {
        // Uses 203, paired with the input/output case in onActivityResult.
        navigateForResult(203, state ->
                state.gotoInstallationInputOutputConfigurationFeatureActivity()
                        .build());
    }

    @Override
    protected InstallationOtherFeaturesSelectorPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(final List<ConfigurationFeature> features) {
        // The result code reuses REQUEST_CODE, 204, and the features travel Parceler-wrapped under
        // EXTRA_OTHER_FEATURES_SELECTION. setResult comes before finish so the caller receives
        // this result.
        getActivity().setResult(InstallationOtherFeaturesSelectorActivity.REQUEST_CODE,
                createOtherFeaturesConfigurationResult(features));
        getActivity().finish();
    }

    private Intent createOtherFeaturesConfigurationResult(final List<ConfigurationFeature> features) {
        return new Intent().putExtra(InstallationOtherFeaturesSelectorActivity.EXTRA_OTHER_FEATURES_SELECTION,
                Parcels.wrap(features));
    }

    @Override
    public InstallationConfigurationFeatureListAdapter getAdapter() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
