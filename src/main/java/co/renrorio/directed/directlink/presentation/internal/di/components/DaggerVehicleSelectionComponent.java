/*
 * Wires the vehicle selection screen. The Builder requires an activity module, a vehicle selection
 * module and an application component, and initialize turns the selection module's outputs into
 * providers that feed the VehicleSelectionPresenter. Every provider is wrapped in DoubleCheck, so
 * the activity, vehicle, vehicle list, pairing target and presenter are each produced once per
 * component and reused afterwards.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvidePairingScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvideVehiclesFactory;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerVehicleSelectionComponent implements VehicleSelectionComponent {
  private Provider<VehicleSelectionPresenter> vehicleSelectionPresenterProvider;

  private Provider<Activity> activityProvider;

  private Provider<Vehicle> provideVehicleProvider;

  private Provider<List<Vehicle>> provideVehiclesProvider;

  private Provider<PairingScreenTarget> providePairingScreenTargetProvider;

  private DaggerVehicleSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three module providers must be assigned before the presenter factory, because create
   * receives their current values; the activity provider stands apart from the rest.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // The single vehicle and the vehicle list come from the same module instance, but each is
    // cached by its own provider.
    this.provideVehicleProvider =
        DoubleCheck.provider(
            VehicleSelectionModule_ProvideVehicleFactory.create(builder.vehicleSelectionModule));
    this.provideVehiclesProvider =
        DoubleCheck.provider(
            VehicleSelectionModule_ProvideVehiclesFactory.create(builder.vehicleSelectionModule));
    this.providePairingScreenTargetProvider =
        DoubleCheck.provider(
            VehicleSelectionModule_ProvidePairingScreenTargetFactory.create(
                builder.vehicleSelectionModule));
    // The presenter takes vehicle, list and pairing target in that order, matching the factory's
    // create parameters.
    this.vehicleSelectionPresenterProvider =
        DoubleCheck.provider(
            VehicleSelectionPresenter_Factory.create(
                provideVehicleProvider, provideVehiclesProvider, providePairingScreenTargetProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(VehicleSelectionFragment fragment) {
    injectVehicleSelectionFragment(fragment);
  }

  /**
   * Repeated injections through this component all receive the one cached presenter.
   */
  private VehicleSelectionFragment injectVehicleSelectionFragment(
      VehicleSelectionFragment instance) {
    VehicleSelectionFragment_MembersInjector.injectMPresenter(
        instance, vehicleSelectionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;
    private VehicleSelectionModule vehicleSelectionModule;

    private Builder() {}

    /**
     * The checks run in a fixed order (activity module, selection module, application component),
     * so only the first missing item appears in the exception.
     */
    public VehicleSelectionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (vehicleSelectionModule == null) {
        throw new IllegalStateException(
            VehicleSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVehicleSelectionComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here at once with a NullPointerException, so build only detects setters
      // that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vehicleSelectionModule(VehicleSelectionModule vehicleSelectionModule) {
      this.vehicleSelectionModule = Preconditions.checkNotNull(vehicleSelectionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
