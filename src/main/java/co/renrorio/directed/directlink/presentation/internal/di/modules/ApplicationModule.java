/*
 * Builds the app-wide objects for Dagger. The application serves as Context, and one OkHttpClient
 * feeds one Retrofit. Each backend interface is created from that Retrofit, so all calls share its
 * base URL, converters, interceptors and timeouts. DirectedApi then bundles eight of those
 * interfaces with the session and re-login use cases. The module also supplies the BLE client and
 * scanner, and binds repository and executor interfaces to concrete classes. Every provider here
 * is @Singleton, so a component hands out one instance of each.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;
import android.util.Log;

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
import co.renrorio.directed.directlink.data.api.converter.DirectechsApiConverterFactory;
import co.renrorio.directed.directlink.data.api.interceptor.DirectedApiNetworkInterceptor;
import co.renrorio.directed.directlink.data.executor.JobExecutor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.Gsons;
import co.renrorio.directed.directlink.data.http.HttpClients;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.data.repository.session.RealmSessionRepository;
import co.renrorio.directed.directlink.data.repository.user.RealmUserRepository;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.UiThread;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.polidea.rxandroidble.RxBleClient;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@Module
public class ApplicationModule {
    /**
     * OkHttp applies this to the connect, read and write phases separately, so it limits each
     * phase rather than the whole call.
     */
    private static final long DEFAULT_HTTP_CLIENT_TIMEOUT_IN_SECONDS = 30;

    /** The backend's base URL can be pointed elsewhere (a local stand-in) with this system property. */
    public static final String API_URL_PROPERTY = "directlink.api.url";

    private final AndroidApplication mApplication;

    public ApplicationModule(AndroidApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Returns the application itself, so anything injecting Context gets an object that
        // outlives any single Activity.
        return mApplication;
    }

    @Provides
    @Singleton
    DeviceApi provideDeviceApi(Retrofit retrofit) {
        // Retrofit.create builds an implementation from the interface's annotations; each API
        // below follows the same pattern from the one shared Retrofit.
        return retrofit.create(DeviceApi.class);
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        // Network interceptors see a request in the order they are added, so this logger, added
        // last, records headers after DirectedApiNetworkInterceptor has run.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers but leaves bodies out.
        logger.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return HttpClients.builder()
                .addNetworkInterceptor(new DirectedApiNetworkInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(logger)
                .connectTimeout(DEFAULT_HTTP_CLIENT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_HTTP_CLIENT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_HTTP_CLIENT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    AppUpgradeApi provideAppUpgradeApi(Retrofit retrofit) {
        return retrofit.create(AppUpgradeApi.class);
    }

    @Provides
    @Singleton
    InstallationApi provideInstallationApi(Retrofit retrofit) {
        return retrofit.create(InstallationApi.class);
    }

    @Provides
    @Singleton
    Key2GoApi provideKey2GoApi(Retrofit retrofit) {
        return retrofit.create(Key2GoApi.class);
    }

    @Provides
    @Singleton
    LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    NewsApi provideNewsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    @Provides
    @Singleton
    ExceptionApi provideExceptionApi(Retrofit retrofit) {
        return retrofit.create(ExceptionApi.class);
    }

    @Provides
    @Singleton
    NgmmDeviceConnectionManager provideNgmmDeviceConnectionManager() {
        // Built with no arguments and kept as one instance, so every consumer receives the same
        // manager.
        return new NgmmDeviceConnectionManager();
    }

    @Provides
    @Singleton
    VehicleApi provideVehicleApi(Retrofit retrofit) {
        return retrofit.create(VehicleApi.class);
    }

    @Provides
    @Singleton
    ChatUrlApi provideChatUrlApi(Retrofit retrofit) {
        return retrofit.create(ChatUrlApi.class);
    }

    @Provides
    @Singleton
    DirectedApi provideDirectedApi(
            AppUpgradeApi appUpgradeApi,
            ExceptionApi exceptionApi,
            DeviceApi deviceApi,
            InstallationApi installationApi,
            Key2GoApi key2GoApi,
            NewsApi newsApi,
            VehicleApi vehicleApi,
            GetSessionUseCase getSessionUseCase,
            PerformReLoginUseCase performReLoginUseCase,
            ChatUrlApi chatUrlApi) {
        // Dagger resolves each parameter by type, the eight APIs from the providers in this
        // module, and passes them on in the same order DirectedApi's constructor takes them.
        return new DirectedApi(
                appUpgradeApi,
                exceptionApi,
                deviceApi,
                installationApi,
                key2GoApi,
                newsApi,
                vehicleApi,
                getSessionUseCase,
                performReLoginUseCase,
                chatUrlApi);
    }

    @Provides
    @Singleton
    RxBleClient provideRxBleClient(Context context) {
        RxBleClient client = RxBleClient.create(context);
        // setLogLevel is static, so VERBOSE applies to RxAndroidBle as a whole, not only to this
        // client.
        RxBleClient.setLogLevel(Log.VERBOSE);
        return client;
    }

    @Provides
    @Singleton
    NgmmDeviceScanner providesNgmmDeviceScanner(RxBleClient client) {
        // The scanner wraps the shared RxBleClient, so scanning uses the same client as the rest
        // of the BLE code.
        return new NgmmDeviceScanner(client);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        // JSON goes through the Gson instance from Gsons.createDefault and XML through SimpleXML;
        // DirectechsApiConverterFactory is given both.
        GsonConverterFactory jsonConverterFactory = GsonConverterFactory.create(Gsons.createDefault());
        SimpleXmlConverterFactory xmlConverterFactory = SimpleXmlConverterFactory.create();

        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new DirectechsApiConverterFactory(jsonConverterFactory, xmlConverterFactory))
                .client(client)
                .baseUrl(System.getProperty(API_URL_PROPERTY, "https://api.vendor.example/"))
                .build();
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UiThread uiThread) {
        // Binds the interface to the UiThread Dagger supplies, so injecting PostExecutionThread
        // yields that same object.
        return uiThread;
    }

    @Provides
    @Singleton
    SessionRepository provideSessionRepository(RealmSessionRepository repository) {
        // Injecting SessionRepository yields the RealmSessionRepository instance.
        return repository;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        // Injecting ThreadExecutor yields the JobExecutor instance.
        return jobExecutor;
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(RealmUserRepository repository) {
        // Injecting UserRepository yields the RealmUserRepository instance.
        return repository;
    }
}
