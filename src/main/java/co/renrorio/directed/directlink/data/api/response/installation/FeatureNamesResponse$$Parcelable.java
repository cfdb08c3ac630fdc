/*
 * Copies a FeatureNamesResponse into an Android Parcel and rebuilds it, wrapping the object as a
 * Parcelable. write emits an identity number and then every field in one fixed order, and read
 * consumes the same sequence, so the two lists must change together. Each boxed field gets a
 * leading int marker so that null survives the trip. Strings go through writeString, and the
 * primitive visibility flag is a bare 0 or 1. A shared IdentityCollection writes an instance seen
 * earlier as its identity only and returns that same object on read.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FeatureNamesResponse$$Parcelable implements Parcelable, ParcelWrapper<FeatureNamesResponse>
{

  private FeatureNamesResponse featureNamesResponse$$0;

  public FeatureNamesResponse$$Parcelable(FeatureNamesResponse featureNamesResponse)
  {
    featureNamesResponse$$0 = featureNamesResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a fresh IdentityCollection, so identities are shared only within
    // one write.
    write(featureNamesResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(FeatureNamesResponse featureNamesResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet recorded. A repeat reference writes only its earlier
    // identity and skips every field.
    int identity = identityMap.getKey(featureNamesResponse);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // put records the instance and returns its new identity, which read later uses as the key
      // for the rebuilt object.
      parcel.writeInt(identityMap.put(featureNamesResponse));
      // The null marker scheme works like this: -1 alone means null, and 1 is followed by the
      // value. For example, Boolean.TRUE becomes 1,1 and null becomes -1.
      if (featureNamesResponse.mWriteRequired == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mWriteRequired ? 1 : 0);
      }
      // mIsVisible is a primitive boolean, so it takes one int with no null marker.
      parcel.writeInt(featureNamesResponse.mIsVisible ? 1 : 0);
      // writeString stores null itself, so String fields need no marker.
      parcel.writeString(featureNamesResponse.mNewIndex);
      if (featureNamesResponse.mIntStartIndex == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mIntStartIndex);
      }
      if (featureNamesResponse.mFeatureIndex == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mFeatureIndex);
      }
      if (featureNamesResponse.mValueLowerBound == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mValueLowerBound);
      }
      parcel.writeString(featureNamesResponse.mCategory);
      parcel.writeString(featureNamesResponse.mPrivateName);
      if (featureNamesResponse.mOptionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mOptionCount);
      }
      parcel.writeString(featureNamesResponse.mPublicName);
      parcel.writeString(featureNamesResponse.mOriginalIndex);
      if (featureNamesResponse.mIsEnabled == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        // mIsEnabled is an Integer, so its number is written as is and not squeezed to 0 or 1.
        parcel.writeInt(featureNamesResponse.mIsEnabled);
      }
      parcel.writeString(featureNamesResponse.mVerbose);
      parcel.writeString(featureNamesResponse.mDefaultUsed);
      if (featureNamesResponse.mValueIncrement == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mValueIncrement);
      }
      if (featureNamesResponse.mDefaultValue == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mDefaultValue);
      }
      if (featureNamesResponse.mValueUpperBound == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mValueUpperBound);
      }
      if (featureNamesResponse.mAppliesToOutputs == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mAppliesToOutputs);
      }
      if (featureNamesResponse.mOptionDescription == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mOptionDescription);
      }
      if (featureNamesResponse.mCategoryId == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(featureNamesResponse.mCategoryId);
      }
    }
  }

  @Override
  public FeatureNamesResponse getParcel()
  {
    return featureNamesResponse$$0;
  }

  @SuppressWarnings("unchecked")
  public static FeatureNamesResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    // The first int is the identity that write recorded. A known identity returns the existing
    // object without reading any fields.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A reserved key means this object is still being built higher up in this read, so returning
      // it would hand back a half-filled instance.
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (FeatureNamesResponse) identityMap.get(identity);
      }
    }
    else
    {
      // The slot is reserved and holds the new empty object before any field is read, which is how
      // the loop check above recognizes it.
      int key = identityMap.reserve();
      FeatureNamesResponse featureNamesResponse = new co.renrorio.directed.directlink.data.api.response.installation.FeatureNamesResponse();
      identityMap.put(key, featureNamesResponse);
      // Reads the marker and reads a second int only when the marker is not negative. For example,
      // -1 yields null and leaves the next int for the following field, while 1,0 yields false.
      // These lines must keep the same order as write.
      featureNamesResponse.mWriteRequired = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
      // There is no marker here, matching the bare 0 or 1 written for the primitive.
      featureNamesResponse.mIsVisible = parcel.readInt() == 1;
      featureNamesResponse.mNewIndex = parcel.readString();
      featureNamesResponse.mIntStartIndex = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mFeatureIndex = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mValueLowerBound = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mCategory = parcel.readString();
      featureNamesResponse.mPrivateName = parcel.readString();
      featureNamesResponse.mOptionCount = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mPublicName = parcel.readString();
      featureNamesResponse.mOriginalIndex = parcel.readString();
      featureNamesResponse.mIsEnabled = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mVerbose = parcel.readString();
      featureNamesResponse.mDefaultUsed = parcel.readString();
      featureNamesResponse.mValueIncrement = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mDefaultValue = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mValueUpperBound = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mAppliesToOutputs = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mOptionDescription = parcel.readInt() < 0 ? null : parcel.readInt();
      featureNamesResponse.mCategoryId = parcel.readInt() < 0 ? null : parcel.readInt();
      // Registers the finished object under the parcel's identity, so later references to it
      // return this instance.
      identityMap.put(identity, featureNamesResponse);
      return featureNamesResponse;
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static final Parcelable.Creator<FeatureNamesResponse$$Parcelable> CREATOR = new Parcelable.Creator<FeatureNamesResponse$$Parcelable>()
  {

    @Override
    public FeatureNamesResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each parcel gets a fresh IdentityCollection, the same way writeToParcel does.
      return new FeatureNamesResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FeatureNamesResponse$$Parcelable[] newArray(int size)
    {
      return new FeatureNamesResponse$$Parcelable[size];
    }
  };

}
