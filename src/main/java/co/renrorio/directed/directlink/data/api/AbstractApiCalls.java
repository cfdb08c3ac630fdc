package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.session.UserSession;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Base for the API wrappers. Every call goes through request, so an expired token is renewed
 * before the wrapped call is sent.
 */
abstract class AbstractApiCalls {

    private final GetSessionUseCase mGetSessionUseCase;
    private final PerformReLoginUseCase mPerformReLoginUseCase;


    AbstractApiCalls(GetSessionUseCase getSessionUseCase,
                     PerformReLoginUseCase performReLoginUseCase) {

        mGetSessionUseCase = getSessionUseCase;
        mPerformReLoginUseCase = performReLoginUseCase;
    }


    /**
     * Takes a {@link Observable} of {@code T} and attempts to transparently
     * re-establish a session if it currently needs refreshing.
     * <p>
     * If a session needs to be re-established, the re-login is performed
     * before executing the latter {@code Observable},
     * so the caller does not need to worry about handling a session refresh
     * before calling subsequent methods.
     *
     * @param request
     *         an {@code Observable} representing a request that needs to
     *         be guaranteed a valid session upon execution
     *
     * @return an {@code Observable} that guarantees a session will be valid
     * first
     */
    protected <T> Observable<T> request(final Observable<T> request) {

        // The session is looked up when the returned Observable is subscribed. If it emits more
        // than once, the request is subscribed once per emission.
        return mGetSessionUseCase.buildUseCaseObservable()
                .flatMap(new Func1<Session, Observable<T>>() {
                    @Override
                    public Observable<T> call(Session session) {

                        // Both branches return the same request. The refresh branch only delays
                        // subscribing to it until re-login emits.
                        if (session.tokenNeedsRefreshing()) {
                            Timber.i("Refreshing user's token (currently [%s]) because it's now expired (expires at [%s]).",
                                    session.getToken(),
                                    session.getExpirationTime());

                            // The new Session is ignored, and request is subscribed once for each
                            // Session that re-login emits. If re-login errors or completes without
                            // emitting, request never runs.
                            return mPerformReLoginUseCase.buildUseCaseObservable() //NOSONAR
                                    .concatMap(new Func1<UserSession, Observable<? extends T>>() {
                                        @Override
                                        public Observable<? extends T> call(UserSession session) {

                                            return request;
                                        }
                                    });
                        }

                        Timber.v("Token still valid, not refreshing it.");
                        return request;
                    }
                });
    }
}
