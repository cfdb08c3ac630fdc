/*
 * Reads the whitelist's paired phones as one TrustedDevices value. buildUseCaseObservable waits
 * for the connection provider to emit a connection, then switches to the Observable from that
 * connection's whitelist pairedPhones call. It takes no row and has no prepare step, so an
 * instance can be built right after injection.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class GetPairedPhonesUseCase extends UseCase<TrustedDevices> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public GetPairedPhonesUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<TrustedDevices> buildUseCaseObservable() {
        // Because of flatMap, one read starts for each connection the provider emits, and the
        // results are merged into the returned stream.
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.whiteList().pairedPhones().toObservable());
    }
}
