/*
 * Adapts NgmmDeviceConnectionManager to the NgmmDeviceConnectionProvider interface, so callers
 * asking for a connection get whatever handle the manager currently stores.
 */
package co.renrorio.directed.directlink.data.ngmm;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;

import rx.Observable;

public class ManagerNgmmDeviceConnectionProvider implements NgmmDeviceConnectionProvider {

    private NgmmDeviceConnectionManager mConnectionManager;

    private NgmmDevice mDevice;

    public ManagerNgmmDeviceConnectionProvider(NgmmDeviceConnectionManager manager, NgmmDevice device) {
        mConnectionManager = manager;
        mDevice = device;
    }

    /**
     * The device has to be managed by the connection manager before using this provider.
     */
    @Override
    public Observable<NgmmDeviceConnection> provide() {
        // A missing manager is reported through the returned Observable rather than thrown, so it
        // reaches the subscriber's error handler.
        if (mConnectionManager == null) {
            return Observable.error(new IllegalStateException("The device connection manager is null."));
        }

        // The manager reads its connection info at call time, so the device must already be
        // managed; before the first successful open the emitted handle is null.
        return mConnectionManager.getCurrentConnection();
    }
}
