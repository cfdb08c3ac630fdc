/*
 * Fetches the list of remotes for the injected vehicle from the installation API. A caller first
 * calls prepare with a remote brand and system type, then builds the observable. The current
 * session and logged-in user are zipped into a FetchRemotesRequest, which is flat-mapped into the
 * API's fetchRemotes call. The brand and system type are mutable fields shared between prepare and
 * the request builder. Whatever values they hold when the zip combiner runs are the ones sent.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchRemotesRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

/**
 * Retrieve remotes for a vehicle.
 */
public class GetRemotesUseCase extends UseCase<List<Remote>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;

    private final Vehicle mVehicle;

    /**
     * Null until prepare runs; buildUseCaseObservable refuses to build in that state.
     */
    private SystemType mSystemType;
    private RemoteBrand mRemoteBrand;

    @Inject
    public GetRemotesUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {

        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;

        mVehicle = vehicle;
    }

    /**
     * Returns this so prepare(brand, type).buildUseCaseObservable() can be chained. A null brand
     * throws NullPointerException before either field changes. A null system type throws after the
     * brand has already been stored.
     */
    public GetRemotesUseCase prepare(RemoteBrand remoteBrand, SystemType systemType){
        mRemoteBrand = checkNotNull(remoteBrand, "RemoteBrand must be set.");
        mSystemType = checkNotNull(systemType, "SystemType must be set.");
        return this;
    }

    @Override
    protected Observable<List<Remote>> buildUseCaseObservable() {

        // Building without prepare fails here with IllegalStateException instead of sending a
        // request whose brand or system type is null.
        checkState(mRemoteBrand != null, "RemoteBrand must be set, did you forget to call prepare?");
        checkState(mSystemType != null, "SystemType must be set, did you forget to call prepare?");

        // zip waits for one session and one user before calling the combiner; if either source
        // completes without a value, no request is made. The installation() receiver of the method
        // reference is evaluated once, while this chain is built.
        return Observable.zip(
                        mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        this::createFetchRemotesRequest)
                         .flatMap(mDirectedApi.installation()::fetchRemotes);
    }

    private FetchRemotesRequest createFetchRemotesRequest(Session session, User user) {
        return new FetchRemotesRequest(user, session, mVehicle.getProduct(), mRemoteBrand, mSystemType);
    }
}
