/*
 * Builds TempSensorsPresenter for the dependency graph. Each get call asks both providers for a
 * use case and returns a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempSensorsPresenter_Factory implements Factory<TempSensorsPresenter> {
  private final Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  public TempSensorsPresenter_Factory(
      Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {  
    this.getTempSensorsUseCasProvider = getTempSensorsUseCasProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
  }

  @Override
  public TempSensorsPresenter get() {  
    // Arguments follow the constructor's order: temp-sensors use case first, then features use
    // case.
    return new TempSensorsPresenter(getTempSensorsUseCasProvider.get(), getFeaturesUseCaseProvider.get());
  }

  public static TempSensorsPresenter_Factory create(
      Provider<GetTempSensorsUseCase> getTempSensorsUseCasProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {  
    // Static entry that wraps the two providers in a new factory.
    return new TempSensorsPresenter_Factory(getTempSensorsUseCasProvider, getFeaturesUseCaseProvider);
  }
}
