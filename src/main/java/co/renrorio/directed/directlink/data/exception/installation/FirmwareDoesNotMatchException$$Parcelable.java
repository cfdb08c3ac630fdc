/*
 * Writes a FirmwareDoesNotMatchException to an Android Parcel as an identity int, then the
 * Firmware list, the expected firmware id and the error code name; read consumes them in the same
 * order. Each Firmware goes through Firmware$$Parcelable with the shared IdentityCollection, so a
 * firmware object seen twice is stored once. For example, one firmware and expected id 12 give:
 * identity, 1, firmware, 12, code name. Because the exception is built through its two-argument
 * constructor, read gathers the list and id before creating the instance and then fills the slot
 * it reserved.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FirmwareDoesNotMatchException$$Parcelable
    implements Parcelable, ParcelWrapper<FirmwareDoesNotMatchException>
{

  /**
   * Exception held by this wrapper for getParcel and writeToParcel.
   */
  private FirmwareDoesNotMatchException firmwareDoesNotMatchException$$0;

  public FirmwareDoesNotMatchException$$Parcelable(FirmwareDoesNotMatchException firmwareDoesNotMatchException$$2) {
    firmwareDoesNotMatchException$$0 = firmwareDoesNotMatchException$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException$$Parcelable.write(firmwareDoesNotMatchException$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException firmwareDoesNotMatchException$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // getKey answers -1 for an object new to this pass; otherwise the earlier identity stands in
    // for the whole object.
    int identity$$1 = identityMap$$1.getKey(firmwareDoesNotMatchException$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put assigns and returns the identity that read expects as the first int.
      parcel$$1.writeInt(identityMap$$1.put(firmwareDoesNotMatchException$$1));
      if (firmwareDoesNotMatchException$$1.mFirmwares == null) {
        // A null list is encoded as count -1; read treats any negative count as null.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(firmwareDoesNotMatchException$$1.mFirmwares.size());
        for (co.renrorio.directed.directlink.data.model.device.Firmware firmware$$1 : firmwareDoesNotMatchException$$1.mFirmwares) {
          // Sharing identityMap with the Firmware writer keeps identities unique across the whole
          // parcel.
          co.renrorio.directed.directlink.data.model.device.Firmware$$Parcelable.write(firmware$$1, parcel$$1, flags$$1, identityMap$$1);
        }
      }
      // Written after the list, since read evaluates the list before the constructor's int
      // argument.
      parcel$$1.writeInt(firmwareDoesNotMatchException$$1.mExpectedFirmwareId);
      co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$3 = co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(firmwareDoesNotMatchException$$1);
      // The code name goes last, after the fields that the constructor needs.
      parcel$$1.writeString(directedErrorCodes$$3 == null ? null : directedErrorCodes$$3.name());
    }
  }

  @Override public FirmwareDoesNotMatchException getParcel() {
    return firmwareDoesNotMatchException$$0;
  }

  public static co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // A repeated identity returns the object already built; a still-reserved one stops with
    // ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException) identityMap$$2.get(identity$$2));
    }
    // Reserving first means a nested firmware that points back at this exception meets the loop
    // error rather than an unbuilt object.
    int key$$0 = identityMap$$2.reserve();
    List<Firmware> firmwares$$1;
    list$$0:
    {
      int count$$0 = parcel$$2.readInt();
      // A negative count gives null, which checkNotNull in the constructor turns into
      // NullPointerException.
      if (count$$0 < 0) {
        firmwares$$1 = null;
        break list$$0;
      }
      // Presized to count; a count of zero gives an empty list, which the constructor accepts.
      firmwares$$1 = new ArrayList<Firmware>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        firmwares$$1.add(co.renrorio.directed.directlink.data.model.device.Firmware$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    // Arguments evaluate left to right, so the expected firmware id is read after every firmware
    // entry.
    co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException firmwareDoesNotMatchException$$0 = new FirmwareDoesNotMatchException(firmwares$$1, parcel$$2.readInt());
    identityMap$$2.put(key$$0, firmwareDoesNotMatchException$$0);
    String string$$0 = parcel$$2.readString();
    co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$1 = string$$0 == null ? null : Enum.valueOf(co.renrorio.directardware.exception.DirectedErrorCodes.class, string$$0);
    // Overwrites the constructor's FIRMWARE_DOES_NOT_MATCH with the stored code, or with null if a
    // null string was written.
    co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(firmwareDoesNotMatchException$$0, directedErrorCodes$$1);
    // Records the instance under the parcel's identity so back-references in the same parcel
    // resolve to it.
    identityMap$$2.put(identity$$2, firmwareDoesNotMatchException$$0);
    return firmwareDoesNotMatchException$$0;
  }

  public static final Parcelable.Creator<FirmwareDoesNotMatchException$$Parcelable> CREATOR =
      new Parcelable.Creator<FirmwareDoesNotMatchException$$Parcelable>(){


        @Override public FirmwareDoesNotMatchException$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          // Every Creator read starts with an empty IdentityCollection.
          return new FirmwareDoesNotMatchException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public FirmwareDoesNotMatchException$$Parcelable[] newArray(int size) {
          return new FirmwareDoesNotMatchException$$Parcelable[size];
        }

      }
      ;

}
