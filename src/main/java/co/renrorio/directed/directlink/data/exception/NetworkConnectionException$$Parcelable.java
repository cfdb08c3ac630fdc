/*
 * Moves a NetworkConnectionException through an Android Parcel with the Parceler runtime. The
 * CREATOR and writeToParcel entry points each open a new IdentityCollection and delegate to the
 * static read and write, whose field order must match: identity key first, then the error code
 * name. Sharing that collection through a pass lets a repeated instance be written once and
 * restored as one object.
 */
package co.renrorio.directed.directlink.data.exception;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NetworkConnectionException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.NetworkConnectionException> {

  /**
   * Android requires this public static CREATOR field to rebuild the wrapper; each parcel read
   * starts with an empty IdentityCollection.
   */
  public static final Parcelable.Creator<co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable> CREATOR
      = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable>()
  {
    public co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable createFromParcel(Parcel parcel) {
      return new co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable[] newArray(int size) {
      return new co.renrorio.directed.directlink.data.exception.NetworkConnectionException$$Parcelable[size];
    }
  };

  private co.renrorio.directed.directlink.data.exception.NetworkConnectionException networkConnectionException;

  public NetworkConnectionException$$Parcelable(co.renrorio.directed.directlink.data.exception.NetworkConnectionException exception) {
    networkConnectionException = exception;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(networkConnectionException, parcel, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.exception.NetworkConnectionException exception, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet written in this collection; otherwise only the
    // existing key is written as a back-reference.
    int identity = identityCollection.getKey(exception);
    if (identity != -1) {
      parcel.writeInt(identity);
    }     else {
      parcel.writeInt(identityCollection.put(exception));
      DirectedErrorCodes errorCode = DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(exception);
      parcel.writeString(errorCode == null ? null : errorCode.name());
    }
  }

  public co.renrorio.directed.directlink.data.exception.NetworkConnectionException getParcel() {
    return networkConnectionException;
  }

  public static co.renrorio.directed.directlink.data.exception.NetworkConnectionException read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A key that is reserved but not yet filled points to an object still under construction, so
      // reading cannot continue.
      if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (co.renrorio.directed.directlink.data.exception.NetworkConnectionException) identityCollection.get(identity);
    }     co.renrorio.directed.directlink.data.exception.NetworkConnectionException exception;
    int reservation = identityCollection.reserve();
    // The no-argument constructor is used, so a message or cause passed to another constructor is
    // not restored; only the error code is.
    exception = new co.renrorio.directed.directlink.data.exception.NetworkConnectionException();
    identityCollection.put(reservation, exception);
    String errorCodeName = parcel.readString();
    // A null string restores a null code; an unknown name makes valueOf throw
    // IllegalArgumentException.
    DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(exception, errorCodeName == null ? null : DirectedErrorCodes.valueOf(errorCodeName));
    // The instance is stored under the parcel's key so later back-references in this pass return
    // it.
    identityCollection.put(identity, exception);
    return exception;
  }

  public int describeContents() {
    return 0;
  }

}
