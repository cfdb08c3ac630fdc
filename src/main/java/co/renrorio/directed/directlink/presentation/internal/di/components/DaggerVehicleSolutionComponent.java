/*
 * Assembles the dependency graph behind five vehicle-solution fragments, each of which gets one
 * presenter. A Builder collects an activity module, a vehicle-solution module and a parent
 * application component, and the constructor wires every provider once, in an order where each
 * provider exists before anything that takes it. Application-wide services such as repositories,
 * the two thread objects and the API clients are fetched from the parent component through small
 * adapter providers that reject null. The activity, the module's vehicle and firmware values and
 * the five presenters are wrapped in DoubleCheck, so each is created once per component instance.
 * The use-case providers are not cached here. Callers must set all three builder inputs before
 * build, or build throws.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.DirectedApi_Factory;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareRevisionHistoryUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareSummaryUseCase_Factory;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwareFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwaresBySolutionFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwaresFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuidePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuidePresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionPresenter_Factory;

import com.google.common.collect.Multimap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one provider field per dependency. The fields are written only by initialize, so an
 * instance is never seen half-wired outside the constructor.
 */
public final class DaggerVehicleSolutionComponent implements VehicleSolutionComponent {
  /**
   * Cached through DoubleCheck, so every call to activity() returns the object from the first
   * call.
   */
  private Provider<Activity> activityProvider;

  /**
   * Feeds both the session use case and the login use case.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  /**
   * Passed to all six use-case factories built in initialize, together with
   * postExecutionThreadProvider.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Shared by the logged-in-user use case, the API aggregate and both firmware use cases, so it
   * must be assigned before any of them.
   */
  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private UserRepositoryProvider userRepositoryProvider;

  /**
   * Used directly by the application-guide presenter and indirectly through re-login and both
   * firmware use cases.
   */
  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private LoginApiProvider loginApiProvider;

  /**
   * Only consumed by the re-login use case below, not by any presenter.
   */
  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  /**
   * Aggregates seven API clients with the session and re-login use cases, and is the one route by
   * which the firmware use cases reach the network layer.
   */
  private DirectedApi_Factory directedApiProvider;

  /**
   * Feeds the revision-history presenter only.
   */
  private GetFirmwareRevisionHistoryUseCase_Factory
      getFirmwareRevisionHistoryUseCaseProvider;

  /**
   * One cached Firmware from the module, shared by the revision-history, application-guide and
   * details presenters, so all three see the same object.
   */
  private Provider<Firmware> provideFirmwareProvider;

  private Provider<FirmwareRevisionHistoryPresenter>
      firmwareRevisionHistoryPresenterProvider;

  /**
   * One cached Vehicle, shared by four presenter providers and by the firmware summary use case.
   */
  private Provider<Vehicle> provideVehicleProvider;

  private Provider<SearchSolutionsApplicationGuidePresenter>
      searchSolutionsApplicationGuidePresenterProvider;

  /**
   * Unlike the revision-history use case, this one also takes the vehicle provider.
   */
  private GetFirmwareSummaryUseCase_Factory getFirmwareSummaryUseCaseProvider;

  private Provider<SearchSolutionsDetailsPresenter> searchSolutionsDetailsPresenterProvider;

  /**
   * The module's firmware grouping by solution, cached and read only by the products presenter.
   */
  private Provider<Multimap<Solution, Firmware>> provideFirmwaresBySolutionProvider;

  private Provider<SearchSolutionProductsPresenter> searchSolutionProductsPresenterProvider;

  /**
   * The module's flat firmware list, cached and read only by the version-selection presenter.
   */
  private Provider<List<Firmware>> provideFirmwaresProvider;

  private Provider<SearchSolutionVersionSelectionPresenter>
      searchSolutionVersionSelectionPresenterProvider;

  /**
   * All wiring happens here, once. The builder's fields are read during initialize and the builder
   * is not stored afterwards.
   */
  private DaggerVehicleSolutionComponent(Builder builder) {  initialize(builder);
  }

  /**
   * The only way to obtain a component, since the constructor is private.
   */
  public static Builder builder() {  return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes the module's activity a single instance for this component. Without it,
    // each get() would call back into the module.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // The adapter keeps the parent component and asks it on each get(), so nothing is pulled from
    // the parent at this point.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // The session use case is built first because the user, re-login, API-aggregate and firmware
    // use cases all take it.
    this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.applicationComponent);
    this.exceptionApiProvider = new ExceptionApiProvider(builder.applicationComponent);
    this.deviceApiProvider = new DeviceApiProvider(builder.applicationComponent);
    this.installationApiProvider = new InstallationApiProvider(builder.applicationComponent);
    this.key2GoApiProvider = new Key2GoApiProvider(builder.applicationComponent);
    this.newsApiProvider = new NewsApiProvider(builder.applicationComponent);
    this.vehicleApiProvider = new VehicleApiProvider(builder.applicationComponent);
    this.loginApiProvider = new LoginApiProvider(builder.applicationComponent);
    this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Re-login is layered on the logged-in-user use case and the login use case, in that argument
    // order.
    this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.applicationComponent);
    this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
    this.getFirmwareRevisionHistoryUseCaseProvider = GetFirmwareRevisionHistoryUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The firmware is fetched from the module on the first get() and reused after that.
    this.provideFirmwareProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwareFactory.create(builder.vehicleSolutionModule));
    // Cached, so a fragment injected twice from this component receives the same presenter both
    // times.
    this.firmwareRevisionHistoryPresenterProvider = DoubleCheck.provider(FirmwareRevisionHistoryPresenter_Factory.create(getFirmwareRevisionHistoryUseCaseProvider, provideFirmwareProvider));
    this.provideVehicleProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideVehicleFactory.create(builder.vehicleSolutionModule));
    // The application-guide presenter needs no network use case beyond the logged-in user.
    this.searchSolutionsApplicationGuidePresenterProvider = DoubleCheck.provider(SearchSolutionsApplicationGuidePresenter_Factory.create(provideVehicleProvider, provideFirmwareProvider, getLoggedInUserUseCaseProvider));
    this.getFirmwareSummaryUseCaseProvider = GetFirmwareSummaryUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, provideVehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.searchSolutionsDetailsPresenterProvider = DoubleCheck.provider(SearchSolutionsDetailsPresenter_Factory.create(provideVehicleProvider, provideFirmwareProvider, getFirmwareSummaryUseCaseProvider));
    this.provideFirmwaresBySolutionProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwaresBySolutionFactory.create(builder.vehicleSolutionModule));
    // The products presenter reads the grouped firmware rather than the single firmware.
    this.searchSolutionProductsPresenterProvider = DoubleCheck.provider(SearchSolutionProductsPresenter_Factory.create(provideVehicleProvider, provideFirmwaresBySolutionProvider));
    this.provideFirmwaresProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwaresFactory.create(builder.vehicleSolutionModule));
    // The version-selection presenter pairs the vehicle with the flat firmware list assigned on
    // the line before.
    this.searchSolutionVersionSelectionPresenterProvider = DoubleCheck.provider(SearchSolutionVersionSelectionPresenter_Factory.create(provideVehicleProvider, provideFirmwaresProvider));
  }

  /**
   * Exposes the cached activity to dependents of this component.
   */
  @Override
  public Activity activity() {
    // The first call makes the module produce the activity, and later calls return that same
    // object.
    return activityProvider.get();
  }

  /**
   * Each inject overload only delegates to a private helper that sets the fragment's presenter
   * member.
   */
  @Override
  public void inject(FirmwareRevisionHistoryFragment firmwareRevisionHistoryFragment) {
    injectFirmwareRevisionHistoryFragment(firmwareRevisionHistoryFragment);
  }

  @Override
  public void inject(SearchSolutionsApplicationGuideFragment searchSolutionsApplicationGuideFragment) {
    injectSearchSolutionsApplicationGuideFragment(searchSolutionsApplicationGuideFragment);
  }

  @Override
  public void inject(SearchSolutionsDetailsFragment searchSolutionsDetailsFragment) {
    injectSearchSolutionsDetailsFragment(searchSolutionsDetailsFragment);
  }

  @Override
  public void inject(SearchSolutionProductsFragment searchSolutionProductsFragment) {
    injectSearchSolutionProductsFragment(searchSolutionProductsFragment);
  }

  @Override
  public void inject(
      SearchSolutionVersionSelectionFragment searchSolutionVersionSelectionFragment) {
    injectSearchSolutionVersionSelectionFragment(searchSolutionVersionSelectionFragment);
  }

  /**
   * Calling get() here builds the presenter on first use, along with its use case and API chain.
   * Later fragments get the cached instance. The fragment is returned unchanged apart from that
   * member.
   */
  private FirmwareRevisionHistoryFragment injectFirmwareRevisionHistoryFragment(FirmwareRevisionHistoryFragment instance) {
    FirmwareRevisionHistoryFragment_MembersInjector.injectMPresenter(instance, firmwareRevisionHistoryPresenterProvider.get());
    return instance;
  }

  /**
   * Same pattern, supplying the cached application-guide presenter.
   */
  private SearchSolutionsApplicationGuideFragment injectSearchSolutionsApplicationGuideFragment(SearchSolutionsApplicationGuideFragment instance) {
    SearchSolutionsApplicationGuideFragment_MembersInjector.injectMPresenter(instance, searchSolutionsApplicationGuidePresenterProvider.get());
    return instance;
  }

  /**
   * The details presenter's first get() also triggers creation of a firmware summary use case.
   */
  private SearchSolutionsDetailsFragment injectSearchSolutionsDetailsFragment(SearchSolutionsDetailsFragment instance) {
    SearchSolutionsDetailsFragment_MembersInjector.injectMPresenter(instance, searchSolutionsDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Supplies the products presenter, which holds the module's grouped firmware.
   */
  private SearchSolutionProductsFragment injectSearchSolutionProductsFragment(SearchSolutionProductsFragment instance) {
    SearchSolutionProductsFragment_MembersInjector.injectMPresenter(instance, searchSolutionProductsPresenterProvider.get());
    return instance;
  }

  /**
   * Supplies the version-selection presenter, which holds the module's firmware list.
   */
  private SearchSolutionVersionSelectionFragment injectSearchSolutionVersionSelectionFragment(SearchSolutionVersionSelectionFragment instance) {
    SearchSolutionVersionSelectionFragment_MembersInjector.injectMPresenter(instance, searchSolutionVersionSelectionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three required inputs. Setters can be called in any order and any number of
   * times, and the last value set wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private VehicleSolutionModule vehicleSolutionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the inputs in a fixed order, and the first missing one aborts the build. For example,
     * with only activityModule set, the exception names VehicleSolutionModule, even though
     * applicationComponent is also missing.
     */
    public VehicleSolutionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (vehicleSolutionModule == null) {
        throw new IllegalStateException(VehicleSolutionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes itself so the constructor can read the modules and the parent component.
      return new DaggerVehicleSolutionComponent(this);
    }

    /**
     * checkNotNull throws immediately on a null argument, so a null never reaches the null checks
     * in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The module object is the source of the vehicle, firmware, firmware list and grouping
     * providers.
     */
    public Builder vehicleSolutionModule(VehicleSolutionModule vehicleSolutionModule) {
      this.vehicleSolutionModule = Preconditions.checkNotNull(vehicleSolutionModule);
      return this;
    }

    /**
     * This parent is queried lazily by every adapter class below, so it must stay usable for as
     * long as this component is used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one parent-component accessor into a Provider that is used by the session and login use
   * cases. Every adapter below follows the same pattern.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final ApplicationComponent applicationComponent;

    SessionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionRepository get() {
      // The parent is asked again on every get(), so this adapter caches nothing itself.
      SessionRepository provided = applicationComponent.sessionRepository();
      // A null from the parent becomes an immediate NullPointerException here, rather than a
      // failure later inside a use case.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the worker-side executor to all six use-case factories.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      ThreadExecutor provided = applicationComponent.threadExecutor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the thread used for results, again to all six use-case factories.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      PostExecutionThread provided = applicationComponent.postExecutionThread();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Read by the logged-in-user and login use cases.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = applicationComponent.userRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
    private final ApplicationComponent applicationComponent;

    AppUpgradeApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppUpgradeApi get() {
      AppUpgradeApi provided = applicationComponent.appUpgradeApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate.
   */
  private static class ExceptionApiProvider implements Provider<ExceptionApi> {
    private final ApplicationComponent applicationComponent;

    ExceptionApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExceptionApi get() {
      ExceptionApi provided = applicationComponent.exceptionApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate, which the firmware use cases then use.
   */
  private static class DeviceApiProvider implements Provider<DeviceApi> {
    private final ApplicationComponent applicationComponent;

    DeviceApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceApi get() {
      DeviceApi provided = applicationComponent.deviceApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate.
   */
  private static class InstallationApiProvider implements Provider<InstallationApi> {
    private final ApplicationComponent applicationComponent;

    InstallationApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InstallationApi get() {
      InstallationApi provided = applicationComponent.installationApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate.
   */
  private static class Key2GoApiProvider implements Provider<Key2GoApi> {
    private final ApplicationComponent applicationComponent;

    Key2GoApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Key2GoApi get() {
      Key2GoApi provided = applicationComponent.key2GoApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate.
   */
  private static class NewsApiProvider implements Provider<NewsApi> {
    private final ApplicationComponent applicationComponent;

    NewsApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsApi get() {
      NewsApi provided = applicationComponent.newsApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Goes only into the API aggregate.
   */
  private static class VehicleApiProvider implements Provider<VehicleApi> {
    private final ApplicationComponent applicationComponent;

    VehicleApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VehicleApi get() {
      VehicleApi provided = applicationComponent.vehicleApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Unlike the other API adapters, this one feeds the login use case directly and not the
   * aggregate.
   */
  private static class LoginApiProvider implements Provider<LoginApi> {
    private final ApplicationComponent applicationComponent;

    LoginApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginApi get() {
      LoginApi provided = applicationComponent.loginApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Passed to the aggregate as its last argument, after the session and re-login use cases.
   */
  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final ApplicationComponent applicationComponent;

    ChatUrlApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatUrlApi get() {
      // Same null rule as every other adapter, and a null fails at the first get(), not at build
      // time.
      ChatUrlApi provided = applicationComponent.chatUrlApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
