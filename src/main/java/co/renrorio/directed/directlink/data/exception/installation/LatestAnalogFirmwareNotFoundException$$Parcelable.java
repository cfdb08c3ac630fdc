/*
 * Carries a LatestAnalogFirmwareNotFoundException through an Android Parcel by storing only its
 * DirectedErrorCodes value under the enum's name. writeToParcel and CREATOR each open a fresh
 * IdentityCollection and delegate to the static write and read, which wrappers of enclosing
 * objects can call with their own shared collection. An object is written as an int identity plus,
 * the first time only, its code string; a later occurrence is just the identity. read has to take
 * the int and string in that order.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LatestAnalogFirmwareNotFoundException$$Parcelable
    implements Parcelable, ParcelWrapper<LatestAnalogFirmwareNotFoundException>
{

  /**
   * The exception given to the constructor, served by getParcel and serialized by writeToParcel.
   */
  private LatestAnalogFirmwareNotFoundException latestAnalogFirmwareNotFoundException$$0;

  public LatestAnalogFirmwareNotFoundException$$Parcelable(LatestAnalogFirmwareNotFoundException latestAnalogFirmwareNotFoundException$$2) {
    latestAnalogFirmwareNotFoundException$$0 = latestAnalogFirmwareNotFoundException$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException$$Parcelable.write(latestAnalogFirmwareNotFoundException$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException latestAnalogFirmwareNotFoundException$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // getKey reports -1 when this object has not been written yet with this collection.
    int identity$$1 = identityMap$$1.getKey(latestAnalogFirmwareNotFoundException$$1);
    if (identity$$1 != -1) {
      // Writing only the known identity lets read return the instance it already built.
      parcel$$1.writeInt(identity$$1);
    } else {
      // put returns the identity of the newly registered object; the helper call then supplies the
      // error code stored in DirectedException.
      parcel$$1.writeInt(identityMap$$1.put(latestAnalogFirmwareNotFoundException$$1));
      co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$3 = co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(latestAnalogFirmwareNotFoundException$$1);
      // Encoded by constant name, so read depends on DirectedErrorCodes still having a constant of
      // that name; null stays null.
      parcel$$1.writeString(directedErrorCodes$$3 == null ? null : directedErrorCodes$$3.name());
    }
  }

  @Override public LatestAnalogFirmwareNotFoundException getParcel() {
    return latestAnalogFirmwareNotFoundException$$0;
  }

  public static co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // An identity read before returns that instance, except when it is still reserved, where the
    // read aborts with ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException) identityMap$$2.get(identity$$2));
    }
    // A slot is reserved and filled with the new instance before the code is read, the order used
    // for every object this way.
    int key$$0 = identityMap$$2.reserve();
    // The no-argument constructor sets LATEST_ANALOG_FIRMWARE_NOT_FOUND, which the stored code
    // then replaces.
    co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException latestAnalogFirmwareNotFoundException$$0 = new co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException();
    identityMap$$2.put(key$$0, latestAnalogFirmwareNotFoundException$$0);
    String string$$0 = parcel$$2.readString();
    // Enum.valueOf rejects an unknown name with IllegalArgumentException.
    co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$1 = string$$0 == null ? null : Enum.valueOf(co.renrorio.directardware.exception.DirectedErrorCodes.class, string$$0);
    co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(latestAnalogFirmwareNotFoundException$$0, directedErrorCodes$$1);
    // Filing the instance under the parcel's identity makes later references within the same
    // parcel return it.
    identityMap$$2.put(identity$$2, latestAnalogFirmwareNotFoundException$$0);
    return latestAnalogFirmwareNotFoundException$$0;
  }

  public static final Parcelable.Creator<LatestAnalogFirmwareNotFoundException$$Parcelable> CREATOR =
      new Parcelable.Creator<LatestAnalogFirmwareNotFoundException$$Parcelable>(){


        @Override public LatestAnalogFirmwareNotFoundException$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          // A fresh IdentityCollection per call keeps identities scoped to this one parcel entry.
          return new LatestAnalogFirmwareNotFoundException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public LatestAnalogFirmwareNotFoundException$$Parcelable[] newArray(int size) {
          return new LatestAnalogFirmwareNotFoundException$$Parcelable[size];
        }

      }
      ;

}
