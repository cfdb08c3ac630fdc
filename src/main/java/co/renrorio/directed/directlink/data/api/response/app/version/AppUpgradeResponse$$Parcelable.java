/*
 * Writes an AppUpgradeResponse into an Android Parcel and reads it back, wrapped so it can travel
 * as a Parcelable. write emits an identity number, then the status int, then the message; read
 * consumes them in that same order. A shared IdentityCollection means an instance seen earlier is
 * written as its identity alone, and on read that identity returns the object already built.
 */
package co.renrorio.directed.directlink.data.api.response.app.version;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AppUpgradeResponse$$Parcelable implements Parcelable, ParcelWrapper<AppUpgradeResponse>
{

  private AppUpgradeResponse appUpgradeResponse$$0;

  public AppUpgradeResponse$$Parcelable(AppUpgradeResponse appUpgradeResponse)
  {
    appUpgradeResponse$$0 = appUpgradeResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(appUpgradeResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(AppUpgradeResponse appUpgradeResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet recorded, and a repeat reference writes only its
    // identity.
    int identity = identityMap.getKey(appUpgradeResponse);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // The field order here must match the reads in read, or the values shift into the wrong
      // fields.
      parcel.writeInt(identityMap.put(appUpgradeResponse));
      parcel.writeInt(appUpgradeResponse.mStatus);
      parcel.writeString(appUpgradeResponse.mMessage);
    }
  }

  @Override
  public AppUpgradeResponse getParcel()
  {
    return appUpgradeResponse$$0;
  }

  @SuppressWarnings("unchecked")
  public static AppUpgradeResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (AppUpgradeResponse) identityMap.get(identity);
      }
    }
    else
    {
      // The slot is reserved and holds the empty object before any field is read, so the
      // isReserved check detects a reference back to an unfinished instance.
      int key = identityMap.reserve();
      AppUpgradeResponse appUpgradeResponse = new co.renrorio.directed.directlink.data.api.response.app.version.AppUpgradeResponse();
      identityMap.put(key, appUpgradeResponse);
      appUpgradeResponse.mStatus = parcel.readInt();
      appUpgradeResponse.mMessage = parcel.readString();
      // This registers the finished object under the parcel's identity for later references.
      identityMap.put(identity, appUpgradeResponse);
      return appUpgradeResponse;
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static final Parcelable.Creator<AppUpgradeResponse$$Parcelable> CREATOR = new Parcelable.Creator<AppUpgradeResponse$$Parcelable>()
  {

    @Override
    public AppUpgradeResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      return new AppUpgradeResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AppUpgradeResponse$$Parcelable[] newArray(int size)
    {
      return new AppUpgradeResponse$$Parcelable[size];
    }
  };

}
