package co.renrorio.directardware.ble;

/**
 * A device's bond state changed.
 */
public class BondEvent {

    private final String mDeviceAddress;
    private final BondState mState;

    public BondEvent(String deviceAddress, BondState state) {
        mDeviceAddress = deviceAddress;
        mState = state;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public BondState getState() {
        return mState;
    }

    @Override
    public String toString() {
        return String.format("%s %s", mDeviceAddress, mState);
    }
}
