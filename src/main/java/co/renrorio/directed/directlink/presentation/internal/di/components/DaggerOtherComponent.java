/*
 * Builds and holds the objects behind the chat, guides, news and smart-start fragments. The nested
 * Builder collects an ActivityModule and an ApplicationComponent, and build() rejects a missing
 * one before the private constructor runs initialize once. The API, repository and thread
 * providers ask the ApplicationComponent afresh on every get, and use-case factories are layered
 * on top of them. The presenters and the Activity are wrapped in DoubleCheck, so each is created
 * once and shared for the life of one component instance. Each inject call hands a fragment its
 * presenter through that fragment's members injector.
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
import co.renrorio.directed.directlink.data.interactor.news.GetLatestNewsUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.other.GetChatUrlUseCase_Factory;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.OtherModule;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOtherComponent implements OtherComponent {
  /**
   * Not wrapped in DoubleCheck, so this component keeps no single DirectedApi; both GetChatUrl and
   * GetLatestNews take their DirectedApi through this factory.
   */
  private DirectedApi_Factory directedApiProvider;

  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so the ActivityModule is asked for its Activity at most once, and
   * activity() returns that same object afterwards.
   */
  private Provider<Activity> activityProvider;

  /**
   * This and the other nested *Provider fields hold no instance of their own; each get re-reads
   * the ApplicationComponent, so any caching depends on that component.
   */
  private LoginApiProvider loginApiProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  private GetChatUrlUseCase_Factory getChatUrlUseCaseProvider;

  /**
   * DoubleCheck-wrapped: the first get builds the presenter and its use cases, and later gets
   * return that same object. Two ChatFragments injected through one component instance therefore
   * share one ChatPresenter.
   */
  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<GuidesPresenter> guidesPresenterProvider;

  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private GetLatestNewsUseCase_Factory getLatestNewsUseCaseProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  private Provider<SmartStartActivationPresenter> smartStartActivationPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked that both required inputs are
   * present.
   */
  private DaggerOtherComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the fields assigned above it, so a field read
   * before its own assignment would be captured as null. For example, DirectedApi needs
   * chatUrlApiProvider and performReLoginUseCaseProvider, so both are set first. Nothing is
   * fetched from the ApplicationComponent yet; each provider only keeps a reference to it.
   */
  private void initialize(final Builder builder) {  this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.applicationComponent);
    this.exceptionApiProvider = new ExceptionApiProvider(builder.applicationComponent);
    this.deviceApiProvider = new DeviceApiProvider(builder.applicationComponent);
    this.installationApiProvider = new InstallationApiProvider(builder.applicationComponent);
    this.key2GoApiProvider = new Key2GoApiProvider(builder.applicationComponent);
    this.newsApiProvider = new NewsApiProvider(builder.applicationComponent);
    this.vehicleApiProvider = new VehicleApiProvider(builder.applicationComponent);
    this.loginApiProvider = new LoginApiProvider(builder.applicationComponent);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // GetSession is built from the session repository and the two thread objects. It is reused by
    // GetLoggedInUser, DirectedApi, GetChatUrl and GetLatestNews, so it must come before all of
    // them.
    this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    // GetLoggedInUser takes the GetSession factory itself rather than a session, so a session is
    // produced only when a logged-in user is requested.
    this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The ActivityModule is read here, during initialize, which is why build() refuses to run
    // without it.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Re-login combines the logged-in-user lookup with the login use case, so both factories above
    // must already exist.
    this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.applicationComponent);
    // Takes ten providers: eight APIs plus GetSession and PerformReLogin. Any code that builds a
    // DirectedApi therefore pulls in the whole login and session chain.
    this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
    // The chat URL comes through DirectedApi, not straight from ChatUrlApi, together with the
    // session and the logged-in user.
    this.getChatUrlUseCaseProvider = GetChatUrlUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Needs both the logged-in user and the chat URL use case; the guides and smart-start
    // presenters below need only the logged-in user.
    this.chatPresenterProvider = DoubleCheck.provider(ChatPresenter_Factory.create(getLoggedInUserUseCaseProvider, getChatUrlUseCaseProvider));
    this.guidesPresenterProvider = DoubleCheck.provider(GuidesPresenter_Factory.create(getLoggedInUserUseCaseProvider));
    this.getLatestNewsUseCaseProvider = GetLatestNewsUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    // News also reaches the backend through DirectedApi; NewsApi is fed only into DirectedApi.
    this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(getLatestNewsUseCaseProvider));
    this.smartStartActivationPresenterProvider = DoubleCheck.provider(SmartStartActivationPresenter_Factory.create(getLoggedInUserUseCaseProvider));
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on every call because activityProvider is DoubleCheck-wrapped.
    return activityProvider.get();
  }

  @Override
  public void inject(ChatFragment chatFragment) {
    // The instance returned by the helper is discarded; injection works by changing the passed
    // fragment in place.
    injectChatFragment(chatFragment);
  }

  @Override
  public void inject(GuidesFragment guidesFragment) {
    injectGuidesFragment(guidesFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(SmartStartActivationFragment smartStartActivationFragment) {
    injectSmartStartActivationFragment(smartStartActivationFragment);
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    // The first get here builds the ChatPresenter and, through its factories, the use cases and
    // API objects it needs. Later fragments receive the cached presenter.
    ChatFragment_MembersInjector.injectMPresenter(instance, chatPresenterProvider.get());
    return instance;
  }

  private GuidesFragment injectGuidesFragment(GuidesFragment instance) {
    // Same cached-presenter hand-off as the chat fragment, with GuidesPresenter.
    GuidesFragment_MembersInjector.injectMPresenter(instance, guidesPresenterProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    // Same cached-presenter hand-off as the chat fragment, with NewsPresenter.
    NewsFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private SmartStartActivationFragment injectSmartStartActivationFragment(SmartStartActivationFragment instance) {
    // Same cached-presenter hand-off as the chat fragment, with SmartStartActivationPresenter.
    SmartStartActivationFragment_MembersInjector.injectMPresenter(instance, smartStartActivationPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs the component needs. Setters reject null at once through checkNotNull,
   * so build() only has to catch setters that were never called. Setters return this, so calls can
   * be chained and repeated, and the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * For example, builder().applicationComponent(ac).build() without activityModule throws
     * IllegalStateException with ActivityModule's canonical name followed by " must be set".
     * ActivityModule is checked first, so when both inputs are missing the message names
     * ActivityModule.
     */
    public OtherComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOtherComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated()
    public Builder otherModule(OtherModule otherModule) {  
      // Still throws on null even though nothing is stored, so passing null fails the same way as
      // with the other setters.
      Preconditions.checkNotNull(otherModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each get calls appUpgradeApi() on the application component at that moment, not at
   * construction. A null result throws NullPointerException instead of letting null reach
   * DirectedApi. Every nested provider below follows this same pattern for its own accessor.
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
   * Reads deviceApi(); its only consumer here is DirectedApi.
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
   * Reads exceptionApi(); its only consumer here is DirectedApi.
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
   * Reads key2GoApi(); its only consumer here is DirectedApi.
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
   * Reads installationApi(); its only consumer here is DirectedApi.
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
   * Reads loginApi(); used only by PerformLogin, which reaches DirectedApi through PerformReLogin.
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
   * Reads newsApi(); passed only to DirectedApi, not to GetLatestNews directly.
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
   * Reads postExecutionThread(); every use case built in this component takes it.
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
   * Reads sessionRepository(); used by GetSession and PerformLogin.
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
   * Reads threadExecutor(); every use case built in this component takes it alongside the
   * post-execution thread.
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
   * Reads userRepository(); used by GetLoggedInUser and PerformLogin.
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

  /**
   * Reads vehicleApi(); its only consumer here is DirectedApi.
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
   * Reads chatUrlApi(); chat URLs are fetched through DirectedApi, which takes this provider.
   */
  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final ApplicationComponent applicationComponent;
  
    ChatUrlApiProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ChatUrlApi get() {  
      ChatUrlApi provided = applicationComponent.chatUrlApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
