package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import javax.inject.Inject;

/**
 * A high-level API facade class for accessing the application
 * services.
 */
public class DirectedApi {

    /**
     * All eight wrappers are built from the same GetSessionUseCase and PerformReLoginUseCase
     * instances passed to the constructor.
     */
    private final AppUpgradeApiCalls mAppUpgradeApiOperations;
    private final DeviceApiCalls mDeviceApiOperations;
    private final InstallationApiCalls mInstallationApiOperations;
    private final Key2GoApiCalls mKey2GoApiOperations;
    private final NewsApiCalls mNewsApiCalls;
    private final VehicleApiCalls mVehicleApiOperations;
    private final ExceptionApiCalls mExceptionApiCalls;
    private final ChatUrlApiCalls mChatUrlApiCalls;

    /**
     * Receives the raw Retrofit interfaces and wraps each one. The getters return only the wrapped
     * form, so calls made through this facade always pass the session check.
     */
    @Inject
    public DirectedApi(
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

        // The wrappers are created once here, and each getter returns the same instance for the
        // life of this DirectedApi.
        this.mAppUpgradeApiOperations = new AppUpgradeApiCalls(getSessionUseCase, performReLoginUseCase, appUpgradeApi);
        this.mDeviceApiOperations = new DeviceApiCalls(getSessionUseCase, performReLoginUseCase, deviceApi);
        this.mInstallationApiOperations = new InstallationApiCalls(getSessionUseCase, performReLoginUseCase, installationApi);
        this.mKey2GoApiOperations = new Key2GoApiCalls(getSessionUseCase, performReLoginUseCase, key2GoApi);
        this.mNewsApiCalls = new NewsApiCalls(getSessionUseCase, performReLoginUseCase, newsApi);
        this.mVehicleApiOperations = new VehicleApiCalls(getSessionUseCase, performReLoginUseCase, vehicleApi);
        this.mExceptionApiCalls = new ExceptionApiCalls(getSessionUseCase, performReLoginUseCase, exceptionApi);
        this.mChatUrlApiCalls = new ChatUrlApiCalls(getSessionUseCase, performReLoginUseCase, chatUrlApi);
    }

    /**
     * Provides access to error reporting operations.
     *
     * @return error logging operations
     */
    public ExceptionApiCalls errorReporter() {

        // Error reports also go through the session check. Reporting with an expired token first
        // performs a re-login, and if that fails the report is not sent.
        return this.mExceptionApiCalls;
    }

    /**
    * Provides access to app upgrade operations.
    *
    * @return app upgrade operations
    */
    public AppUpgradeApiCalls appUpgrade() {

        return this.mAppUpgradeApiOperations;
    }

    /**
     * Provides access to device operations.
     *
     * @return device operations
     */
    public DeviceApiCalls device() {

        return this.mDeviceApiOperations;
    }

    /**
     * Provides access to installation operations.
     *
     * @return installation operations
     */
    public InstallationApiCalls installation() {

        return this.mInstallationApiOperations;
    }

    /**
     * Provides access to key2go operations.
     *
     * @return key2go operations
     */
    public Key2GoApiCalls key2go() {

        return this.mKey2GoApiOperations;
    }

    /**
     * Provides access to news operations.
     *
     * @return news operations
     */
    public NewsApiCalls news() {

        return this.mNewsApiCalls;
    }

    /**
     * Provides access to vehicle operations.
     *
     * @return vehicle operations
     */
    public VehicleApiCalls vehicle() {

        return this.mVehicleApiOperations;
    }

    /**
     * Provides access to chat url operations.
     *
     * @return chat url operations
     */
    public ChatUrlApiCalls chatUrlApi() {

        // Same pattern as the other getters: the returned wrapper refreshes the session before
        // fetching the chat URL.
        return this.mChatUrlApiCalls;
    }
}
