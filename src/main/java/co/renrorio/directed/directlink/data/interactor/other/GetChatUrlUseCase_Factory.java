/*
 * Creates a new GetChatUrlUseCase on each get() call by taking one instance from each of five
 * providers and passing them to the use case's constructor in its parameter order. The providers
 * are stored at construction and are not called until get() runs, so building the factory creates
 * no dependencies.
 */
package co.renrorio.directed.directlink.data.interactor.other;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatUrlUseCase_Factory implements Factory<GetChatUrlUseCase> {

    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private final Provider<DirectedApi> directedApiProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the providers; none of them is invoked here, so a dependency that cannot be
     * built fails at get(), not at factory creation.
     */
    public GetChatUrlUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                     Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                     Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
                                     Provider<PostExecutionThread> postExecutionThreadProvider) {

        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
        this.directedApiProvider = directedApiProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetChatUrlUseCase get() {
        // Every provider is asked again on each call, so the use case is always a new object,
        // while whether its dependencies are shared depends on how each provider is scoped.
        return new GetChatUrlUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(),
                directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static entry point with the same parameter order as the constructor; each provider has a
     * distinct type, so passing them in the wrong order fails to compile instead of swapping
     * dependencies.
     */
    public static GetChatUrlUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                   Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
                                                   Provider<DirectedApi> directedApiProvider,
                                                   Provider<ThreadExecutor> threadExecutorProvider,
                                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetChatUrlUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider,
                directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
