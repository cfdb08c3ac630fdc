/*
 * Shows the installation advanced-options menu and turns taps on it into presenter calls. onCreate
 * injects the presenter and onCreateView inflates the layout. onViewCreated wires three menu items
 * to presenter handlers and then gives the fragment to the presenter, which decides whether the
 * sensors item appears. The presenter calls back through the view interface to open the next
 * screens or to reveal that item. Injection must finish before onViewCreated runs, because the
 * click wiring takes method references on the presenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import javax.inject.Inject;

public class InstallationAdvancedOptionsFragment extends
    LoadDataBaseFragment<InstallationAdvancedOptionsPresenter>
    implements InstallationAdvancedOptionsView {

  @Inject InstallationAdvancedOptionsPresenter mPresenter;

  @BindView(R.id.installation_advanced_options_sensors) MainMenuItem mSensorsMenuItem;

  public InstallationAdvancedOptionsFragment() {
    super();
    // A retained fragment is not destroyed and recreated with its activity, so onCreate and
    // injection are not repeated after rotation. The same presenter, together with any shock
    // sensor it has already received, is kept.
    setRetainInstance(true);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getComponent(InstallationComponent.class).inject(this);
  }

  @Override public View onCreateView(@NonNull final LayoutInflater inflater,
                                     @Nullable final ViewGroup container,
                                     @Nullable final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_installation_advanced_options, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A method reference is bound to the value mPresenter holds at this moment, which is why
    // injection in onCreate must already have filled it.
    onClick(R.id.installation_advanced_options_virtual_cluster,
        mPresenter::onVirtualClusterClicked);
    onClick(R.id.installation_advanced_options_sensors, mPresenter::onSensorsClicked);
    onClick(R.id.installation_advanced_options_devices_and_remotes,
        mPresenter::onDevicesAndRemotesClicked);

    // Called last, so the listeners are already in place when the presenter starts loading or
    // shows the sensors item.
    mPresenter.onViewCreated(this);
  }

  @Override protected InstallationAdvancedOptionsPresenter getPresenter() {
    return mPresenter;
  }

  @Override public void navigateToVirtualCluster(final Installation installation,
                                                 final Vehicle vehicle) {

    navigate(state -> state.gotoInstallationVirtualClusterActivity().build());
  }

  @Override public void navigateToSensorsChannelsSelection(final Installation installation,
                                                           final Vehicle vehicle) {

    navigate(state -> state.gotoInstallationSensorChannelActivity().build());
  }

  @Override public void navigateToDevicesAndRemotesManagement(final Installation installation,
                                                              final Vehicle vehicle) {
    // Each navigate call builds its target from the navigation state passed to the lambda.
    navigate(state -> state.gotoTrustedDevicesActivity().build());
  }

  /**
   * Only makes the item visible; nothing in this class hides it again.
   */
  @Override public void showSensorsMenuItem() {
    mSensorsMenuItem.setVisibility(View.VISIBLE);
  }
}
