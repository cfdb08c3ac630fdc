/*
 * Streams a firmware image to a BLE characteristic as a custom queued radio operation and emits
 * progress after each line. Only lines starting with a colon are sent, one at a time and in order.
 * Each line's packet payload is cut into batches of at most 20 bytes, and the next batch is
 * written only after the write callback for this characteristic arrives. The Worker built per
 * asObservable call holds the buffers, the shared progress event and an optional single-thread
 * executor, which is shut down when the stream ends or is unsubscribed.
 */
package co.renrorio.directardware.ngmm.flashing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.polidea.rxandroidble.RxBleRadioOperationCustom;
import com.polidea.rxandroidble.exceptions.BleGattCallbackTimeoutException;
import com.polidea.rxandroidble.exceptions.BleGattCannotStartException;
import com.polidea.rxandroidble.exceptions.BleGattOperationType;
import com.polidea.rxandroidble.internal.connection.RxBleGattCallback;
import com.polidea.rxandroidble.internal.util.ByteAssociation;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FlashFirmwareRadioOperation implements RxBleRadioOperationCustom<FlashFirmwareProgressEvent> {

    private static final String COLON = ":";
    /**
     * If any single batch gets no matching write callback within this many seconds, the line fails
     * with a callback timeout error.
     */
    private static final int SINGLE_BATCH_TIMEOUT_IN_SECONDS = 5;

    private final BluetoothGattCharacteristic mCharacteristic;
    private final FirmwareBlob mFirmwareBlob;


    public FlashFirmwareRadioOperation(BluetoothGattCharacteristic characteristic, FirmwareBlob firmwareBlob) {
        this.mCharacteristic = characteristic;
        this.mFirmwareBlob = firmwareBlob;
    }


    @Override
    public Observable<FlashFirmwareProgressEvent> asObservable(BluetoothGatt bluetoothGatt, RxBleGattCallback rxBleGattCallback,
                                                               Scheduler scheduler) throws Throwable {
        return new Worker(bluetoothGatt, rxBleGattCallback, 20).asObservable();
    }

    /**
     * Picks the Android main thread only when the trimmed manufacturer string matches, ignoring
     * case, and the API level equals JELLY_BEAN_MR2. Every other device gets a dedicated thread.
     */
    private static boolean mustUseMainThreadScheduler() {
        return isSamsungPhone() && isPhoneOsVersionJellyBeanMr2();
    }

    private static boolean isPhoneOsVersionJellyBeanMr2() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    private static boolean isSamsungPhone() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER.trim());
    }


    private final class Worker {

        private final BluetoothGatt mBluetoothGatt;
        private final RxBleGattCallback mGattCallback;

        private final int mBatchSize;
        /**
         * Reused for every full-size batch, so only a shorter final batch allocates a new array.
         */
        private final byte[] mFullBatchBuffer;

        /**
         * Substituted by timeout in writeLine, which turns a missing write callback into an error.
         */
        private final Observable<ByteAssociation<UUID>> mTimeoutObservable;

        /**
         * The same object is returned on every emission, after its count has been incremented.
         */
        private FlashFirmwareProgressEvent mProgressEvent;

        /**
         * Set only when getOperationScheduler chooses a dedicated thread. It stays null on the
         * main-thread path, which is why shutdown checks for null.
         */
        private ExecutorService mExecutor;


        private Worker(BluetoothGatt bluetoothGatt, RxBleGattCallback gattCallback, int batchSize) {
            this.mBluetoothGatt = bluetoothGatt;
            this.mGattCallback = gattCallback;
            this.mBatchSize = batchSize;
            this.mFullBatchBuffer = new byte[batchSize];
            this.mTimeoutObservable = Observable.error(new BleGattCallbackTimeoutException(bluetoothGatt, BleGattOperationType.CHARACTERISTIC_WRITE));
            this.mProgressEvent = new FlashFirmwareProgressEvent(0, mFirmwareBlob.getLineCount());
        }


        public Observable<FlashFirmwareProgressEvent> asObservable() {
            final Worker worker = this;
            // concatMap finishes each line's Completable before starting the next, so writes never
            // overlap and each valid line adds one to the progress. The scheduler, and with it any
            // executor, is created here while the chain is built, before anyone subscribes.
            return Observable.from(mFirmwareBlob.getLines())
                    .filter(line -> worker.isValidLine(line))
                    .concatMap(line -> writeLine(line)
                            .andThen(Observable.fromCallable(() -> {
                                mProgressEvent.incrementCurrentChunk();
                                Timber.v("Wrote one firmware line, notifying firmware flashing progress [%s].", mProgressEvent);
                                return mProgressEvent;
                            })))
                    .subscribeOn(getOperationScheduler())
                    .doAfterTerminate(worker::shutdownExecutor)
                    .doOnUnsubscribe(worker::shutdownExecutor);
        }

        /**
         * Runs both after termination and on unsubscribe. Calling shutdown a second time on an
         * ExecutorService has no further effect.
         */
        private void shutdownExecutor() {
            if (mExecutor != null) {
                mExecutor.shutdown();
            }
        }

        private Scheduler getOperationScheduler() {
            if (mustUseMainThreadScheduler()) {
                Timber.i("The flash firmware operation will run on main thread.");
                return AndroidSchedulers.mainThread();
            }

            ThreadFactory threadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("flash-firmware")
                    .setPriority(Thread.MAX_PRIORITY)
                    .build();
            Timber.i("The flash firmware operation will run on a dedicated thread.");
            mExecutor = Executors.newSingleThreadExecutor(threadFactory);
            return Schedulers.from(mExecutor);
        }


        private boolean isValidLine(String line) {
            return line.startsWith(COLON);
        }


        /**
         * Writing a line from the firmware HEX file requires it to be split into packets if the line size exceeds
         * the batch size. Each packet needs to be acknowledged before being able to send the next packet.
         * <p/>
         * <p>Sends the packets one by one, waiting for the characteristic write acknowledgement before
         * sending the next packet. Once the last packet was written and acknowledged, we return.
         */
        private Completable writeLine(String line) {
            // The buffer's position records how much of this line has been sent. The repeat
            // condition below reads that same position.
            ByteBuffer buffer = ByteBuffer.wrap(new FlashWriteChunkRequest(line).getPacket().getPayload());
            // Each repeat resubscribes and so writes the next batch. takeFirst ends a round at the
            // first matching write callback, and the repeats stop once the buffer is drained. For
            // example, a 45-byte payload is sent as 20, 20 and 5 bytes, with a wait for a callback
            // after each.
            return writeBatchAndObserve(buffer)
                    .takeFirst(this::matchingCharacteristicWriteResponse)
                    .timeout(SINGLE_BATCH_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, mTimeoutObservable)
                    .repeatWhen(bufferIsNotEmptyAndOperationHasBeenAcknowledged(buffer))
                    .toCompletable();
        }

        private Observable<ByteAssociation<UUID>> writeBatchAndObserve(ByteBuffer buffer) {
            return Observable.create(emitter -> {
                // Subscribes to write callbacks before writing, so a callback that arrives right
                // after the write cannot be missed. Cancelling the emitter drops this
                // subscription.
                emitter.setCancellation(mGattCallback.getOnCharacteristicWrite().subscribe(emitter)::unsubscribe);
                // A write that cannot start is reported as an error on this stream instead of
                // escaping create.
                try {
                    writeData(getNextBatch(buffer));
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }, Emitter.BackpressureMode.BUFFER);
        }

        private byte[] getNextBatch(ByteBuffer bb) {
            // Takes what is left, capped at the batch size. With 5 bytes remaining and a batch
            // size of 20, a new 5-byte array is filled.
            byte[] batch = pickBatchHolderArray(Math.min(bb.remaining(), mBatchSize));
            bb.get(batch);
            return batch;
        }

        private byte[] pickBatchHolderArray(int byteCount) {
            if (byteCount == mBatchSize) {
                return mFullBatchBuffer;
            }
            return new byte[byteCount];
        }

        private void writeData(byte[] bytes) {
            mCharacteristic.setValue(bytes);
            mCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // A false return means the write was not started, and it becomes
            // BleGattCannotStartException.
            if (!mBluetoothGatt.writeCharacteristic(mCharacteristic)) {
                throw new BleGattCannotStartException(mBluetoothGatt, BleGattOperationType.CHARACTERISTIC_WRITE);
            }
        }

        private boolean matchingCharacteristicWriteResponse(ByteAssociation<UUID> uuidByteAssociation) {
            // Callbacks for other characteristics fail this test, so takeFirst keeps waiting until
            // this UUID appears or the timeout fires.
            return uuidByteAssociation.first.equals(mCharacteristic.getUuid());
        }

        private Func1<Observable<? extends Void>, Observable<?>> bufferIsNotEmptyAndOperationHasBeenAcknowledged(ByteBuffer buffer) {
            // repeatWhen emits once after each completed round. Mapping that to hasRemaining and
            // taking while it is true ends the line when nothing is left.
            return notificationObservable -> notificationObservable
                    .map(bufferIsNotEmpty(buffer))
                    .takeWhile(bufferIsNotEmpty(buffer));
        }

        private Func1<Object, Boolean> bufferIsNotEmpty(ByteBuffer buffer) {
            return ignored -> {
                return buffer.hasRemaining();
            };
        }
    }

}
