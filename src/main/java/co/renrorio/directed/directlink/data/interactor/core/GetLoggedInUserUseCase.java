/*
 * Looks up the user who is currently logged in, as one Rx stream that joins the session lookup to
 * the user lookup. The session stream from GetSessionUseCase is flat-mapped. A null session ends
 * the stream with NoLoggedInUserException. Otherwise the user id from the session is fetched from
 * UserRepository, and a missing user ends the stream with the same exception. Both lookups run
 * inside fromCallable, so nothing is read until the stream is subscribed.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.exception.NoLoggedInUserException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Get the current logged in {@link User}.
 */
public class GetLoggedInUserUseCase extends UseCase<User> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final UserRepository mUserRepository;

    @Inject public GetLoggedInUserUseCase(GetSessionUseCase getSessionUseCase,
                                          UserRepository userRepository,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mUserRepository = userRepository;
    }

    @Override
    public Observable<User> buildUseCaseObservable() {
        // Builds the session stream itself rather than subscribing to it on its own, so the
        // session read becomes part of this stream.
        return mGetSessionUseCase.buildUseCaseObservable()
                                 .flatMap(session -> {
                                     // RxJava 1 lets a null session through fromCallable, so it is
                                     // checked here. A throw inside flatMap reaches the subscriber
                                     // as onError.
                                     if (session == null)
                                         throw new NoLoggedInUserException("No session active");

                                     // The repository fetch is deferred to subscription time, and
                                     // any exception it throws becomes onError.
                                     return Observable.fromCallable(() -> {
                                         int userId = session.getUserId();
                                         User user = mUserRepository.fetch(userId);
                                         if (user == null) {
                                             // For a session whose user id is 42 but with no
                                             // stored user, the error message reads "No user
                                             // associated to id [42]".
                                             throw new NoLoggedInUserException(String.format("No user associated to id [%s]", userId));
                                         }
                                         return user;
                                     });
                                 });
    }

}
