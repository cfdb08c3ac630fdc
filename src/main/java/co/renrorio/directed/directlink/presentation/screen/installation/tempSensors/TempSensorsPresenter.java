/*
 * Loads the temperature-sensor options for the screen. When the view is created, it runs the
 * temp-sensors use case with a subscriber. On success the subscriber passes the list to the view's
 * finishWithResult; on error it logs and shows a message through the base presenter. Both use
 * cases come in through the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Context;

import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TempSensorsPresenter extends LoadDataBasePresenter<TempSensorsView> {

  private GetTempSensorsUseCase mGetTempSensorsUseCase;
  private GetFeaturesUseCase mGetFeaturesUseCase;

  @Inject
  public TempSensorsPresenter(GetTempSensorsUseCase getTempSensorsUseCase, GetFeaturesUseCase getFeaturesUseCase) {
    mGetTempSensorsUseCase = getTempSensorsUseCase;
    mGetFeaturesUseCase = getFeaturesUseCase;
  }


  @Override
  public void onViewCreated(TempSensorsView view) {
    super.onViewCreated(view);
    mGetTempSensorsUseCase.execute(onSubscriber(new GetTempSensorsSubscriber(getView().context())));
  }

  @RxLogSubscriber
  private final class GetTempSensorsSubscriber extends ErrorReportingSubscriber<ArrayList<TempSensorsResponse>> {

    public GetTempSensorsSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      // The base error handling runs first, then the local log and the error message.
      super.onError(e);

      onFinish();

      Timber.e(e, "An error occurred while loading configuration features.");
      TempSensorsPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onNext(ArrayList<TempSensorsResponse> result) {
      onFinish();
      // The list goes to the view unchanged; the fragment stores it and builds its RecyclerView
      // from it.
      getView().finishWithResult(result);
      Timber.d("Fetched [%d] Temp Sensors", result.size());

    }


    /**
     * Only logs; it is called first in both the success and error paths.
     */
    private void onFinish() {
      Timber.d("Finished loading Temp Sensors.");
    }
  }

}
