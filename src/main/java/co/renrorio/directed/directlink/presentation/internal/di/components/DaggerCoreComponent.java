/*
 * Wires a per-activity dependency graph. A builder takes an activity module and the
 * application-wide component, and construction links providers for APIs, repositories, executors,
 * use cases and presenters so each core fragment can get its presenter. Values owned by the
 * application component come through small adapter providers that call its accessor on each
 * request and refuse null. Use cases are chained from unscoped factories. The activity and each
 * presenter are wrapped in DoubleCheck, so one instance is kept per component. Each inject
 * overload fills only the presenter field of the fragment passed to it.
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
import co.renrorio.directed.directlink.data.interactor.app.version.GetAppUpgradeUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformForgotPassUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformLogoutUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.UpdateUserUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.news.GetLatestNewsUseCase_Factory;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.CoreModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginFragment;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsFragment;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashFragment;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashPresenter;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdatePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdatePresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All state lives in provider fields assigned once in initialize, so an instance is fully wired as
 * soon as its private constructor returns.
 */
public final class DaggerCoreComponent implements CoreComponent {
  /**
   * Wrapped in DoubleCheck, so the activity module's Activity is fetched on the first get() and
   * the same object is returned after that.
   */
  private Provider<Activity> activityProvider;

  /**
   * Adapter providers like this one hold only the application component and fetch nothing until
   * get() is called.
   */
  private LoginApiProvider loginApiProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Use-case factories are stored without DoubleCheck, so this component caches nothing they
   * return; each get() goes back to the factory.
   */
  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformForgotPassUseCase_Factory performForgotPassUseCaseProvider;

  /**
   * Presenter providers are DoubleCheck-wrapped, so every fragment of one type injected by the
   * same component receives the same presenter object.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  /**
   * Built from ten providers: seven API adapters, the session use case, the re-login use case and
   * the chat URL adapter. Both the news and app-upgrade use cases depend on it.
   */
  private DirectedApi_Factory directedApiProvider;

  private GetLatestNewsUseCase_Factory getLatestNewsUseCaseProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  private GetAppUpgradeUseCase_Factory getAppUpgradeUseCaseProvider;

  private Provider<MainMenuPresenter> mainMenuPresenterProvider;

  private UpdateUserUseCase_Factory updateUserUseCaseProvider;

  private PerformLogoutUseCase_Factory performLogoutUseCaseProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private Provider<TermsPresenter> termsPresenterProvider;

  private Provider<UpdatePresenter> updatePresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that both required inputs are
   * set, so initialize never sees a null module or application component.
   */
  private DaggerCoreComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each component built from a fresh builder gets its own scoped activity and presenters, so two
   * components do not share presenter instances.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call receives the current value of the provider fields
   * it takes, so a field must be set before any later line passes it. For example,
   * directedApiProvider takes performReLoginUseCaseProvider, which itself takes
   * getLoggedInUserUseCaseProvider and performLoginUseCaseProvider. Reordering those lines would
   * hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck makes the module's activity lookup run at most once per component, on the first
    // activity() call.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // The About presenter takes no dependencies; the DoubleCheck wrapper defers building it until
    // the first AboutFragment injection.
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create());
    // The adapters below all share builder.applicationComponent; nothing is requested from it
    // during initialize.
    this.loginApiProvider = new LoginApiProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // The login use case combines the login API, both repositories and both thread providers. Its
    // factory is consumed by the login presenter and by the re-login use case.
    this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Forgot-password needs only the login API and the two thread providers, not the repositories.
    this.performForgotPassUseCaseProvider = PerformForgotPassUseCase_Factory.create(loginApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(performLoginUseCaseProvider, performForgotPassUseCaseProvider));
    // The session use case reads from the session repository. The logged-in-user, DirectedApi,
    // news and app-upgrade factories take this factory rather than the repository itself.
    this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The logged-in-user lookup is layered on the session use case factory. The re-login, news,
    // app-upgrade, main menu, settings, splash and update wiring all start from it.
    this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.applicationComponent);
    this.exceptionApiProvider = new ExceptionApiProvider(builder.applicationComponent);
    this.deviceApiProvider = new DeviceApiProvider(builder.applicationComponent);
    this.installationApiProvider = new InstallationApiProvider(builder.applicationComponent);
    this.key2GoApiProvider = new Key2GoApiProvider(builder.applicationComponent);
    this.newsApiProvider = new NewsApiProvider(builder.applicationComponent);
    this.vehicleApiProvider = new VehicleApiProvider(builder.applicationComponent);
    // Re-login reuses the logged-in-user and login factories. It must be assigned before
    // directedApiProvider, which consumes it.
    this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.applicationComponent);
    // This is the only place the seven API adapters other than LoginApi, and the chat URL adapter,
    // are consumed.
    this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
    // The news and app-upgrade use cases receive the same five inputs (session, logged-in user,
    // DirectedApi and both thread providers) and differ only in their factory.
    this.getLatestNewsUseCaseProvider = GetLatestNewsUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(getLatestNewsUseCaseProvider));
    this.getAppUpgradeUseCaseProvider = GetAppUpgradeUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The main menu presenter takes the logged-in-user and app-upgrade use case factories.
    this.mainMenuPresenterProvider = DoubleCheck.provider(MainMenuPresenter_Factory.create(getLoggedInUserUseCaseProvider, getAppUpgradeUseCaseProvider));
    // The update-user factory is shared by the settings and update presenters.
    this.updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.performLogoutUseCaseProvider = PerformLogoutUseCase_Factory.create(userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Settings combines the read, update and logout use cases. Logout takes both repositories,
    // like login.
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(getLoggedInUserUseCaseProvider, updateUserUseCaseProvider, performLogoutUseCaseProvider));
    // Splash depends only on the logged-in-user use case.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(getLoggedInUserUseCaseProvider));
    // The Terms presenter, like About, is built without arguments.
    this.termsPresenterProvider = DoubleCheck.provider(TermsPresenter_Factory.create());
    // Update takes the same logged-in-user and update-user factories as settings, but not logout.
    this.updatePresenterProvider = DoubleCheck.provider(UpdatePresenter_Factory.create(getLoggedInUserUseCaseProvider, updateUserUseCaseProvider));
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on every call for this component because activityProvider is
    // DoubleCheck-wrapped.
    return activityProvider.get();
  }

  /**
   * Each public inject overload delegates to a private helper. Java picks the overload by the
   * argument's static type, so a subclass passed as a declared base type gets the base type's
   * presenter.
   */
  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(MainMenuFragment mainMenuFragment) {
    injectMainMenuFragment(mainMenuFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  @Override
  public void inject(TermsFragment termsFragment) {
    injectTermsFragment(termsFragment);
  }

  @Override
  public void inject(UpdateFragment updateFragment) {
    injectUpdateFragment(updateFragment);
  }

  /**
   * Sets the fragment's presenter through its members injector and returns the same instance.
   * inject ignores the return value, so only the side effect counts.
   */
  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectMPresenter(instance, aboutPresenterProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // The first login injection builds the login presenter; later injections through this
    // component reuse it.
    LoginFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    // The news presenter is built on the first NewsFragment injection and kept for this component.
    NewsFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
    // Repeated main menu injections with this component share one presenter.
    MainMenuFragment_MembersInjector.injectMPresenter(instance, mainMenuPresenterProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // The settings presenter is created on first use; any new fragment instance injected here gets
    // the existing one.
    SettingsFragment_MembersInjector.injectMPresenter(instance, settingsPresenterProvider.get());
    return instance;
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    // The splash fragment receives the scoped splash presenter from this component.
    SplashFragment_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  private TermsFragment injectTermsFragment(TermsFragment instance) {
    // The terms presenter is scoped like the others, although it has no inputs.
    TermsFragment_MembersInjector.injectMPresenter(instance, termsPresenterProvider.get());
    return instance;
  }

  private UpdateFragment injectUpdateFragment(UpdateFragment instance) {
    // The update fragment gets the one update presenter this component holds.
    UpdateFragment_MembersInjector.injectMPresenter(instance, updatePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and each rejects
   * null at once through Preconditions.checkNotNull. build then checks that both were given.
   */
  public static final class Builder {
    /**
     * Source of the scoped Activity; build requires it.
     */
    private ActivityModule activityModule;

    /**
     * Feeds every API, repository and executor adapter; build requires it.
     */
    private ApplicationComponent applicationComponent;
    
    /**
     * Private, so builders come only from DaggerCoreComponent.builder().
     */
    private Builder() {
    }

    /**
     * The activity module is checked first, so if both inputs are missing, the
     * IllegalStateException names ActivityModule's canonical class name followed by " must be
     * set".
     */
    public CoreComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoreComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here instead of waiting for build. Calling
      // this again replaces the module stored earlier.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This method does not need to to be explicitly called.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      // Only checks for null. The module is not stored, so passing one leaves the built graph
      // unchanged.
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once. The stored component is later handed to every adapter provider
      // created in initialize.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application-component accessor into a Provider. Nothing is cached here, so each
   * get() asks the application component again, and any scoping there decides whether the same
   * LoginApi comes back. It feeds both the login and forgot-password factories.
   */
  private static class LoginApiProvider implements Provider<LoginApi> {
    private final ApplicationComponent applicationComponent;

    LoginApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginApi get() {
      LoginApi provided = applicationComponent.loginApi();
      // A null result is treated as a broken contract. It surfaces as NullPointerException at the
      // moment of use rather than being passed into a use case.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same adapter pattern for the user repository, which the login, logged-in-user, update-user and
   * logout use cases take.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided = applicationComponent.userRepository();
      // Same null rejection as the other adapters.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the session repository, consumed by the login, session and logout use cases.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final ApplicationComponent applicationComponent;

    SessionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionRepository get() {
      SessionRepository provided = applicationComponent.sessionRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The thread executor is passed to every use-case factory in initialize, always paired with the
   * post-execution thread provider.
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
   * Consumed alongside ThreadExecutorProvider in each use-case factory.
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
   * Consumed only by the DirectedApi factory, like the exception, device, installation, Key2Go,
   * news, vehicle and chat URL adapters below.
   */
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
   * Each get() re-queries the application component for the exception API.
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
   * The device API is fetched per request and rejected if null.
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
   * Same per-call lookup for the installation API.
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
   * Adapter for Key2GoApi, read only when DirectedApi's provider needs it.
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
   * The news API reaches the news screen only through the DirectedApi factory, never directly.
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
   * The vehicle API uses the same adapter shape with no caching.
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
   * The chat URL adapter is listed last in the DirectedApi inputs, after the re-login use case.
   */
  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final ApplicationComponent applicationComponent;

    ChatUrlApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatUrlApi get() {
      ChatUrlApi provided = applicationComponent.chatUrlApi();
      // A null chat URL API fails here with the same message as the other adapters.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
