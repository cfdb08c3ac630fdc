/*
 * Declares the Retrofit calls for vehicle lookup: by VIN or by id, the lists of makes, models and
 * years, and direct-wire data. Each posts its request object as the body to the same generic.asmx
 * path, so only the body type separates the operations. Every method returns an Observable of a
 * list, including the single-vehicle lookups.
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
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * VehicleApiCalls implements this interface by delegating to a Retrofit-built instance, so a
 * signature change here must be made there too.
 */
public interface VehicleApi {

    @POST("generic.asmx")
    Observable<List<VehicleByVinResponse>> fetchVehicleByVin(@Body final FetchVehicleByVinRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleMake>> fetchVehicleMakes(@Body final FetchVehicleMakesRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleModel>> fetchVehicleModels(@Body final FetchVehicleModelsRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleYear>> fetchVehicleYears(@Body final FetchVehicleYearsRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleByIdResponse>> fetchVehicleById(@Body final FetchVehicleByIdRequest request);

    @POST("generic.asmx")
    Observable<List<DirectWireResponse>> fetchDirectWire(@Body final FetchDirectWireRequest request);
}
