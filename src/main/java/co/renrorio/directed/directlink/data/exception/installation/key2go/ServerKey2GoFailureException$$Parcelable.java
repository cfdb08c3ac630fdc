/*
 * Serializes a ServerKey2GoFailureException into an Android Parcel and rebuilds it. Each record is
 * an identity int and, for an instance not yet seen, its message, its details and its error code
 * name, written in that order. writeToParcel and createFromParcel start a new IdentityCollection,
 * while the static write and read accept a shared one for nested use. read must take the values in
 * the same order that write puts them.
 */
package co.renrorio.directed.directlink.data.exception.installation.key2go;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerKey2GoFailureException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException>
{

    /**
     * The held exception; getParcel returns it and writeToParcel writes it out.
     */
    private co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException serverKey2GoFailureException$$0;
    /**
     * Android reads this static field to recreate the wrapper, and createFromParcel uses a new
     * identity collection.
     */
    public final static Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable > CREATOR = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable>()
    {


        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable[] newArray(int size)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException$$Parcelable[size] ;
        }

    }
    ;

    public ServerKey2GoFailureException$$Parcelable(co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException serverKey2GoFailureException$$2) {
        serverKey2GoFailureException$$0 = serverKey2GoFailureException$$2;
    }

    @Override
    public int describeContents() {
        // Zero because only ints and strings are written.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(serverKey2GoFailureException$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The fields are read directly, so write needs package access to ServerKey2GoFailureException.
     * A repeated instance is written as its id alone.
     */
    public static void write(co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException serverKey2GoFailureException$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(serverKey2GoFailureException$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(serverKey2GoFailureException$$1);
            parcel$$2 .writeInt(identity$$0);
            // The message goes before the details, and read passes them to the constructor in that
            // same order; swapping either side would exchange the two strings.
            parcel$$2 .writeString(serverKey2GoFailureException$$1 .mMessage);
            parcel$$2 .writeString(serverKey2GoFailureException$$1 .mDetails);
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$0 = (co.renrorio.directardware.exception.DirectedErrorCodes) co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(serverKey2GoFailureException$$1);
            // The enum is written by name, and a null code is written as a null string.
            parcel$$2 .writeString(((errorCode$$0 == null)?null:errorCode$$0 .name()));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException getParcel() {
        return serverKey2GoFailureException$$0;
    }

    public static co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id means that object is still being built higher in the call chain, so a
            // complete instance cannot be returned.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved before the strings are read, which keeps a nested loop
            // detectable.
            int reservation$$0 = identityMap$$1 .reserve();
            String string$$0 = parcel$$4 .readString();
            String string$$1 = parcel$$4 .readString();
            // The two-argument constructor sets SERVER_KEY2GO_FAILURE, and the parceled code then
            // overwrites that value.
            co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException serverKey2GoFailureException$$3 = new co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException(string$$0, string$$1);
            identityMap$$1 .put(reservation$$0, serverKey2GoFailureException$$3);
            String string$$2 = parcel$$4 .readString();
            // valueOf throws IllegalArgumentException if the name is not a DirectedErrorCodes
            // constant.
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$1 = ((string$$2 == null)?null:co.renrorio.directardware.exception.DirectedErrorCodes.valueOf(string$$2));
            co.renrorio.directardware.exception.DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(serverKey2GoFailureException$$3, errorCode$$1);
            // The object is stored under the parcel's id so any later reference to that id returns
            // this instance.
            identityMap$$1 .put(identity$$1, serverKey2GoFailureException$$3);
            return serverKey2GoFailureException$$3;
        }
    }

}
