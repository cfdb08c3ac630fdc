/*
 * Logs out the user given to prepare. The session is removed as soon as the stream is built.
 * Deleting that user from UserRepository and clearing the shared User instance waits until the
 * stream is subscribed. prepare must run first. The stream emits a single null once both steps are
 * done.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

/**
 * Perform the logout of user.
 */
public class PerformLogoutUseCase extends UseCase<Void> {

    private final UserRepository mUserRepository;
    private final SessionRepository mSessionRepository;

    private User mUser;

    @Inject
    public PerformLogoutUseCase(UserRepository userRepository,
                                SessionRepository sessionRepository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set");
        mSessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set");
    }

    public PerformLogoutUseCase prepare(User user) {
        // A null user is rejected here with NullPointerException, so the state check at build time
        // only catches a prepare that was never called.
        mUser = Preconditions.checkNotNull(user, "User must be set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        Preconditions.checkState(mUser != null, "User must be set, did you call prepare?");

        // The session is unregistered right away, before the observable is subscribed.
        mSessionRepository.unregister();

        // The delete uses the id of the user passed to prepare. The shared instance is cleared
        // only after the delete returns, so if the delete throws, the instance stays set while the
        // session is already gone.
        return Observable.fromCallable(() -> {
            mUserRepository.delete(mUser.getId());
            User.setInstance(null);
            // The stream's type is Void, so null is the only value it can emit.
            return null;
        });
    }
}
