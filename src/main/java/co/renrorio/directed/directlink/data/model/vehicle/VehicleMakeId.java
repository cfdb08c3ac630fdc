/*
 * Int wrapper for a vehicle make id, built through of. Parceler maps the property id to value()
 * and rebuilds instances with of.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel
public final class VehicleMakeId {

    int mId;

    private VehicleMakeId(int id) {
        mId = id;
    }

    @ParcelFactory
    public static VehicleMakeId of(int id) {
        return new VehicleMakeId(id);
    }

    @ParcelProperty("id")
    public int value() {
        return mId;
    }

}
