/*
 * Shows the convenience features of an installation as a RecyclerView list and returns the user's
 * choices to the calling activity. The injected presenter drives the screen: once the view exists,
 * the list adapter is built with the presenter's slider and value-change callbacks, and then the
 * presenter is told the view is ready. When the presenter calls finishWithResult, the adapter's
 * current items are used to update the feature list, which is then parcelled into the result
 * intent before the activity finishes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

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

public class InstallationConvenienceConfigurationFeatureFragment
    extends BaseFeatureConfigurationFragment<InstallationConvenienceConfigurationFeaturePresenter> {

  @Inject InstallationConvenienceConfigurationFeaturePresenter mPresenter;

  @BindView(R.id.configuration_feature_list) RecyclerView mRecyclerView;

  InstallationConfigurationFeatureListAdapter mResultsAdapter;

  public InstallationConvenienceConfigurationFeatureFragment() {
    // Retained across configuration changes, so the injected presenter survives an activity
    // rebuild; the view is still recreated, and onViewCreated builds a fresh adapter each time.
    setRetainInstance(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens here, before onViewCreated uses mPresenter; without it setupRecyclerView
    // would dereference a null presenter.
    getComponent(InstallationComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: mResultsAdapter is built before the presenter receives the view, so
    // getAdapter() is non-null from that point on.
    setupRecyclerView();
    setNavigationBarTitle(R.string.installation_convenience_features_title);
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
    mResultsAdapter =
        new InstallationConfigurationFeatureListAdapter(getActivity(), new ArrayList<>(), mPresenter::sliderFeatureChanged, mPresenter::selectedValueChanged);
    mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());

    mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
    // New rows animate in over one second (1000 ms) instead of the animator's default add
    // duration.
    mRecyclerView.getItemAnimator().setAddDuration(1000L);
    mRecyclerView.setAdapter(mResultsAdapter);
  }

  @Override
  protected InstallationConvenienceConfigurationFeaturePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void finishWithResult(List<ConfigurationFeature> features) {
    // Passes the adapter's current items, converted back from displayable form, together with
    // features to Configurations.updateInstallationModelSelectedValueIndices before features is
    // parcelled, so whatever that call changes in features is in the result.
    Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()), features);
    // The result code passed is REQUEST_CODE (201), and the features travel under
    // EXTRA_CONVENIENCE_FEATURES_SELECTION, wrapped by Parceler.
    getActivity().setResult(InstallationConvenienceConfigurationFeatureActivity.REQUEST_CODE,
        createConvenienceConfigurationResult(features));
    getActivity().finish();
  }

  private Intent createConvenienceConfigurationResult(List<ConfigurationFeature> features) {
    return new Intent().putExtra(InstallationConvenienceConfigurationFeatureActivity.EXTRA_CONVENIENCE_FEATURES_SELECTION, Parcels.wrap(features));
  }
}
