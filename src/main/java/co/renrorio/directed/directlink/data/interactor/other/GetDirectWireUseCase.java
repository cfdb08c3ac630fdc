/*
 * Combines the current session and logged-in user with a vehicle fixed at construction into one
 * direct-wire request, and emits the list the vehicle API returns. zip waits for one session and
 * one user before the request is built, and flatMap replaces that request with the API's own
 * stream of results. The returned list is passed on unchanged, with no empty or null check, so an
 * empty server answer arrives as an empty list.
 */
package co.renrorio.directed.directlink.data.interactor.other;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.other.FetchDirectWireRequest;
import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetDirectWireUseCase extends UseCase<List<DirectWireResponse>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set once in the constructor, so every request this instance builds targets the same vehicle;
     * querying another vehicle needs a new use case.
     */
    private final Vehicle mVehicle;

    @Inject
    public GetDirectWireUseCase(GetSessionUseCase mGetSessionUseCase, GetLoggedInUserUseCase mGetLoggedInUserUseCase,
                                DirectedApi mDirectedApi, Vehicle vehicle,
                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetSessionUseCase = mGetSessionUseCase;
        this.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
        this.mDirectedApi = mDirectedApi;
        this.mVehicle = vehicle;
    }

    @Override
    public Observable<List<DirectWireResponse>> buildUseCaseObservable() {
        // The receiver vehicle() in the method reference below is evaluated once, when this
        // observable is assembled, not for each emitted request.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                (session, user) -> createFetchFirmwaresRequest(session, user))
                .flatMap(mDirectedApi.vehicle()::fetchDirectWire);
    }

    /**
     * Builds the direct-wire request from the zipped session and user plus the stored vehicle.
     */
    private FetchDirectWireRequest createFetchFirmwaresRequest(Session session, User user) {
        return new FetchDirectWireRequest(user, session, mVehicle);
    }

}
