package co.renrorio.directardware.protocol.bus;

/**
 * Address of a module on the bus. AUTOMATIC (0x00) lets the module route to every peripheral.
 */
public final class AddressId {

    public static final AddressId AUTOMATIC = new AddressId((byte) 0x00);

    private final byte mValue;

    private AddressId(byte value) {
        mValue = value;
    }

    public static AddressId of(byte value) {
        return value == AUTOMATIC.mValue ? AUTOMATIC : new AddressId(value);
    }

    public byte getValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AddressId && ((AddressId) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.format("0x%02X", mValue);
    }
}
