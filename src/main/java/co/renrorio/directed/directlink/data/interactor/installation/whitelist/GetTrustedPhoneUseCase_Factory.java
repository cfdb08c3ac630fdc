/*
 * A Dagger Factory that builds a new GetTrustedPhoneUseCase on each get(). It takes the phone
 * index, connection provider, thread executor and post-execution thread from four Providers at
 * that moment. The static create method builds the factory from those same Providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrustedPhoneUseCase_Factory implements Factory<GetTrustedPhoneUseCase> {
    /**
     * Supplies the phone index; it is read on every get(), so each new use case uses whatever
     * index this Provider yields at that time.
     */
    private final Provider<Integer> phoneIndexProvider;
    private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetTrustedPhoneUseCase_Factory(
        Provider<Integer> phoneIndexProvider,
        Provider<NgmmDeviceConnectionProvider> connectionProvider,
        Provider<ThreadExecutor> threadExecutorProvider,
        Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.phoneIndexProvider = phoneIndexProvider;
        this.connectionProvider = connectionProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetTrustedPhoneUseCase get() {
        // The index comes first because the use case constructor takes it first; the other three
        // follow the same order.
        return new GetTrustedPhoneUseCase(
            phoneIndexProvider.get(), 
            connectionProvider.get(), 
            threadExecutorProvider.get(), 
            postExecutionThreadProvider.get());
    }

    /**
     * Keeps all four Providers without calling any of them; that waits until get().
     */
    public static GetTrustedPhoneUseCase_Factory create(
        Provider<Integer> phoneIndexProvider,
        Provider<NgmmDeviceConnectionProvider> connectionProvider,
        Provider<ThreadExecutor> threadExecutorProvider,
        Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetTrustedPhoneUseCase_Factory(
            phoneIndexProvider, 
            connectionProvider, 
            threadExecutorProvider, 
            postExecutionThreadProvider);
    }
}
