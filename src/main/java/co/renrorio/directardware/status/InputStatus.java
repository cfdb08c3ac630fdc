package co.renrorio.directardware.status;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Two input status bytes (bit layout chosen, in the order the D2D documentation lists the inputs):
 * byte 0: bit 0 key ignition, bit 1 kill, bit 2 module connected (OBD2), bit 3 pedal brake,
 * bit 4 secure hardware, bit 5 selected bank, bit 6 OBD2 power now, bit 7 OBD2 power save;
 * byte 1: bit 0 OBD2 config error, bit 1 OBD2 sleep now, bit 2 OBD2 sleep save, bit 3 handbrake.
 */
public final class InputStatus implements DeviceStatus {

    private final byte[] mData;

    /**
     * A wrong length is logged and gives null, like the other statuses.
     */
    public static InputStatus from(byte[] data) {
        Preconditions.checkNotNull(data, "Payload data must be set.");

        if (data.length != 2) {
            Timber.e(new IllegalArgumentException(), "Payload data length should equal 2, got [%s].", data.length);
            return null;
        }

        return new InputStatus(data);
    }

    private InputStatus(byte[] data) {
        mData = Arrays.copyOf(data, data.length);
    }

    public boolean isPedalBrakePushed() {
        return Bytes.isBitSet(mData[0], 3);
    }

    public boolean isHandbrakeEngaged() {
        return Bytes.isBitSet(mData[1], 3);
    }

    @Override
    public String toString() {
        return String.format("InputStatus [%s]", Bytes.bytesToHex(mData));
    }
}
