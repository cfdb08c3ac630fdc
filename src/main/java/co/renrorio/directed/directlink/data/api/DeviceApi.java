/*
 * Declares four Retrofit endpoints for firmware lists, firmware summaries, firmware revision
 * history and product details. All four post to the same generic.asmx path. Because the path and
 * method match, the request body type is the only thing that tells the calls apart.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DeviceApi {

    /**
     * Unlike the installation and upgrade endpoints, these emit model types such as Firmware
     * directly instead of response wrappers, so they are deserialized straight into models.
     */
    @POST("generic.asmx")
    Observable<List<Firmware>> fetchFirmwares(@Body FetchFirmwaresRequest data);

    @POST("generic.asmx")
    Observable<List<FirmwareSummary>> fetchFirmwareSummary(@Body FetchFirmwareSummaryRequest data);

    /**
     * Revision history takes its own request type. The same path is reused, so a wrong body type
     * would still reach generic.asmx.
     */
    @POST("generic.asmx")
    Observable<List<FirmwareRevision>> fetchFirmwareRevisionHistory(@Body FetchFirmwareRevisionHistoryRequest data);

    @POST("generic.asmx")
    Observable<List<FetchProductResponse>> fetchProduct(@Body FetchProductRequest data);
}
