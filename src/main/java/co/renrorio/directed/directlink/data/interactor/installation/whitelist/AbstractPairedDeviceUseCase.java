/*
 * Base for whitelist operations on one device that return no value. A caller first calls prepare
 * with a row, then buildUseCaseObservable fetches a connection from the provider and passes it
 * with the stored row to the subclass hook. The row lives on the instance, so it must be set
 * before building, and it stays set for later builds of the same instance.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import rx.Observable;

public abstract class AbstractPairedDeviceUseCase extends UseCase<Void> {

    /**
     * Marks that prepare has not run yet; the state check compares the row against this value.
     */
    private static final int UNSET = -1;

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private int mDeviceRow = UNSET;

    protected AbstractPairedDeviceUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Sets the device index to interact with.
     *
     * @param deviceRow Row of the device in the whitelist.
     * @return a chain call object.
     */
    public AbstractPairedDeviceUseCase prepare(int deviceRow) {
        mDeviceRow = TrustedDevice.checkIndex(deviceRow);
        return this;
    }

    @Override
    public Observable<Void> buildUseCaseObservable() {
        // This check runs at once, when the observable is built, before any connection is
        // requested.
        Preconditions.checkState(mDeviceRow != UNSET, "Device index must be set, did you call prepare?");
        // The lambda reads mDeviceRow when a connection is emitted, not when this method runs, so
        // calling prepare again before then changes the row the hook receives.
        return mConnectionProvider.provide()
                .flatMap(connection -> buildUseCaseObservable(connection, mDeviceRow));
    }

    /**
     * Builds the operation to run on the given connection for the prepared device row.
     */
    protected abstract Observable<Void> buildUseCaseObservable(NgmmDeviceConnection connection, int deviceRow);
}
