/*
 * Shows the input/output features as a RecyclerView list and returns the user's selection to the
 * hosting activity. Dagger injects the presenter in onCreate. onViewCreated then builds the
 * adapter, whose slider and value callbacks go straight to the presenter, and calls the
 * presenter's onViewCreated so it can fill the list through getAdapter and getRecyclerView. When
 * the presenter calls finishWithResult, the features are wrapped with Parceler into an Intent and
 * the activity finishes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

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
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationInputOutputConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<
        InstallationInputOutputConfigurationFeaturePresenter> {

    @Inject
    InstallationInputOutputConfigurationFeaturePresenter mPresenter;

    /**
     * Replaced on every setupRecyclerView call, and null until onViewCreated first runs.
     */
    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    @BindView(R.id.configuration_feature_list)
    RecyclerView mRecyclerView;

    public InstallationInputOutputConfigurationFeatureFragment() {
        // The fragment is retained across configuration changes, so the injected presenter
        // survives activity recreation. The view is still rebuilt, which is why the list setup
        // runs in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before onViewCreated, because setupRecyclerView evaluates method
        // references on mPresenter and a null presenter there throws a NullPointerException.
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
        setNavigationBarTitle(R.string.installation_features_configuration_input_output);
        // Called last, so the adapter and the title are in place before the presenter starts
        // pushing data into this view.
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
        // Starts with an empty list; the rows arrive later through the presenter. Slider moves and
        // value picks go to the presenter's two handlers.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(),
                new ArrayList<>(),
                mPresenter::sliderFeatureChanged,
                mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Newly added rows animate in over 1000 ms, that is one second.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationInputOutputConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> features) {
        // REQUEST_CODE goes in as the result code, and the features go under the extra key
        // declared on the activity.
        getActivity().setResult(InstallationInputOutputConfigurationFeatureActivity.REQUEST_CODE, createInputOutputConfigurationResult(features));
        getActivity().finish();
    }

    private Intent createInputOutputConfigurationResult(List<ConfigurationFeature> features) {
        // Parcels.wrap turns the list into a Parcelable so it can travel inside the Intent.
        return new Intent().putExtra(InstallationInputOutputConfigurationFeatureActivity.EXTRA_INPUT_OUTPUT_FEATURES_SELECTION,  Parcels.wrap(features));
    }
}
