/*
 * Abstracts where a device connection comes from, delivering it as an Observable that may emit
 * later or fail.
 */
package co.renrorio.directed.directlink.data.ngmm;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;

import rx.Observable;

public interface NgmmDeviceConnectionProvider {

    Observable<NgmmDeviceConnection> provide();
}
