/*
 * Fetches the revision history of one Firmware from the server's device API. prepare stores the
 * firmware, and buildUseCaseObservable reads the value from the last prepare call. The build step
 * combines one session and one logged-in user into a FetchFirmwareRevisionHistoryRequest. It then
 * emits the list of revisions returned for that request.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareRevisionHistoryUseCase extends UseCase<List<FirmwareRevision>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * The only mutable field; it is replaced on every prepare call and read when the request is
     * built.
     */
    private Firmware mFirmware;

    /**
     * The constructor is protected, so it is reached through injection or through code in this
     * package, such as its factory.
     */
    @Inject
    protected GetFirmwareRevisionHistoryUseCase(
            GetSessionUseCase getSessionUseCase,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            DirectedApi directedApi,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.mGetSessionUseCase = getSessionUseCase;
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mDirectedApi = directedApi;
    }

    public GetFirmwareRevisionHistoryUseCase prepare(Firmware firmware) {
        // checkNotNull rejects a null firmware with a NullPointerException at prepare time.
        mFirmware = Preconditions.checkNotNull(firmware);
        return this;
    }

    @Override
    protected Observable<List<FirmwareRevision>> buildUseCaseObservable() {
        // zip takes one value from each source and pairs them in order, session first and user
        // second, to match the request builder's parameters. If either source completes empty,
        // nothing is emitted and no request is sent.
        return Observable.zip(
                mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createFetchFirmwareRevisionHistoryRequest
        ).flatMap(mDirectedApi.device()::fetchFirmwareRevisionHistory);
    }

    private FetchFirmwareRevisionHistoryRequest createFetchFirmwareRevisionHistoryRequest(Session session, User user) {
        // The request takes the user before the session, the reverse of the order in which zip
        // supplies them.
        return new FetchFirmwareRevisionHistoryRequest(user, session, mFirmware);
    }

}
