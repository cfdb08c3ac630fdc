/*
 * Asks the connected device, through its d2d channel, to enter operational mode, and never lets
 * that request fail the stream. It opens a connection from NgmmDeviceConnectionProvider, sends the
 * request, and replaces any error with a single null value. As a result, a subscriber sees the
 * same completion whether the device switched modes or not; the difference shows only in the log.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SkipKey2GoUseCase extends UseCase<Void> {
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public SkipKey2GoUseCase(
            NgmmDeviceConnectionProvider connectionProvider,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor
    ) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.d2d().requestOperationalMode())
                .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                .onErrorReturn(e -> {
                    Timber.e(e, "There was an error while trying to put the device in operational mode.");
                    return null;
                });
    }
}
