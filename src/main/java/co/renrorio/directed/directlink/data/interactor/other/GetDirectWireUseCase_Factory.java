/*
 * Creates a new GetDirectWireUseCase on each get() call from six providers, one of which supplies
 * the Vehicle, so that type must be available from the injection graph wherever this factory is
 * used. The providers are only stored when the factory is constructed; all of them are called in
 * get(), in the order of the use case's constructor parameters.
 */
package co.renrorio.directed.directlink.data.interactor.other;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances so each get() can ask them again for fresh or scoped
 * values.
 */
public final class GetDirectWireUseCase_Factory implements Factory<GetDirectWireUseCase> {

    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private final Provider<DirectedApi> directedApiProvider;

    /**
     * Whatever Vehicle this provider returns at get() time is fixed into that use case for its
     * whole life; a later change in the provider's answer only affects use cases created
     * afterwards.
     */
    private final Provider<Vehicle> vehicleProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the six providers; none is invoked yet.
     */
    public GetDirectWireUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                        Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                        Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider,
                                        Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider) {

        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
        this.directedApiProvider = directedApiProvider;
        this.vehicleProvider = vehicleProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetDirectWireUseCase get() {
        // Calls each provider once, in the constructor's parameter order, and always returns a new
        // use case object.
        return new GetDirectWireUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(),
                directedApiProvider.get(), vehicleProvider.get(), threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Static entry point mirroring the constructor; since all six provider types differ, a wrong
     * argument order is a compile error rather than a silent swap.
     */
    public static GetDirectWireUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                                      Provider<DirectedApi> directedApiProvider,
                                                      Provider<Vehicle> vehicleProvider,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetDirectWireUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider,
                directedApiProvider, vehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
