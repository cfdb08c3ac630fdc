/*
 * Shows vehicle makes in a grid and forwards view events to the presenter. The grid and its
 * adapter are built before the presenter is told the view exists, because the presenter may push
 * makes or the empty view back immediately. Tapping a make calls the presenter, which leads to
 * navigateToVehicleModel opening the model screen with the pairing target as an extra.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter.VehicleMakeListAdapter;
import co.renrorio.directed.directlink.presentation.util.Dimensions;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import java.util.List;

import javax.inject.Inject;

public class VehicleMakeFragment extends LoadDataBaseFragment<VehicleMakePresenter>
    implements VehicleMakeView {

  // region Injected fields
  @Inject VehicleMakePresenter mPresenter;
  @Inject Vehicle mVehicle;
  // endregion

  // region Views
  @BindView(R.id.vehicle_makes_list) RecyclerView mVehicleMakesList;
  // endregion

  private VehicleMakeListAdapter mVehicleMakeListAdapter;

  /**
   * Retaining the instance keeps the injected presenter across configuration changes. As a result,
   * onCreate, and with it injection, runs only once.
   */
  public VehicleMakeFragment() { setRetainInstance(true); }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent(PairingComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_vehicle_makes, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setUpVehicleMakeGrid(view);
    // This must follow setUpVehicleMakeGrid. A presenter that already has makes calls
    // updateVehicleMakes straight away, and that call needs the adapter.
    mPresenter.onViewCreated(this);
  }

  @Override public VehicleMakePresenter getPresenter() {
    return mPresenter;
  }

  @Override protected void setupNavigationBar(NavigationBar navigationBar) {
    super.setupNavigationBar(navigationBar);
    navigationBar.setTitle(R.string.vehicle_make_title);
  }

  //region View

  private void setUpVehicleMakeGrid(View view) {
    view.setBackgroundColor(ContextCompat.getColor(context(), R.color.very_light_gray));

    int gridMenuItemWidth = getResources().getDimensionPixelSize(R.dimen.grid_menu_item_width);
    // Integer division drops the remainder: a width of 1000 px with 300 px items gives 3 columns.
    // The width must be at least one item width, so that the count is at least 1.
    int columnCount = Dimensions.Companion.getWidth() / gridMenuItemWidth;

    mVehicleMakesList.setLayoutManager(new GridLayoutManager(context(), columnCount));
    // Each tapped make goes straight to the presenter's click handler.
    mVehicleMakeListAdapter = new VehicleMakeListAdapter(mPresenter::onVehicleMakeClicked);
    mVehicleMakesList.setAdapter(mVehicleMakeListAdapter);
  }

  @Override public void navigateToVehicleModel(PairingScreenTarget pairingScreenTarget,
      Vehicle vehicle) {
    // Only the pairing target is added to the intent.
    navigate(state -> state.gotoVehicleModelActivity()
        .pairingScreenTarget(pairingScreenTarget)
        .build());
  }

  @Override public void updateVehicleMakes(List<VehicleMake> makes) {
    mVehicleMakeListAdapter.setElements(makes);
    showContentView();
  }

  @Override protected void configureEmptyList(TextView emptyListTextView) {
    String emptyListCaption = getString(R.string.empty_list_makes);
    // The caption is inserted into the title format string, so the text shown depends on both
    // resources.
    String emptyListMessage = getString(R.string.empty_list_title, emptyListCaption);

    emptyListTextView.setText(emptyListMessage);
  }
  //endregion
}
