/*
 * Creates a new GetSolutionsUseCase on each get() call from six providers, calling each once in
 * the use case's constructor order. Besides the provider-based create() path, a static helper
 * builds the use case directly from ready instances. Both paths can reach the use case's protected
 * constructor because this class lives in the same package.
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
 * Holds providers rather than instances, so the dependencies are produced only when get() is
 * called.
 */
public final class GetSolutionsUseCase_Factory implements Factory<GetSolutionsUseCase> {

    private final Provider<DirectedApi> directedApiProvider;

    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * The Vehicle here comes last because the use case's constructor takes it last; the order
     * differs from the direct-wire factory.
     */
    private final Provider<Vehicle> vehicleProvider;

    /**
     * Only stores the six providers; nothing is created until get().
     */
    public GetSolutionsUseCase_Factory(Provider<DirectedApi> directedApiProvider,
                                       Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                       Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                       Provider<ThreadExecutor> threadExecutorProvider,
                                       Provider<PostExecutionThread> postExecutionThreadProvider,
                                       Provider<Vehicle> vehicleProvider) {

        this.directedApiProvider = directedApiProvider;
        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public GetSolutionsUseCase get() {
        // Each call yields a new use case, with dependencies supplied by the providers at that
        // moment.
        return new GetSolutionsUseCase(directedApiProvider.get(), getSessionUseCaseProvider.get(),
                getLoggedInUserUseCaseProvider.get(), threadExecutorProvider.get(),
                postExecutionThreadProvider.get(), vehicleProvider.get());
    }

    /**
     * Static entry point mirroring the constructor; every provider type is distinct, so a wrong
     * order fails to compile.
     */
    public static GetSolutionsUseCase_Factory create(Provider<DirectedApi> directedApiProvider,
                                                     Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                     Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                                     Provider<ThreadExecutor> threadExecutorProvider,
                                                     Provider<PostExecutionThread> postExecutionThreadProvider,
                                                     Provider<Vehicle> vehicleProvider) {
        return new GetSolutionsUseCase_Factory(directedApiProvider, getSessionUseCaseProvider,
                getLoggedInUserUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider,
                vehicleProvider);
    }

    /**
     * Skips providers and builds the use case straight from given instances, in the same parameter
     * order as its protected constructor, which this same-package class may call.
     */
    public static GetSolutionsUseCase newGetSolutionsUseCase(DirectedApi directedApi,
                                                             GetSessionUseCase getSessionUseCase,
                                                             GetLoggedInUserUseCase getLoggedInUserUseCase,
                                                             ThreadExecutor threadExecutor,
                                                             PostExecutionThread postExecutionThread, Vehicle vehicle) {
        return new GetSolutionsUseCase(directedApi, getSessionUseCase, getLoggedInUserUseCase,
                threadExecutor, postExecutionThread, vehicle);
    }
}
