package co.renrorio.directardware.protocol.bus;

import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.sensor.ShockSensor;

import com.google.common.base.Charsets;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * A peripheral found on the bus: its address, protocol and 16 identifying bytes, which are ASCII
 * text such as "DEI-NGSS...".
 */
@Parcel
public final class Peripheral {

    /** A shock sensor can be adjusted on its shock and tilt channels. */
    private static final int SHOCK_SENSOR_ADJUSTABLE_CHANNEL_COUNT = 2;

    AddressId mAddressId;
    Protocol mProtocol;
    byte[] mUuid;

    @ParcelConstructor
    public Peripheral(AddressId addressId, Protocol protocol, byte[] uuid) {
        mAddressId = addressId;
        mProtocol = protocol;
        mUuid = uuid;
    }

    public AddressId getAddressId() {
        return mAddressId;
    }

    public Protocol getProtocol() {
        return mProtocol;
    }

    public byte[] getUuid() {
        return mUuid;
    }

    public String getUuidAsString() {
        return new String(mUuid, Charsets.US_ASCII).trim();
    }

    public int getAdjustableChannelCount() {
        return getUuidAsString().contains(ShockSensor.SERIAL_NAME) ? SHOCK_SENSOR_ADJUSTABLE_CHANNEL_COUNT : 0;
    }

    @Override
    public String toString() {
        return String.format("%s (%s, %s)", getUuidAsString(), mAddressId, mProtocol);
    }
}
