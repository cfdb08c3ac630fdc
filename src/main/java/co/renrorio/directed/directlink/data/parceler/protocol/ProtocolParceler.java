/*
 * Writes a protocol as its single-byte id and restores it through Protocol.fromId. No null flag is
 * written, so toParcel needs a non-null input.
 */
package co.renrorio.directed.directlink.data.parceler.protocol;

import android.os.Parcel;

import co.renrorio.directardware.protocol.Protocol;

import org.parceler.ParcelConverter;

public class ProtocolParceler implements ParcelConverter<Protocol> {

    @Override
    public void toParcel(Protocol input, Parcel parcel) {
        parcel.writeByte(input.getId());
    }

    @Override
    public Protocol fromParcel(Parcel parcel) {
        return Protocol.fromId(parcel.readByte());
    }
}
