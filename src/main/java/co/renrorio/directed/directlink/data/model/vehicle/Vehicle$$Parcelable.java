/*
 * Turns a Vehicle into an Android Parcel and back. write emits the fields in a fixed order and
 * read consumes them in that same order, so the two sequences must change together or every later
 * field is misread. An IdentityCollection shared across one pass gives each object a key, so an
 * object met again is written as its key alone and read back as the same instance. Nested model
 * types are handed to their own wrapper classes' static write and read with the same collection.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

public class Vehicle$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<co.renrorio.directed.directlink.data.model.vehicle.Vehicle>
{

  private co.renrorio.directed.directlink.data.model.vehicle.Vehicle vehicle$$2;

  public Vehicle$$Parcelable(co.renrorio.directed.directlink.data.model.vehicle.Vehicle vehicle$$2) {
    this.vehicle$$2 = vehicle$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Starts a fresh IdentityCollection for each top-level write, matching the fresh one
    // createFromParcel uses for the read.
    write(vehicle$$2, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Static and taking the identity collection as an argument, so it can also run inside another
   * object's write pass and share its keys.
   */
  public static void write(co.renrorio.directed.directlink.data.model.vehicle.Vehicle vehicle$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
    // getKey gives -1 for an object not yet written in this pass; for a known object only its key
    // is written and the fields are skipped.
    int identity$$1 = identity$$0.getKey(vehicle$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The key is written before the fields, and read expects this same layout: key first, then
      // fields.
      identity$$1 = identity$$0.put(vehicle$$1);
      parcel$$1.writeInt(identity$$1);
      co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId$$Parcelable.write(vehicle$$1.mMakeId, parcel$$1, flags$$0, identity$$0);
      // Nullable numbers and booleans use a marker: -1 for null, or 1 followed by the value; for
      // example year 2019 writes 1 then 2019, and a null year writes only -1.
      if (vehicle$$1.mYear == null)
        parcel$$1.writeInt(-1);
      else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt((int) vehicle$$1.mYear);
      }
      com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel$$Parcelable.write(vehicle$$1.mGeneralInfo, parcel$$1, flags$$0, identity$$0);
      co.renrorio.directed.directlink.data.model.device.Product$$Parcelable.write(vehicle$$1.mProduct, parcel$$1, flags$$0, identity$$0);
      // Uri is itself Parcelable, so it is written with its class name and read back using a class
      // loader.
      parcel$$1.writeParcelable(vehicle$$1.mModelImageUri, flags$$0);
      co.renrorio.directed.directlink.data.model.vehicle.VehicleId$$Parcelable.write(vehicle$$1.mId, parcel$$1, flags$$0, identity$$0);
      if (vehicle$$1.mHasPreviousInstallation == null)
        parcel$$1.writeInt(-1);
      else {
        parcel$$1.writeInt(1);
        // Booleans travel as int 1 or 0.
        parcel$$1.writeInt(vehicle$$1.mHasPreviousInstallation ? 1 : 0);
      }
      co.renrorio.directed.directlink.data.model.device.BleCard$$Parcelable.write(vehicle$$1.mBleCard, parcel$$1, flags$$0, identity$$0);
      // writeString records null itself, so strings need no marker.
      parcel$$1.writeString(vehicle$$1.mModel);
      if (vehicle$$1.mBrand == null)
        parcel$$1.writeInt(-1);
      else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt((int) vehicle$$1.mBrand);
      }
      com.norlera.directfirmware.api.models.res.ProductInfoResModel$$Parcelable.write(vehicle$$1.mProductInfo, parcel$$1, flags$$0, identity$$0);
      co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor$$Parcelable.write(vehicle$$1.mNgmmDeviceDescriptor, parcel$$1, flags$$0, identity$$0);
      if (vehicle$$1.mKitId == null)
        parcel$$1.writeInt(-1);
      else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt((int) vehicle$$1.mKitId);
      }
      if (vehicle$$1.mHasOemRemoteFunctionality == null)
        parcel$$1.writeInt(-1);
      else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(vehicle$$1.mHasOemRemoteFunctionality ? 1 : 0);
      }
      parcel$$1.writeString(vehicle$$1.mNote);
      co.renrorio.directed.directlink.data.model.vehicle.VehicleVin$$Parcelable.write(vehicle$$1.mVin, parcel$$1, flags$$0, identity$$0);
      parcel$$1.writeParcelable(vehicle$$1.mMakeImageUri, flags$$0);
      parcel$$1.writeString(vehicle$$1.mMake);
    }
  }

  @Override
  public co.renrorio.directed.directlink.data.model.vehicle.Vehicle getParcel() {
    return vehicle$$2;
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild the wrapper on the
   * receiving side.
   */
  public static final android.os.Parcelable.Creator<co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable> CREATOR = new android.os.Parcelable.Creator<co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable>() {
    @Override
    public co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }
    @Override
    public co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable[] newArray(int size) {
      return new co.renrorio.directed.directlink.data.model.vehicle.Vehicle$$Parcelable[size];
    }
  };

  /**
   * Mirror of write: reads the key first, and a key already seen in this pass returns the instance
   * built earlier, keeping shared references pointing at one object.
   */
  public static co.renrorio.directed.directlink.data.model.vehicle.Vehicle read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.data.model.vehicle.Vehicle) identity$$2.get(identity$$3);
    } else {
      // The empty Vehicle is registered under a reserved key before any field is read, so nested
      // reads run with this instance already in the collection.
      int reservation$$0 = identity$$2.reserve();
      co.renrorio.directed.directlink.data.model.vehicle.Vehicle vehicle$$0;
      vehicle$$0 = new co.renrorio.directed.directlink.data.model.vehicle.Vehicle();
      identity$$2.put(reservation$$0, vehicle$$0);
      vehicle$$0.mMakeId = co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId$$Parcelable.read(parcel$$4, identity$$2);
      int int$$1 = parcel$$4.readInt();
      // Any negative marker means null; otherwise the value follows as the next int.
      vehicle$$0.mYear = int$$1 < 0 ? null : parcel$$4.readInt();
      vehicle$$0.mGeneralInfo = com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel$$Parcelable.read(parcel$$4, identity$$2);
      vehicle$$0.mProduct = co.renrorio.directed.directlink.data.model.device.Product$$Parcelable.read(parcel$$4, identity$$2);
      vehicle$$0.mModelImageUri = (android.net.Uri) parcel$$4.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
      vehicle$$0.mId = co.renrorio.directed.directlink.data.model.vehicle.VehicleId$$Parcelable.read(parcel$$4, identity$$2);
      int int$$2 = parcel$$4.readInt();
      // A stored 1 reads as true and any other int as false.
      vehicle$$0.mHasPreviousInstallation = int$$2 < 0 ? null : parcel$$4.readInt() == 1;
      vehicle$$0.mBleCard = co.renrorio.directed.directlink.data.model.device.BleCard$$Parcelable.read(parcel$$4, identity$$2);
      vehicle$$0.mModel = parcel$$4.readString();
      int int$$3 = parcel$$4.readInt();
      vehicle$$0.mBrand = int$$3 < 0 ? null : parcel$$4.readInt();
      vehicle$$0.mProductInfo = com.norlera.directfirmware.api.models.res.ProductInfoResModel$$Parcelable.read(parcel$$4, identity$$2);
      vehicle$$0.mNgmmDeviceDescriptor = co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor$$Parcelable.read(parcel$$4, identity$$2);
      int int$$4 = parcel$$4.readInt();
      vehicle$$0.mKitId = int$$4 < 0 ? null : parcel$$4.readInt();
      int int$$5 = parcel$$4.readInt();
      vehicle$$0.mHasOemRemoteFunctionality = int$$5 < 0 ? null : parcel$$4.readInt() == 1;
      vehicle$$0.mNote = parcel$$4.readString();
      vehicle$$0.mVin = co.renrorio.directed.directlink.data.model.vehicle.VehicleVin$$Parcelable.read(parcel$$4, identity$$2);
      vehicle$$0.mMakeImageUri = (android.net.Uri) parcel$$4.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
      vehicle$$0.mMake = parcel$$4.readString();
      // After all fields are read, the vehicle is also stored under the key read from the parcel.
      identity$$2.put(identity$$3, vehicle$$0);
      return vehicle$$0;
    }
  }

  @Override
  public int describeContents() {
    // Zero: the parcel holds no file descriptors.
    return 0;
  }
}
