/*
 * A Dagger Factory that makes a new GetPairedRemotesUseCase on every get(). It pulls the
 * connection provider, thread executor and post-execution thread from the Providers it was given.
 * The static create method builds the factory from those same Providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedRemotesUseCase_Factory implements Factory<GetPairedRemotesUseCase> {
    private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetPairedRemotesUseCase_Factory(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.connectionProvider = connectionProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetPairedRemotesUseCase get() {
        // No instance is cached; each call constructs afresh from whatever the Providers return at
        // that moment.
        return new GetPairedRemotesUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Stores the Providers unread, the same as the constructor does.
     */
    public static GetPairedRemotesUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetPairedRemotesUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
