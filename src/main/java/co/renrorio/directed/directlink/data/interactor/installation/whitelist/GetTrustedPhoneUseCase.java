/*
 * Fetches one paired phone as a TrustedDevice, using an index fixed in the constructor rather than
 * set by a prepare call. Building waits for a connection from the provider, then passes on the
 * whitelist's pairedPhone result for that index. That result is already an Observable, so it needs
 * no conversion.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class GetTrustedPhoneUseCase extends UseCase<TrustedDevice> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    /**
     * Injected once and never reassigned, so every build of this instance asks for the same phone.
     */
    private Integer phoneIndex;

    @Inject
    public GetTrustedPhoneUseCase(Integer index,
                                  NgmmDeviceConnectionProvider connectionProvider,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.phoneIndex = index;
        mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<TrustedDevice> buildUseCaseObservable() {
        // The lambda reads phoneIndex each time a connection is emitted, so every connection the
        // provider emits gets its own lookup.
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.whiteList().pairedPhone(phoneIndex));
    }

}
