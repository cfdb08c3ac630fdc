/*
 * Lists the data-bus configuration features and returns the user's choices to the host activity.
 * onCreate injects the presenter, and onViewCreated builds the adapter and wires its slider and
 * value callbacks to that presenter before handing the fragment to it. When finishWithResult runs,
 * the adapter's current items and the feature list go to
 * Configurations.updateInstallationModelSelectedValueIndices. The list is then wrapped with
 * Parceler into the result Intent, and the activity finishes. Injection in onCreate must come
 * before onViewCreated, because the adapter setup dereferences mPresenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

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

public class InstallationDataBusConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<InstallationDataBusConfigurationFeaturePresenter> {

    /**
     * Set by InstallationComponent.inject in onCreate and null before that.
     */
    @Inject InstallationDataBusConfigurationFeaturePresenter mPresenter;

    @BindView(R.id.configuration_feature_list) RecyclerView mRecyclerView;
    /**
     * Built in setupRecyclerView each time the view is created, starting from an empty list.
     */
    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    /**
     * A retained instance keeps this fragment, its presenter and its adapter field across
     * configuration changes, while the view and RecyclerView are rebuilt.
     */
    public InstallationDataBusConfigurationFeatureFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate runs once, so the presenter is not re-injected on
        // rotation.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before mPresenter.onViewCreated so that getAdapter and getRecyclerView already
        // return the new objects when the presenter receives the view.
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_features_configuration_data_bus);
        mPresenter.onViewCreated(this);
    }

    @Override public InstallationConfigurationFeatureListAdapter getAdapter() {
        return mResultsAdapter;
    }

    @Override public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setupRecyclerView() {
        // The method references capture the current mPresenter, so injection must already be done.
        // Each rebuilt view gets a new adapter that replaces the earlier one.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(), new ArrayList<>(),
                                                                          mPresenter::sliderFeatureChanged, mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Slows the item-add animation to 1000 ms, so added rows appear gradually.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override protected InstallationDataBusConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The adapter items are converted back to ConfigurationFeature form and applied to
     * configurationFeatures first. The result Intent is built from the list only after that call.
     */
    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()),
                                                                   configurationFeatures);

        // REQUEST_CODE doubles as the result code, and finish follows right after, so the activity
        // closes with this Intent.
        getActivity().setResult(InstallationDataBusConfigurationFeatureActivity.REQUEST_CODE, createDataBusConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createDataBusConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        // Parcels.wrap makes the ConfigurationFeature list Parcelable so it can travel as an
        // Intent extra. The receiver must call Parcels.unwrap to read it.
        return new Intent().putExtra(InstallationDataBusConfigurationFeatureActivity.EXTRA_DATABUS_FEATURES_SELECTION, Parcels.wrap(configurationFeatures));
    }
}
