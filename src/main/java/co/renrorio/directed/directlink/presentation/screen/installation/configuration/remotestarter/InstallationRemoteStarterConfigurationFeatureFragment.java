/*
 * Lists the remote starter features in a RecyclerView and hands the chosen configuration back to
 * the hosting activity. The presenter is injected in onCreate. onViewCreated builds the adapter
 * with callbacks into the presenter, then starts the presenter, which fills the list through
 * getAdapter. On finish, the adapter's current rows are copied back into the feature list as
 * selected-value indices, and the list is then wrapped with Parceler into the result Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class InstallationRemoteStarterConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<InstallationRemoteStarterConfigurationFeaturePresenter> {

    @Inject
    InstallationRemoteStarterConfigurationFeaturePresenter mPresenter;

    /**
     * Rebuilt on each setupRecyclerView call and null before the first onViewCreated;
     * finishWithResult reads its items.
     */
    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    @BindView(R.id.configuration_feature_list)
    RecyclerView mRecyclerView;

    public InstallationRemoteStarterConfigurationFeatureFragment() {
        // Retains the fragment and its injected presenter across configuration changes while the
        // view is recreated each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because setupRecyclerView binds method references on
        // mPresenter and would throw a NullPointerException if it were still null.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_features_configuration_remote_starter);
        // Last step, so the presenter finds the adapter and the title already set when it begins
        // updating the view.
        mPresenter.onViewCreated(this);
    }

    @Override
    public InstallationConfigurationFeatureListAdapter getAdapter() {
        return mResultsAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setupRecyclerView() {
        // Starts empty and is filled later through the presenter. Slider and value changes are
        // routed to the presenter's handlers.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(),
                new ArrayList<>(),
                mPresenter::sliderFeatureChanged,
                mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Newly inserted rows animate in over 1000 ms.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationRemoteStarterConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> features) {
        // Before the result is built, the adapter's displayable items are turned back into model
        // items, and their selected value indices are written into features. This is why the
        // returned list carries the user's choices.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()), features);
        // REQUEST_CODE goes in as the result code, and features is sent after the index update
        // above.
        getActivity().setResult(InstallationRemoteStarterConfigurationFeatureActivity.REQUEST_CODE, createConvenienceConfigurationResult(features));
        getActivity().finish();
    }

    private Intent createConvenienceConfigurationResult(List<ConfigurationFeature> features) {
        // Wraps the list with Parcels so it can be put into the Intent under the activity's extra
        // key.
        return new Intent().putExtra(InstallationRemoteStarterConfigurationFeatureActivity.EXTRA_REMOTE_STARTER_FEATURES_SELECTION,  Parcels.wrap(features));
    }
}
