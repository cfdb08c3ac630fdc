/*
 * Integer-backed identifier with value equality; of maps null to the shared DEFAULT holding 0 and
 * wraps any other value in a new instance.
 */
package co.renrorio.directed.directlink.data.model.device;

import com.google.common.base.Objects;

public final class KitId {

    public final static KitId DEFAULT = new KitId(0);

    public final static KitId of(final Integer value) {

        // of(0) builds a new object equal to DEFAULT but not the same reference, so compare with
        // equals, not ==.
        return value == null ? DEFAULT : new KitId(value);
    }

    private final int mValue;

    private KitId(int value) {

        mValue = value;
    }

    public int getValue() {

        return mValue;
    }

    @Override
    public String toString() {

        return String.format("KitId '%s'", mValue);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KitId kitId = (KitId) o;

        return mValue == kitId.mValue;
    }

    @Override
    public int hashCode() {

        return Objects.hashCode(mValue);
    }
}
