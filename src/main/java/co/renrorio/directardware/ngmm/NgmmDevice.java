/*
 * Wraps one BLE device from RxAndroidBle and turns it into connections to an NGMM device. Every
 * connection starts in openConnection. Its inner OnSubscribe opens the GATT link, retries on one
 * kind of connection-state error and wraps the raw link in an NgmmDeviceConnection.
 * openInstallerConnection adds a ping check and openSecureConnection adds an authorization step.
 * Unsubscribing asks the device to disconnect and then drops the BLE subscription. Equality and
 * hashing use only the MAC address.
 */
package co.renrorio.directardware.ngmm;

import android.content.Context;

import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.security.SessionKeyProvider;

import com.fernandocejas.frodo.annotation.RxLogObservable;
import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.base.Objects;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleGattException;
import com.polidea.rxandroidble.exceptions.BleGattOperationType;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class NgmmDevice {

    private final Context mContext;
    private final RxBleDevice mBleDevice;

    public NgmmDevice(Context context, RxBleDevice bleDevice) {
        mContext = context;
        mBleDevice = bleDevice;
    }

    public String getBroadcastName() {
        return mBleDevice.getName();
    }

    public String getMacAddress() {
        return mBleDevice.getMacAddress();
    }

    public RxBleDevice getBleDevice() {
        return mBleDevice;
    }

    @RxLogObservable
    public Observable<RxBleConnection.RxBleConnectionState> connectionState() {
        return mBleDevice.observeConnectionStateChanges();
    }

    @RxLogObservable
    public Observable<NgmmDeviceConnection> openInstallerConnection() {
        // concatMap emits the connection only after ping emits and discards the ping value. A ping
        // error ends the stream instead.
        return openConnection()
            .concatMap(connection -> {
                // Ping the device first so that a connection which is not actually usable
                // fails here instead of being handed out to the caller.
                return connection
                    .utilities()
                    .ping()
                    .map(b -> connection);
            });
    }

    @RxLogObservable
    public Observable<NgmmDeviceConnection> openSecureConnection(PhoneId phoneId, SessionKeyProvider sessionKeyProvider) {
        // Every connection that is emitted has passed authorizeConnection. A refused authorization
        // reaches the subscriber as SecurityUnauthorizedException.
        return openConnection()
            .flatMap(connection -> authorizeConnection(connection, phoneId, sessionKeyProvider));
    }

    @RxLogObservable
    public Observable<NgmmDeviceConnection> openConnection() {
        // Each subscription gets a fresh OpenConnectionOnSubscribe, so the handle, the BLE
        // subscription and the flags are never shared between subscribers.
        return Observable.create(new OpenConnectionOnSubscribe());
    }

    @RxLogObservable
    private Observable<NgmmDeviceConnection> authorizeConnection(
        NgmmDeviceConnection connection,
        PhoneId phoneId,
        SessionKeyProvider sessionKeyProvider
    ) {
        return connection
            .security()
            .authorize(phoneId, sessionKeyProvider)
            .flatMap(b -> {
                // authorize emits a Boolean. Only true passes the connection on, so a subscriber
                // never receives a connection whose authorization failed.
                if (b) {
                    return Observable.just(connection);
                }

                return Observable.error(new SecurityUnauthorizedException());
            });
    }

    @Override
    public String toString() {
        return String.format("%s (%s)", getBroadcastName(), getMacAddress());
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NgmmDevice device = (NgmmDevice) o;

        // Two instances wrapping different RxBleDevice objects with the same MAC are equal.
        // Objects.equal also accepts two null MACs. hashCode uses the same field, which keeps the
        // equals/hashCode contract.
        return Objects.equal(getMacAddress(), device.getMacAddress());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getMacAddress());
    }

    /**
     * Per-subscription connection state. mHandle is the latest wrapped connection. mSubscription
     * is the BLE connection subscription. mDisconnected marks the link as gone.
     * mRequestedDisconnection tells an unsubscribe-driven teardown apart from an unexpected loss.
     */
    @RxLogSubscriber
    private class OpenConnectionOnSubscribe implements Observable.OnSubscribe<NgmmDeviceConnection> {

        private NgmmDeviceConnection mHandle;
        private Subscription mSubscription;

        private boolean mDisconnected;
        private boolean mRequestedDisconnection;

        @Override
        public void call(Subscriber<? super NgmmDeviceConnection> subscriber) {
            // Registered before the connection starts, so unsubscribing at any point runs this
            // cleanup. A graceful disconnect is sent only while a handle exists and the link is
            // still up, and the request flag stops the resulting error from reaching the
            // subscriber. forceDisconnect then runs at once without waiting for that disconnect to
            // finish.
            subscriber.add(Subscriptions.create(() -> {
                Timber.i("About to disconnect NGMM device [%s].", getDevice());
                if (mHandle != null && !mDisconnected) {
                    mRequestedDisconnection = true;
                    mHandle.utilities().disconnect().subscribe(
                        v -> disconnected(),
                        e -> OpenConnectionOnSubscribe.this.disconnectFailed(e));
                }
                forceDisconnect();
            }));

            // autoConnect is false, so RxAndroidBle attempts a direct connection. Connection
            // errors go through checkRetryNeeded before they reach connectionFailed.
            mSubscription = mBleDevice
                .establishConnection(mContext, false)
                .retryWhen(this::checkRetryNeeded)
                .subscribe(connection -> connectionEstablished(subscriber, connection),
                    e -> connectionFailed(subscriber, e),
                    () -> connectionCompleted(subscriber));
        }

        /**
         * Each error is zipped with an attempt number from 1 to 4. For example, three GATT 133
         * connection-state errors in a row each cause a resubscription, and the fourth error is
         * emitted downstream. A non-retryable error on attempt 1 ends the stream at once.
         */
        private Observable<?> checkRetryNeeded(Observable<? extends Throwable> observable) {
            // Retry up to 3 times.
            return observable
                .<Integer, Observable<?>>zipWith(Observable.range(1, 4), (throwable, attempt) ->
                    attempt < 4 ? shouldRetry(throwable) : Observable.<Object>error(throwable))
                .flatMap(retry -> retry);
        }

        /**
         * Emitting an item (null) tells retryWhen to resubscribe to establishConnection. Emitting
         * an error ends the retry chain with that error.
         */
        private Observable<?> shouldRetry(Throwable throwable) {
            Timber.i(throwable, "Got NGMM exception [ " + throwable.getClass().getSimpleName() + " ]");

            // Retry on GATT errors (GATT connection edge cases)
            if (isDisconnectException(throwable)) {
                return Observable.just(null);
            }

            // No match -> throw previous error
            return Observable.error(throwable);
        }

        private boolean isDisconnectException(Throwable throwable) {
            // Only GATT status 133 on a connection state change is considered retryable
            if (throwable instanceof BleGattException) {
                BleGattException bleGattException = (BleGattException) throwable;
                if (bleGattException.getStatus() == 133
                    && bleGattException.getBleGattOperationType() == BleGattOperationType.CONNECTION_STATE) {

                    return true;
                }
            }

            return false;
        }

        /**
         * Each successful attempt creates a new NgmmDeviceConnection and overwrites mHandle. The
         * unsubscribe action uses mHandle for the graceful disconnect.
         */
        private void connectionEstablished(Subscriber<? super NgmmDeviceConnection> subscriber, RxBleConnection connection) {
            Timber.i("Connection to NGMM device [%s] established, notifying subscriber about it.", getDevice());
            mHandle = new NgmmDeviceConnection(mContext, mBleDevice, connection);
            subscriber.onNext(mHandle);
        }

        private void connectionFailed(Subscriber<? super NgmmDeviceConnection> subscriber, Throwable e) {
            // Set first so that a later unsubscribe skips the graceful disconnect on a link that
            // is already dead.
            mDisconnected = true;

            if (!mRequestedDisconnection) {
                Timber.i("Connection to NGMM device [%s] terminated without requesting it, notifying subscriber about it.", getDevice());
                subscriber.onError(e);
            } else {
                Timber.i("Connection to NGMM device [%s] terminated.", getDevice());
            }

            // Unsubscribes from the BLE connection in either case.
            tearDown();
        }

        private void connectionCompleted(Subscriber<? super NgmmDeviceConnection> subscriber) {
            subscriber.onCompleted();
        }

        private void disconnected() {
            Timber.i("Connection to NGMM device [%s] has been teared down successfully.", getDevice());
            mDisconnected = true;
        }

        /**
         * If the graceful disconnect fails, the code falls back to the same forced teardown that
         * unsubscribing performs.
         */
        private void disconnectFailed(Throwable e) {
            Timber.e(e, "Connection to NGMM device [%s] did not disconnect gracefully, this should not happen.", getDevice());
            forceDisconnect();
        }

        private void forceDisconnect() {
            tearDown();
            disconnected();
        }

        private void tearDown() {
            // mSubscription can still be null here. If the subscriber is already unsubscribed,
            // subscriber.add runs the cleanup at once, before the assignment at 142.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
        }

        private NgmmDevice getDevice() {
            return NgmmDevice.this;
        }
    }
}
