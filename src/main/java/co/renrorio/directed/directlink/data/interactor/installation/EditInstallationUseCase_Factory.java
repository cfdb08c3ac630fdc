/*
 * Creates EditInstallationUseCase instances for Dagger from one Provider per dependency. Nine
 * providers feed the constructor. Three more supply the session use case, the logged-in user use
 * case and the API, which are set on the AbstractRestoreInstallationUseCase fields after
 * construction. Each get call builds a fresh instance and asks every provider again, so any
 * scoping is decided by the providers passed in. create only wraps the providers, while
 * newEditInstallationUseCase builds an instance from plain values without any field injection.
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

public final class EditInstallationUseCase_Factory implements Factory<EditInstallationUseCase> {
  /**
   * The providers up to vehicleProvider follow the EditInstallationUseCase constructor's parameter
   * order.
   */
  private final Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;

  private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;

  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<GetPreviousInstallationByKitIdUseCase>
      getPreviousInstallationByKitIdUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * This and the next two providers are not constructor arguments; get uses them to fill the
   * superclass fields once the object exists.
   */
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public EditInstallationUseCase_Factory(
      Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<GetPreviousInstallationByKitIdUseCase> getPreviousInstallationByKitIdUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.fetchNvfsDumpUseCaseProvider = fetchNvfsDumpUseCaseProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
    this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.getPreviousInstallationByKitIdUseCaseProvider = getPreviousInstallationByKitIdUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  @Override
  public EditInstallationUseCase get() {
    // Each provider's get runs here, once per instance built, in the order listed.
    EditInstallationUseCase instance = new EditInstallationUseCase(
        fetchNvfsDumpUseCaseProvider.get(), 
        getFeaturesUseCaseProvider.get(), 
        getRemoteBrandsUseCaseProvider.get(), 
        getRemotesUseCaseProvider.get(), 
        getFirmwaresUseCaseProvider.get(), 
        getPreviousInstallationByKitIdUseCaseProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get(), 
        vehicleProvider.get());
    // Field injection happens after construction, so these three superclass fields are still unset
    // while the constructor runs.
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
    // The instance is returned only after all three fields are set.
    return instance;
  }

  /**
   * Static entry point that only wraps the given providers; nothing is built until get is called.
   */
  public static EditInstallationUseCase_Factory create(
      Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<GetPreviousInstallationByKitIdUseCase> getPreviousInstallationByKitIdUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new EditInstallationUseCase_Factory(
        fetchNvfsDumpUseCaseProvider, 
        getFeaturesUseCaseProvider, 
        getRemoteBrandsUseCaseProvider, 
        getRemotesUseCaseProvider, 
        getFirmwaresUseCaseProvider, 
        getPreviousInstallationByKitIdUseCaseProvider, 
        threadExecutorProvider, 
        postExecutionThreadProvider, 
        vehicleProvider, 
        mGetSessionUseCaseProvider, 
        mGetLoggedInUserUseCaseProvider, 
        mDirectedApiProvider);
  }

  /**
   * Builds through the constructor alone. The session, logged-in user and API fields stay unset
   * unless a caller injects them afterwards, for example with
   * EditInstallationUseCase_MembersInjector.
   */
  public static EditInstallationUseCase newEditInstallationUseCase(
      FetchNvfsDumpUseCase fetchNvfsDumpUseCase,
      GetFeaturesUseCase getFeaturesUseCase,
      GetRemoteBrandsUseCase getRemoteBrandsUseCase,
      GetRemotesUseCase getRemotesUseCase,
      GetFirmwaresUseCase getFirmwaresUseCase,
      GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle) {
    return new EditInstallationUseCase(
        fetchNvfsDumpUseCase, 
        getFeaturesUseCase, 
        getRemoteBrandsUseCase, 
        getRemotesUseCase, 
        getFirmwaresUseCase, 
        getPreviousInstallationByKitIdUseCase, 
        threadExecutor, 
        postExecutionThread, 
        vehicle);
  }
}
