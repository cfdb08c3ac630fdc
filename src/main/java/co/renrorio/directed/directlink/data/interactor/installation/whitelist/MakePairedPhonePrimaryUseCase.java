/*
 * Makes the phone at the prepared whitelist row the primary one. The base class obtains the
 * connection and the row, and this hook turns the result of the whitelist's makePhonePrimary call
 * into a Void Observable. A prepare(row) call is required before building.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class MakePairedPhonePrimaryUseCase extends AbstractPairedDeviceUseCase {

    @Inject
    public MakePairedPhonePrimaryUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(NgmmDeviceConnection connection, int deviceRow) {
        // deviceRow is the value that prepare stored on this instance.
        return connection.whiteList().makePhonePrimary(deviceRow).toObservable();
    }
}
