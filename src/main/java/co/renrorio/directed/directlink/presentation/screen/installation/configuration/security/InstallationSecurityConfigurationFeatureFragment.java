/*
 * Shows the vehicle's security features as a RecyclerView list and returns the user's choices to
 * the screen that launched it. onViewCreated builds the adapter before it calls
 * mPresenter.onViewCreated, so getAdapter() is non-null once the presenter is attached; the rows
 * send slider and value changes straight to presenter callbacks. finishWithResult passes the
 * adapter items, converted back from their displayable form, together with the given features to
 * Configurations, then wraps the features into the result intent and closes the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Configurations;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationSecurityConfigurationFeatureFragment
        extends BaseFeatureConfigurationFragment<InstallationSecurityConfigurationFeaturePresenter> {

    /**
     * Dagger fills this in onCreate, so it is null before then.
     */
    @Inject InstallationSecurityConfigurationFeaturePresenter mPresenter;
    InstallationConfigurationFeatureListAdapter mResultsAdapter;
    /**
     * The view binding class in this package assigns this from R.id.configuration_feature_list;
     * setupRecyclerView needs it to be non-null.
     */
    RecyclerView mRecyclerView;

    /**
     * A retained instance keeps the injected presenter and the adapter when the host activity is
     * recreated, instead of building new ones.
     */
    public InstallationSecurityConfigurationFeatureFragment() {
        setRetainInstance(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before onViewCreated, because setupRecyclerView takes method
        // references on mPresenter, and evaluating those on null throws.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is set up before the presenter is attached, so the presenter never sees a
        // view without an adapter.
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_security_features_title);
        mPresenter.onViewCreated(this);
    }

    @Override public InstallationConfigurationFeatureListAdapter getAdapter() {
        return mResultsAdapter;
    }

    @Override public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setupRecyclerView() {
        // The list starts empty. The two presenter callbacks receive slider moves and value
        // selections from the rows.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(),
                                                                          new ArrayList<>(),
                                                                          mPresenter::sliderFeatureChanged,
                                                                          mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Row insertions animate over 1000 ms.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override protected InstallationSecurityConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override public void finishWithResult(List<ConfigurationFeature> features) {
        // Runs before the result is built, so the values the adapter now holds are passed to
        // Configurations together with the features list that is then returned.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems
                                                                                                             ()),
                                                                   features);
        // The request code doubles as the result code; hasUpdatedSecurityFeatures in the menu
        // tests for this value.
        getActivity().setResult(InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE,
                                createSecurityConfigurationResult(features));
        getActivity().finish();
    }

    private Intent createSecurityConfigurationResult(List<ConfigurationFeature> features) {
        // Parcels.wrap makes the list Parcelable so it fits in an intent extra; the menu reverses
        // this with Parcels.unwrap.
        return new Intent().putExtra(InstallationSecurityConfigurationFeatureActivity.EXTRA_SECURITY_FEATURES_SELECTION,
                                     Parcels.wrap(features));
    }
}
