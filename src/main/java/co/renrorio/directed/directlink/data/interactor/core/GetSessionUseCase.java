/*
 * Reads the active session from SessionRepository when the returned stream is subscribed, and
 * emits it, or emits null when no session is active. A missing session is not an error here, so
 * callers such as GetLoggedInUserUseCase have to check for null themselves.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Get the active {@link Session} from the {@link SessionRepository} if it exists, else null.
 */
public class GetSessionUseCase extends UseCase<Session> {

    private final SessionRepository mSessionRepository;

    @Inject public GetSessionUseCase(SessionRepository sessionRepository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        // A repository that is not set fails at construction with NullPointerException, not later
        // when the stream is subscribed.
        mSessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set");
    }

    @Override
    public Observable<Session> buildUseCaseObservable() {
        // fromCallable makes the repository read happen on each subscription, on the subscribing
        // thread, rather than when the stream is built.
        return Observable.fromCallable(() -> {
            Session session = mSessionRepository.getActive();
            if (session == null) {
                // A missing session is only logged. Null is then emitted as an ordinary value.
                Timber.d("No session active, returning null.");
            }
            return session;
        });
    }

}
