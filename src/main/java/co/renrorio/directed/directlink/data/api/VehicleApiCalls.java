/*
 * Wraps a VehicleApi so every vehicle lookup, including direct-wire data, passes through the
 * request helper of AbstractApiCalls. Each method asks the delegate for its Observable and returns
 * request's result, which keeps the same type. The constructor hands the session and re-login use
 * cases to the base class and keeps the delegate as the only state here.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.other.FetchDirectWireRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleByVinRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleMakesRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleModelsRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleYearsRequest;
import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.data.api.response.vehicle.VehicleByVinResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;

import java.util.List;

import rx.Observable;

/**
 * This class also implements VehicleApi, so it can stand in for the raw Retrofit interface
 * wherever one is injected. New interface methods need a delegating method here as well.
 */
public class VehicleApiCalls extends AbstractApiCalls implements VehicleApi {

    /**
     * The delegate is package-private and not final, but the shown code assigns it only in the
     * constructor. It must not be this wrapper itself, or calls would recurse.
     */
    VehicleApi mVehicleApi;

    public VehicleApiCalls(GetSessionUseCase gsuc, PerformReLoginUseCase prluc,
            VehicleApi vehicleApi) {
        // The use cases go to the base class first, which Java requires of super, and only then is
        // the delegate stored.
        super(gsuc, prluc);
        mVehicleApi = vehicleApi;
    }

    @Override
    public Observable<List<VehicleByVinResponse>> fetchVehicleByVin(FetchVehicleByVinRequest request) {
        // The delegate builds the VIN call, and request wraps it without changing its list type.
        return request(mVehicleApi.fetchVehicleByVin(request));
    }

    @Override
    public Observable<List<VehicleMake>> fetchVehicleMakes(FetchVehicleMakesRequest request) {
        return request(mVehicleApi.fetchVehicleMakes(request));
    }

    @Override
    public Observable<List<VehicleModel>> fetchVehicleModels(FetchVehicleModelsRequest request) {
        return request(mVehicleApi.fetchVehicleModels(request));
    }

    @Override
    public Observable<List<VehicleYear>> fetchVehicleYears(FetchVehicleYearsRequest request) {
        return request(mVehicleApi.fetchVehicleYears(request));
    }

    @Override
    public Observable<List<VehicleByIdResponse>> fetchVehicleById(final FetchVehicleByIdRequest request) {

        // Lookup by id follows the same path as the VIN lookup and also returns a list.
        return request(mVehicleApi.fetchVehicleById(request));
    }

    @Override
    public Observable<List<DirectWireResponse>> fetchDirectWire(final FetchDirectWireRequest request) {

        // Direct-wire data goes through the same request path as the vehicle lookups, even though
        // its types live in the other package.
        return request(mVehicleApi.fetchDirectWire(request));
    }
}
