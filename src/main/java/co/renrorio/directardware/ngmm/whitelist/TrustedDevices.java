/*
 * Holds the set of whitelist entries read from a device, built once through the nested builder.
 * Each added entry goes into a map keyed by its slot index, which answers size, fullness and
 * primary lookups. It also goes into a list that keeps the order of adding. The primary entry is
 * whichever one sits at index 1.
 */
package co.renrorio.directardware.ngmm.whitelist;

import android.util.SparseArray;

import com.google.common.base.Optional;

import java.util.ArrayList;

public final class TrustedDevices {

    static final int DEVICE_WHITELIST_SIZE = 16;

    static final int PRIMARY_INDEX = 1;

    /**
     * Keyed by slot index, so two entries with the same index leave only the later one here, while
     * the list below holds both. size, isEmpty and isFull count distinct indexes.
     */
    private final SparseArray<TrustedDevice> mValues = new SparseArray<>();
    private final ArrayList<TrustedDevice> mDevicesCollection = new ArrayList<>();

    private TrustedDevices() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEmpty() {
        return mValues.size() <= 0;
    }

    public boolean isFull() {
        // Full once 16 distinct indexes are present.
        return mValues.size() >= DEVICE_WHITELIST_SIZE;
    }

    public int size() {
        return mValues.size();
    }

    public Optional<TrustedDevice> getPrimary() {
        return Optional.fromNullable(mValues.get(PRIMARY_INDEX));
    }

    public boolean hasPrimaryDevice() {
        return getPrimary().isPresent();
    }

    public ArrayList<TrustedDevice> getFullCollection() {
        return mDevicesCollection;
    }

    @Override
    public String toString() {
        return "{\n" +
                "  \"primary\": " + getPrimary().toString() + ",\n" +
                "  \"secondary\": " + mValues.toString() + ",\n";
    }

    public static class Builder {

        /**
         * build returns this same instance rather than a copy.
         */
        private TrustedDevices mTrustedDevices = new TrustedDevices();

        public Builder add(TrustedDevice trustedDevice) {
            mTrustedDevices.mValues.put(trustedDevice.getIndex(), trustedDevice);
            mTrustedDevices.mDevicesCollection.add(trustedDevice);
            return this;
        }

        public TrustedDevices build() {
            return mTrustedDevices;
        }
    }
}
