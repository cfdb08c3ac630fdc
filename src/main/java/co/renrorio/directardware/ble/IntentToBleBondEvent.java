package co.renrorio.directardware.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import rx.Observable;

/**
 * Turns ACTION_BOND_STATE_CHANGED intents into bond events; intents without a device are dropped.
 */
public class IntentToBleBondEvent implements Observable.Transformer<Intent, BondEvent> {

    @Override
    public Observable<BondEvent> call(Observable<Intent> intents) {
        return intents
                .filter(intent -> intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) != null)
                .map(intent -> new BondEvent(
                        ((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)).getAddress(),
                        BondState.fromValue(intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))));
    }
}
