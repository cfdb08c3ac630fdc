/*
 * Keeps at most one Bluetooth device under management, tracked in a ConnectionInfo that holds the
 * device, its last connection handle, a connected flag and two subscriptions. manage either
 * re-announces the existing handle, reconnects, or tears down the previous device and starts
 * monitoring and connecting the new one. Connection results are pushed into connectionSubject on
 * the main thread, while state events from the device toggle the connected flag and cancel the
 * open-connection subscription on disconnect. Each method here that reads or writes the shared
 * ConnectionInfo is synchronized on the manager, including callbacks arriving on Rx threads.
 */
package co.renrorio.directed.directlink.data.ngmm;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;

import com.polidea.rxandroidble.RxBleConnection;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Establishes and reuses a unique connection to a bluetooth device.
 */
public class NgmmDeviceConnectionManager {

    /**
     * Replaced with a fresh subject in unmanageAll, so subscribers must subscribe again after a
     * device change.
     */
    public PublishSubject<NgmmDeviceConnection> connectionSubject = PublishSubject.create();
    /**
     * Null whenever no device is managed; the predicates below treat null as both unmanaged and
     * disconnected.
     */
    public ConnectionInfo mConnectionInfo;
    /**
     * Subscription of the latest connect attempt; connect cancels it before starting another so
     * only one attempt feeds the subject.
     */
    public Subscription internalConnectionSubscription;

    @Inject
    public NgmmDeviceConnectionManager() {
        Timber.i("The NGMM device connection manager service has been created.");
    }

    /**
     * Manages the given device.
     *
     * @param device The device.
     */
    public synchronized void manage(final NgmmDevice device) {
        // For the same device by equals: if the monitor has marked it connected, the stored handle
        // is re-emitted without opening anything; otherwise a new attempt reuses the running
        // monitor.
        if (isCurrentlyManaged(device)) {
            if (isConnected()) {
                connectionSubject.onNext(mConnectionInfo.handle);
                return;
            }

            Timber.i("Trying to manage an already managed device which is not connected, re-connecting.");
            connect(device);
            return;
        }

        // A different device replaces the current one, so the old subscriptions are cancelled and
        // the subject replaced before the new device is set up.
        if (hasManagedDevices()) {
            unmanageAll();
        }

        asyncManage(device);
    }

    private synchronized void asyncManage(final NgmmDevice device) {
        Timber.d("About to manage connection to device [%s].", device);

        // The info must exist first, since monitoring and connecting both store their
        // subscriptions in it and the connect observable reads its device.
        mConnectionInfo = new ConnectionInfo();
        mConnectionInfo.device = device;
        mConnectionInfo.connected = false;

        // Starting the monitor before connecting lets state changes caused by the connect attempt
        // update the connected flag.
        monitorConnectionState(device);
        connect(device);
    }

    private void unsubscribe(Subscription sub) {
        if (sub != null) {
            sub.unsubscribe();
        }

    }

    /**
     * Unmanage all devices.
     */
    public synchronized void unmanageAll() {
        Timber.i("About to unmanage all devices.");

        // The pending connect attempt is cancelled even when no device is managed.
        unsubscribe(internalConnectionSubscription);

        if (!hasManagedDevices()) {
            return;
        }

        NgmmDevice device = mConnectionInfo.device;
        Timber.i("About to unmanage device [%s].", device);

        unsubscribe(internalConnectionSubscription);
        unsubscribe(mConnectionInfo.connectionStateSubscription);
        unsubscribe(mConnectionInfo.connectionSubscription);
        mConnectionInfo = null;
        // A new subject keeps the next device's events away from earlier subscribers and from a
        // subject already ended by onError.
        connectionSubject = PublishSubject.create();

        Timber.i("The device [%s] is not managed anymore.", device);
    }

    /**
     * Returns the connection to the current managed device.
     *
     * @return An Observable which will emit the connection instance.
     */
    public synchronized Observable<NgmmDeviceConnection> getCurrentConnection() {
        return Observable.just(mConnectionInfo.handle);
    }

    private synchronized void connect(NgmmDevice device) {
        unsubscribe(internalConnectionSubscription);
        // Connect work runs on the IO scheduler and its result or error is delivered on the
        // Android main thread.
        internalConnectionSubscription = getConnectionObservable(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connection -> {
                            Timber.d("NgmmDeviceConnectionManager.connect: Connected");
                            connectionSubject.onNext(connection);
                        },
                        e -> {
                            Timber.d("NgmmDeviceConnectionManager.connect: Error");
                            Timber.e(e);
                            // onError ends this PublishSubject, so after a failed attempt nothing
                            // more is emitted until unmanageAll installs a new one.
                            connectionSubject.onError(e);
                        });
    }

    private synchronized Observable<NgmmDeviceConnection> getConnectionObservable(NgmmDevice device) {
        // The check and the open run per subscription under the manager lock, so the flag and
        // handle read here agree with the state callbacks.
        return Observable.create(subscriber -> {
            synchronized (NgmmDeviceConnectionManager.this) {
                // Connected here means the monitor last saw CONNECTED; the handle then comes from
                // an earlier successful open.
                if (isConnected()) {
                    Timber.d("Already connected to device [%s], returning connection right away.", device);
                    subscriber.onNext(mConnectionInfo.handle);
                    subscriber.onCompleted();
                    return;
                }

                Timber.i("Not currently connected to device [%s], trying to connect back.", device);
                // Opens through the device stored in ConnectionInfo; the argument is only logged,
                // and on every path from manage the two are equal.
                Observable<NgmmDeviceConnection> deviceObs = mConnectionInfo.device.openInstallerConnection();
                // The subscription is kept so a disconnect event can cancel it, and the handle is
                // stored before being emitted so later getCurrentConnection calls return it.
                mConnectionInfo.connectionSubscription = deviceObs.subscribe(handle -> {
                    onConnectSucceed(handle);
                    subscriber.onNext(handle);
                    subscriber.onCompleted();
                }, subscriber::onError);
            }
        });
    }

    private synchronized void monitorConnectionState(NgmmDevice device) {
        Timber.d("About to monitor connection to device [%s].", device);

        // An error in the state stream becomes one DISCONNECTED event, clearing the flag, after
        // which monitoring ends.
        mConnectionInfo.connectionStateSubscription = device.connectionState()
                .onErrorResumeNext(e -> {
                    Timber.e(e, "Error occurred inside connection state monitoring.");
                    return Observable.just(RxBleConnection.RxBleConnectionState.DISCONNECTED);
                })
                .subscribe(this::onConnectionStateChange);
    }

    // Must explicitly synchronized the thread because this callback is called from an RX thread and
    // not from the same thread as the synchronized block protection.
    private synchronized void onConnectSucceed(NgmmDeviceConnection handle) {
        // A late callback after unmanageAll is ignored so it cannot restore state for a device
        // that is no longer managed.
        if (mConnectionInfo == null) {
            Timber.d("Receive a connection succeed event while being unmanaged, should not happen.");
            return;
        }

        NgmmDevice device = getManagedDevice();
        Timber.d("Establish connection successfully to [%s].", device);
        mConnectionInfo.handle = handle;
    }

    // Must explicitly synchronized the thread because this callback is called from an RX thread and
    // not from the same thread as the synchronized block protection.
    private synchronized void onConnectionStateChange(final RxBleConnection.RxBleConnectionState state) {
        if (mConnectionInfo == null) {
            Timber.d("Receive a connection state event while being unmanaged, should not happen.");
            return;
        }

        // CONNECTING leaves the flag unchanged, CONNECTED sets it, and any other state, including
        // the DISCONNECTED sent on monitor errors, clears it.
        if (RxBleConnection.RxBleConnectionState.CONNECTING.equals(state)) {
            Timber.d("Device [%s] connection state is still connecting, nothing should happen.", mConnectionInfo.device);
            return;
        }

        if (RxBleConnection.RxBleConnectionState.CONNECTED.equals(state)) {
            Timber.d("Device [%s] connection state has change to connected.", mConnectionInfo.device);
            mConnectionInfo.connected = true;
            return;
        }

        Timber.d("Device [%s] connection state has change to disconnected.", mConnectionInfo.device);
        mConnectionInfo.connected = false;

        // Cancelling the open subscription releases the connection; setting it to null makes a
        // repeated disconnect event do nothing here, while the stored handle is left in place.
        if (mConnectionInfo.connectionSubscription != null) {
            mConnectionInfo.connectionSubscription.unsubscribe();
            mConnectionInfo.connectionSubscription = null;
        }
    }

    private synchronized NgmmDevice getManagedDevice() {
        return (mConnectionInfo == null) ? null : mConnectionInfo.device;
    }

    private synchronized boolean hasManagedDevices() {
        return mConnectionInfo != null;
    }

    private synchronized boolean isCurrentlyManaged(NgmmDevice device) {
        // Matching uses equals, so an equal but distinct device instance counts as the managed
        // one.
        return mConnectionInfo != null && mConnectionInfo.device.equals(device);
    }

    private synchronized boolean isConnected() {
        return mConnectionInfo != null && mConnectionInfo.connected;
    }

    /**
     * Record for the single managed device; this class writes its fields only from synchronized
     * code.
     */
    public static class ConnectionInfo {
        public NgmmDevice device;
        public NgmmDeviceConnection handle;
        public boolean connected;
        public Subscription connectionStateSubscription;
        public Subscription connectionSubscription;
    }
}
