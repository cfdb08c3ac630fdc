/*
 * Lets a ServerAccessDeniedException travel inside an Android Parcel by saving and restoring only
 * its DirectedErrorCodes value, stored as the enum name. writeToParcel and CREATOR each start a
 * new IdentityCollection and delegate to the static write and read, which other wrappers can also
 * call with a shared collection. Each object goes out as an int identity, followed by its error
 * code string only the first time that object is seen. read must consume values in exactly the
 * order write emitted them.
 */
package co.renrorio.directed.directlink.data.exception.api;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerAccessDeniedException$$Parcelable
    implements Parcelable, ParcelWrapper<ServerAccessDeniedException>
{

  /**
   * Instance returned by getParcel and serialized by writeToParcel.
   */
  private ServerAccessDeniedException serverAccessDeniedException$$0;

  public ServerAccessDeniedException$$Parcelable(ServerAccessDeniedException serverAccessDeniedException$$2) {
    serverAccessDeniedException$$0 = serverAccessDeniedException$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException$$Parcelable.write(serverAccessDeniedException$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException serverAccessDeniedException$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an object not yet written with this collection; a known object is
    // written as its earlier identity alone, so the reader maps it back to the same instance.
    int identity$$1 = identityMap$$1.getKey(serverAccessDeniedException$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the object and returns the new identity written ahead of its fields; the
      // helper call returns the error code stored in DirectedException.
      parcel$$1.writeInt(identityMap$$1.put(serverAccessDeniedException$$1));
      co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$3 = co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(serverAccessDeniedException$$1);
      // Stored by constant name, so renaming a DirectedErrorCodes constant stops older parcels
      // from reading back; a null code becomes a null string.
      parcel$$1.writeString(directedErrorCodes$$3 == null ? null : directedErrorCodes$$3.name());
    }
  }

  @Override public ServerAccessDeniedException getParcel() {
    return serverAccessDeniedException$$0;
  }

  public static co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // An identity already in the collection means this object was read earlier in the same parcel,
    // and that instance is reused.
    if (identityMap$$2.containsKey(identity$$2)) {
      // Per the thrown message, a reserved identity marks an object still under construction, so
      // reading stops instead of handing back a half-built instance.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException) identityMap$$2.get(identity$$2));
    }
    int key$$0 = identityMap$$2.reserve();
    // The no-argument constructor sets SERVER_ACCESS_DENIED, which the parcel's stored code then
    // overwrites.
    co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException serverAccessDeniedException$$0 = new co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException();
    identityMap$$2.put(key$$0, serverAccessDeniedException$$0);
    String string$$0 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a DirectedErrorCodes
    // constant.
    co.renrorio.directardware.exception.DirectedErrorCodes directedErrorCodes$$1 = string$$0 == null ? null : Enum.valueOf(co.renrorio.directardware.exception.DirectedErrorCodes.class, string$$0);
    co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(serverAccessDeniedException$$0, directedErrorCodes$$1);
    // Recording the instance under the parcel's identity lets later references to the same object
    // resolve to it.
    identityMap$$2.put(identity$$2, serverAccessDeniedException$$0);
    return serverAccessDeniedException$$0;
  }

  public static final Parcelable.Creator<ServerAccessDeniedException$$Parcelable> CREATOR =
      new Parcelable.Creator<ServerAccessDeniedException$$Parcelable>(){


        @Override public ServerAccessDeniedException$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          // Identities only match within one top-level read because each call gets its own
          // collection.
          return new ServerAccessDeniedException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public ServerAccessDeniedException$$Parcelable[] newArray(int size) {
          return new ServerAccessDeniedException$$Parcelable[size];
        }

      }
      ;

}
