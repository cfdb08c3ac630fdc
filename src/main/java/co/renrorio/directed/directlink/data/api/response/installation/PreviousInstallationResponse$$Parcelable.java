/*
 * Sends a PreviousInstallationResponse through an Android Parcel. writeToParcel hands the wrapped
 * object to the static write, and CREATOR rebuilds it with the static read and wraps it. The
 * parcel holds an identity key, then nineteen fields: ints for ids and types, 1 or 0 ints for the
 * booleans, and one string. write and read must list these in the same order, which differs from
 * the field order in the class, because the Parcel is decoded by position only. An
 * IdentityCollection per call lets a repeated object be sent as just its key.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PreviousInstallationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<PreviousInstallationResponse>
{

  /**
   * The wrapped object, set once by the constructor and returned by getParcel.
   */
  private PreviousInstallationResponse previousInstallationResponse$$0;

  public PreviousInstallationResponse$$Parcelable(PreviousInstallationResponse previousInstallationResponse$$2) {
    previousInstallationResponse$$0 = previousInstallationResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    PreviousInstallationResponse$$Parcelable.write(previousInstallationResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PreviousInstallationResponse previousInstallationResponse$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    int nextLevelKey$$1 = identitycollection$$0.getKey(previousInstallationResponse$$1);
    int integer$$0;
    // A result other than -1 from getKey marks an object already written in this pass, so only its
    // key is written and no fields follow.
    if ((nextLevelKey$$1 != -1)) {
      integer$$0 = nextLevelKey$$1;
      parcel$$0.writeInt(integer$$0);
      return;
    }
    int identity$$1 = identitycollection$$0.put(previousInstallationResponse$$1);
    parcel$$0.writeInt(identity$$1);
    {
      // Adding, removing or reordering a field here needs the same change at the same position in
      // read. A mismatch shifts every later value onto the wrong field.
      parcel$$0.writeInt(previousInstallationResponse$$1.mRemoteProductLineId);
      parcel$$0.writeInt(previousInstallationResponse$$1.mRemoteId);
      // Each boolean is written as 1 or 0 and read back as equal-to-1, so a stray value such as 2
      // reads as false.
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedManual) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedRemote) ? 1 : 0));
      parcel$$0.writeInt(previousInstallationResponse$$1.mVehicleId);
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedRxt) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedStandard) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedRsr) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedMyStart) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsed3xLockStart) ? 1 : 0));
      parcel$$0.writeInt(previousInstallationResponse$$1.mRemoteFirmwareId);
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedThirdParty) ? 1 : 0));
      parcel$$0.writeInt(previousInstallationResponse$$1.mFirmwareId);
      parcel$$0.writeInt(previousInstallationResponse$$1.mSensorType);
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedShock) ? 1 : 0));
      parcel$$0.writeInt(previousInstallationResponse$$1.mNgrfType);
      // The kit dump is the only string, and writeString and readString carry null as null.
      parcel$$0.writeString(previousInstallationResponse$$1.mKitDump);
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedSmartStart) ? 1 : 0));
      parcel$$0.writeInt(((previousInstallationResponse$$1.mUsedBPThirdParty) ? 1 : 0));
    }
  }

  @Override
  public PreviousInstallationResponse getParcel() {
    return previousInstallationResponse$$0;
  }

  public static PreviousInstallationResponse read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int nextLevelKey$$3 = parcel$$1.readInt();
    if (identitycollection$$1.containsKey(nextLevelKey$$3)) {
      // A reserved key belongs to an instance that is still being filled. Meeting it again means a
      // cycle, so reading stops with ParcelerRuntimeException instead of returning a half-read
      // object.
      if (identitycollection$$1.isReserved(nextLevelKey$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PreviousInstallationResponse) identitycollection$$1.get(nextLevelKey$$3);
    }
    // The id is reserved and the empty instance is stored under it before any field is read, so
    // the collection already knows the object while its fields come in.
    int id$$1 = identitycollection$$1.reserve();
    PreviousInstallationResponse previousInstallationResponse$$3 = new PreviousInstallationResponse();
    identitycollection$$1.put(id$$1, previousInstallationResponse$$3);
    previousInstallationResponse$$3.mRemoteProductLineId = parcel$$1.readInt();
    previousInstallationResponse$$3.mRemoteId = parcel$$1.readInt();
    previousInstallationResponse$$3.mUsedManual = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsedRemote = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mVehicleId = parcel$$1.readInt();
    previousInstallationResponse$$3.mUsedRxt = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsedStandard = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsedRsr = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsedMyStart = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsed3xLockStart = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mRemoteFirmwareId = parcel$$1.readInt();
    previousInstallationResponse$$3.mUsedThirdParty = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mFirmwareId = parcel$$1.readInt();
    previousInstallationResponse$$3.mSensorType = parcel$$1.readInt();
    previousInstallationResponse$$3.mUsedShock = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mNgrfType = parcel$$1.readInt();
    previousInstallationResponse$$3.mKitDump = parcel$$1.readString();
    previousInstallationResponse$$3.mUsedSmartStart = (parcel$$1.readInt() == 1);
    previousInstallationResponse$$3.mUsedBPThirdParty = (parcel$$1.readInt() == 1);
    PreviousInstallationResponse previousInstallationResponse$$2 = previousInstallationResponse$$3;
    // Storing the instance under the key read from the parcel lets later back-references in the
    // same parcel return this same object.
    identitycollection$$1.put(nextLevelKey$$3, previousInstallationResponse$$3);
    return previousInstallationResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<PreviousInstallationResponse$$Parcelable> CREATOR = new Parcelable.Creator<PreviousInstallationResponse$$Parcelable>() {
    @Override
    public PreviousInstallationResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PreviousInstallationResponse$$Parcelable(PreviousInstallationResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PreviousInstallationResponse$$Parcelable[] newArray(int size) {
      return new PreviousInstallationResponse$$Parcelable[size];
    }
  };
}
