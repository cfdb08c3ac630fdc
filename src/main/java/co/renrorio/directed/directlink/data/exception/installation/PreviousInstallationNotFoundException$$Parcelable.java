/*
 * Lets a PreviousInstallationNotFoundException travel inside an Android Parcel by wrapping it.
 * writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and hand off to
 * the static write and read, which other wrappers can also call with a collection they share. Each
 * record is an int identity, followed by the error code's enum name only the first time that
 * instance is seen. read has to consume values in exactly the order write produces them, so a
 * change to one side needs the same change to the other.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedException$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreviousInstallationNotFoundException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException>
{

    /**
     * The wrapped exception: writeToParcel serializes it and getParcel returns it, exactly as it
     * was passed to the constructor or as read produced it.
     */
    private co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException previousInstallationNotFoundException$$0;
    /**
     * Android finds this static field by name to rebuild the wrapper, and createFromParcel reads
     * the exception with a new identity collection before wrapping it.
     */
    public final static Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable > CREATOR = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable>()
    {


        @Override
        public co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable[] newArray(int size)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException$$Parcelable[size] ;
        }

    }
    ;

    public PreviousInstallationNotFoundException$$Parcelable(co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException previousInstallationNotFoundException$$2) {
        previousInstallationNotFoundException$$0 = previousInstallationNotFoundException$$2;
    }

    @Override
    public int describeContents() {
        // Zero because only an int and a string are written, with no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(previousInstallationNotFoundException$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeat of an instance already in the collection writes only its id, so the reader can hand
     * back the object it already built. For example, if one exception is written twice with the
     * same collection, the second record is just the single int returned by the first put.
     */
    public static void write(co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException previousInstallationNotFoundException$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(previousInstallationNotFoundException$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(previousInstallationNotFoundException$$1);
            parcel$$1 .writeInt(identity$$0);
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$0 = (co.renrorio.directardware.exception.DirectedErrorCodes) DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(previousInstallationNotFoundException$$1);
            // The enum is stored by name and a null code as a null string, which read turns back
            // into null.
            parcel$$1 .writeString(((errorCode$$0 == null)?null:errorCode$$0 .name()));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException getParcel() {
        return previousInstallationNotFoundException$$0;
    }

    public static co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // The id was seen earlier in this parcel. A reserved id means that object is still being
        // built further up the call stack, so it cannot be returned complete.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved before building, so any nested read that meets the same id hits
            // the loop check above instead of recursing.
            int reservation$$0 = identityMap$$1 .reserve();
            // The no-argument constructor sets the default code, and the code read from the parcel
            // below then overwrites it, so a null in the parcel leaves the error code null.
            co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException previousInstallationNotFoundException$$3 = new co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException();
            identityMap$$1 .put(reservation$$0, previousInstallationNotFoundException$$3);
            String string$$0 = parcel$$3 .readString();
            // valueOf throws IllegalArgumentException if the stored name is not a constant of
            // DirectedErrorCodes.
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$1 = ((string$$0 == null)?null:co.renrorio.directardware.exception.DirectedErrorCodes.valueOf(string$$0));
            DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(previousInstallationNotFoundException$$3, errorCode$$1);
            // The object is registered under the id read from the parcel, so later back-references
            // to that id resolve to this same object.
            identityMap$$1 .put(identity$$1, previousInstallationNotFoundException$$3);
            return previousInstallationNotFoundException$$3;
        }
    }

}
