/*
 * Fetches the app-upgrade status for the current session and logged-in user, and emits it as an
 * AppUpgrade. buildUseCaseObservable pairs the session and user streams and builds a request that
 * carries the running app version. It sends the request through the API, then maps the first
 * result to a status and a message. Any error in the chain ends the stream empty instead of
 * passing the error to subscribers.
 */
package co.renrorio.directed.directlink.data.interactor.app.version;

import co.renrorio.directed.directlink.data.VersionProvider;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.app.version.FetchAppUpgradeVersionRequest;
import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgrade;
import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgradeStatus;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.app.version.AppVersion;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import javax.inject.Inject;

import rx.Observable;

/**
 * Query api and returns current app upgrade status
 */
public class GetAppUpgradeUseCase extends UseCase<AppUpgrade> {

  private final GetSessionUseCase mGetSessionUseCase;
  private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
  private final DirectedApi mDirectedApi;

  @Inject
  public GetAppUpgradeUseCase(final GetSessionUseCase getSessionUseCase,
                              final GetLoggedInUserUseCase getLoggedInUserUseCase,
                              DirectedApi directedApi,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    mGetSessionUseCase = getSessionUseCase;
    mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    mDirectedApi = directedApi;
  }

  @Override
  public Observable<AppUpgrade> buildUseCaseObservable() {
    // zip emits only once both sources have emitted, pairing their items in order. If either
    // source completes without emitting, no request is sent and nothing is emitted.
    return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                          mGetLoggedInUserUseCase.buildUseCaseObservable(),
                          this::createFetchAppUpgradeVersionRequest)
            .flatMap(mDirectedApi.appUpgrade()::fetchAppUpgrade)
            .map(l -> l.get(0))
            .filter(r -> r != null)
            .map(r -> {
              // Only the first list element is used. An empty list throws at get(0) and a null
              // element is dropped by the filter; in both cases nothing is emitted. The raw status
              // is converted by AppUpgradeStatus.from.
              AppUpgradeStatus status = AppUpgradeStatus.from(r.getStatus());
              return new AppUpgrade(status, r.getMessage());
            }).onErrorResumeNext(e -> Observable.empty());
  }

  private FetchAppUpgradeVersionRequest createFetchAppUpgradeVersionRequest(final Session session,
                                                                            final User user) {
    // The version is read from VersionProvider each time a request is built and parsed by
    // AppVersion.from.
    return new FetchAppUpgradeVersionRequest(user, session, AppVersion.from(VersionProvider.getVersionName()));
  }
}
