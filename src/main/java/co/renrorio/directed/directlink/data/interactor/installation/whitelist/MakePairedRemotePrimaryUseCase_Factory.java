/*
 * A Dagger Factory that creates a new MakePairedRemotePrimaryUseCase whenever get() is called. It
 * fetches the connection provider, thread executor and post-execution thread from the Providers it
 * keeps since construction. The static create method builds the factory from the same three
 * Providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakePairedRemotePrimaryUseCase_Factory implements Factory<MakePairedRemotePrimaryUseCase> {
    private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MakePairedRemotePrimaryUseCase_Factory(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.connectionProvider = connectionProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public MakePairedRemotePrimaryUseCase get() {
        // Nothing is reused between calls; each result holds its own prepared row state.
        return new MakePairedRemotePrimaryUseCase(
                connectionProvider.get(), 
                threadExecutorProvider.get(), 
                postExecutionThreadProvider.get());
    }

    /**
     * Wraps the Providers without calling them; the use case's inputs are taken only inside get().
     */
    public static MakePairedRemotePrimaryUseCase_Factory create(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MakePairedRemotePrimaryUseCase_Factory(
                connectionProvider, 
                threadExecutorProvider, 
                postExecutionThreadProvider);
    }
}
