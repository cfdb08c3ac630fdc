package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.status.ExtendedStatus;

public class D2DExtendedStatusMessage extends D2DMessage<ExtendedStatus> {

    public D2DExtendedStatusMessage(ExtendedStatus status) {
        super(D2DResponseMessageType.SET_EXTENDED_STATUS, status);
    }
}
