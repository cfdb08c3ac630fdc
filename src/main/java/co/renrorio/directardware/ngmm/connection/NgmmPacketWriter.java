/*
 * Writes byte payloads to a characteristic of an RxAndroidBle connection and returns the work as a
 * Completable. Every write overload funnels into the one that takes a characteristic observable, a
 * payload, a delay and a unit. Overloads without a delay pass Long.MIN_VALUE with
 * Delay.IMMEDIATE_UNIT, which stands for no delay. Nothing is looked up or written until the
 * Completable is subscribed.
 */
package co.renrorio.directardware.ngmm.connection;

import android.bluetooth.BluetoothGattCharacteristic;

import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;

public final class NgmmPacketWriter {

    /**
     * The write type of the control-to characteristic is set to no-response as the characteristic
     * is emitted, before any write uses it. Overloads that look up a characteristic by UUID keep
     * whatever write type that characteristic already has.
     */
    public static Observable<BluetoothGattCharacteristic> getWriteCharacteristic(RxBleConnection connection) {
        return getCharacteristic(connection, NgmmCharacteristics.CONTROL_TO)
                .doOnNext(writeCharacteristic -> writeCharacteristic.setWriteType
                        (BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE));
    }

    public static Completable write(RxBleConnection connection, byte[] payload) {
        return write(connection, getWriteCharacteristic(connection), payload, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    public static Completable write(RxBleConnection connection, UUID characteristicUuid, byte[] payload) {
        return write(connection, getCharacteristic(connection, characteristicUuid), payload, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    public static Completable write(RxBleConnection connection, UUID characteristicUuid, byte[] payload, long delay, TimeUnit unit) {
        return write(connection, getCharacteristic(connection, characteristicUuid), payload, delay, unit);
    }

    public static Completable write(RxBleConnection connection, Observable<BluetoothGattCharacteristic> characteristicObservable, byte[] payload) {
        return write(connection, characteristicObservable, payload, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    /**
     * Example: a 45-byte payload exceeds the 20-byte limit, so it goes through the long-write
     * builder in batches of 20, 20 and 5 bytes. A payload of exactly 20 bytes takes the
     * single-write branch.
     */
    public static Completable write(RxBleConnection connection, Observable<BluetoothGattCharacteristic> characteristicObservable, byte[] payload, long delay, TimeUnit unit) {
        Observable<byte[]> write = characteristicObservable.flatMap(characteristic -> {
            if (payload.length > NgmmDeviceConnection.MAX_BATCH_SIZE_IN_BYTES) {
                return connection.createNewLongWriteBuilder()
                        .setCharacteristic(characteristic)
                        .setMaxBatchSize(NgmmDeviceConnection.MAX_BATCH_SIZE_IN_BYTES)
                        .setBytes(payload)
                        .build();
            } else {
                // The value is stored on the characteristic object as well as passed to
                // writeCharacteristic, so that instance keeps the last short payload written
                // through it.
                characteristic.setValue(payload);

                return connection.writeCharacteristic(characteristic, payload);
            }
        });

        return maybeDelay(delay, unit, write).toCompletable();
    }

    private static Observable<BluetoothGattCharacteristic> getCharacteristic(RxBleConnection connection, UUID characteristicUuid) {
        return connection.getCharacteristic(characteristicUuid);
    }

    private static <T> Observable<T> maybeDelay(long delay, TimeUnit unit, Observable<T> observable) {
        // When Delay.isImmediate says the pair means no delay, the write is returned as is.
        if (Delay.isImmediate(delay, unit)) {
            return observable;
        }

        // The whole write, including the characteristic lookup, is subscribed only after the timer
        // fires, so the delay counts from subscription.
        return Observable
                .timer(delay, unit)
                .flatMap(iteration -> observable);
    }

    /**
     * The private constructor keeps the class to its static methods.
     */
    private NgmmPacketWriter() {
    }

}
