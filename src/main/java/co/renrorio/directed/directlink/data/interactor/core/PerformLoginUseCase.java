/*
 * Logs a user in through LoginApi and, when that succeeds, stores the session and the user
 * locally. The list the API returns is reduced to its first session. A session flagged as an
 * authentication failure ends the stream with AuthenticationFailureException. Each session that
 * passes is registered in SessionRepository, then turned into a User that becomes the shared
 * instance and is saved to UserRepository. prepare must be given a LoginRequest before the stream
 * is built, and that request also supplies the stored user's username and password.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.request.core.ForgotPasswordRequest;
import co.renrorio.directed.directlink.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.data.exception.AuthenticationFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.session.UserSession;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.user.settings.UserSettings;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Perform the login use case and register the session obtained.
 */
public class PerformLoginUseCase extends UseCase<UserSession> {

    private final LoginApi mLoginApi;
    private final UserRepository mUserRepository;
    private final SessionRepository mSessionRepository;

    /**
     * Set by prepare. It is read when the stream is built and again inside createUser when a
     * session arrives, so calling prepare again before an earlier stream emits changes the
     * credentials saved for that login.
     */
    private LoginRequest mLoginRequest;
    private ForgotPasswordRequest mForgetRequest;

    @Inject
    public PerformLoginUseCase(LoginApi loginApi,
                               UserRepository userRepository,
                               SessionRepository sessionRepository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mLoginApi = Preconditions.checkNotNull(loginApi, "LoginApi must be set");
        mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set");
        mSessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set");
    }

    /**
     * Prepare the use case with the specified request.
     *
     * @param loginRequest the user login request
     * @return the use case, ready to be observed
     */
    public PerformLoginUseCase prepare(LoginRequest loginRequest) {
        this.mLoginRequest = loginRequest;
        return this;
    }

    @Override
    protected Observable<UserSession> buildUseCaseObservable() {
        // Checked when the stream is built, so a missing prepare throws IllegalStateException
        // straight away instead of inside the stream.
        Preconditions.checkState(mLoginRequest != null, "LoginRequest must be set, did you forget to call prepare?");
        // The order of the steps matters. The session is registered before the user is written for
        // each emission, and both happen only after validateLogin has passed, so a rejected login
        // touches neither repository.
        return mLoginApi.login(mLoginRequest)
                        .map(this::extractSingle)
                        .flatMap(this::validateLogin)
                        .doOnNext(this::registerSession)
                        .doOnNext(this::createOrUpdateUser);
    }

    /*
        Here, the data operation saving the user is done just after the data operation registering the session.
     */
    private void createOrUpdateUser(UserSession session) {
        // A null session comes from a null or empty API list. Nothing is stored then, and null
        // still goes on to the subscriber.
        if (session == null) return;

        Timber.d("Updating user in repository from user session.");
        User user = createUser(session);

        // The shared instance is set before the repository write, so it already reflects this
        // login even if the update then throws and the stream errors.
        User.setInstance(user);

        mUserRepository.update(user);
    }

    private User createUser(UserSession session) {
        // Joins the request's credentials to the session fields from the server. The settings come
        // from any user already stored under the same id, so a fresh login keeps them.
        return new User(session.getUserId(),
                mLoginRequest.getUsername(), mLoginRequest.getPassword(),
                session.getUserName(), session.getAuthenticationStatus(), session.getAccountType(),
                session.hasKey2GoAccess(), session.hasDirectWireAccess(),
                session.isSharedAccount(),
                retrieveUserSettings(session.getUserId()));
    }

    private UserSettings retrieveUserSettings(int userId) {
        Timber.d("Retrieving current user settings [%d] if it exists.", userId);

        // If user 7 is already stored, its settings are reused. On the first login as user 7 a new
        // default UserSettings is returned instead.
        User user = mUserRepository.fetch(userId);
        if (user == null) {
            Timber.d("No user associated to id [%d], returning default settings.", userId);
            return new UserSettings();
        }
        return user.getSettings();
    }



    private void registerSession(UserSession session) {
        if (session == null) return;

        Timber.d("Registering session for user [%s].", session.getUserId());
        // Only the user id and the session id go into the stored Session. The other session fields
        // are kept only on the User.
        mSessionRepository.register(new Session(session.getUserId(), session.getSessionId()));
    }

    // ----------------------
    // Helpers
    // ----------------------

    private Observable<UserSession> validateLogin(UserSession userSession) {
        // The check runs inside fromCallable so the exception reaches subscribers as onError. A
        // null session passes through unchanged.
        return Observable.fromCallable(() -> {
            if (userSession != null && userSession.isAuthenticationFailure()) {
                throw new AuthenticationFailureException();
            }
            return userSession;
        });
    }

    /**
     * Returns null for a null or empty list, and otherwise the first element. With three sessions
     * in the list only index 0 is used and the other two are dropped after the log line.
     */
    private UserSession extractSingle(List<UserSession> userSessions) {
        Timber.d("Extracting single user session.");

        if (userSessions == null) {
            Timber.d("User sessions received is null, cannot extract from it.");
            return null;
        }

        if (userSessions.isEmpty()) {
            Timber.d("User sessions received is empty, cannot extract from it.");
            return null;
        }

        if (userSessions.size() > 1) {
            Timber.d("User sessions contains multiple item, extracting first one only.");
        }

        return userSessions.get(0);
    }
}
