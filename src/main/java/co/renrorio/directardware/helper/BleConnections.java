package co.renrorio.directardware.helper;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Asks for a connection priority; the request is queued and its outcome only logged.
 */
public final class BleConnections {

    private static final long PRIORITY_DELAY_IN_MILLISECONDS = 1;

    public static void requestHighPriority(RxBleConnection connection) {
        requestPriority(connection, BluetoothGatt.CONNECTION_PRIORITY_HIGH);
    }

    public static void requestBalancedPriority(RxBleConnection connection) {
        requestPriority(connection, BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
    }

    private static void requestPriority(RxBleConnection connection, int priority) {
        connection.requestConnectionPriority(priority, PRIORITY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .subscribe(() -> Timber.d("Connection priority [%d] set.", priority),
                        e -> Timber.w(e, "Could not set connection priority [%d].", priority));
    }

    private BleConnections() {
    }
}
