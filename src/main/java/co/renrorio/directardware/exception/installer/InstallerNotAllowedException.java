package co.renrorio.directardware.exception.installer;

import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;

/**
 * The module refuses installer access (it drops the link).
 */
public class InstallerNotAllowedException extends NgmmDeviceStateMachineException {

    public InstallerNotAllowedException() {
        super(null, "The device does not allow installer access.");
    }
}
