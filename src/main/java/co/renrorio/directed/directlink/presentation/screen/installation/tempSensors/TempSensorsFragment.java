/*
 * Shows the temperature-sensor options and records the user's pick on the injected Installation.
 * Once the view exists, the fragment hands itself to the presenter, which loads the options and
 * calls finishWithResult; that call stores the list and builds the RecyclerView. A click stores
 * the choice, then goes to remote-brand selection when the target is NORMAL. For any other target
 * it returns to the installation overview. The target comes from the fragment arguments.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter.ItemClickListener;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter.TempSensorAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TempSensorsFragment extends BaseFragment<TempSensorsPresenter> implements TempSensorsView {

  /**
   * Key written by newInstance and read back in onCreate.
   */
  private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";
  private InstallationScreenTarget mTarget;

  @Inject
  TempSensorsPresenter mPresenter;

  @Inject
  Installation mInstallation;

  @Inject
  Vehicle mVehicle;

  @BindView(R.id.temp_sensors_values_list)
  RecyclerView mTempSensorsView;

  @BindView(R.id.textViewCurrent)
  TextView mTempSensorsCurrentView;

  @BindView(R.id.imageViewCircle)
  ImageView mTempSensorsTopCircle;

  private ArrayList<TempSensorsResponse> mValuesSensors = new ArrayList<>();

  public TempSensorsFragment() {
    // The instance is retained across configuration changes, so the injected fields and the loaded
    // list survive an activity recreation.
    setRetainInstance(true);
  }

  public static TempSensorsFragment newInstance(InstallationScreenTarget target) {
    Bundle args = new Bundle();
    TempSensorsFragment fragment = new TempSensorsFragment();
    args.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, target);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Missing arguments fall back to NORMAL. A null target stored by newInstance stays null, and
    // tempSenseValueSelected treats that like any non-NORMAL target.
    mTarget = (args != null) ? (InstallationScreenTarget) args.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET) : InstallationScreenTarget.NORMAL;
    InstallationComponent component = getComponent(InstallationComponent.class);
    // With no component found, presenter, installation and vehicle stay unset, and onViewCreated
    // relies on the presenter being set.
    if (component != null) {
      component.inject(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_installation_temp_sensors, container, false);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Starts the load; the list is built later, when the presenter calls finishWithResult.
    mPresenter.onViewCreated(this);
  }

  @Override
  protected TempSensorsPresenter getPresenter() {
    return mPresenter;
  }

  private void setUpRecyclerView() {
    mTempSensorsTopCircle.setImageResource(R.drawable.ic_temperature);
    mTempSensorsCurrentView.setVisibility(View.INVISIBLE);
    // The label gets the current selection's name but stays invisible, which keeps its space in
    // the layout.
    mTempSensorsCurrentView.setText(getString(R.string.installation_overview_tempsensor_selected, mInstallation.getTempSenseSelection().name()));

    ItemClickListener itemClickListener = (view, position) -> {
      // Position 1 maps to SHOCK and every other position, including 0, maps to TWOWIRE, so the
      // adapter's item order must line up with this mapping.
      if (position == 1) {
        tempSenseValueSelected(TempSensorSelection.SHOCK);
      } else {
        tempSenseValueSelected(TempSensorSelection.TWOWIRE);
      }

    };
    // The adapter receives the list object held at this moment; a later reassignment of
    // mValuesSensors reaches it only if this method runs again.
    TempSensorAdapter adapter = new TempSensorAdapter(mValuesSensors, itemClickListener, mInstallation);
    mTempSensorsView.setAdapter(adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context());
    mTempSensorsView.setLayoutManager(layoutManager);
    mTempSensorsView.setHasFixedSize(true);

  }

  private void tempSenseValueSelected(TempSensorSelection sensorSelection) {
    // The choice is written to the Installation before navigating, because neither destination is
    // passed the value directly.
    mInstallation.setValueOfTempSensorSelection(sensorSelection);
    Timber.d("TEMP setting value %s", sensorSelection);
    if (mTarget == InstallationScreenTarget.NORMAL) {
      navigateToRemoteBrandSelection(mInstallation, mVehicle);
    } else {
      // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an overview already in the back
      // stack and returns to it, instead of opening another copy.
      navigate(state ->  state.gotoInstallationOverviewActivity()
              .build()
              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showLoading(String message) {

  }

  @Override
  public void finishWithResult(ArrayList<TempSensorsResponse> tempSensors) {
    // Replaces the list rather than merging into it, and each call builds a fresh adapter.
    mValuesSensors = tempSensors;
    setUpRecyclerView();

  }

  @Override
  public void navigateToSmartStart(Installation installation, Vehicle vehicle) {
    // The installation and vehicle arguments are not forwarded; the destination Intent comes from
    // the navigation state alone.
    navigate(state ->  state.gotoInstallationSmartStartActivity().build());
  }

  @Override
  public void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle) {
    // As with smart start, the arguments are ignored. tempSenseValueSelected also calls this
    // method for the NORMAL target.
    navigate(state -> state.gotoInstallationRemoteBrandsActivity()
      .build());
  }

}
