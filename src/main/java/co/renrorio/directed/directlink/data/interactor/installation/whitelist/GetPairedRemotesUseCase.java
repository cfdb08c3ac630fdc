/*
 * Reads the whitelist's paired remotes as one TrustedDevices value. buildUseCaseObservable waits
 * for a connection from the provider, then switches to the Observable from that connection's
 * whitelist pairedRemotes call. It needs no row and no prepare call, so it can run as soon as it
 * is injected.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class GetPairedRemotesUseCase extends UseCase<TrustedDevices> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public GetPairedRemotesUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<TrustedDevices> buildUseCaseObservable() {
        // With flatMap, each connection the provider emits starts its own read, and all of them
        // feed the returned stream.
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.whiteList().pairedRemotes().toObservable());
    }
}
