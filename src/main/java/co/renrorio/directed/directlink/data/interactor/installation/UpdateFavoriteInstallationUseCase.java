/*
 * Applies a favorite operation to an installation on the back end and emits whether the server
 * reports success. prepare must supply the FavoriteOperationType first. The observable then zips
 * the session and the logged-in user into an UpdateFavoriteInstallationRequest, sends it through
 * DirectedApi, and maps the first response item to its success flag.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.UpdateFavoriteInstallationRequest;
import co.renrorio.directed.directlink.data.api.response.installation.UpdateFavoriteInstallationResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.FavoriteOperationType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class UpdateFavoriteInstallationUseCase extends UseCase<Boolean> {


    private final DirectedApi mDirectedApi;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final GetSessionUseCase mGetSessionUseCase;

    private final Installation mInstallation;
    /**
     * Set only through prepare, and checked for null both there and when the observable is built.
     */
    private FavoriteOperationType mOperationType;

    @Inject
    public UpdateFavoriteInstallationUseCase(
            DirectedApi directedApi,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            GetSessionUseCase getSessionUseCase,
            Installation installation,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mInstallation = installation;
    }

    /**
     * Rejects null at once with a NullPointerException carrying the message, so a missing type
     * shows up at the call site rather than during execution.
     */
    public UpdateFavoriteInstallationUseCase prepare(FavoriteOperationType operationType) {
        mOperationType = Preconditions.checkNotNull(operationType, "Favorite operation type must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {

        // Throws IllegalStateException while building, before any subscription, if prepare was
        // never called on this instance.
        Preconditions.checkState(mOperationType != null, "Favorite operation type must be set. Did you forget to call prepare?");

        // The session and user observables are combined pairwise. The request is sent once per
        // pair, and each response list is reduced to one Boolean.
        return Observable.zip(
                mGetSessionUseCase
                        .buildUseCaseObservable(),
                mGetLoggedInUserUseCase
                        .buildUseCaseObservable(),
                (session, user) -> createRequest(session, user))
                .flatMap(mDirectedApi
                        .installation()::updateFavoriteInstallation)
                .flatMap(response -> transformResponse(response));
    }

    /**
     * A null or empty list becomes a ServerFailureException. With several items only the first
     * counts, so a list whose items report success and then failure yields true.
     */
    private Observable<Boolean> transformResponse(List<UpdateFavoriteInstallationResponse> response) {

        if (response == null || response.isEmpty()) {

            Timber.d("The update favorite installation response is empty.");

            return Observable.error(new ServerFailureException());
        }

        if (response.size() > 1) {
            Timber.d("More than one response, only keeping first.");
        }

        return Observable.just(response.get(0).isSuccess());
    }

    /**
     * Reads mOperationType when the zip emits, so the value from the most recent prepare call is
     * the one sent.
     */
    private UpdateFavoriteInstallationRequest createRequest(Session session, User user) {

        return new UpdateFavoriteInstallationRequest(user, session, mInstallation, mOperationType);
    }
}
