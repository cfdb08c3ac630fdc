/*
 * Fetches the firmware list for a product and vehicle id from the remote API. A caller first calls
 * prepare() to store the product and vehicle id on the instance, then calls
 * buildUseCaseObservable(). That call combines the current session and logged-in user into a
 * FetchFirmwaresRequest and sends it through the device API. The prepared values are mutable
 * instance state, so a shared instance uses whatever was prepared most recently.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwaresUseCase extends UseCase<List<Firmware>> {

  private final GetSessionUseCase mGetSessionUseCase;
  private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
  private final DirectedApi mDirectedApi;

  @Inject
  public GetFirmwaresUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi, ThreadExecutor executor, PostExecutionThread thread) {
    super(executor, thread);
    mGetSessionUseCase = getSessionUseCase;
    mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    mDirectedApi = directedApi;
  }

  /**
   * Set by prepare() and read when the request is built. They stay set after use, so a later build
   * without a new prepare() reuses the old values.
   */
  private Product mProduct;
  private VehicleId mVehicleId;
  /**
   * Null arguments fail here at once with NullPointerException, not later when the request is
   * sent. Returns this so a build call can be chained.
   */
  public GetFirmwaresUseCase prepare(Product product, VehicleId vehicleId) {
    mProduct = Preconditions.checkNotNull(product, "Product must be set.");
    mVehicleId = Preconditions.checkNotNull(vehicleId, "Vehicle id must be set.");
    return this;
  }

  @Override
  public Observable<List<Firmware>> buildUseCaseObservable() {
    // Catches a build call made without any prior prepare(). In that case the fields are still
    // null and this throws IllegalStateException.
    Preconditions.checkState(mProduct != null, "Product must be set, did you forget to call prepare?");
    Preconditions.checkState(mVehicleId != null, "Vehicle id must be set, did you call prepare?");

    // zip pairs the first session with the first user. Any later items are paired by position. If
    // either source ends empty, no request is made. Each combined request is sent with
    // fetchFirmwares, and its list is passed downstream.
    return Observable.zip(
              mGetSessionUseCase.buildUseCaseObservable(),
              mGetLoggedInUserUseCase.buildUseCaseObservable(),
              this::createFetchFirmwaresRequest
          ).flatMap(mDirectedApi.device()::fetchFirmwares);
  }

  /**
   * Reads mProduct and mVehicleId when zip fires, not when the observable is built. A prepare()
   * call in between would change the request.
   */
  private FetchFirmwaresRequest createFetchFirmwaresRequest(Session session, User user) {
    return new FetchFirmwaresRequest(user, session, mProduct, mVehicleId);
  }

}
