/*
 * Builds the object graph for vehicle-specific screens and supplies presenters to the direct-wire
 * and solution-category fragments. A Builder collects an activity module, a vehicle module and an
 * application component. The constructor then runs initialize, which wires the application
 * component's shared services through the use cases and the DirectedApi aggregator up to the two
 * presenters. The activity, the chosen vehicle and both presenters are wrapped in DoubleCheck, so
 * each is created once per component and reused by every later inject or activity() call. The
 * other providers are not cached by this class and produce their value again on each get().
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
import co.renrorio.directed.directlink.data.interactor.other.GetDirectWireUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.other.GetSolutionsUseCase_Factory;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWirePresenter;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWirePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVehicleComponent implements VehicleComponent {
  /**
   * Cached by DoubleCheck in initialize, so activity() returns the same Activity for as long as
   * this component lives.
   */
  private Provider<Activity> activityProvider;

  /**
   * Like the other nested bridge providers, this one holds only the application component and asks
   * it again on every get(), so any reuse of the repository instance depends on the application
   * component, not on this class.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  /**
   * Typed as the factory itself and not wrapped in DoubleCheck, so this component does not cache
   * what it returns; both use-case factories below read from it.
   */
  private DirectedApi_Factory directedApiProvider;

  /**
   * Feeds three consumers below (logged-in user, DirectedApi and both screen use cases), so it
   * must be assigned before all of them.
   */
  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  private LoginApiProvider loginApiProvider;

  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  /**
   * One cached Vehicle from VehicleModule, handed to both use cases and both presenters so that
   * all four work on the same object.
   */
  private Provider<Vehicle> provideVehicleProvider;

  private GetDirectWireUseCase_Factory getDirectWireUseCaseProvider;

  /**
   * Cached, so repeated inject(DirectWireFragment) calls on this component give every fragment the
   * same presenter instance.
   */
  private Provider<DirectWirePresenter> directWirePresenterProvider;

  private GetSolutionsUseCase_Factory getSolutionsUseCaseProvider;

  private Provider<SearchSolutionCategoriesPresenter> searchSolutionCategoriesPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already confirmed that all
   * three dependencies are set.
   */
  private DaggerVehicleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create(...) call receives the fields' current values, so a
   * provider has to be assigned before any factory that lists it, or that factory would get null.
   * For example, the session use case comes before the logged-in-user use case, and that one comes
   * before re-login, which the DirectedApi factory then needs.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck stores the first Activity the module factory returns; every later get() returns
    // that stored instance.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.applicationComponent);

    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);

    // The session use case depends only on the repository and the two execution threads, which
    // makes it the base of the use-case chain.
    this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(
        sessionRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);

    this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(
        getSessionUseCaseProvider,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);

    this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.applicationComponent);

    this.exceptionApiProvider = new ExceptionApiProvider(builder.applicationComponent);

    this.deviceApiProvider = new DeviceApiProvider(builder.applicationComponent);

    this.installationApiProvider = new InstallationApiProvider(builder.applicationComponent);

    this.key2GoApiProvider = new Key2GoApiProvider(builder.applicationComponent);

    this.newsApiProvider = new NewsApiProvider(builder.applicationComponent);

    this.vehicleApiProvider = new VehicleApiProvider(builder.applicationComponent);

    this.loginApiProvider = new LoginApiProvider(builder.applicationComponent);

    // Login needs the login API plus both repositories, so userRepositoryProvider (assigned above)
    // and loginApiProvider must already exist.
    this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(
        loginApiProvider,
        userRepositoryProvider,
        sessionRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);

    // Re-login combines the logged-in-user lookup with the login use case, so both of those fields
    // must be non-null at this point.
    this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(
        getLoggedInUserUseCaseProvider,
        performLoginUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);

    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.applicationComponent);

    // Takes ten providers: seven API bridges, the session use case, re-login and the chat URL
    // bridge assigned just above.
    this.directedApiProvider = DirectedApi_Factory.create(
        appUpgradeApiProvider,
        exceptionApiProvider,
        deviceApiProvider,
        installationApiProvider,
        key2GoApiProvider,
        newsApiProvider,
        vehicleApiProvider,
        getSessionUseCaseProvider,
        performReLoginUseCaseProvider,
        chatUrlApiProvider);

    // Cached, so the module is asked for the vehicle only once, and every consumer below gets that
    // single instance.
    this.provideVehicleProvider =
        DoubleCheck.provider(VehicleModule_ProvideVehicleFactory.create(builder.vehicleModule));

    // Combines session, user, DirectedApi and the cached vehicle. This factory is not cached, so
    // each presenter creation asks it for a use case.
    this.getDirectWireUseCaseProvider = GetDirectWireUseCase_Factory.create(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        provideVehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);

    // The presenter gets the same cached vehicle provider as its use case, so both refer to one
    // Vehicle.
    this.directWirePresenterProvider = DoubleCheck.provider(
        DirectWirePresenter_Factory.create(getDirectWireUseCaseProvider, provideVehicleProvider));

    // Its argument order differs from the direct-wire factory (vehicle last); the order must match
    // the factory's create signature.
    this.getSolutionsUseCaseProvider = GetSolutionsUseCase_Factory.create(
        directedApiProvider,
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        provideVehicleProvider);

    // Cached like the direct-wire presenter, so every SearchSolutionCategoriesFragment injected
    // through this component shares one presenter.
    this.searchSolutionCategoriesPresenterProvider =
        DoubleCheck.provider(SearchSolutionCategoriesPresenter_Factory.create(
            getSolutionsUseCaseProvider, provideVehicleProvider));
  }

  @Override
  public Activity activity() {
    // Forwards to the cached provider; the first call triggers the module's activity method, and
    // later calls return the stored result.
    return activityProvider.get();
  }

  @Override
  public void inject(DirectWireFragment fragment) {
    injectDirectWireFragment(fragment);
  }

  @Override
  public void inject(SearchSolutionCategoriesFragment fragment) {
    injectSearchSolutionCategoriesFragment(fragment);
  }

  /**
   * Sets the fragment's presenter from the cached provider. It returns the same instance, although
   * inject discards the return value.
   */
  private DirectWireFragment injectDirectWireFragment(DirectWireFragment instance) {
    DirectWireFragment_MembersInjector.injectMPresenter(instance, directWirePresenterProvider.get());
    return instance;
  }

  private SearchSolutionCategoriesFragment injectSearchSolutionCategoriesFragment(
      SearchSolutionCategoriesFragment instance) {
    SearchSolutionCategoriesFragment_MembersInjector.injectMPresenter(
        instance, searchSolutionCategoriesPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter may be called in any order and more than once; the last non-null value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private VehicleModule vehicleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so only the first missing item is reported. For example,
     * with only applicationComponent set, the exception names ActivityModule, not VehicleModule.
     */
    public VehicleComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (vehicleModule == null) {
        throw new IllegalStateException(VehicleModule.class.getCanonicalName()
            + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerVehicleComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here with a NullPointerException, so build's own null checks only catch
      // setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vehicleModule(VehicleModule vehicleModule) {
      this.vehicleModule = Preconditions.checkNotNull(vehicleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * get() runs on every request: it calls the application component and, if that returns null,
   * throws a NullPointerException carrying the message below; nothing is stored between calls.
   */
  private static class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
    private final ApplicationComponent applicationComponent;

    AppUpgradeApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppUpgradeApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.appUpgradeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern for the exception API, which is passed only to the DirectedApi factory.
   */
  private static class ExceptionApiProvider implements Provider<ExceptionApi> {
    private final ApplicationComponent applicationComponent;

    ExceptionApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExceptionApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.exceptionApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceApiProvider implements Provider<DeviceApi> {
    private final ApplicationComponent applicationComponent;

    DeviceApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InstallationApiProvider implements Provider<InstallationApi> {
    private final ApplicationComponent applicationComponent;

    InstallationApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InstallationApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.installationApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Key2GoApiProvider implements Provider<Key2GoApi> {
    private final ApplicationComponent applicationComponent;

    Key2GoApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Key2GoApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsApiProvider implements Provider<NewsApi> {
    private final ApplicationComponent applicationComponent;

    NewsApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VehicleApiProvider implements Provider<VehicleApi> {
    private final ApplicationComponent applicationComponent;

    VehicleApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VehicleApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.vehicleApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The session repository is read by the session use case and by login, both through this single
   * bridge.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final ApplicationComponent applicationComponent;

    SessionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final ApplicationComponent applicationComponent;

    ChatUrlApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatUrlApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.chatUrlApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginApiProvider implements Provider<LoginApi> {
    private final ApplicationComponent applicationComponent;

    LoginApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The user repository is used by the logged-in-user and login use cases.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every use case in initialize receives this executor provider together with the post-execution
   * thread provider below.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
