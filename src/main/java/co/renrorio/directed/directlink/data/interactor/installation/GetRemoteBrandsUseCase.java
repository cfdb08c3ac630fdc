/*
 * Fetches the list of remote brands for the injected vehicle's product and a chosen SystemType
 * from the Directed API. prepare(systemType) must come first and rejects null; building then maps
 * each session from GetSessionUseCase to a FetchRemoteBrandsRequest and flat-maps it into the
 * installation API call, whose list is emitted unchanged, with no special handling for an empty
 * list.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchRemoteBrandsRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRemoteBrandsUseCase extends UseCase<List<RemoteBrand>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final Vehicle mVehicle;
    /**
     * Null until prepare(); checked both when set and when the Observable is built.
     */
    private SystemType mSystemType;

    @Inject
    public GetRemoteBrandsUseCase(DirectedApi directedApi,
                                  GetSessionUseCase getSessionUseCase,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mDirectedApi = directedApi;
        mGetSessionUseCase = getSessionUseCase;
        mVehicle = vehicle;
    }

    /**
     * checkNotNull throws NullPointerException before the assignment, so a rejected null leaves
     * any earlier system type in place.
     */
    public GetRemoteBrandsUseCase prepare(SystemType systemType) {
        mSystemType = Preconditions.checkNotNull(systemType, "System type must be set.");
        return this;
    }

    @Override
    protected Observable<List<RemoteBrand>> buildUseCaseObservable() {
        // Throws IllegalStateException if the Observable is built without a prior prepare().
        Preconditions.checkState(mSystemType != null, "System type must be set. Did you forget to call prepare?");

        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(this::createFetchRemoteBrandsRequest)
                .flatMap(mDirectedApi.installation()::fetchRemoteBrands);
    }

    /**
     * The vehicle's product and the system type are read each time a session is mapped, not when
     * the chain is built.
     */
    private FetchRemoteBrandsRequest createFetchRemoteBrandsRequest(Session session) {
        return new FetchRemoteBrandsRequest(session, mVehicle.getProduct(), mSystemType);
    }
}
