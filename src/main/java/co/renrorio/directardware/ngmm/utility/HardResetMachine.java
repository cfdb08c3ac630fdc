package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes HARD_RESET and emits true once the device acknowledges it with HARD_RESET, before it resets.
 */
public class HardResetMachine extends EchoStateMachine {

    public HardResetMachine(RxBleConnection connection) {
        super(connection, XklPacketType.HARD_RESET);
    }
}
