/*
 * Builds the app-wide object graph from one ApplicationModule and hands its objects to screens, a
 * fragment and a service. Builder.build runs initialize, which wires providers in dependency
 * order: context and BLE client, repositories, executors, HTTP client and Retrofit, the per-area
 * APIs, use-case factories, then the combined DirectedApi and the NGMM device objects. Most
 * providers are cached, so each object is made once, on first request, and then shared. Use cases
 * are instead built fresh by the private get methods on each injection. The inject overloads fill
 * fields, and the accessors expose the shared objects.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.executor.JobExecutor;
import co.renrorio.directed.directlink.data.executor.JobExecutor_Factory;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.FetchNvfsAuthSignatureUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.data.repository.session.RealmSessionRepository_Factory;
import co.renrorio.directed.directlink.data.repository.user.RealmUserRepository_Factory;
import co.renrorio.directed.directlink.presentation.UiThread;
import co.renrorio.directed.directlink.presentation.UiThread_Factory;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideAppUpgradeApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideChatUrlApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideDeviceApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideDirectedApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideExceptionApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideHttpClientFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideInstallationApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideKey2GoApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideLoginApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideNewsApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideRetrofitFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideRxBleClientFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideSessionRepositoryFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideUserRepositoryFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideVehicleApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvidesNgmmDeviceScannerFactory;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One instance holds the whole graph. Objects behind DoubleCheck providers are singletons per
 * component instance, so building a second component would create a second set of repositories,
 * clients and executors.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each Provider field below that is assigned through DoubleCheck.provider creates its object
   * lazily on the first get() and returns that same object afterwards. The fields are filled once
   * in initialize and never reassigned.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RxBleClient> provideRxBleClientProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * Used only as the input to provideThreadExecutorProvider, so the thread executor handed out is
   * whatever the module builds from this single cached JobExecutor.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * Used only as the input to providePostExecutionThreadProvider, which turns the cached UiThread
   * into the PostExecutionThread shared by every use case.
   */
  private Provider<UiThread> uiThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppUpgradeApi> provideAppUpgradeApiProvider;

  private Provider<ExceptionApi> provideExceptionApiProvider;

  private Provider<DeviceApi> provideDeviceApiProvider;

  private Provider<InstallationApi> provideInstallationApiProvider;

  private Provider<Key2GoApi> provideKey2GoApiProvider;

  private Provider<NewsApi> provideNewsApiProvider;

  private Provider<VehicleApi> provideVehicleApiProvider;

  /**
   * This field and the other *_Factory-typed fields are not wrapped in DoubleCheck, so each get()
   * on them builds a new use case. They are passed as providers into other factories rather than
   * called here.
   */
  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  private Provider<LoginApi> provideLoginApiProvider;

  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private Provider<ChatUrlApi> provideChatUrlApiProvider;

  private Provider<DirectedApi> provideDirectedApiProvider;

  private Provider<NgmmDeviceConnectionManager> provideNgmmDeviceConnectionManagerProvider;

  private Provider<NgmmDeviceScanner> providesNgmmDeviceScannerProvider;

  /**
   * Private, so the only way in is builder().build(), which guarantees applicationModule is set
   * before initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetSessionUseCase on each call, while the repository, thread executor and
   * post-execution thread are the shared cached instances. Several of the methods below call this,
   * so one injection can produce several GetSessionUseCase objects over the same repository.
   */
  private GetSessionUseCase getGetSessionUseCase() {
    return new GetSessionUseCase(
        provideSessionRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Builds its own GetSessionUseCase through getGetSessionUseCase, so each call yields a new
   * session use case alongside the shared DirectedApi.
   */
  private FetchNvfsAuthSignatureUseCase getFetchNvfsAuthSignatureUseCase() {
    return new FetchNvfsAuthSignatureUseCase(
        getGetSessionUseCase(),
        provideDirectedApiProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Each call builds one new GetSessionUseCase through getGetSessionUseCase and pairs it with the
   * shared user repository.
   */
  private GetLoggedInUserUseCase getGetLoggedInUserUseCase() {
    return new GetLoggedInUserUseCase(
        getGetSessionUseCase(),
        provideUserRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Each call creates two GetSessionUseCase objects: one inside the GetLoggedInUserUseCase from
   * getGetLoggedInUserUseCase and one passed directly. Both read the same cached session
   * repository.
   */
  private ReportErrorUseCase getReportErrorUseCase() {
    return new ReportErrorUseCase(
        provideDirectedApiProvider.get(),
        getGetLoggedInUserUseCase(),
        getGetSessionUseCase(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Depends on the logged-in-user use case rather than the session directly, so each call also
   * creates one GetSessionUseCase indirectly.
   */
  private GetProductUseCase getGetProductUseCase() {
    return new GetProductUseCase(
        getGetLoggedInUserUseCase(),
        provideDirectedApiProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Each call creates two GetSessionUseCase objects, one direct and one inside the
   * GetLoggedInUserUseCase.
   */
  private UpdateKitDumpUseCase getUpdateKitDumpUseCase() {
    return new UpdateKitDumpUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        provideDirectedApiProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Worked count per call: getGetProductUseCase makes one GetLoggedInUserUseCase with one
   * GetSessionUseCase, and getUpdateKitDumpUseCase makes one more GetSessionUseCase plus another
   * GetLoggedInUserUseCase with its own. That is three GetSessionUseCase and two
   * GetLoggedInUserUseCase objects, all sharing one repository and one pair of executors.
   */
  private ExtractDataFromDeviceUseCase getExtractDataFromDeviceUseCase() {
    return new ExtractDataFromDeviceUseCase(
        getGetProductUseCase(),
        getUpdateKitDumpUseCase(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Statement order matters. Each create call captures the current value of the provider fields it
   * is given, so a provider must be assigned before any line that passes it on. Moving
   * provideRetrofitProvider below the API providers, for example, would hand them a null provider.
   * Nothing is built here; objects appear only when a provider's get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The application context comes only from the module. The BLE client provider below depends on
    // it, so this must be assigned first.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // Because the context provider is cached, the BLE client is built with the same context object
    // the context() accessor returns. The NGMM scanner and the injected activities then share this
    // one client.
    this.provideRxBleClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRxBleClientFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    // The concrete repository factory is passed to the module, and the module decides what to
    // return. The DoubleCheck wrapper makes that result the single session repository used by use
    // cases, login and the status fragment.
    this.provideSessionRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSessionRepositoryFactory.create(
                builder.applicationModule, RealmSessionRepository_Factory.create()));

    // Cached so the thread executor built from it wraps one JobExecutor object for the whole
    // component.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    // Every use case and BleDebugToolingActivity receive this same executor object through get().
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    this.uiThreadProvider = DoubleCheck.provider(UiThread_Factory.create());

    // Shared by all use cases and by the postExecutionThread() accessor, so results are delivered
    // through one UiThread-based object.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uiThreadProvider));

    // Must come before provideRetrofitProvider, which is built from it. As a result, all HTTP
    // traffic from the Retrofit-based APIs goes through this one cached client.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule));

    // Every API provider below is created from this single cached Retrofit, so all of them share
    // one Retrofit instance and, through it, one OkHttpClient.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(
                builder.applicationModule, provideHttpClientProvider));

    // The seven API providers from here to provideVehicleApiProvider must all be assigned before
    // provideDirectedApiProvider, which receives each of them.
    this.provideAppUpgradeApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppUpgradeApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideExceptionApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideExceptionApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideDeviceApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDeviceApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideInstallationApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideInstallationApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideKey2GoApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideKey2GoApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideNewsApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNewsApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.provideVehicleApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVehicleApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    // Not cached, and it reuses the three cached providers above, so those must already be set.
    // GetLoggedInUserUseCase_Factory and the DirectedApi provider both receive this factory.
    this.getSessionUseCaseProvider =
        GetSessionUseCase_Factory.create(
            provideSessionRepositoryProvider,
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider);

    // Assigned here, after the session use-case factory but before the logged-in-user factory,
    // which needs it.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule, RealmUserRepository_Factory.create()));

    // Takes the uncached getSessionUseCaseProvider, so each GetLoggedInUserUseCase it builds gets
    // its own GetSessionUseCase.
    this.getLoggedInUserUseCaseProvider =
        GetLoggedInUserUseCase_Factory.create(
            getSessionUseCaseProvider,
            provideUserRepositoryProvider,
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider);

    // The login API comes from the same Retrofit and must be set before
    // performLoginUseCaseProvider below.
    this.provideLoginApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLoginApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    // Uses the same cached user and session repositories as the rest of the graph, so whatever
    // login stores is what GetSessionUseCase and GetLoggedInUserUseCase later read.
    this.performLoginUseCaseProvider =
        PerformLoginUseCase_Factory.create(
            provideLoginApiProvider,
            provideUserRepositoryProvider,
            provideSessionRepositoryProvider,
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider);

    // Combines the logged-in-user and login factories, so both must be assigned above. DirectedApi
    // is the only consumer here.
    this.performReLoginUseCaseProvider =
        PerformReLoginUseCase_Factory.create(
            getLoggedInUserUseCaseProvider,
            performLoginUseCaseProvider,
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider);

    // Needed only as one of the DirectedApi inputs, so it is placed just before that provider.
    this.provideChatUrlApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideChatUrlApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    // Depends on the most fields of any provider: seven area APIs, the session and re-login
    // use-case factories, and the chat URL API. It must therefore come after all of them. The
    // DirectedApi is built once, on first request, and then shared by every use case that calls
    // provideDirectedApiProvider.get().
    this.provideDirectedApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDirectedApiFactory.create(
                builder.applicationModule,
                provideAppUpgradeApiProvider,
                provideExceptionApiProvider,
                provideDeviceApiProvider,
                provideInstallationApiProvider,
                provideKey2GoApiProvider,
                provideNewsApiProvider,
                provideVehicleApiProvider,
                getSessionUseCaseProvider,
                performReLoginUseCaseProvider,
                provideChatUrlApiProvider));

    // Depends only on the module, so the connection manager handed to both search activities and
    // the accessor is one shared object.
    this.provideNgmmDeviceConnectionManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory.create(
                builder.applicationModule));

    // Built from the cached BLE client provider, so it must stay after provideRxBleClientProvider
    // is assigned.
    this.providesNgmmDeviceScannerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNgmmDeviceScannerFactory.create(
                builder.applicationModule, provideRxBleClientProvider));
  }

  /**
   * Sets the service's report-error use case. A new ReportErrorUseCase is built on each call.
   */
  @Override
  public void inject(ReportErrorService service) {
    injectReportErrorService(service);
  }

  /**
   * Each call gives the activity a new ExtractDataFromDeviceUseCase along with the shared BLE
   * client and connection manager.
   */
  @Override
  public void inject(SearchDs4DevicesActivity activity) {
    injectSearchDs4DevicesActivity(activity);
  }

  /**
   * Fills the same three members as the non-WSS search activity, through that class's own members
   * injector.
   */
  @Override
  public void inject(SearchDs4DevicesActivityForWss wss) {
    injectSearchDs4DevicesActivityForWss(wss);
  }

  /**
   * The fragment receives only the shared session repository.
   */
  @Override
  public void inject(BluetoothOperationStatusFragment fragment) {
    injectBluetoothOperationStatusFragment(fragment);
  }

  /**
   * Gives the tooling screen a fresh FetchNvfsAuthSignatureUseCase and the shared BLE client and
   * executors.
   */
  @Override
  public void inject(BleDebugToolingActivity activity) {
    injectBleDebugToolingActivity(activity);
  }

  /**
   * The characteristic screen receives only the shared BLE client.
   */
  @Override
  public void inject(BleDebugCharacteristicOperationActivity activity) {
    injectBleDebugCharacteristicOperationActivity(activity);
  }

  /**
   * This accessor and the others below return the cached instance from their provider. The first
   * call to any of them may trigger building that object and its dependencies, such as Retrofit
   * and the HTTP client for an API. Later calls return the same object.
   */
  @Override
  public AppUpgradeApi appUpgradeApi() {
    return provideAppUpgradeApiProvider.get();
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DeviceApi deviceApi() {
    return provideDeviceApiProvider.get();
  }

  @Override
  public InstallationApi installationApi() {
    return provideInstallationApiProvider.get();
  }

  @Override
  public Key2GoApi key2GoApi() {
    return provideKey2GoApiProvider.get();
  }

  @Override
  public LoginApi loginApi() {
    return provideLoginApiProvider.get();
  }

  @Override
  public NewsApi newsApi() {
    return provideNewsApiProvider.get();
  }

  @Override
  public ExceptionApi exceptionApi() {
    return provideExceptionApiProvider.get();
  }

  @Override
  public NgmmDeviceScanner ngmmDeviceScanner() {
    // The first call builds the scanner from the cached BLE client, so the client is created first
    // if nothing has requested it yet.
    return providesNgmmDeviceScannerProvider.get();
  }

  @Override
  public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
    return provideNgmmDeviceConnectionManagerProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public RxBleClient bleClient() {
    return provideRxBleClientProvider.get();
  }

  @Override
  public SessionRepository sessionRepository() {
    return provideSessionRepositoryProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public VehicleApi vehicleApi() {
    return provideVehicleApiProvider.get();
  }

  @Override
  public ChatUrlApi chatUrlApi() {
    return provideChatUrlApiProvider.get();
  }

  /**
   * Returns the instance, but the public inject overload ignores the return value. Only the field
   * assignment matters to callers.
   */
  private ReportErrorService injectReportErrorService(ReportErrorService instance) {
    ReportErrorService_MembersInjector.injectMReportErrorUseCase(
        instance, getReportErrorUseCase());
    return instance;
  }

  /**
   * The extract use case is built before the BLE client and connection manager are fetched. Each
   * injection into a new activity instance creates a new use case chain but reuses the two shared
   * device objects.
   */
  private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
      SearchDs4DevicesActivity instance) {
    SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(
        instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivity_MembersInjector.injectMBleClient(
        instance, provideRxBleClientProvider.get());
    SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(
        instance, provideNgmmDeviceConnectionManagerProvider.get());
    return instance;
  }

  private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
      SearchDs4DevicesActivityForWss instance) {
    SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(
        instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(
        instance, provideRxBleClientProvider.get());
    SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(
        instance, provideNgmmDeviceConnectionManagerProvider.get());
    return instance;
  }

  /**
   * The fragment and the use cases see the same session repository object, so session data they
   * read is consistent.
   */
  private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
      BluetoothOperationStatusFragment instance) {
    BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(
        instance, provideSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * The FetchNvfsAuthSignatureUseCase built here carries its own GetSessionUseCase. The executor
   * and post-execution thread injected directly are the same objects that use case holds.
   */
  private BleDebugToolingActivity injectBleDebugToolingActivity(BleDebugToolingActivity instance) {
    BleDebugToolingActivity_MembersInjector.injectMBleClient(
        instance, provideRxBleClientProvider.get());
    BleDebugToolingActivity_MembersInjector.injectMFetchNvfsAuthSignatureUseCase(
        instance, getFetchNvfsAuthSignatureUseCase());
    BleDebugToolingActivity_MembersInjector.injectMThreadExecutor(
        instance, provideThreadExecutorProvider.get());
    BleDebugToolingActivity_MembersInjector.injectMPostExecutionThread(
        instance, providePostExecutionThreadProvider.get());
    return instance;
  }

  /**
   * Only the BLE client is set, so this screen shares the client with the scanner and the search
   * activities.
   */
  private BleDebugCharacteristicOperationActivity injectBleDebugCharacteristicOperationActivity(
      BleDebugCharacteristicOperationActivity instance) {
    BleDebugCharacteristicOperationActivity_MembersInjector.injectMRxBleClient(
        instance, provideRxBleClientProvider.get());
    return instance;
  }

  // The following screens have no injected members.

  @Override
  public void inject(LoginActivity activity) {}

  /**
   * No-op, like each inject overload from here down. Calling these only satisfies the
   * ApplicationComponent interface.
   */
  @Override
  public void inject(MainMenuActivity activity) {}

  @Override
  public void inject(SettingsActivity activity) {}

  @Override
  public void inject(AboutActivity activity) {}

  @Override
  public void inject(TermsActivity activity) {}

  @Override
  public void inject(SplashActivity activity) {}

  @Override
  public void inject(VirtualClusterDebugActivity activity) {}

  @Override
  public void inject(TrustedDevicesActivity activity) {}

  @Override
  public void inject(InstallationSensorAdjustmentActivity activity) {}

  @Override
  public void inject(InstallationSensorChannelActivity activity) {}

  @Override
  public void inject(InstallationVirtualClusterActivity activity) {}

  @Override
  public void inject(InstallationConvenienceConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationDefaultSelectorActivity activity) {}

  @Override
  public void inject(InstallationOtherFeaturesSelectorActivity activity) {}

  @Override
  public void inject(InstallationDataBusConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationFirmwareConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationInputOutputConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationRemoteStarterConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationSecurityConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationFlashActivity activity) {}

  @Override
  public void inject(InstallationFlashSuccessActivity activity) {}

  @Override
  public void inject(GenerateKey2GoActivity activity) {}

  @Override
  public void inject(InstallationLockStartActivity activity) {}

  @Override
  public void inject(InstallationMainMenuActivity activity) {}

  @Override
  public void inject(InstallationOverviewActivity activity) {}

  @Override
  public void inject(PdfViewerActivity activity) {}

  @Override
  public void inject(PreviousInstallationsActivity activity) {}

  @Override
  public void inject(InstallationRemoteBrandsActivity activity) {}

  @Override
  public void inject(InstallationRemotesActivity activity) {}

  @Override
  public void inject(SearchSolutionCategoriesActivity activity) {}

  @Override
  public void inject(SearchSolutionsDetailsActivity activity) {}

  @Override
  public void inject(SearchSolutionsApplicationGuideActivity activity) {}

  @Override
  public void inject(SearchSolutionProductsActivity activity) {}

  @Override
  public void inject(FirmwareRevisionHistoryActivity activity) {}

  @Override
  public void inject(SearchSolutionVersionSelectionActivity activity) {}

  @Override
  public void inject(InstallationSmartStartActivity activity) {}

  @Override
  public void inject(InstallationSystemTypeActivity activity) {}

  @Override
  public void inject(VehicleTransmissionActivity activity) {}

  @Override
  public void inject(UpdateActivity activity) {}

  @Override
  public void inject(WriteInstallationActivity activity) {}

  @Override
  public void inject(NewsActivity activity) {}

  @Override
  public void inject(NewsDetailActivity activity) {}

  @Override
  public void inject(ChatActivity activity) {}

  @Override
  public void inject(DirectWireActivity activity) {}

  @Override
  public void inject(GuidesActivity activity) {}

  @Override
  public void inject(SmartStartActivationActivity activity) {}

  @Override
  public void inject(VehicleMakeActivity activity) {}

  @Override
  public void inject(VehicleModelActivity activity) {}

  @Override
  public void inject(VehicleNoteActivity activity) {}

  @Override
  public void inject(VehicleScanningActivity activity) {}

  @Override
  public void inject(VehicleSelectionActivity activity) {}

  @Override
  public void inject(VehicleVinScannerActivity activity) {}

  @Override
  public void inject(VehicleYearActivity activity) {}

  /**
   * Collects the single required module before the component is built. builder() creates a new
   * Builder on each call.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule() is called. build() checks this before constructing the
     * component.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so Builder instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * A null argument fails right here through Preconditions.checkNotNull rather than later inside
     * a provider. Calling it again replaces the earlier module. Returns this so calls can be
     * chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fails with IllegalStateException naming ApplicationModule when no module was set. Otherwise
     * each call creates a new component with its own set of cached objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
