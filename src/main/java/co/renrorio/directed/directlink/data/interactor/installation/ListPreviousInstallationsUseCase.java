/*
 * Lists the injected vehicle's previous installations from the installation API. The current
 * session and logged-in user are zipped into a ListPreviousInstallationsRequest that also carries
 * the vehicle's product and fixed paging values. That request is flat-mapped into the API's
 * listPreviousInstallations call. There is no prepare step; every input comes from injected state.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.ListPreviousInstallationsRequest;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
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

/**
 * This use case will list the vehicle's previous installations.
 */
public class ListPreviousInstallationsUseCase extends UseCase<List<PreviousInstallationResultResponse>> {

    /**
     * Paging is fixed: every request carries page index 1 and a row count of 250, and no other
     * page index is used anywhere in this class.
     */
    private static final int PAGE_INDEX = 1;
    private static final int ROW_COUNT_PER_PAGE = 250;

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;

    @Inject
    public ListPreviousInstallationsUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
                                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            Vehicle vehicle) {

        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    @Override
    protected Observable<List<PreviousInstallationResultResponse>> buildUseCaseObservable() {
        // zip pairs a session with a user before building a request; if either source completes
        // without a value, no request is sent. The installation() receiver is evaluated once,
        // while the chain is built.
        return Observable.zip(
                                mGetSessionUseCase.buildUseCaseObservable(),
                                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                                this::createFetchPreviousInstallationsRequest)
                         .flatMap(mDirectedApi.installation()::listPreviousInstallations);
    }

    /**
     * The product is read from the vehicle when the combiner runs, not when the use case is
     * created.
     */
    private ListPreviousInstallationsRequest createFetchPreviousInstallationsRequest(Session session, User user) {
        return new ListPreviousInstallationsRequest(user, session, mVehicle.getProduct(), PAGE_INDEX, ROW_COUNT_PER_PAGE);
    }
}
