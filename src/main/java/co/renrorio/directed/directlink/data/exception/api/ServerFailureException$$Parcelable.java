/*
 * Parcels a ServerFailureException by writing an int identity and then, for a first occurrence
 * only, the error code's enum name; reading reverses the same sequence. The static write and read
 * share an IdentityCollection, so one object met twice in a single parcel is written once and read
 * back as one instance. writeToParcel and CREATOR open a fresh collection for each top-level call.
 * read always builds a plain ServerFailureException, so a subclass instance passed to write comes
 * back as the base type with only its stored code kept.
 */
package co.renrorio.directed.directlink.data.exception.api;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerFailureException$$Parcelable
    implements Parcelable, ParcelWrapper<ServerFailureException>
{

  /**
   * Object handed to writeToParcel and returned by getParcel.
   */
  private ServerFailureException serverFailureException$$0;

  public ServerFailureException$$Parcelable(ServerFailureException serverFailureException$$2) {
    serverFailureException$$0 = serverFailureException$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    co.renrorio.directed.directlink.data.exception.api.ServerFailureException$$Parcelable.write(serverFailureException$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.api.ServerFailureException serverFailureException$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // -1 means this object has not appeared yet in this write pass; otherwise only its prior
    // identity is emitted.
    int identity$$1 = identityMap$$1.getKey(serverFailureException$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The identity from put must come before the code string, because read takes the int first.
      parcel$$1.writeInt(identityMap$$1.put(serverFailureException$$1));
      co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$3 = co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(serverFailureException$$1);
      // Example: SERVER_FAILURE is written as the string "SERVER_FAILURE"; a null code is written
      // as a null string and read back as null.
      parcel$$1.writeString(directedErrorCodes$$3 == null ? null : directedErrorCodes$$3.name());
    }
  }

  @Override public ServerFailureException getParcel() {
    return serverFailureException$$0;
  }

  public static co.renrorio.directed.directlink.data.exception.api.ServerFailureException read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // A repeated identity returns the object built earlier, unless that object is still reserved,
    // which ends the read with ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.renrorio.directed.directlink.data.exception.api.ServerFailureException) identityMap$$2.get(identity$$2));
    }
    // The reserved slot is filled right after construction, before the code is read, matching the
    // order used for objects with nested fields.
    int key$$0 = identityMap$$2.reserve();
    co.renrorio.directed.directlink.data.exception.api.ServerFailureException serverFailureException$$0 = new co.renrorio.directed.directlink.data.exception.api.ServerFailureException();
    identityMap$$2.put(key$$0, serverFailureException$$0);
    String string$$0 = parcel$$2.readString();
    // A name that is not a DirectedErrorCodes constant makes Enum.valueOf throw
    // IllegalArgumentException.
    co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$1 = string$$0 == null ? null : Enum.valueOf(co.renrorio.directardware.exception.DirectedErrorCodes.class, string$$0);
    co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(serverFailureException$$0, directedErrorCodes$$1);
    // Registering under the parcel's identity lets any later back-reference in the same parcel
    // resolve to this object.
    identityMap$$2.put(identity$$2, serverFailureException$$0);
    return serverFailureException$$0;
  }

  public static final Parcelable.Creator<ServerFailureException$$Parcelable> CREATOR =
      new Parcelable.Creator<ServerFailureException$$Parcelable>(){


        @Override public ServerFailureException$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          // Each Creator call reads with a new, empty IdentityCollection.
          return new ServerFailureException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public ServerFailureException$$Parcelable[] newArray(int size) {
          return new ServerFailureException$$Parcelable[size];
        }

      }
      ;

}
