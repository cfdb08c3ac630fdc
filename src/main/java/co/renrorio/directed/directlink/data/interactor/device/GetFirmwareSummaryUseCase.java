/*
 * Fetches firmware summaries from the server's device API for a chosen product and firmware,
 * together with the injected vehicle. prepare must be called first with the product and firmware.
 * buildUseCaseObservable checks both, then combines one session and one logged-in user into a
 * FetchFirmwareSummaryRequest. It then emits the list of summaries the API returns. The vehicle is
 * fixed when the use case is injected, while product and firmware can change with each prepare.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareSummaryUseCase extends UseCase<List<FirmwareSummary>>  {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set once at construction; every request built by this instance uses this vehicle.
     */
    private final Vehicle mVehicle;
    /**
     * Set only by prepare; both values stay until the next prepare call replaces them.
     */
    private Firmware mFirmware;
    private Product mProduct;

    @Inject
    public GetFirmwareSummaryUseCase(
            GetSessionUseCase getSessionUseCase,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            DirectedApi directedApi,
            Vehicle vehicle,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        this.mGetSessionUseCase = getSessionUseCase;
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mDirectedApi = directedApi;
        this.mVehicle = vehicle;
    }

    /**
     * Prepares the use case to run
     *
     * @param product the product for which we want firmwares.
     * @param firmware the firmware to summarize.
     * @return this object to chain method.
     */
    public GetFirmwareSummaryUseCase prepare(Product product, Firmware firmware) {
        // A null product or firmware fails here with a NullPointerException, before the use case
        // is run.
        mProduct = Preconditions.checkNotNull(product, "Product must not be null.");
        mFirmware = Preconditions.checkNotNull(firmware, "Firmware must not be null.");
        return this;
    }

    @Override
    public Observable<List<FirmwareSummary>> buildUseCaseObservable() {
        // Both checks throw IllegalStateException when the observable is built before prepare.
        Preconditions.checkState(mProduct != null, "Product must be set. Did you forget to call prepare?");
        Preconditions.checkState(mFirmware != null, "Firmware must be set. Did you forget to call prepare?");

        // zip waits for one session and one user and passes them in that order to the request
        // builder; if either source completes empty, no request is made.
        return Observable.zip(
                mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createFetchFirmwaresSummaryRequest
        ).flatMap(mDirectedApi.device()::fetchFirmwareSummary);
    }

    private FetchFirmwareSummaryRequest createFetchFirmwaresSummaryRequest(Session session, User user) {
        // The request is given the user, session, product, firmware and vehicle, in that order;
        // the user comes before the session even though zip supplies the session first.
        return new FetchFirmwareSummaryRequest(user, session, mProduct, mFirmware, mVehicle);
    }
}
