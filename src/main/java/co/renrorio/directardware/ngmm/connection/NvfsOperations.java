/*
 * Each method builds a new state machine bound to the shared connection and passes 10 seconds to
 * it, then hands that state machine to the inherited toObservable to get the returned stream.
 * Operations that carry arguments first pack them into a fresh request object. No state is kept
 * between calls apart from the connection. Overloads that take an NvfsVariable resolve it to its
 * internal name, and single-byte writes wrap the byte in a one-element array. As a result, every
 * read and every write ends in its String-named form.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.nvfs.NvfsAuthenticationSignatureRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsAuthenticationSignatureStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsDeleteRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsDeleteStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsTrustStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.ngmm.nvfs.NvfsWriteRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsWriteStateMachine;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class NvfsOperations extends AbstractNgmmDeviceOperations {

    /* package */ NvfsOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * The crash dump id bytes are passed into the request as they are.
     */
    public Observable<Void> authenticationSignature(byte[] crashDumpId) {
        NvfsAuthenticationSignatureRequest request = new NvfsAuthenticationSignatureRequest(crashDumpId);

        return toObservable(new NvfsAuthenticationSignatureStateMachine(request, getConnection(), 10, TimeUnit.SECONDS));
    }

    /**
     * autoReset is given to the state machine, not to the request, which holds only the variable
     * name.
     */
    public Observable<Void> delete(String variableName, boolean autoReset) {
        return toObservable(new NvfsDeleteStateMachine(new NvfsDeleteRequest(variableName), getConnection(), 10, TimeUnit.SECONDS, autoReset));
    }

    public Observable<NvfsDumpResult> dump() {
        return toObservable(new NvfsDumpStateMachine(new NvfsDumpRequest(), getConnection(), 10, TimeUnit.SECONDS));
    }

    public Observable<byte[]> read(NvfsVariable variable) {
        return read(variable.getInternalName());
    }

    public Observable<byte[]> read(String variableName) {
        return toObservable(new NvfsReadStateMachine(new NvfsReadRequest(variableName), getConnection(), 10, TimeUnit.SECONDS));
    }

    /**
     * Unlike the other operations here, trust builds no request object and emits the device's
     * bytes.
     */
    public Observable<byte[] > trust() {
        return toObservable(new NvfsTrustStateMachine(getConnection(), 10, TimeUnit.SECONDS));
    }

    /**
     * Example: write(name, (byte) 5) becomes write(name, new byte[] { 5 }), which then goes
     * through the byte[] overload.
     */
    public Observable<Void> write(String variableName, byte value) {
        return write(variableName, new byte[] { value });
    }

    public Observable<Void> write(NvfsVariable variable, byte value) {
        return write(variable.getInternalName(), value);
    }

    public Observable<Void> write(NvfsVariable variable, byte[] payload) {
        return write(variable.getInternalName(), payload);
    }

    /**
     * All four write overloads end here, where the name and payload together form the request.
     */
    public Observable<Void> write(String variableName, byte[] payload) {
        return toObservable(new NvfsWriteStateMachine(new NvfsWriteRequest(variableName, payload), getConnection(), 10, TimeUnit.SECONDS));
    }

}
