/*
 * Lets an AuthenticationFailureException travel through an Android Parcel via the Parceler
 * runtime. writeToParcel and CREATOR each start a fresh IdentityCollection and call the static
 * write and read, which must agree on order: identity key, then error code name. Within one pass,
 * an instance already written goes out as only its key.
 */
package co.renrorio.directed.directlink.data.exception;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthenticationFailureException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.AuthenticationFailureException> {

  public static final Parcelable.Creator<co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable> CREATOR
      = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable>()
  {
    public co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable createFromParcel(Parcel parcel) {
      return new co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable[] newArray(int size) {
      return new co.renrorio.directed.directlink.data.exception.AuthenticationFailureException$$Parcelable[size];
    }
  };

  private co.renrorio.directed.directlink.data.exception.AuthenticationFailureException authenticationFailureException;

  public AuthenticationFailureException$$Parcelable(co.renrorio.directed.directlink.data.exception.AuthenticationFailureException exception) {
    authenticationFailureException = exception;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(authenticationFailureException, parcel, flags, new IdentityCollection());
  }

  /**
   * On first sight of the instance, put assigns and returns its key. A later write of the same
   * instance in this collection, where getKey no longer gives -1, emits just that key.
   */
  public static void write(co.renrorio.directed.directlink.data.exception.AuthenticationFailureException exception, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(exception);
    if (identity != -1) {
      parcel.writeInt(identity);
    }     else {
      parcel.writeInt(identityCollection.put(exception));
      DirectedErrorCodes errorCode = DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(exception);
      // A null code is written as a null string so read can restore null without calling valueOf.
      parcel.writeString(errorCode == null ? null : errorCode.name());
    }
  }

  public co.renrorio.directed.directlink.data.exception.AuthenticationFailureException getParcel() {
    return authenticationFailureException;
  }

  /**
   * A key already in the collection returns the cached object, unless it is still only reserved. A
   * reserved key means the object is referenced while it is being built, and reading stops with
   * ParcelerRuntimeException.
   */
  public static co.renrorio.directed.directlink.data.exception.AuthenticationFailureException read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (co.renrorio.directed.directlink.data.exception.AuthenticationFailureException) identityCollection.get(identity);
    }     co.renrorio.directed.directlink.data.exception.AuthenticationFailureException exception;
    // Reserving before construction marks the instance as in progress, so a nested reference to it
    // is caught as a loop.
    int reservation = identityCollection.reserve();
    exception = new co.renrorio.directed.directlink.data.exception.AuthenticationFailureException();
    identityCollection.put(reservation, exception);
    String errorCodeName = parcel.readString();
    // Only the error code is read back; the message comes from the no-argument constructor.
    // valueOf throws IllegalArgumentException for a name that is no DirectedErrorCodes constant.
    DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(exception, errorCodeName == null ? null : DirectedErrorCodes.valueOf(errorCodeName));
    identityCollection.put(identity, exception);
    return exception;
  }

  public int describeContents() {
    return 0;
  }

}
