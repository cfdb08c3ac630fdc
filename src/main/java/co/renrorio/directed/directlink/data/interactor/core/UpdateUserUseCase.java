/*
 * Writes a User to the UserRepository as a use case with no result value. prepare must be called
 * with the user first. buildUseCaseObservable checks this, then wraps the repository update in a
 * callable so the update runs only when the stream is subscribed.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

public class UpdateUserUseCase extends UseCase<Void> {

    private final UserRepository mUserRepository;

    private User mUser;

    @Inject
    public UpdateUserUseCase(UserRepository userRepository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        // A null repository fails here with a NullPointerException at construction, not later
        // during an update.
        this.mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set");
    }

    /**
     * Prepares the use case with the data necessary to run it.
     *
     * @param user the user to update.
     */
    public UpdateUserUseCase prepare(User user) {
        this.mUser = Preconditions.checkNotNull(user, "User must be set.");

        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // Throws IllegalStateException if the observable is built before prepare.
        Preconditions.checkState(mUser != null, "User must be set, did you call prepare?");
        // fromCallable defers the update until subscription; the callable returns null because the
        // stream's type is Void.
        return Observable.fromCallable(() -> {
            mUserRepository.update(mUser);
            return null;
        });
    }


}
