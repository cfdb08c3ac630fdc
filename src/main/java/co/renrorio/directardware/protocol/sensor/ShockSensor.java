/*
 * Pairs a shock sensor's peripheral with its list of channels and defines the 0 to 15 value range,
 * which checkValue enforces for callers.
 */
package co.renrorio.directardware.protocol.sensor;

import co.renrorio.directardware.protocol.bus.Peripheral;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Shock Sensor Device
 * Values range from 0 to 15
 */
@Parcel
public final class ShockSensor {

    public static final String SERIAL_NAME = "DEI-NGSS";
    public static final int SHOCK_CHANNEL_ID = 1;
    public static final int TILT_CHANNEL_ID = 2;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 15;

    Peripheral mPeripheral;
    List<SensorChannel> mChannels;

    @ParcelConstructor
    public ShockSensor() {
    }

    /**
     * The peripheral must be non-null. The channels are copied into a new ArrayList, with null
     * treated as empty, so later changes to the caller's list are not seen here.
     */
    public ShockSensor(final Peripheral peripheral, final List<SensorChannel> channels) {
        mPeripheral = Preconditions.checkNotNull(peripheral, "Peripheral must be set.");
        mChannels = Lists.newArrayList(nullToEmptyList(channels));
    }

    // use to restrict values
    public static int checkValue(final String tag, final int value) {
        // Throws IllegalArgumentException outside 0 to 15. For example, 16 is rejected with the
        // tag in the message, while 15 is returned unchanged.
        Preconditions.checkArgument(value >= MIN_VALUE && value <= MAX_VALUE,
                "Value for [%s] must be between [%s] and [%s] inclusively.",
                tag,
                MIN_VALUE,
                MAX_VALUE);
        return value;
    }

    public Peripheral getPeripheral() {
        return mPeripheral;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it alter this sensor.
     */
    public List<SensorChannel> getChannels() {
        return mChannels;
    }

    private List<SensorChannel> nullToEmptyList(final List<SensorChannel> list) {
        return list == null ? Collections.<SensorChannel>emptyList() : list;
    }

}
