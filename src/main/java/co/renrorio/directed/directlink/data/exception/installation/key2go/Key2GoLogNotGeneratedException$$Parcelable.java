/*
 * Wraps a Key2GoLogNotGeneratedException so it can be written to and read from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel each create a new IdentityCollection and delegate to
 * the static write and read, which other wrappers can reuse with a shared collection. A record is
 * the identity int and, for an instance appearing for the first time, the error code's enum name
 * or null. Both sides must keep the same field order.
 */
package co.renrorio.directed.directlink.data.exception.installation.key2go;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedException$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Key2GoLogNotGeneratedException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException>
{

    /**
     * The exception being wrapped, returned by getParcel and serialized by writeToParcel.
     */
    private co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException key2GoLogNotGeneratedException$$0;
    /**
     * Android needs this static field to recreate the wrapper; createFromParcel reads the
     * exception and wraps it.
     */
    public final static Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable > CREATOR = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable>()
    {


        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable[] newArray(int size)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException$$Parcelable[size] ;
        }

    }
    ;

    public Key2GoLogNotGeneratedException$$Parcelable(co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException key2GoLogNotGeneratedException$$2) {
        key2GoLogNotGeneratedException$$0 = key2GoLogNotGeneratedException$$2;
    }

    @Override
    public int describeContents() {
        // Zero because the record holds no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(key2GoLogNotGeneratedException$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in the collection is written as its id alone, and the reader maps that
     * id back to the object it built earlier. Otherwise put assigns a new id, which is written
     * first and followed by the error code.
     */
    public static void write(co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException key2GoLogNotGeneratedException$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(key2GoLogNotGeneratedException$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(key2GoLogNotGeneratedException$$1);
            parcel$$1 .writeInt(identity$$0);
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$0 = (co.renrorio.directardware.exception.DirectedErrorCodes) DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(key2GoLogNotGeneratedException$$1);
            // Storing the enum by name keeps null representable as a null string.
            parcel$$1 .writeString(((errorCode$$0 == null)?null:errorCode$$0 .name()));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException getParcel() {
        return key2GoLogNotGeneratedException$$0;
    }

    public static co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // The id was registered before. If it is still reserved, the object is mid-construction,
        // and the code throws rather than return it unfinished.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved before the object is built, so a nested read of the same id
            // would be caught by the check above.
            int reservation$$0 = identityMap$$1 .reserve();
            // The no-argument constructor sets KEY2GO_LOG_NOT_GENERATED; the parceled code read
            // next then overwrites it.
            co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException key2GoLogNotGeneratedException$$3 = new co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException();
            identityMap$$1 .put(reservation$$0, key2GoLogNotGeneratedException$$3);
            String string$$0 = parcel$$3 .readString();
            // An unknown name makes valueOf throw IllegalArgumentException; a null string gives a
            // null code.
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$1 = ((string$$0 == null)?null:co.renrorio.directardware.exception.DirectedErrorCodes.valueOf(string$$0));
            DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(key2GoLogNotGeneratedException$$3, errorCode$$1);
            // The object is keyed by the id from the parcel, so later back-references return this
            // instance.
            identityMap$$1 .put(identity$$1, key2GoLogNotGeneratedException$$3);
            return key2GoLogNotGeneratedException$$3;
        }
    }

}
