/*
 * Writes a TempSensorsResponse into an Android Parcel and rebuilds it, following the same pattern
 * as the other wrappers here. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * call the static write or read. Each record is an identity key followed by three values: the
 * image URL string, the int value and the text string. Read must consume them in exactly that
 * order.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TempSensorsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse>
{

    private TempSensorsResponse tempSensorsResponse$$0;

    public TempSensorsResponse$$Parcelable(TempSensorsResponse tempSensorsResponse$$2) {
        tempSensorsResponse$$0 = tempSensorsResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tempSensorsResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TempSensorsResponse tempSensorsResponse$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identity) {
        // -1 means this instance is new in this pass; any other value is the key it was first
        // written under.
        int identity$$1 = identity.getKey(tempSensorsResponse$$1);
        if (identity$$1 != -1) {
            // A repeat instance is written as its key only, with no fields.
            parcel$$1.writeInt(identity$$1);
        } else {
            // A new instance gets its fresh key, then its fields. Read takes a string, an int and
            // a string in that order, so a type or order change on one side breaks the other.
            parcel$$1.writeInt(identity.put(tempSensorsResponse$$1));
            parcel$$1.writeString(tempSensorsResponse$$1.mImageURL);
            parcel$$1.writeInt(tempSensorsResponse$$1.mValueDecimal);
            parcel$$1.writeString(tempSensorsResponse$$1.mTextName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TempSensorsResponse getParcel() {
        return tempSensorsResponse$$0;
    }

    public static final Parcelable.Creator<TempSensorsResponse$$Parcelable> CREATOR = new Parcelable.Creator<TempSensorsResponse$$Parcelable>() {


        @Override
        public TempSensorsResponse$$Parcelable[] newArray(int size) {
            return new TempSensorsResponse$$Parcelable[size];
        }

        @Override
        public TempSensorsResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new TempSensorsResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static TempSensorsResponse read(Parcel parcel$$3, IdentityCollection identity) {
        int identity$$2 = parcel$$3.readInt();
        // A known key returns the finished instance, or stops reading if the key is only reserved,
        // which means that object is still being built.
        if (identity.containsKey(identity$$2)) {
            if (identity.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TempSensorsResponse) identity.get(identity$$2);
        }
        // A slot is reserved and the empty object stored in it before the fields are read; the
        // object is stored under the parcel key only at the end.
        int transactionId$$0 = identity.reserve();
        TempSensorsResponse tempSensorsResponse$$3 = new TempSensorsResponse();
        identity.put(transactionId$$0, tempSensorsResponse$$3);
        tempSensorsResponse$$3.mImageURL = parcel$$3.readString();
        tempSensorsResponse$$3.mValueDecimal = parcel$$3.readInt();
        tempSensorsResponse$$3.mTextName = parcel$$3.readString();
        identity.put(identity$$2, tempSensorsResponse$$3);
        return tempSensorsResponse$$3;
    }

}
