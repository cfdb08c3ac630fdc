/*
 * Sets the name of the phone at a whitelist row. Callers use the two-argument prepare, which
 * stores the row through the base class and then stores the name. Building then passes both to the
 * whitelist's namePhone call on the connection the base class obtains.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

public class NamePairedPhoneUseCase extends AbstractPairedDeviceUseCase {

    /**
     * Stays null until prepare(int, String) runs; the inherited prepare(int) leaves it unset.
     */
    private String mPhoneName;

    @Inject
    public NamePairedPhoneUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    /**
     * Sets the device index and name to interact with.
     *
     * @param deviceIndex Index of the paired phone.
     * @param name        Name to set.
     * @return a chain call object.
     */
    public NamePairedPhoneUseCase prepare(int deviceIndex, String name) {
        super.prepare(deviceIndex);
        // Guava's checkNotNull throws NullPointerException with this message for a null name and
        // otherwise returns the name.
        mPhoneName = Preconditions.checkNotNull(name, "Phone name must be set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(NgmmDeviceConnection connection, int deviceIndex) {
        // Needed because the inherited prepare(int) passes the base row check without setting a
        // name. This check runs only once a connection arrives, so inside flatMap a failure shows
        // up as an error on the stream, not at build time.
        Preconditions.checkState(mPhoneName != null, "Phone name must be set, did you call prepare?");
        return connection.whiteList().namePhone(deviceIndex, mPhoneName).toObservable();
    }
}
