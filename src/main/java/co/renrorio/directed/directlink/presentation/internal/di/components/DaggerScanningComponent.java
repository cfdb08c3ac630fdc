/*
 * Wires up the objects the vehicle scanning screen needs. App-wide services come from an
 * ApplicationComponent, and screen-level objects come from an ActivityModule and a ScanningModule.
 * A Builder collects these three inputs, and build() stops unless all of them are set; the
 * constructor then runs initialize(), which links the providers into a graph. Providers wrapped in
 * DoubleCheck keep one instance per component, so the activity, the scanning screen target and the
 * presenter are shared. The private get methods and getVehicleFromDeviceUseCase() build a new
 * object tree on every call.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.device.ScanDevicesUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule_ProvideScanningScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerScanningComponent implements ScanningComponent {
  /**
   * Cached through DoubleCheck, so activity() returns the same Activity for the life of this
   * component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Kept so the get methods can read app-wide objects at call time. Each result is passed through
   * checkNotNull, so a null return throws NullPointerException with the given message.
   */
  private ApplicationComponent applicationComponent;

  private ContextProvider contextProvider;

  private NgmmDeviceConnectionManagerProvider ngmmDeviceConnectionManagerProvider;

  private NgmmDeviceScannerProvider ngmmDeviceScannerProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Fed by the three uncached providers below and not wrapped in DoubleCheck, so this field adds
   * no caching of its own.
   */
  private ScanDevicesUseCase_Factory scanDevicesUseCaseProvider;

  private Provider<ScanningScreenTarget> provideScanningScreenTargetProvider;

  /**
   * Cached, so every fragment injected by this component receives the same presenter.
   */
  private Provider<VehicleScanningPresenter> vehicleScanningPresenterProvider;

  /**
   * Reached only from Builder.build(), after all three inputs have been checked.
   */
  private DaggerScanningComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetSessionUseCase on each call from the session repository and the two threading
   * objects. Nothing is shared between callers.
   */
  private GetSessionUseCase getGetSessionUseCase() {
    return new GetSessionUseCase(
        checkNotNull(
            applicationComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own GetSessionUseCase through getGetSessionUseCase(), so it never shares one with
   * the caller's other use cases.
   */
  private GetLoggedInUserUseCase getGetLoggedInUserUseCase() {
    return new GetLoggedInUserUseCase(
        getGetSessionUseCase(),
        checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PerformLoginUseCase getPerformLoginUseCase() {
    return new PerformLoginUseCase(
        checkNotNull(
            applicationComponent.loginApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a full chain on each call: a GetLoggedInUserUseCase, with its own session use case,
   * plus a PerformLoginUseCase.
   */
  private PerformReLoginUseCase getPerformReLoginUseCase() {
    return new PerformReLoginUseCase(
        getGetLoggedInUserUseCase(),
        getPerformLoginUseCase(),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines eight API objects with a session use case and a re-login use case. One call creates
   * two GetSessionUseCase instances: one passed directly, and one inside the
   * GetLoggedInUserUseCase that the re-login chain builds.
   */
  private DirectedApi getDirectedApi() {
    return new DirectedApi(
        checkNotNull(
            applicationComponent.appUpgradeApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.exceptionApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.deviceApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.installationApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.key2GoApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.newsApi(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.vehicleApi(),
            "Cannot return null from a non-@Nullable component method"),
        getGetSessionUseCase(),
        getPerformReLoginUseCase(),
        checkNotNull(
            applicationComponent.chatUrlApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One call creates three GetSessionUseCase instances: one passed directly and two inside the
   * DirectedApi it builds.
   */
  private GetVehicleByVinUseCase getGetVehicleByVinUseCase() {
    return new GetVehicleByVinUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider calls the wrapped factory only on the first get() and returns that same
    // Activity afterwards.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.ngmmDeviceConnectionManagerProvider =
        new NgmmDeviceConnectionManagerProvider(builder.applicationComponent);
    this.ngmmDeviceScannerProvider = new NgmmDeviceScannerProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // Links the scanner, executor and post-execution providers. Each of them reads from the
    // ApplicationComponent only when asked.
    this.scanDevicesUseCaseProvider =
        ScanDevicesUseCase_Factory.create(
            ngmmDeviceScannerProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideScanningScreenTargetProvider =
        DoubleCheck.provider(
            ScanningModule_ProvideScanningScreenTargetFactory.create(builder.scanningModule));
    // The presenter draws its context, connection manager, scan use case and screen target from
    // the providers above. It is created on the first get() and then reused.
    this.vehicleScanningPresenterProvider =
        DoubleCheck.provider(
            VehicleScanningPresenter_Factory.create(
                contextProvider,
                ngmmDeviceConnectionManagerProvider,
                scanDevicesUseCaseProvider,
                provideScanningScreenTargetProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public GetVehicleFromDeviceUseCase getVehicleFromDeviceUseCase() {
    // Builds a new tree on each call, with seven GetSessionUseCase instances in total: one
    // directly, one inside GetLoggedInUserUseCase, three inside GetVehicleByVinUseCase and two
    // inside DirectedApi.
    return new GetVehicleFromDeviceUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getGetVehicleByVinUseCase(),
        getDirectedApi(),
        checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VehicleScanningFragment vehicleScanningFragment) {
    // The returned fragment is ignored; injection works on the passed instance.
    injectVehicleScanningFragment(vehicleScanningFragment);
  }

  private VehicleScanningFragment injectVehicleScanningFragment(
      VehicleScanningFragment instance) {
    // Sets the presenter field on the fragment. The first call creates the presenter, and later
    // calls reuse it.
    VehicleScanningFragment_MembersInjector.injectMPresenter(
        instance, vehicleScanningPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the three inputs until build(). Instances come only from builder(), because the
   * constructor is private.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ScanningModule scanningModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks activityModule, then scanningModule, then applicationComponent. The first one still
     * null throws IllegalStateException with its class name. For example, a builder given only an
     * ActivityModule fails on ScanningModule.
     */
    public ScanningComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (scanningModule == null) {
        throw new IllegalStateException(ScanningModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanningComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null here with a NullPointerException, so build()'s checks catch only
      // setters that were never called. Calling a setter twice keeps the last value.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public Builder scanningModule(ScanningModule scanningModule) {
      // Same null rule as activityModule; the module is used only once, in initialize().
      this.scanningModule = checkNotNull(scanningModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The same ApplicationComponent reference is stored in the component and handed to each
      // adapter provider below.
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's context() to a Provider. It reads on every get() rather than
   * caching, and a null result throws NullPointerException.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lets the presenter factory take the connection manager as a Provider. Each get() reads it
   * afresh from the ApplicationComponent.
   */
  private static class NgmmDeviceConnectionManagerProvider
      implements Provider<NgmmDeviceConnectionManager> {
    private final ApplicationComponent applicationComponent;

    NgmmDeviceConnectionManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NgmmDeviceConnectionManager get() {
      return checkNotNull(
          applicationComponent.ngmmDeviceConnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source of the scanner for the scan use case factory. It reads on every get(), with the same
   * null check.
   */
  private static class NgmmDeviceScannerProvider implements Provider<NgmmDeviceScanner> {
    private final ApplicationComponent applicationComponent;

    NgmmDeviceScannerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NgmmDeviceScanner get() {
      return checkNotNull(
          applicationComponent.ngmmDeviceScanner(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the executor to the scan use case factory, reading the ApplicationComponent on every
   * get().
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the post-execution thread to the scan use case factory. Each get() calls the
   * ApplicationComponent again, and a null result throws.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
