/*
 * Serializes a BrandsDoesNotMatchException into an Android Parcel as an identity int, the
 * RemoteBrand list, the expected brand id and the error code name, and reads them back in that
 * same order. Each brand is delegated to RemoteBrand$$Parcelable with the same IdentityCollection,
 * so shared objects are written once. For example, two brands and expected id 5 give: identity, 2,
 * brand one, brand two, 5, code name. The object is rebuilt through its two-argument constructor,
 * so the list and id must be read before the instance exists, and only then is the reserved slot
 * filled.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrandsDoesNotMatchException$$Parcelable
    implements Parcelable, ParcelWrapper<BrandsDoesNotMatchException>
{

  /**
   * Wrapped exception returned by getParcel and serialized by writeToParcel.
   */
  private BrandsDoesNotMatchException brandsDoesNotMatchException$$0;

  public BrandsDoesNotMatchException$$Parcelable(BrandsDoesNotMatchException brandsDoesNotMatchException$$2) {
    brandsDoesNotMatchException$$0 = brandsDoesNotMatchException$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    co.renrorio.directed.directlink.data.exception.installation.BrandsDoesNotMatchException$$Parcelable.write(brandsDoesNotMatchException$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.installation.BrandsDoesNotMatchException brandsDoesNotMatchException$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // A non-negative key means this exception was already written in this pass, so only that key
    // is written.
    int identity$$1 = identityMap$$1.getKey(brandsDoesNotMatchException$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The new identity goes out first because read reads an int before anything else.
      parcel$$1.writeInt(identityMap$$1.put(brandsDoesNotMatchException$$1));
      if (brandsDoesNotMatchException$$1.mRemoteBrands == null) {
        // -1 is the null-list marker; any negative count is read back as null.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(brandsDoesNotMatchException$$1.mRemoteBrands.size());
        for (co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand remoteBrand$$1 : brandsDoesNotMatchException$$1.mRemoteBrands) {
          // Passing the same identityMap lets a brand already written elsewhere in this parcel be
          // emitted as a back-reference.
          co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand$$Parcelable.write(remoteBrand$$1, parcel$$1, flags$$1, identityMap$$1);
        }
      }
      // The expected id must follow the whole list, because read takes it as the constructor's
      // second argument after the list loop.
      parcel$$1.writeInt(brandsDoesNotMatchException$$1.mExpectedBrandId);
      // The helper call returns the error code held in DirectedException, which is written last.
      co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$3 = co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(brandsDoesNotMatchException$$1);
      parcel$$1.writeString(directedErrorCodes$$3 == null ? null : directedErrorCodes$$3.name());
    }
  }

  @Override public BrandsDoesNotMatchException getParcel() {
    return brandsDoesNotMatchException$$0;
  }

  public static co.renrorio.directed.directlink.data.exception.installation.BrandsDoesNotMatchException read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // Known identities return the instance already built; a reserved one is still under
    // construction and raises the loop error.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.renrorio.directed.directlink.data.exception.installation.BrandsDoesNotMatchException) identityMap$$2.get(identity$$2));
    }
    // The slot is reserved before the nested brands are read, so a brand that refers back to this
    // exception hits the loop error instead of recursing.
    int key$$0 = identityMap$$2.reserve();
    List<RemoteBrand> remoteBrands$$1;
    list$$0:
    {
      int count$$0 = parcel$$2.readInt();
      // A negative count restores a null list, but the constructor's checkNotNull then throws
      // NullPointerException.
      if (count$$0 < 0) {
        remoteBrands$$1 = null;
        break list$$0;
      }
      // count presizes the list; zero yields an empty, non-null list the constructor accepts.
      remoteBrands$$1 = new ArrayList<RemoteBrand>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        remoteBrands$$1.add(co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    // Java evaluates arguments left to right, so the expected id int is read only after every
    // brand, matching write.
    co.renrorio.directed.directlink.data.exception.installation.BrandsDoesNotMatchException brandsDoesNotMatchException$$0 = new BrandsDoesNotMatchException(remoteBrands$$1, parcel$$2.readInt());
    identityMap$$2.put(key$$0, brandsDoesNotMatchException$$0);
    String string$$0 = parcel$$2.readString();
    co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$1 = string$$0 == null ? null : Enum.valueOf(co.renrorio.directardware.exception.DirectedErrorCodes.class, string$$0);
    // The constructor's BRANDS_DO_NOT_MATCH code is replaced with whatever code the parcel held.
    co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(brandsDoesNotMatchException$$0, directedErrorCodes$$1);
    // The instance is filed under the parcel's identity so later references in the same parcel
    // reuse it.
    identityMap$$2.put(identity$$2, brandsDoesNotMatchException$$0);
    return brandsDoesNotMatchException$$0;
  }

  public static final Parcelable.Creator<BrandsDoesNotMatchException$$Parcelable> CREATOR =
      new Parcelable.Creator<BrandsDoesNotMatchException$$Parcelable>(){


        @Override public BrandsDoesNotMatchException$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          // A new collection per Creator call keeps identities local to one parcel entry.
          return new BrandsDoesNotMatchException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public BrandsDoesNotMatchException$$Parcelable[] newArray(int size) {
          return new BrandsDoesNotMatchException$$Parcelable[size];
        }

      }
      ;

}
