package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.status.InputStatus;

public class D2DInputStatusMessage extends D2DMessage<InputStatus> {

    public D2DInputStatusMessage(InputStatus status) {
        super(D2DResponseMessageType.SET_STATUS, status);
    }
}
