package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes PING and emits true once the device answers with PING.
 */
public class PingStateMachine extends EchoStateMachine {

    public PingStateMachine(RxBleConnection connection) {
        super(connection, XklPacketType.PING);
    }
}
