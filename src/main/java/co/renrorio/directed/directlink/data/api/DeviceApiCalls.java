/*
 * Implements DeviceApi by delegating each of the four device operations to a wrapped Retrofit
 * DeviceApi. Each call is routed through AbstractApiCalls.request(), so the session is read first
 * and a re-login runs when the token needs refreshing. All four methods share the same
 * GetSessionUseCase and PerformReLoginUseCase passed to the constructor.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;

import java.util.List;

import rx.Observable;

/**
 * Adapts DeviceApi to the session-guarded flow: every method hands its Retrofit Observable to the
 * inherited request(), which checks the session and re-logs in if needed before the call is
 * subscribed.
 */
public class DeviceApiCalls extends AbstractApiCalls implements DeviceApi {

    /**
     * Holds the Retrofit-backed DeviceApi that does the actual HTTP work. The methods below only
     * add the session guard around it.
     */
    DeviceApi mDeviceApi;

    public DeviceApiCalls(GetSessionUseCase getSessionUseCase,
                          PerformReLoginUseCase performReLoginUseCase,
                          DeviceApi deviceApi) {
        super(getSessionUseCase, performReLoginUseCase);
        this.mDeviceApi = deviceApi;
    }

    @Override
    public Observable<List<Firmware>> fetchFirmwares(FetchFirmwaresRequest data) {

        // The firmware list request is only sent once the session check completes. If the re-login
        // fails, the firmware request is never subscribed.
        return request(mDeviceApi.fetchFirmwares(data));
    }

    @Override
    public Observable<List<FirmwareSummary>> fetchFirmwareSummary(FetchFirmwareSummaryRequest data) {

        return request(mDeviceApi.fetchFirmwareSummary(data));
    }

    @Override
    public Observable<List<FirmwareRevision>> fetchFirmwareRevisionHistory(FetchFirmwareRevisionHistoryRequest data) {

        return request(mDeviceApi.fetchFirmwareRevisionHistory(data));
    }

    @Override
    public Observable<List<FetchProductResponse>> fetchProduct(FetchProductRequest data) {

        // This follows the same pattern as the other three methods: the product request is built
        // eagerly but sent only after request() confirms or refreshes the session.
        return request(mDeviceApi.fetchProduct(data));
    }
}
