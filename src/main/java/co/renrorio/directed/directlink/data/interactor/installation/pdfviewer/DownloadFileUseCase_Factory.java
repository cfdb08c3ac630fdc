/*
 * Supplies DownloadFileUseCase instances for dependency injection from providers of the HTTP
 * client and the two executors. Each get() pulls a value from all three providers and builds a new
 * use case, so callers never share one instance through this factory.
 */
package co.renrorio.directed.directlink.data.interactor.installation.pdfviewer;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadFileUseCase_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // The client provider must not return null, because the use case constructor rejects a null
    // client with checkNotNull.
    return new DownloadFileUseCase(okHttpClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the providers without reading them.
   */
  public static DownloadFileUseCase_Factory create(Provider<OkHttpClient> okHttpClientProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {    
    return new DownloadFileUseCase_Factory(okHttpClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
