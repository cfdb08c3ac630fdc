/*
 * Carries an UpdateKitDumpResponse through an Android Parcel. writeToParcel passes the wrapped
 * instance to the static write with a fresh IdentityCollection. CREATOR rebuilds it through the
 * static read and wraps the result. Each record is an int identity key, followed by the single
 * result string when the instance was not seen before in the same pass.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateKitDumpResponse$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse>
{

    private co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse updateKitDumpResponse$$0;

    public UpdateKitDumpResponse$$Parcelable(co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse updateKitDumpResponse$$2) {
        updateKitDumpResponse$$0 = updateKitDumpResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(updateKitDumpResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse updateKitDumpResponse$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identity) {
        // getKey gives -1 for an instance not yet written in this pass.
        int identity$$1 = identity.getKey(updateKitDumpResponse$$1);
        if (identity$$1 != -1) {
            // An instance already written in this pass is represented by its key alone.
            parcel$$1.writeInt(identity$$1);
        } else {
            // The fresh key is written first, then mResult. Read expects exactly this pair, so any
            // new field must be written and read at the same position.
            parcel$$1.writeInt(identity.put(updateKitDumpResponse$$1));
            parcel$$1.writeString(updateKitDumpResponse$$1.mResult);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse getParcel() {
        return updateKitDumpResponse$$0;
    }

    public static final Parcelable.Creator<UpdateKitDumpResponse$$Parcelable> CREATOR = new Parcelable.Creator<UpdateKitDumpResponse$$Parcelable>() {


        @Override
        public UpdateKitDumpResponse$$Parcelable[] newArray(int size) {
            return new UpdateKitDumpResponse$$Parcelable[size];
        }

        @Override
        public UpdateKitDumpResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new UpdateKitDumpResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse read(Parcel parcel$$3, IdentityCollection identity) {
        // The key written by write, which decides whether a field follows.
        int identity$$2 = parcel$$3.readInt();
        if (identity.containsKey(identity$$2)) {
            // A reserved but unfinished key means a loop back into an object still being built, so
            // reading stops with an exception.
            if (identity.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse) identity.get(identity$$2);
        }
        // The empty instance is stored under a reserved id before its string is read, and under
        // the parcel key afterwards, so later repeats of that key return this object.
        int transactionId$$0 = identity.reserve();
        co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse updateKitDumpResponse$$3 = new co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse();
        identity.put(transactionId$$0, updateKitDumpResponse$$3);
        updateKitDumpResponse$$3.mResult = parcel$$3.readString();
        identity.put(identity$$2, updateKitDumpResponse$$3);
        return updateKitDumpResponse$$3;
    }

}
