/*
 * Wraps a VehicleVin so it can cross Android Parcel boundaries through the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Other wrappers can call those static methods with a shared collection, so an instance
 * that appears twice in one parcel is sent once and read back as the same object. Each record is
 * an int identity key followed, on first occurrence only, by two strings: the factory argument and
 * the field value.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VehicleVin$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.vehicle.VehicleVin> {

  private co.renrorio.directed.directlink.data.model.vehicle.VehicleVin vehicleVin$$0;

  public VehicleVin$$Parcelable(co.renrorio.directed.directlink.data.model.vehicle.VehicleVin vehicleVin$$2) {
    vehicleVin$$0 = vehicleVin$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection per call means identity sharing only spans this one top-level write.
    VehicleVin$$Parcelable.write(vehicleVin$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.model.vehicle.VehicleVin vehicleVin$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written; otherwise only its earlier key goes into
    // the parcel and read resolves it from its own map.
    int identity$$0 = identityMap$$0.getKey(vehicleVin$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity$$1 = identityMap$$0.put(vehicleVin$$1);
      parcel$$0.writeInt(identity$$1);
      // Both branches write a string slot, value or null, so read always finds one to consume at
      // this position.
      if (vehicleVin$$1.value() != null) {
        parcel$$0.writeString(vehicleVin$$1.value());
      } else {
        parcel$$0.writeString(null);
      }
      // value() returns mValue, so both strings carry the same content; read uses the first for
      // the factory and the second for the field.
      parcel$$0.writeString(vehicleVin$$1.mValue);
    }
  }

  @Override
  public co.renrorio.directed.directlink.data.model.vehicle.VehicleVin getParcel() {
    return vehicleVin$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<VehicleVin$$Parcelable> CREATOR = new Creator<VehicleVin$$Parcelable>() {


    @Override
    public VehicleVin$$Parcelable[] newArray(int size) {
      return new VehicleVin$$Parcelable[size];
    }

    @Override
    public VehicleVin$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new VehicleVin$$Parcelable(VehicleVin$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static co.renrorio.directed.directlink.data.model.vehicle.VehicleVin read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    // A known key that is still only reserved means this instance is being rebuilt further up the
    // stack, so returning it is impossible.
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.data.model.vehicle.VehicleVin) identityMap$$1.get(identity$$2);
    }
    // The slot is reserved before the factory runs, so a nested reference back to this key hits
    // the reserved check instead of recursing.
    int reservation$$0 = identityMap$$1.reserve();
    co.renrorio.directed.directlink.data.model.vehicle.VehicleVin vehicleVin$$3 = co.renrorio.directed.directlink.data.model.vehicle.VehicleVin.of(parcel$$2.readString());
    identityMap$$1.put(reservation$$0, vehicleVin$$3);
    // Field assignment relies on mValue being package-visible from this class's package.
    vehicleVin$$3.mValue = parcel$$2.readString();
    identityMap$$1.put(identity$$2, vehicleVin$$3);
    return vehicleVin$$3;
  }
}
