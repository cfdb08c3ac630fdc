/*
 * Moves a RemoteBrand through an Android Parcel as image filename, name and product-line id, read
 * back in that exact order, so both sides must change together. Instances are tracked per pass in
 * an IdentityCollection. A repeat within one write pass emits only its key, and a repeat key on
 * read returns the object already built. Each top-level writeToParcel or createFromParcel begins
 * with an empty collection.
 */
package co.renrorio.directed.directlink.data.model.installation.remote;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class RemoteBrand$$Parcelable
    implements Parcelable, ParcelWrapper<RemoteBrand>
{

    private RemoteBrand remoteBrand$$0;
    public final static Creator<RemoteBrand$$Parcelable> CREATOR = new Creator<RemoteBrand$$Parcelable>() {


        @Override
        public RemoteBrand$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RemoteBrand$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RemoteBrand$$Parcelable[] newArray(int size) {
            // Array factory required by Parcelable.Creator; its slots start null.
            return new RemoteBrand$$Parcelable[size] ;
        }
    }
    ;

    public RemoteBrand$$Parcelable(RemoteBrand remoteBrand) {
        remoteBrand$$0 = remoteBrand;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(remoteBrand$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RemoteBrand remoteBrand, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(remoteBrand);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            int newKey = identityMap .put(remoteBrand);
            parcel .writeInt(newKey);
            parcel .writeString(remoteBrand .mImageFilename);
            parcel .writeString(remoteBrand .mName);
            parcel .writeInt(remoteBrand .mProductLineId);
        }
    }

    public RemoteBrand getParcel() {
        return remoteBrand$$0;
    }

    public static RemoteBrand read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        if (identityMap .containsKey(key)) {
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RemoteBrand) identityMap .get(key));
        } else {
            // A slot is reserved and filled with the empty object before its fields are read. If a
            // key still marked reserved is met again, read throws because that object is
            // unfinished.
            int reservedKey = identityMap .reserve();
            RemoteBrand remoteBrand = new RemoteBrand();
            identityMap .put(reservedKey, remoteBrand);
            remoteBrand .mImageFilename = parcel .readString();
            remoteBrand .mName = parcel .readString();
            remoteBrand .mProductLineId = parcel .readInt();
            // mImageUri is not written, so it is rebuilt from the filename as after Gson.
            remoteBrand .postDeserialize();
            // The object is mapped again under the key read from the parcel, so later
            // back-references in this pass resolve to this instance.
            identityMap .put(key, remoteBrand);
            return remoteBrand;
        }
    }

}
