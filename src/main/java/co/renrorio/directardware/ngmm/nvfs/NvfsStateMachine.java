package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Base of the NVFS exchanges: a request, an acknowledgement, then a complete (or error) packet.
 * The handlers only move the machine on; the subclass finishes it.
 */
public abstract class NvfsStateMachine<T, S> extends NgmmStateMachine<T, S> {

    protected NvfsStateMachine(RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
    }

    protected void processAckReceived(S ackState, XklPacketDecoder decoder) throws XklPacketException {
        timber().d("Received acknowledgement.");
        transitionTo(ackState);
    }

    protected void processCompleteReceived(S completeState, XklPacketDecoder decoder) throws XklPacketException {
        timber().d("Received completion.");
        transitionTo(completeState);
    }
}
