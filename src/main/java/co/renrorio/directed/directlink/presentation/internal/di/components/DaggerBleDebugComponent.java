package co.renrorio.directed.directlink.presentation.internal.di.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.BleDebugModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.BleDebugModule_ProvideNgmmDeviceFactory;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugFragment;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugPresenter;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugPresenter_Factory;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBleDebugComponent implements BleDebugComponent {
  private Provider<Activity> activityProvider;

  private ContextProvider contextProvider;

  private BleClientProvider bleClientProvider;

  private Provider<NgmmDevice> provideNgmmDeviceProvider;

  private Provider<VirtualClusterDebugPresenter> virtualClusterDebugPresenterProvider;

  private DaggerBleDebugComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.bleClientProvider = new BleClientProvider(builder.applicationComponent);
    this.provideNgmmDeviceProvider =
        DoubleCheck.provider(
            BleDebugModule_ProvideNgmmDeviceFactory.create(
                builder.bleDebugModule, contextProvider, bleClientProvider));
    this.virtualClusterDebugPresenterProvider =
        DoubleCheck.provider(VirtualClusterDebugPresenter_Factory.create(provideNgmmDeviceProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(VirtualClusterDebugFragment fragment) {
    VirtualClusterDebugFragment_MembersInjector.injectMPresenter(
        fragment, virtualClusterDebugPresenterProvider.get());
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private BleDebugModule bleDebugModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BleDebugComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (bleDebugModule == null) {
        throw new IllegalStateException(BleDebugModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBleDebugComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder bleDebugModule(BleDebugModule bleDebugModule) {
      this.bleDebugModule = Preconditions.checkNotNull(bleDebugModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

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

  private static class BleClientProvider implements Provider<RxBleClient> {
    private final ApplicationComponent applicationComponent;

    BleClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBleClient get() {
      return checkNotNull(
          applicationComponent.bleClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
