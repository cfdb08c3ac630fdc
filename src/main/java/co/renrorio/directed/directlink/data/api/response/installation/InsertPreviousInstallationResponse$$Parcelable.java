/*
 * Lets an InsertPreviousInstallationResponse travel through an Android Parcel. writeToParcel feeds
 * the wrapped object to the static write, and CREATOR rebuilds it with the static read. The parcel
 * holds the object's identity key followed by its single int field, and read must take them in
 * that same order. An IdentityCollection on each side lets a repeated object be sent only as its
 * key.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class InsertPreviousInstallationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<InsertPreviousInstallationResponse>
{

  /**
   * The wrapped instance, set once in the constructor and returned by getParcel.
   */
  private InsertPreviousInstallationResponse insertPreviousInstallationResponse$$0;

  public InsertPreviousInstallationResponse$$Parcelable(InsertPreviousInstallationResponse insertPreviousInstallationResponse$$2) {
    insertPreviousInstallationResponse$$0 = insertPreviousInstallationResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    InsertPreviousInstallationResponse$$Parcelable.write(insertPreviousInstallationResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InsertPreviousInstallationResponse insertPreviousInstallationResponse$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // getKey returns -1 for an object not yet in this collection. Any other value is a
    // back-reference, so the method writes only the key and returns.
    int nextLevelKey$$1 = identitycollection$$0.getKey(insertPreviousInstallationResponse$$1);
    int integer$$0;
    if ((nextLevelKey$$1 != -1)) {
      integer$$0 = nextLevelKey$$1;
      parcel$$0.writeInt(integer$$0);
      return;
    }
    // put assigns the new key, which the reader sees first, ahead of the id value.
    int identity$$1 = identitycollection$$0.put(insertPreviousInstallationResponse$$1);
    parcel$$0.writeInt(identity$$1);
    {
      parcel$$0.writeInt(insertPreviousInstallationResponse$$1.mId);
    }
  }

  @Override
  public InsertPreviousInstallationResponse getParcel() {
    return insertPreviousInstallationResponse$$0;
  }

  public static InsertPreviousInstallationResponse read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int nextLevelKey$$3 = parcel$$1.readInt();
    // A key that is already known means this object was read before. A reserved key means it is
    // still being built, which is treated as a loop and fails.
    if (identitycollection$$1.containsKey(nextLevelKey$$3)) {
      if (identitycollection$$1.isReserved(nextLevelKey$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InsertPreviousInstallationResponse) identitycollection$$1.get(nextLevelKey$$3);
    }
    // reserve and then put register the instance before its field is read. The later put under the
    // parcel's own key lets back-references resolve to it.
    int id$$1 = identitycollection$$1.reserve();
    InsertPreviousInstallationResponse insertPreviousInstallationResponse$$3 = new InsertPreviousInstallationResponse();
    identitycollection$$1.put(id$$1, insertPreviousInstallationResponse$$3);
    insertPreviousInstallationResponse$$3.mId = parcel$$1.readInt();
    InsertPreviousInstallationResponse insertPreviousInstallationResponse$$2 = insertPreviousInstallationResponse$$3;
    identitycollection$$1.put(nextLevelKey$$3, insertPreviousInstallationResponse$$3);
    return insertPreviousInstallationResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InsertPreviousInstallationResponse$$Parcelable> CREATOR = new Parcelable.Creator<InsertPreviousInstallationResponse$$Parcelable>() {
    @Override
    public InsertPreviousInstallationResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InsertPreviousInstallationResponse$$Parcelable(InsertPreviousInstallationResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InsertPreviousInstallationResponse$$Parcelable[] newArray(int size) {
      return new InsertPreviousInstallationResponse$$Parcelable[size];
    }
  };
}
