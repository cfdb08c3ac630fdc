package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

/**
 * Names one white-listed remote on the connected device. prepare(id, name) must run before the use
 * case is executed.
 */
public class NamePairedRemoteUseCase extends AbstractPairedDeviceUseCase {

    /**
     * Kept until the next prepare() call, so a reused instance sends the last prepared name.
     */
    private String mRemoteName;

    @Inject
    public NamePairedRemoteUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    /**
     * Prepare this use case to name a specific remote in the white list.
     *
     * @param id the remote id
     * @param remoteName  the remote name
     * @return this use case for chaining
     */
    public NamePairedRemoteUseCase prepare(int id, String remoteName) {
        super.prepare(id);
        // A null name fails here with NullPointerException, at preparation rather than when the
        // observable is built.
        mRemoteName = Preconditions.checkNotNull(remoteName, "Remote name must be set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(NgmmDeviceConnection connection, int id) {
        // Throws IllegalStateException if the use case is built without any prepare() call.
        Preconditions.checkState(mRemoteName != null, "Phone name must be set, did you call prepare?");
        return connection.whiteList().namePhone(id, mRemoteName).toObservable();
    }
}
