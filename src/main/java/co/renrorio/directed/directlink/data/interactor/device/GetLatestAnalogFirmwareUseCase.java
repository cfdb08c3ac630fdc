/*
 * Picks the first analog firmware for the injected vehicle's product. It prepares the shared
 * GetFirmwaresUseCase with the product and a fixed vehicle id, flattens the returned lists into
 * single firmwares, and takes the first one for which isAnalog is true. An empty result becomes
 * LatestAnalogFirmwareNotFoundException. Other errors pass through unchanged.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;

public class GetLatestAnalogFirmwareUseCase extends UseCase<Firmware> {
  /**
   * Sent in place of the vehicle's own id, so the fetch is keyed only by product.
   */
  private static final VehicleId VEHICLE_ID_TO_GET_LATEST_DEFAULT_ANALOG_FW = VehicleId.of(-1);
  private final GetFirmwaresUseCase mGetFirmwaresUseCase;
  private final Vehicle mVehicle;

  @Inject
  public GetLatestAnalogFirmwareUseCase(GetFirmwaresUseCase getFirmwaresUseCase, ThreadExecutor executor, PostExecutionThread thread, Vehicle vehicle) {
    super(executor, thread);
    mGetFirmwaresUseCase = getFirmwaresUseCase;
    mVehicle = vehicle;
  }

  @Override
  public Observable<Firmware> buildUseCaseObservable() {
    // first(predicate) ends with NoSuchElementException when the stream completes with no match.
    // Which analog firmware is chosen depends on the order in which the server returns them.
    return getFirmwares()
        .first(Firmware::isAnalog)
        .onErrorResumeNext(e -> {
          // Only the no-match case is translated. API or session failures keep their own type.
          if (e instanceof NoSuchElementException) {
            return Observable.error(new LatestAnalogFirmwareNotFoundException());
          }
          return Observable.error(e);
        });
  }

  private Observable<Firmware> getFirmwares() {
    // Calls prepare() on the injected GetFirmwaresUseCase, so this overwrites any product and id
    // that another caller set on the same instance.
    return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), VEHICLE_ID_TO_GET_LATEST_DEFAULT_ANALOG_FW).buildUseCaseObservable()
        .flatMap(Observable::from);
  }
}
