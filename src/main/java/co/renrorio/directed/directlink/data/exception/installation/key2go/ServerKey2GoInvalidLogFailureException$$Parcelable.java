/*
 * Moves a ServerKey2GoInvalidLogFailureException through an Android Parcel. Its record layout
 * matches that of its parent type: the identity int, then, for a first occurrence only, the
 * message, the details and the error code name. writeToParcel and CREATOR.createFromParcel each
 * start with a new IdentityCollection and call the static write and read, which can also share a
 * collection with an enclosing object. read has to follow the order of write exactly.
 */
package co.renrorio.directed.directlink.data.exception.installation.key2go;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerKey2GoInvalidLogFailureException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException>
{

    /**
     * The exception this wrapper holds; writeToParcel writes it and getParcel returns it.
     */
    private co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException serverKey2GoInvalidLogFailureException$$0;
    /**
     * Android requires this static field to recreate the wrapper from a parcel, and
     * createFromParcel reads the exception with a fresh identity map.
     */
    public final static Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable > CREATOR = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable>()
    {


        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable[] newArray(int size)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException$$Parcelable[size] ;
        }

    }
    ;

    public ServerKey2GoInvalidLogFailureException$$Parcelable(co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException serverKey2GoInvalidLogFailureException$$2) {
        serverKey2GoInvalidLogFailureException$$0 = serverKey2GoInvalidLogFailureException$$2;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(serverKey2GoInvalidLogFailureException$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * mMessage and mDetails are declared in ServerKey2GoFailureException and are reachable here
     * because both classes share a package. An instance that is already known is written as its id
     * alone.
     */
    public static void write(co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException serverKey2GoInvalidLogFailureException$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(serverKey2GoInvalidLogFailureException$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(serverKey2GoInvalidLogFailureException$$1);
            parcel$$1 .writeInt(identity$$0);
            // The message is written first and the details second, matching the order of the
            // constructor arguments that read uses.
            parcel$$1 .writeString(serverKey2GoInvalidLogFailureException$$1 .mMessage);
            parcel$$1 .writeString(serverKey2GoInvalidLogFailureException$$1 .mDetails);
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$0 = (co.renrorio.directardware.exception.DirectedErrorCodes) co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(serverKey2GoInvalidLogFailureException$$1);
            // The enum is written by name; a null code is stored as a null string.
            parcel$$1 .writeString(((errorCode$$0 == null)?null:errorCode$$0 .name()));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException getParcel() {
        return serverKey2GoInvalidLogFailureException$$0;
    }

    public static co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id marks an object that is still being built, so handing it back would
            // expose a partial instance; the code throws instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException) identityMap$$1 .get(identity$$1));
        } else {
            // The reservation is made before the strings are read, so a nested read of this id is
            // caught as a loop.
            int reservation$$0 = identityMap$$1 .reserve();
            String string$$0 = parcel$$3 .readString();
            String string$$1 = parcel$$3 .readString();
            // This constructor sets SERVER_KEY2GO_INVALID_LOG, and the code read next replaces it,
            // even with null.
            co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException serverKey2GoInvalidLogFailureException$$3 = new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException(string$$0, string$$1);
            identityMap$$1 .put(reservation$$0, serverKey2GoInvalidLogFailureException$$3);
            String string$$2 = parcel$$3 .readString();
            // A name that is not a DirectedErrorCodes constant makes valueOf throw
            // IllegalArgumentException.
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$1 = ((string$$2 == null)?null:co.renrorio.directardware.exception.DirectedErrorCodes.valueOf(string$$2));
            co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(serverKey2GoInvalidLogFailureException$$3, errorCode$$1);
            // The object is registered under the parcel's id, so later references in the same
            // parcel resolve to it.
            identityMap$$1 .put(identity$$1, serverKey2GoInvalidLogFailureException$$3);
            return serverKey2GoInvalidLogFailureException$$3;
        }
    }

}
