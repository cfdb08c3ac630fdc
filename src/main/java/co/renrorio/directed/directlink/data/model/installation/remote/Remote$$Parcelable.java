/*
 * Carries a Remote across an Android Parcel by writing its stored fields in a fixed order and
 * reading them back in that same order. An IdentityCollection tracks instances within one write or
 * read pass. The first time an instance appears, its new key and fields are written; later
 * appearances write only the key, and reading resolves such keys to the object already built.
 * writeToParcel and CREATOR.createFromParcel each start a fresh collection, so sharing spans only
 * one top-level call.
 */
package co.renrorio.directed.directlink.data.model.installation.remote;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Remote$$Parcelable
    implements Parcelable, ParcelWrapper<Remote>
{

    private Remote remote$$0;
    public final static Parcelable.Creator<Remote$$Parcelable> CREATOR = new Creator<Remote$$Parcelable>() {


        @Override
        public Remote$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Remote$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Remote$$Parcelable[] newArray(int size) {
            return new Remote$$Parcelable[size] ;
        }
    }
    ;

    public Remote$$Parcelable(Remote remote) {
        remote$$0 = remote;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(remote$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Remote remote, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(remote);
        // Key -1 means this instance has not yet been written in this pass; otherwise only its key
        // is emitted as a back-reference.
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            int newKey = identityMap .put(remote);
            parcel .writeInt(newKey);
            parcel .writeString(remote .mImageFilename);
            // The flag travels as int 1 or 0, and read treats only 1 as true.
            parcel .writeInt(remote .mHasDisplayScreen? 1 : 0);
            parcel .writeInt(remote .mIsActive);
            parcel .writeInt(remote .mId);
            parcel .writeByte(remote .mValueId);
            parcel .writeString(remote .mName);
        }
    }

    public Remote getParcel() {
        return remote$$0;
    }

    public static Remote read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        if (identityMap .containsKey(key)) {
            // A reserved key points at an object still being built, so reaching it again means a
            // cycle that cannot be resolved.
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Remote) identityMap .get(key));
        } else {
            int reservedKey = identityMap .reserve();
            Remote remote = new Remote();
            identityMap .put(reservedKey, remote);
            remote .mImageFilename = parcel .readString();
            remote .mHasDisplayScreen = (parcel .readInt() == 1);
            remote .mIsActive = parcel .readInt();
            remote .mId = parcel .readInt();
            remote .mValueId = parcel .readByte();
            remote .mName = parcel .readString();
            // mImageUri is not written, so it is rebuilt from the filename as after Gson.
            remote .postDeserialize();
            identityMap .put(key, remote);
            return remote;
        }
    }

}
