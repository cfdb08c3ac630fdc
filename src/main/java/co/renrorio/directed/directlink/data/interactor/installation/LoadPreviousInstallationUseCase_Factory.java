/*
 * Builds LoadPreviousInstallationUseCase objects for Dagger in two phases. First it calls the
 * constructor with eight dependencies taken from providers. Then it sets three more dependencies
 * (the session use case, the logged-in user use case and DirectedApi) through the setters of
 * AbstractRestoreInstallationUseCase_MembersInjector. The factory holds only Provider references
 * and asks them for values on each get(), so creating it does no work. The static create method
 * builds a factory from the same eleven providers, and the static construction helper builds an
 * instance without the second phase.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPreviousInstallationUseCase_Factory implements Factory<LoadPreviousInstallationUseCase> {
  /**
   * Providers from here through vehicleProvider supply the constructor arguments, in the same
   * order as the constructor declares them.
   */
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider;

  private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;

  private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;

  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * This provider and the two below are not constructor arguments. Their values are set on the
   * instance after construction, so they are not available while the constructor runs.
   */
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LoadPreviousInstallationUseCase_Factory(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider, Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getPreviousInstallationUseCaseProvider = getPreviousInstallationUseCaseProvider;
    this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
    this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  /**
   * Returns a new, fully injected instance on every call.
   */
  @Override
  public LoadPreviousInstallationUseCase get() {
    // Each get() asks every provider again, so whether two use cases share a dependency depends on
    // how that dependency is bound, not on this factory.
    LoadPreviousInstallationUseCase instance = new LoadPreviousInstallationUseCase(
        getFeaturesUseCaseProvider.get(), getPreviousInstallationUseCaseProvider.get(),
        getRemoteBrandsUseCaseProvider.get(), getRemotesUseCaseProvider.get(),
        getFirmwaresUseCaseProvider.get(), threadExecutorProvider.get(),
        postExecutionThreadProvider.get(), vehicleProvider.get());
    // Field injection must follow construction: the setters need the finished instance, and the
    // three fields stay unset until these lines run.
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the eleven providers in the same order.
   */
  public static LoadPreviousInstallationUseCase_Factory create(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider, Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new LoadPreviousInstallationUseCase_Factory(getFeaturesUseCaseProvider, getPreviousInstallationUseCaseProvider, getRemoteBrandsUseCaseProvider, getRemotesUseCaseProvider, getFirmwaresUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider, mGetSessionUseCaseProvider, mGetLoggedInUserUseCaseProvider, mDirectedApiProvider);
  }

  /**
   * Builds an instance directly from resolved values and runs only the constructor. The session,
   * logged-in user and DirectedApi fields are left for the caller to inject, for example with
   * LoadPreviousInstallationUseCase_MembersInjector.
   */
  public static LoadPreviousInstallationUseCase newLoadPreviousInstallationUseCase(
      GetFeaturesUseCase getFeaturesUseCase,
      GetPreviousInstallationUseCase getPreviousInstallationUseCase,
      GetRemoteBrandsUseCase getRemoteBrandsUseCase, GetRemotesUseCase getRemotesUseCase,
      GetFirmwaresUseCase getFirmwaresUseCase, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, Vehicle vehicle) {
    return new LoadPreviousInstallationUseCase(getFeaturesUseCase, getPreviousInstallationUseCase, getRemoteBrandsUseCase, getRemotesUseCase, getFirmwaresUseCase, threadExecutor, postExecutionThread, vehicle);
  }
}
