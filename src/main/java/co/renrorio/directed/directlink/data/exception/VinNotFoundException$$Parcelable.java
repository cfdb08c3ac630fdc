/*
 * Carries a VinNotFoundException through an Android Parcel with the Parceler runtime, including
 * the VehicleVin it holds. The static write and read must keep one order: identity key, then the
 * VIN written by VehicleVin$$Parcelable with the same IdentityCollection, then the error code
 * name. Sharing the collection means a VIN or exception seen twice in one pass is written once and
 * restored as one object.
 */
package co.renrorio.directed.directlink.data.exception;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException$$PackageHelper;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VinNotFoundException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.VinNotFoundException> {

  public static final Parcelable.Creator<co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable> CREATOR
      = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable>()
  {
    public co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable createFromParcel(Parcel parcel) {
      return new co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable[] newArray(int size) {
      return new co.renrorio.directed.directlink.data.exception.VinNotFoundException$$Parcelable[size];
    }
  };

  private co.renrorio.directed.directlink.data.exception.VinNotFoundException vinNotFoundException;

  public VinNotFoundException$$Parcelable(co.renrorio.directed.directlink.data.exception.VinNotFoundException exception) {
    vinNotFoundException = exception;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(vinNotFoundException, parcel, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.VinNotFoundException exception, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(exception);
    if (identity != -1) {
      parcel.writeInt(identity);
    }     else {
      parcel.writeInt(identityCollection.put(exception));
      // The field is read directly, which works because this class is in the same package as the
      // exception.
      VehicleVin$$Parcelable.write(exception.mVehicleVin, parcel, flags, identityCollection);
      DirectedErrorCodes errorCode = DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(exception);
      parcel.writeString(errorCode == null ? null : errorCode.name());
    }
  }

  public co.renrorio.directed.directlink.data.exception.VinNotFoundException getParcel() {
    return vinNotFoundException;
  }

  public static co.renrorio.directed.directlink.data.exception.VinNotFoundException read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (co.renrorio.directed.directlink.data.exception.VinNotFoundException) identityCollection.get(identity);
    }
    // The slot is reserved before the nested VIN read so that a reference back to this exception
    // from inside it is detected as a loop.
    int reservation = identityCollection.reserve();
    VehicleVin vehicleVin;
    // The VIN must be read before construction because the only constructor requires it and
    // rejects null.
    vehicleVin = VehicleVin$$Parcelable.read(parcel, identityCollection);
    co.renrorio.directed.directlink.data.exception.VinNotFoundException exception;
    exception = new co.renrorio.directed.directlink.data.exception.VinNotFoundException(vehicleVin);
    // The instance takes its reserved slot only after construction, since it could not exist
    // earlier.
    identityCollection.put(reservation, exception);
    String errorCodeName = parcel.readString();
    // Error code restoration mirrors the write: null stays null, and an unknown name makes valueOf
    // throw IllegalArgumentException.
    DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(exception, errorCodeName == null ? null : DirectedErrorCodes.valueOf(errorCodeName));
    // Storing under the parcel's key lets later back-references in this pass return this instance.
    identityCollection.put(identity, exception);
    return exception;
  }

  public int describeContents() {
    return 0;
  }

}
