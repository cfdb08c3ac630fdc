package co.renrorio.directardware.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Android's bond states of a Bluetooth device.
 */
public enum BondState {
    NONE, BONDING, BONDED;

    public static BondState fromValue(int value) {
        switch (value) {
            case BluetoothDevice.BOND_BONDED:
                return BONDED;
            case BluetoothDevice.BOND_BONDING:
                return BONDING;
            default:
                return NONE;
        }
    }
}
