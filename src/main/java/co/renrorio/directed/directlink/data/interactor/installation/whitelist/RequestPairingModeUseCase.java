/*
 * Asks the connected device to allow user pairing and reports completion as a single null item.
 * Scheduling is handled by the UseCase base, using the injected executors.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class RequestPairingModeUseCase extends UseCase<Void> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public RequestPairingModeUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<Void> buildUseCaseObservable() {
        // For each connection the provider emits, the security command runs. andThen emits one
        // null only after that command completes, so a failure in the command reaches the
        // subscriber instead of the null.
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.security().allowUserPairing().andThen(Observable.<Void>just(null)));

    }
}
