/*
 * Shows the feature menu for an installation and sends each entry to its own sub-screen. Clicks go
 * to the presenter, which calls back one of the navigateTo methods, and each of those starts a
 * sub-screen for a result under its own request code. When a sub-screen returns, onActivityResult
 * matches the request code, checks that the result code is that same number and that the expected
 * extra is present, then unwraps the list and passes it to the presenter, which stores it on the
 * Installation. Pressing back is turned into navigation to the overview.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.f2prateek.dart.Dart;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationFeaturesConfigurationFragment
        extends LoadDataBaseFragment<InstallationFeaturesConfigurationPresenter>
        implements InstallationFeaturesConfigurationView, OnBackPressedListener {

    /**
     * Injected in onCreate. onViewCreated dereferences it for the click handlers, so injection has
     * to come first.
     */
    @Inject InstallationFeaturesConfigurationPresenter mPresenter;
    /**
     * The remote starter menu row, assigned by the view binding class; the presenter may hide it.
     */
    MenuItem mMenuRemoteStarter;

    public InstallationFeaturesConfigurationFragment() {
        setRetainInstance(true);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each method reference captures mPresenter at this point, so the presenter must already
        // be injected.
        onClick(R.id.installation_features_configuration_security, mPresenter::onSecurityClicked);
        onClick(R.id.installation_features_configuration_convenience, mPresenter::onConvenienceClicked);
        onClick(R.id.installation_features_configuration_remote_starter, mPresenter::onRemoteStarterClicked);
        onClick(R.id.installation_features_configuration_other, mPresenter::onOtherClicked);

        // The presenter is attached after the click handlers are set up. It may call
        // hideRemoteStartMenu at once, which works because mMenuRemoteStarter is already bound.
        mPresenter.onViewCreated(this);
    }

    @Override protected InstallationFeaturesConfigurationPresenter getPresenter() {
        return mPresenter;
    }

    @Override public boolean onBackPressed() {
        getPresenter().handleBackPressed();
        // Returns true on every call, after asking the presenter to go to the overview, which also
        // finishes this activity.
        return true;
    }

    @Override public void navigateToConfigureSecurityFeatures(Installation installation, Vehicle vehicle) {
        // The security screen's own constant (200) is used, and onActivityResult matches the same
        // constant.
        navigateForResult(InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE,
                          state -> state.gotoInstallationSecurityConfigurationFeatureActivity()
                                        .build());
    }

    @Override public void navigateToConfigureConvenienceFeatures(Installation installation, Vehicle vehicle) {
        // Request codes 201, 202 and 204 appear as literals here, in onActivityResult and in the
        // hasUpdated checks; changing one value means changing it in all of those places.
        navigateForResult(201,
                          state -> state.gotoInstallationConvenienceConfigurationFeatureActivity()
                                        .build());
    }

    @Override public void navigateToConfigureRemoteStarterFeatures(Installation installation, Vehicle vehicle) {
        navigateForResult(202,
                          state -> state.gotoInstallationRemoteStarterConfigurationFeatureActivity()
                                        .build());
    }

    @Override public void navigateToConfigureOtherFeatures(Installation installation, Vehicle vehicle) {
        navigateForResult(204,
                          state -> state.gotoInstallationOtherFeaturesSelectorActivity()
                                        .build());
    }

    @Override public void navigateToOverview(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoInstallationOverviewActivity().build());
        // Finishing after starting the overview takes this menu off the back stack.
        getActivity().finish();
    }

    /**
     * A branch calls the presenter only when three things hold: the request code, a result code
     * equal to it, and that branch's extra in the intent. For example, if the security screen
     * finishes with result code 200 and EXTRA_SECURITY_FEATURES_SELECTION, onFeaturesChanged
     * receives its list; if no intent comes back, nothing changes.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].",
                 requestCode, resultCode);

        // A result without an intent goes to the base class. Returning here also keeps the
        // hasExtra calls below from running on null.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }

        switch (requestCode) {
            case InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE:
                if (hasUpdatedSecurityFeatures(resultCode, data)) {
                    // Dart.get reads the Parcelable extra from the bundle, and Parcels.unwrap
                    // turns it back into the feature list that the sub-screen wrapped.
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(),
                                                            InstallationSecurityConfigurationFeatureActivity
                                                                                            .EXTRA_SECURITY_FEATURES_SELECTION)));
                }
                break;
            // The convenience, remote starter and other branches follow the same pattern, each
            // with its own literal code and extra key.
            case 201:
                if (hasUpdatedConvenienceFeatures(resultCode, data)) {
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(),
                                                            "ConfigurationFeatureConvenience")));
                }
                break;
            case 202:
                if (hasUpdatedRemoteStartFeatures(resultCode, data)) {
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(),
                                                            "ConfigurationFeatureRemoteStarter")));
                }
                break;
            case 204:
                if (hasUpdatedOtherFeatures(resultCode, data)) {
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(),
                                                            "ConfigurationOtherFeatures")));
                }
                break;
            // Request codes this menu does not know are left to the base class.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated dereferences mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_features_configuration, container, false);
    }

    /**
     * True only when the result code is 200 and the intent carries the security extra. A matching
     * code without the extra, or the extra with any other code, leaves the installation unchanged.
     */
    private boolean hasUpdatedSecurityFeatures(int resultCode, Intent data) {
        final boolean dataHasSecurityFeatures =
                data.hasExtra(InstallationSecurityConfigurationFeatureActivity.EXTRA_SECURITY_FEATURES_SELECTION);
        return resultCode == InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE
                        && dataHasSecurityFeatures;
    }

    private boolean hasUpdatedConvenienceFeatures(int resultCode, Intent data) {
        final boolean dataHasConvenienceFeatures =
                data.hasExtra("ConfigurationFeatureConvenience");
        // The result code must be 201, the same number used to start the convenience screen.
        return resultCode == 201
                && dataHasConvenienceFeatures;
    }

    private boolean hasUpdatedRemoteStartFeatures(int resultCode, Intent data) {
        final boolean dataHasRemoteStarter =
                data.hasExtra("ConfigurationFeatureRemoteStarter");
        // The result code must be 202, the same number used to start the remote starter screen.
        return resultCode == 202
                && dataHasRemoteStarter;
    }

    private boolean hasUpdatedOtherFeatures(int resultCode, Intent data) {
        final boolean dataHasOtherFeatures =
                data.hasExtra("ConfigurationOtherFeatures");
        // The result code must be 204, the same number used to start the other features screen.
        return resultCode == 204
                && dataHasOtherFeatures;
    }

    @Override public void hideRemoteStartMenu() {
        // GONE also removes the row's space from the layout, so the entries below it move up.
        mMenuRemoteStarter.setVisibility(View.GONE);
    }
}
