/*
 * Fills four package-private fields of BleDebugToolingActivity: the BLE client, the
 * FetchNvfsAuthSignatureUseCase, the thread executor and the post-execution thread. injectMembers
 * asks each provider in that fixed order and assigns each result through a static setter, which
 * can also be called alone to set one field.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.tooling;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.installation.FetchNvfsAuthSignatureUseCase;

import com.polidea.rxandroidble.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleDebugToolingActivity_MembersInjector
    implements MembersInjector<BleDebugToolingActivity> {
  /**
   * Each provider is asked once per injectMembers call; whether that yields a shared or a new
   * object depends on how the binding is scoped.
   */
  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<FetchNvfsAuthSignatureUseCase> mFetchNvfsAuthSignatureUseCaseProvider;

  private final Provider<ThreadExecutor> mThreadExecutorProvider;

  private final Provider<PostExecutionThread> mPostExecutionThreadProvider;

  /**
   * Takes the providers in the same order as the fields; create passes them through unchanged.
   */
  public BleDebugToolingActivity_MembersInjector(
      Provider<RxBleClient> mBleClientProvider,
      Provider<FetchNvfsAuthSignatureUseCase> mFetchNvfsAuthSignatureUseCaseProvider,
      Provider<ThreadExecutor> mThreadExecutorProvider,
      Provider<PostExecutionThread> mPostExecutionThreadProvider) {
    this.mBleClientProvider = mBleClientProvider;
    this.mFetchNvfsAuthSignatureUseCaseProvider = mFetchNvfsAuthSignatureUseCaseProvider;
    this.mThreadExecutorProvider = mThreadExecutorProvider;
    this.mPostExecutionThreadProvider = mPostExecutionThreadProvider;
  }

  public static MembersInjector<BleDebugToolingActivity> create(
      Provider<RxBleClient> mBleClientProvider,
      Provider<FetchNvfsAuthSignatureUseCase> mFetchNvfsAuthSignatureUseCaseProvider,
      Provider<ThreadExecutor> mThreadExecutorProvider,
      Provider<PostExecutionThread> mPostExecutionThreadProvider) {
    return new BleDebugToolingActivity_MembersInjector(
        mBleClientProvider,
        mFetchNvfsAuthSignatureUseCaseProvider,
        mThreadExecutorProvider,
        mPostExecutionThreadProvider);
  }

  @Override
  public void injectMembers(BleDebugToolingActivity instance) {
    // Provider calls run in this order, so any provider that builds its object on demand does so
    // here, before the next field is set.
    injectMBleClient(instance, mBleClientProvider.get());
    injectMFetchNvfsAuthSignatureUseCase(instance, mFetchNvfsAuthSignatureUseCaseProvider.get());
    injectMThreadExecutor(instance, mThreadExecutorProvider.get());
    injectMPostExecutionThread(instance, mPostExecutionThreadProvider.get());
  }

  /**
   * Writes straight into the package-private field, so this class must live in the activity's
   * package.
   */
  public static void injectMBleClient(BleDebugToolingActivity instance, RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMFetchNvfsAuthSignatureUseCase(
      BleDebugToolingActivity instance,
      FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase) {
    instance.mFetchNvfsAuthSignatureUseCase = mFetchNvfsAuthSignatureUseCase;
  }

  /**
   * Nothing here checks for null, so whatever a provider returns lands in the field as is.
   */
  public static void injectMThreadExecutor(BleDebugToolingActivity instance,
      ThreadExecutor mThreadExecutor) {
    instance.mThreadExecutor = mThreadExecutor;
  }

  public static void injectMPostExecutionThread(BleDebugToolingActivity instance,
      PostExecutionThread mPostExecutionThread) {
    instance.mPostExecutionThread = mPostExecutionThread;
  }
}
