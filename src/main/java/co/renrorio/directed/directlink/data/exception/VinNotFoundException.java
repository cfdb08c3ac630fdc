/*
 * Exception for a VIN with no matching vehicle. It holds the VehicleVin, always carries the
 * VIN_NOT_FOUND code, and derives its message from the VIN's value.
 */
package co.renrorio.directed.directlink.data.exception;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;

import com.google.common.base.Preconditions;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class VinNotFoundException extends DirectedException {

    @ParcelProperty("vehicleVin")
    VehicleVin mVehicleVin;

    @ParcelConstructor
    public VinNotFoundException(VehicleVin vehicleVin) {
        super(DirectedErrorCodes.VIN_NOT_FOUND);

        // checkNotNull throws NullPointerException with this text, so getMessage can rely on a
        // non-null VIN.
        mVehicleVin = Preconditions.checkNotNull(vehicleVin, "Vehicle vin must be set.");
    }

    @Override
    public String getMessage() {
        // For example, a VIN whose value() is ABC yields: No vehicle found for vin 'ABC'.
        return String.format("No vehicle found for vin '%s'.", mVehicleVin.value());
    }

    public VehicleVin getVehicleVin() {
        return mVehicleVin;
    }
}
