/*
 * Flattens a PreviousInstallationResultResponse into an Android Parcel and rebuilds it, so the
 * object can go anywhere Android accepts a Parcelable. The wrapper holds one instance.
 * writeToParcel hands it to the static write with a fresh IdentityCollection.
 * CREATOR.createFromParcel calls the static read with another fresh collection and wraps what it
 * returns. Write and read both begin with an int identity key, so an instance already seen in the
 * same pass can be sent as that key alone. The eighteen field writes and reads must keep the same
 * order and types, because the parcel carries no field names.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreviousInstallationResultResponse$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse>
{

    /**
     * The wrapped instance, stored exactly as the constructor received it; getParcel returns this
     * same reference.
     */
    private co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse previousInstallationResultResponse$$0;

    public PreviousInstallationResultResponse$$Parcelable(co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse previousInstallationResultResponse$$2) {
        previousInstallationResultResponse$$0 = previousInstallationResultResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so identity keys are shared only
        // within this one call tree and never across separate parcels.
        write(previousInstallationResultResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse previousInstallationResultResponse$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identity) {
        // getKey returns -1 when this instance has not yet been written in this pass; otherwise it
        // returns the key it was first written under.
        int identity$$1 = identity.getKey(previousInstallationResultResponse$$1);
        if (identity$$1 != -1) {
            // A repeat instance is written as its key alone, with no fields, and read resolves
            // that key back to the object it built the first time.
            parcel$$1.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new key, which is written before the
            // fields so read can match it. The sequence that follows is the wire layout. Read
            // consumes the same strings and ints in exactly this order, so adding, removing or
            // moving a field on one side only shifts every later value, for example an int read
            // where a string was written.
            parcel$$1.writeInt(identity.put(previousInstallationResultResponse$$1));
            parcel$$1.writeString(previousInstallationResultResponse$$1.mFavoriteOrder);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mVehicleName);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mFavoriteDetails);
            parcel$$1.writeInt(previousInstallationResultResponse$$1.mId);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mUsedRf);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mUsedMyStart);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mUsed3xLockStart);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mWhen);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mRfProductLine);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mRfFirmwareName);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mShockSensor);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mFirmwareName);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mInstallType);
            parcel$$1.writeInt(previousInstallationResultResponse$$1.mResultIndex);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mRfName);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mTransmission);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mUsedSmartStart);
            parcel$$1.writeString(previousInstallationResultResponse$$1.mTemperatureSensor);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse getParcel() {
        return previousInstallationResultResponse$$0;
    }

    public static final Parcelable.Creator<PreviousInstallationResultResponse$$Parcelable> CREATOR = new Parcelable.Creator<PreviousInstallationResultResponse$$Parcelable>() {


        @Override
        public PreviousInstallationResultResponse$$Parcelable[] newArray(int size) {
            return new PreviousInstallationResultResponse$$Parcelable[size];
        }

        @Override
        public PreviousInstallationResultResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh IdentityCollection per parcel mirrors the fresh one created in
            // writeToParcel, so keys line up between the two sides.
            return new PreviousInstallationResultResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse read(Parcel parcel$$3, IdentityCollection identity) {
        // The first int is the identity key that write put before the fields.
        int identity$$2 = parcel$$3.readInt();
        if (identity.containsKey(identity$$2)) {
            // A key that is known but only reserved means the object is still being built higher
            // up this same read, which cannot be completed here, so reading stops with an
            // exception.
            if (identity.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen before returns the instance already built for it, so one shared object
            // stays shared instead of being duplicated.
            return (co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse) identity.get(identity$$2);
        }
        // For a new object, a slot is reserved and the empty instance is stored there before any
        // field is read. The fields are then filled in the order write used.
        int transactionId$$0 = identity.reserve();
        co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse previousInstallationResultResponse$$3 = new co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse();
        identity.put(transactionId$$0, previousInstallationResultResponse$$3);
        previousInstallationResultResponse$$3.mFavoriteOrder = parcel$$3.readString();
        previousInstallationResultResponse$$3.mVehicleName = parcel$$3.readString();
        previousInstallationResultResponse$$3.mFavoriteDetails = parcel$$3.readString();
        previousInstallationResultResponse$$3.mId = parcel$$3.readInt();
        previousInstallationResultResponse$$3.mUsedRf = parcel$$3.readString();
        previousInstallationResultResponse$$3.mUsedMyStart = parcel$$3.readString();
        previousInstallationResultResponse$$3.mUsed3xLockStart = parcel$$3.readString();
        previousInstallationResultResponse$$3.mWhen = parcel$$3.readString();
        previousInstallationResultResponse$$3.mRfProductLine = parcel$$3.readString();
        previousInstallationResultResponse$$3.mRfFirmwareName = parcel$$3.readString();
        previousInstallationResultResponse$$3.mShockSensor = parcel$$3.readString();
        previousInstallationResultResponse$$3.mFirmwareName = parcel$$3.readString();
        previousInstallationResultResponse$$3.mInstallType = parcel$$3.readString();
        previousInstallationResultResponse$$3.mResultIndex = parcel$$3.readInt();
        previousInstallationResultResponse$$3.mRfName = parcel$$3.readString();
        previousInstallationResultResponse$$3.mTransmission = parcel$$3.readString();
        previousInstallationResultResponse$$3.mUsedSmartStart = parcel$$3.readString();
        previousInstallationResultResponse$$3.mTemperatureSensor = parcel$$3.readString();
        // Only after every field is set is the instance stored under the parcel's own key, so
        // later repeats of that key resolve to the finished object.
        identity.put(identity$$2, previousInstallationResultResponse$$3);
        return previousInstallationResultResponse$$3;
    }

}
