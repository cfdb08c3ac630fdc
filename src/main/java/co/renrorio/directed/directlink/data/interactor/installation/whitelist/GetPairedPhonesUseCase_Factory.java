/*
 * A Dagger Factory that returns a new GetPairedPhonesUseCase from each get(). At that moment it
 * calls the stored Providers for the connection provider, thread executor and post-execution
 * thread. The static create method builds the factory from the same three Providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedPhonesUseCase_Factory implements Factory<GetPairedPhonesUseCase> {
    private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetPairedPhonesUseCase_Factory(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.connectionProvider = connectionProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetPairedPhonesUseCase get() {
        // The Providers are called in the order of the constructor's parameters, and nothing is
        // cached between calls.
        return new GetPairedPhonesUseCase(
                connectionProvider.get(), 
                threadExecutorProvider.get(), 
                postExecutionThreadProvider.get());
    }

    /**
     * Builds the factory without calling any Provider; values are fetched only when get() runs.
     */
    public static GetPairedPhonesUseCase_Factory create(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetPairedPhonesUseCase_Factory(
                connectionProvider, 
                threadExecutorProvider, 
                postExecutionThreadProvider);
    }
}
