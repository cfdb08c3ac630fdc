/*
 * Int wrapper identifying a vehicle, compared and hashed by that int alone, so two instances
 * holding the same number are equal. Instances come from of or cloneFrom, and Parceler uses of as
 * its factory with the field mapped to the property id.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel
public final class VehicleId {

    @ParcelProperty("id")
    int mId;

    private VehicleId(int id) {
        mId = id;
    }

    @ParcelFactory
    public static VehicleId of(int id) {
        return new VehicleId(id);
    }

    public int value() {
        return mId;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final VehicleId other = (VehicleId) obj;
        return mId == other.mId;
    }

    @Override
    public String toString() {
        return Integer.toString(mId);
    }

    /**
     * Copies only the number, so the result equals the source but is a distinct object.
     */
    public static VehicleId cloneFrom(VehicleId other) {
        return new VehicleId(other.mId);
    }

}
