/*
 * Moves a GetRemoteResponse through an Android Parcel. writeToParcel passes the wrapped object to
 * the static write, and CREATOR calls the static read and wraps what it returns. Both sides use an
 * IdentityCollection, so an object already written is sent again only as its integer key. write
 * and read must keep the same six fields in the same order, three strings and three ints, because
 * the Parcel is read back purely by position.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class GetRemoteResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GetRemoteResponse>
{

  private GetRemoteResponse getRemoteResponse$$0;

  public GetRemoteResponse$$Parcelable(GetRemoteResponse getRemoteResponse$$2) {
    getRemoteResponse$$0 = getRemoteResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    GetRemoteResponse$$Parcelable.write(getRemoteResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GetRemoteResponse getRemoteResponse$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    int nextLevelKey$$1 = identitycollection$$0.getKey(getRemoteResponse$$1);
    int integer$$0;
    // -1 from getKey means the object is new. Otherwise only the known key is written and no
    // fields follow it.
    if ((nextLevelKey$$1 != -1)) {
      integer$$0 = nextLevelKey$$1;
      parcel$$0.writeInt(integer$$0);
      return;
    }
    int identity$$1 = identitycollection$$0.put(getRemoteResponse$$1);
    parcel$$0.writeInt(identity$$1);
    {
      // writeString accepts null and readString gives null back, so a null name or picture
      // survives the round trip.
      parcel$$0.writeString(getRemoteResponse$$1.mProductLineName);
      parcel$$0.writeInt(getRemoteResponse$$1.mValId);
      parcel$$0.writeInt(getRemoteResponse$$1.mId);
      parcel$$0.writeString(getRemoteResponse$$1.mImageString);
      parcel$$0.writeString(getRemoteResponse$$1.mName);
      parcel$$0.writeInt(getRemoteResponse$$1.mProductLineId);
    }
  }

  @Override
  public GetRemoteResponse getParcel() {
    return getRemoteResponse$$0;
  }

  public static GetRemoteResponse read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int nextLevelKey$$3 = parcel$$1.readInt();
    if (identitycollection$$1.containsKey(nextLevelKey$$3)) {
      // Reserved means the key was taken for an instance whose fields are still being read.
      // Meeting that key again is a loop, so the read stops with an exception.
      if (identitycollection$$1.isReserved(nextLevelKey$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetRemoteResponse) identitycollection$$1.get(nextLevelKey$$3);
    }
    // The new instance is registered under a reserved id before its fields are read. It is then
    // stored again under the key from the parcel, so later back-references to that key find it.
    int id$$1 = identitycollection$$1.reserve();
    GetRemoteResponse getRemoteResponse$$3 = new GetRemoteResponse();
    identitycollection$$1.put(id$$1, getRemoteResponse$$3);
    getRemoteResponse$$3.mProductLineName = parcel$$1.readString();
    getRemoteResponse$$3.mValId = parcel$$1.readInt();
    getRemoteResponse$$3.mId = parcel$$1.readInt();
    getRemoteResponse$$3.mImageString = parcel$$1.readString();
    getRemoteResponse$$3.mName = parcel$$1.readString();
    getRemoteResponse$$3.mProductLineId = parcel$$1.readInt();
    GetRemoteResponse getRemoteResponse$$2 = getRemoteResponse$$3;
    identitycollection$$1.put(nextLevelKey$$3, getRemoteResponse$$3);
    return getRemoteResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GetRemoteResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetRemoteResponse$$Parcelable>() {
    @Override
    public GetRemoteResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GetRemoteResponse$$Parcelable(GetRemoteResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public GetRemoteResponse$$Parcelable[] newArray(int size) {
      return new GetRemoteResponse$$Parcelable[size];
    }
  };
}
