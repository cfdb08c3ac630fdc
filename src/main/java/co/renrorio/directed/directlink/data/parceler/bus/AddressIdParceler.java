/*
 * Tells Parceler how to store an AddressId: its value is written as a single byte and rebuilt
 * through AddressId.of, so both methods must keep that one-byte layout.
 */
package co.renrorio.directed.directlink.data.parceler.bus;

import android.os.Parcel;

import co.renrorio.directardware.protocol.bus.AddressId;

import org.parceler.ParcelConverter;

public class AddressIdParceler implements ParcelConverter<AddressId> {

    @Override
    public void toParcel(AddressId addressId, Parcel parcel) {
        parcel.writeByte(addressId.getValue());
    }

    @Override
    public AddressId fromParcel(Parcel parcel) {
        return AddressId.of(parcel.readByte());
    }
}
