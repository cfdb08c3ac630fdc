/*
 * Lists the values of one configuration feature and returns the one the user taps. The feature
 * arrives as a Parceler-wrapped argument from newInstance and is read in onCreate. Once the view
 * exists, the adapter is created with the presenter's click handler, and the presenter is attached
 * and given the feature; it then calls back setSelectionValues and setPreviousSelection. A tap
 * goes through the presenter to finishWithResult, which sets the activity result and finishes the
 * activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter.InstallationDefaultSelectorListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationDefaultSelectorFragment
    extends BaseFragment<InstallationDefaultSelectorPresenter>
    implements InstallationDefaultSelectorView {

  /**
   * Same key text as the activity's extra, but here it names a fragment argument, not an intent
   * extra.
   */
  private static final String EXTRA_CONFIGURATION_FEATURE = "configurationFeature";

  @BindView(R.id.installation_default_value_selector) RecyclerView mRecyclerView;
  @Inject InstallationDefaultSelectorPresenter mPresenter;

  private InstallationDefaultSelectorListAdapter mInstallationDefaultSelectorListAdapter;
  private ConfigurationFeature mConfigurationFeature;

  public static InstallationDefaultSelectorFragment newInstance(ConfigurationFeature model) {
    Bundle bundle = new Bundle();
    // Arguments survive the framework recreating the fragment, unlike constructor parameters,
    // which is why the feature is stored here.
    bundle.putParcelable(EXTRA_CONFIGURATION_FEATURE, Parcels.wrap(model));
    InstallationDefaultSelectorFragment fragment = new InstallationDefaultSelectorFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public InstallationDefaultSelectorFragment() {
    setRetainInstance(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments, mConfigurationFeature stays null, and setSeletctions would then throw
    // when it reads the feature's values.
    if (bundle != null) {
      mConfigurationFeature =
          Parcels.unwrap(bundle.getParcelable(EXTRA_CONFIGURATION_FEATURE));
    }
    getComponent(InstallationComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_default_selector, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: the adapter must exist before setSeletctions pushes values into it, and the
    // presenter must be given the view first, because setSeletctions reaches the view through
    // getView().
    setUpRecyclerView();
    mPresenter.onViewCreated(this);
    mPresenter.setSeletctions(mConfigurationFeature);
  }

  @Override
  protected InstallationDefaultSelectorPresenter getPresenter() {
    return mPresenter;
  }

  private void setUpRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
    mInstallationDefaultSelectorListAdapter =
        new InstallationDefaultSelectorListAdapter(mPresenter::onValueClicked);
    mRecyclerView.setAdapter(mInstallationDefaultSelectorListAdapter);
  }

  @Override
  public void setSelectionValues(List<ConfigurationValue> values) {
    mInstallationDefaultSelectorListAdapter.setElements(values);
  }

  @Override
  public void finishWithResult(ConfigurationValue value) {
    // REQUEST_CODE (250) goes out as the result code, and the chosen value travels under
    // EXTRA_DEFAULT_SELECTION, wrapped by Parceler.
    getActivity().setResult(InstallationDefaultSelectorActivity.REQUEST_CODE, createDefaultSelectorResult(value));
    getActivity().finish();
  }

  @Override
  public void setPreviousSelection(int index) {
    // Hands the index unchanged to the adapter, which receives it after setSelectionValues has
    // already given it the list.
    mInstallationDefaultSelectorListAdapter.setCurrentlySelectedValue(index);
  }

  private Intent createDefaultSelectorResult(ConfigurationValue value) {
    return new Intent().putExtra(InstallationDefaultSelectorActivity.EXTRA_DEFAULT_SELECTION, Parcels.wrap(value));
  }
}
