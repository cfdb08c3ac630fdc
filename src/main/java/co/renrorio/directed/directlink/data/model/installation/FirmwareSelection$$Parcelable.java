/*
 * Wraps a FirmwareSelection so Android can carry it in a Parcel, with Parceler's
 * IdentityCollection letting an object already written in the same pass come back as the same
 * instance. writeToParcel and CREATOR each start a fresh identity map and pass it to the static
 * write and read. Those two must handle the eleven fields in one fixed order, which differs from
 * the class's declaration order. Adding or reordering a field means changing both methods
 * together, or every later field shifts.
 */
package co.renrorio.directed.directlink.data.model.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FirmwareSelection$$Parcelable implements Parcelable, ParcelWrapper<FirmwareSelection> {

  /**
   * Each parcel is read with its own new identity map, so identities never carry over between
   * parcels.
   */
  public static final Parcelable.Creator<FirmwareSelection$$Parcelable> CREATOR = new Parcelable.Creator<FirmwareSelection$$Parcelable>() {
    @Override public FirmwareSelection$$Parcelable createFromParcel(Parcel parcel) {
      return new FirmwareSelection$$Parcelable(FirmwareSelection$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public FirmwareSelection$$Parcelable[] newArray(int size) {
      return new FirmwareSelection$$Parcelable[size];
    }
  };
  private FirmwareSelection firmwareSelection$$0;

  public FirmwareSelection$$Parcelable(FirmwareSelection firmwareSelection) {
    this.firmwareSelection$$0 = firmwareSelection;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(firmwareSelection$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A repeat object gets only its existing key. A new one gets a freshly assigned key, written
   * ahead of its fields.
   */
  public static void write(FirmwareSelection firmwareSelection, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(firmwareSelection);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(firmwareSelection));
      // The six booleans are written as 1 or 0.
      parcel.writeInt(firmwareSelection.mHasOEMRemoteFunctionality ? 1 : 0);
      parcel.writeInt(firmwareSelection.mDigitalFeaturesVersion);
      parcel.writeInt(firmwareSelection.mSupportsTemperatureSensor ? 1 : 0);
      parcel.writeInt(firmwareSelection.mIsKey2GoCompatible ? 1 : 0);
      parcel.writeString(firmwareSelection.mVersion);
      parcel.writeInt(firmwareSelection.mId);
      parcel.writeInt(firmwareSelection.mIsAnalog ? 1 : 0);
      parcel.writeInt(firmwareSelection.mAnalogFeaturesVersion);
      parcel.writeString(firmwareSelection.mName);
      parcel.writeInt(firmwareSelection.mIs3xLockStartCompatible ? 1 : 0);
      parcel.writeInt(firmwareSelection.mSupportSecurityOnly ? 1 : 0);
    }
  }

  @Override public FirmwareSelection getParcel() {
    return firmwareSelection$$0;
  }

  /**
   * Reads the identity first. A completed entry returns the shared instance. A reserved entry
   * means a loop through an object still under construction, so reading stops with an exception.
   */
  public static FirmwareSelection read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FirmwareSelection) identityMap.get(identity);
    }
    // A slot is reserved and the empty object is put into it before any field is read. The object
    // is filed under the written identity at the end.
    int reservation = identityMap.reserve();
    FirmwareSelection firmwareSelection = new FirmwareSelection();
    identityMap.put(reservation, firmwareSelection);
    // Any int other than 1 reads as false.
    firmwareSelection.mHasOEMRemoteFunctionality = parcel.readInt() == 1;
    firmwareSelection.mDigitalFeaturesVersion = parcel.readInt();
    firmwareSelection.mSupportsTemperatureSensor = parcel.readInt() == 1;
    firmwareSelection.mIsKey2GoCompatible = parcel.readInt() == 1;
    firmwareSelection.mVersion = parcel.readString();
    firmwareSelection.mId = parcel.readInt();
    firmwareSelection.mIsAnalog = parcel.readInt() == 1;
    firmwareSelection.mAnalogFeaturesVersion = parcel.readInt();
    firmwareSelection.mName = parcel.readString();
    firmwareSelection.mIs3xLockStartCompatible = parcel.readInt() == 1;
    firmwareSelection.mSupportSecurityOnly = parcel.readInt() == 1;
    identityMap.put(identity, firmwareSelection);
    return firmwareSelection;
  }

  @Override public int describeContents() {
    return 0;
  }

}
