/*
 * Carries a FeatureValuesResponse across an Android Parcel by wrapping it. writeToParcel hands the
 * wrapped object to the static write, and CREATOR rebuilds it through the static read and wraps
 * the result. write and read share the IdentityCollection idea: each object gets an integer key,
 * so an object met twice is written once and afterwards only as its key. Both methods must list
 * the seven fields in the same order and with the same types, because a Parcel is read back by
 * position and carries no field names.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FeatureValuesResponse$$Parcelable
    implements Parcelable, ParcelWrapper<FeatureValuesResponse>
{

  /**
   * The wrapped instance, fixed by the constructor and handed out unchanged by getParcel.
   */
  private FeatureValuesResponse featureValuesResponse$$0;

  public FeatureValuesResponse$$Parcelable(FeatureValuesResponse featureValuesResponse$$2) {
    featureValuesResponse$$0 = featureValuesResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection on each call means back-references can only point at objects
    // written earlier in this same call.
    FeatureValuesResponse$$Parcelable.write(featureValuesResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(FeatureValuesResponse featureValuesResponse$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    int nextLevelKey$$1 = identitycollection$$0.getKey(featureValuesResponse$$1);
    int integer$$0;
    // getKey gives -1 for an object not yet written. Any other value means the object is already
    // in the parcel, so only its key goes out and the reader returns the earlier instance.
    if ((nextLevelKey$$1 != -1)) {
      integer$$0 = nextLevelKey$$1;
      parcel$$0.writeInt(integer$$0);
      return;
    }
    int identity$$1 = identitycollection$$0.put(featureValuesResponse$$1);
    parcel$$0.writeInt(identity$$1);
    {
      // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel$$0.writeInt(((featureValuesResponse$$1.mIsVisible) ? 1 : 0));
      parcel$$0.writeString(featureValuesResponse$$1.mPublicName);
      parcel$$0.writeInt(featureValuesResponse$$1.mFeatureId);
      parcel$$0.writeInt(featureValuesResponse$$1.mFeatureIndex);
      parcel$$0.writeInt(featureValuesResponse$$1.mOptionIndex);
      parcel$$0.writeInt(((featureValuesResponse$$1.mIsDefault) ? 1 : 0));
      parcel$$0.writeInt(featureValuesResponse$$1.mCategoryId);
    }
  }

  @Override
  public FeatureValuesResponse getParcel() {
    return featureValuesResponse$$0;
  }

  public static FeatureValuesResponse read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int nextLevelKey$$3 = parcel$$1.readInt();
    if (identitycollection$$1.containsKey(nextLevelKey$$3)) {
      if (identitycollection$$1.isReserved(nextLevelKey$$3)) {
        // A key that is still reserved means the instance under it is still being filled, so
        // returning it would hand back a half-built object.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FeatureValuesResponse) identitycollection$$1.get(nextLevelKey$$3);
    }
    int id$$1 = identitycollection$$1.reserve();
    FeatureValuesResponse featureValuesResponse$$3 = new FeatureValuesResponse();
    identitycollection$$1.put(id$$1, featureValuesResponse$$3);
    featureValuesResponse$$3.mIsVisible = (parcel$$1.readInt() == 1);
    featureValuesResponse$$3.mPublicName = parcel$$1.readString();
    featureValuesResponse$$3.mFeatureId = parcel$$1.readInt();
    featureValuesResponse$$3.mFeatureIndex = parcel$$1.readInt();
    featureValuesResponse$$3.mOptionIndex = parcel$$1.readInt();
    featureValuesResponse$$3.mIsDefault = (parcel$$1.readInt() == 1);
    featureValuesResponse$$3.mCategoryId = parcel$$1.readInt();
    FeatureValuesResponse featureValuesResponse$$2 = featureValuesResponse$$3;
    identitycollection$$1.put(nextLevelKey$$3, featureValuesResponse$$3);
    return featureValuesResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FeatureValuesResponse$$Parcelable> CREATOR = new Parcelable.Creator<FeatureValuesResponse$$Parcelable>() {
    @Override
    public FeatureValuesResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FeatureValuesResponse$$Parcelable(FeatureValuesResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FeatureValuesResponse$$Parcelable[] newArray(int size) {
      return new FeatureValuesResponse$$Parcelable[size];
    }
  };
}
