/*
 * Carries a RemotesDoesNotMatchException through an Android Parcel, including its list of remotes
 * and the expected id. Each record holds an identity int and then, for an instance not seen
 * before, the list size, one Remote record per element, the expected id and the error code name.
 * Remote$$Parcelable.write and read get the same IdentityCollection as the exception, so
 * identities stay consistent across the nested objects. read must mirror the order of write field
 * by field, or every later value will be misread.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedException$$PackageHelper;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RemotesDoesNotMatchException$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException>
{

    /**
     * The exception held by this wrapper; writeToParcel serializes it and getParcel returns it.
     */
    private co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException remotesDoesNotMatchException$$0;
    /**
     * Android looks up this static field to unparcel the wrapper; createFromParcel reads with a
     * fresh identity collection.
     */
    public final static Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable > CREATOR = new Parcelable.Creator<co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable>()
    {


        @Override
        public co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable[] newArray(int size)
        {
            return new co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException$$Parcelable[size] ;
        }

    }
    ;

    public RemotesDoesNotMatchException$$Parcelable(co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException remotesDoesNotMatchException$$2) {
        remotesDoesNotMatchException$$0 = remotesDoesNotMatchException$$2;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(remotesDoesNotMatchException$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The identity int always comes first. A repeated instance writes only that int, and a new one
     * also writes its fields in the fixed order size, remotes, expected id, error code.
     */
    public static void write(co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException remotesDoesNotMatchException$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(remotesDoesNotMatchException$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(remotesDoesNotMatchException$$1);
            parcel$$2 .writeInt(identity$$0);
            if ((remotesDoesNotMatchException$$1 .mRemotes == null)) {
                // A size of -1 marks a null list, so read can tell null apart from an empty list,
                // which writes a size of 0.
                parcel$$2 .writeInt(-1);
            } else {
                // For example, a list of two remotes writes 2 and then two Remote records one
                // after another.
                parcel$$2 .writeInt(remotesDoesNotMatchException$$1 .mRemotes.size());
                Iterator<co.renrorio.directed.directlink.data.model.installation.remote.Remote> iter$$0 = remotesDoesNotMatchException$$1 .mRemotes.iterator();
                while (iter$$0 .hasNext()) {
                    // The identity map is passed down, so a Remote that appears twice is written
                    // in full only once and referenced by its id the second time.
                    Remote$$Parcelable.write(iter$$0 .next(), parcel$$2, flags, identityMap$$0);
                }
            }
            parcel$$2 .writeInt(remotesDoesNotMatchException$$1 .mExpectedBrandId);
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$0 = (co.renrorio.directardware.exception.DirectedErrorCodes) DirectedException$$PackageHelper.accessDirectedException$FG$mErrorCode(remotesDoesNotMatchException$$1);
            // The enum is written by name, and a null code as a null string.
            parcel$$2 .writeString(((errorCode$$0 == null)?null:errorCode$$0 .name()));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException getParcel() {
        return remotesDoesNotMatchException$$0;
    }

    public static co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an object that is still being built, so returning it would
            // give out a partial instance.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved first because the Remote reads below recurse into the same map
            // and must see this instance as in progress.
            int reservation$$0 = identityMap$$1 .reserve();
            List<co.renrorio.directed.directlink.data.model.installation.remote.Remote> list$$0;
            int size$$0 = parcel$$4 .readInt();
            if (size$$0 < 0) {
                // Any negative size gives a null list. The constructor rejects null through
                // checkNotNull, so building the instance from such a record throws.
                list$$0 = null;
            } else {
                // The list is pre-sized to the count that was read; a count of 0 gives an empty
                // list and skips the loop.
                list$$0 = new ArrayList<Remote>(size$$0);
                for (int i$$0 = 0; (i$$0 <size$$0); i$$0 ++) {
                    list$$0 .add(Remote$$Parcelable.read(parcel$$4, identityMap$$1));
                }
            }
            int int$$0 = parcel$$4 .readInt();
            // The instance can only be built once its constructor arguments have been read, so it
            // is created here rather than before the list is read.
            co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException remotesDoesNotMatchException$$3 = new co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException(list$$0, int$$0);
            identityMap$$1 .put(reservation$$0, remotesDoesNotMatchException$$3);
            String string$$0 = parcel$$4 .readString();
            // valueOf throws IllegalArgumentException for a name that is not one of the enum's
            // constants.
            co.renrorio.directardware.exception.DirectedErrorCodes errorCode$$1 = ((string$$0 == null)?null:co.renrorio.directardware.exception.DirectedErrorCodes.valueOf(string$$0));
            // The code read from the parcel replaces the REMOTES_DO_NOT_MATCH value set by the
            // constructor, including replacing it with null.
            DirectedException$$PackageHelper.accessDirectedException$FS$mErrorCode(remotesDoesNotMatchException$$3, errorCode$$1);
            // The object is stored under the parcel's id so later references inside this parcel
            // return it.
            identityMap$$1 .put(identity$$1, remotesDoesNotMatchException$$3);
            return remotesDoesNotMatchException$$3;
        }
    }

}
