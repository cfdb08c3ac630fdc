/*
 * Logs in again with the credentials saved for the current user. The logged-in user stream is
 * flat-mapped into a new login request built from that user's stored username and password. An
 * error from either step, such as no active session or no stored user, ends the stream. A
 * successful re-login registers the session again and updates the stored user, the same way
 * PerformLoginUseCase does.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.session.UserSession;

import javax.inject.Inject;

import rx.Observable;

public class PerformReLoginUseCase extends UseCase<UserSession> {

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private PerformLoginUseCase mPerformLoginUseCase;

    @Inject public PerformReLoginUseCase(GetLoggedInUserUseCase getLoggedInUserUseCase,
                                         PerformLoginUseCase performLoginUseCase,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mPerformLoginUseCase = performLoginUseCase;
    }

    @Override public Observable<UserSession> buildUseCaseObservable() {
        return mGetLoggedInUserUseCase.buildUseCaseObservable()
                                      .flatMap(user -> {
                                          // prepare changes the injected PerformLoginUseCase and
                                          // returns it, so the request is set just before its
                                          // stream is built. This happens inside flatMap, once the
                                          // user is known.
                                          return mPerformLoginUseCase
                                                  .prepare(new LoginRequest(user.getUsername(), user.getPassword()))
                                                  .buildUseCaseObservable();
                                      });
    }

}
