/*
 * Wraps a Firmware so Android can pass it through a Parcel. The static write stores all 36 fields
 * in one fixed order, and read fills a new Firmware in that same order. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection, which maps each instance to an
 * integer key, so an instance met again travels as its key alone. Booleans become ints 1 or 0, and
 * nullable Integers become a -1 marker or a 1 followed by the value. Adding, removing or
 * reordering a field in write needs the same change in read, or every later field is decoded from
 * the wrong slot.
 */
package co.renrorio.directed.directlink.data.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "deprecation" }) 
public class Firmware$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.device.Firmware>
{

    // The wrapped instance: getParcel returns it unchanged, and writeToParcel serializes it.
    private co.renrorio.directed.directlink.data.model.device.Firmware firmware$$0;

    public Firmware$$Parcelable(
        co.renrorio.directed.directlink.data.model.device.Firmware firmware$$2)
    {
        firmware$$0 = firmware$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags)
    {
        // A new IdentityCollection on each call keeps the keys local to this one parcel write.
        write(firmware$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(
        co.renrorio.directed.directlink.data.model.device.Firmware firmware$$1,
        Parcel parcel$$2, int flags$$1,
            IdentityCollection identityMap$$0)
    {
        // getKey returns -1 for an instance not yet in the map. Any other value means the instance
        // was already written in this pass, so only its key goes out and its fields are not
        // repeated.
        int identity$$0 = identityMap$$0 .getKey(firmware$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key. That key is written first so read
            // can register the instance under the same key.
            parcel$$2 .writeInt(identityMap$$0 .put(firmware$$1));
            parcel$$2 .writeInt(firmware$$1 .mFunctionCount);
            // Booleans are written as 1 or 0, and read turns them back by comparing with ==1, so
            // any other int would read as false.
            parcel$$2 .writeInt(firmware$$1 .mSupportsTemperatureSensor ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mKeyToProgramCount);
            parcel$$2 .writeString(firmware$$1 .mRsrInstallGuideUrl);
            parcel$$2 .writeInt(firmware$$1 .mIsRsrCompatible ? 1 : 0);
            parcel$$2 .writeString(firmware$$1 .mOriginalInstallGuideUrl);
            parcel$$2 .writeString(firmware$$1 .mProductName);
            parcel$$2 .writeString(firmware$$1 .mRxtInstallGuideUrl);
            parcel$$2 .writeInt(firmware$$1 .mTakeOverCompatible ? 1 : 0);
            // A nullable Integer costs one int when null (-1) and two when set. For example, a
            // value of 7 writes 1 and then 7.
            if (firmware$$1 .mDigitFeaturesVersion == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(firmware$$1 .mDigitFeaturesVersion);
            }
            parcel$$2 .writeInt(firmware$$1 .mCompatibilityId);
            parcel$$2 .writeString(firmware$$1 .mPrefix);
            parcel$$2 .writeInt(firmware$$1 .mIsCodeEntryCompatible ? 1 : 0);
            parcel$$2 .writeString(firmware$$1 .mFilename);
            parcel$$2 .writeString(firmware$$1 .mVersion);
            parcel$$2 .writeInt(firmware$$1 .mIs3xLockStopCompatible ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mId);
            parcel$$2 .writeInt(firmware$$1 .mIsPopup ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mIsAnalog ? 1 : 0);
            if (firmware$$1 .mAnalogFeaturesVersion == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(firmware$$1 .mAnalogFeaturesVersion);
            }
            parcel$$2 .writeInt(firmware$$1 .mState);
            parcel$$2 .writeInt(firmware$$1 .mKeyAfterProgrammingCount);
            parcel$$2 .writeInt(firmware$$1 .mIsRxtCompatible ? 1 : 0);
            parcel$$2 .writeString(firmware$$1 .mTharnesses);
            parcel$$2 .writeInt(firmware$$1 .mOrder);
            parcel$$2 .writeInt(firmware$$1 .mHasOEMRemoteFunctionality ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mIsKey2GoCompatible ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mComputedMajorVersion);
            parcel$$2 .writeInt(firmware$$1 .mIsSmartStartCompatible ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mProductId);
            parcel$$2 .writeString(firmware$$1 .mName);
            parcel$$2 .writeInt(firmware$$1 .mIs3xLockStartCompatible ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mIsEipsCompatible ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mSortOrder);
            parcel$$2 .writeInt(firmware$$1 .mSupportSecurityOnly ? 1 : 0);
            parcel$$2 .writeInt(firmware$$1 .mCategoryId);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return  0;
    }

    @Override
    public co.renrorio.directed.directlink.data.model.device.Firmware getParcel() {
        return firmware$$0;
    }

    // Android calls createFromParcel to rebuild the wrapper and newArray to allocate arrays of it.
    // Both are needed for this type to be read back from a Parcel.
    public static final Parcelable.Creator<Firmware$$Parcelable > CREATOR = new Creator<Firmware$$Parcelable>() {


        @Override
        public Firmware$$Parcelable[] newArray(int size) {
            return new Firmware$$Parcelable[size] ;
        }

        @Override
        public Firmware$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read gets a fresh IdentityCollection, matching the fresh one that
            // writeToParcel uses.
            return new Firmware$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

    }
    ;

    public static co.renrorio.directed.directlink.data.model.device.Firmware read(Parcel parcel$$1,
            IdentityCollection identityMap$$0)
    {
        // The first int is always the identity key written by write, whether or not field data
        // follows it.
        int identity$$1 = parcel$$1 .readInt();
        // A key already in the map means no field data follows, and the Firmware read earlier in
        // this pass is returned. If the key is still only reserved, its read has not finished, and
        // ParcelerRuntimeException is thrown instead of returning a half-built object.
        if (identityMap$$0 .containsKey(identity$$1)) {
            if (identityMap$$0 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co.renrorio.directed.directlink.data.model.device.Firmware) identityMap$$0 .get(identity$$1));
        }
        // The empty Firmware is registered under a reserved slot before any field is read. Only
        // after all fields are read is it stored under the key from the parcel.
        int reservation$$1 = identityMap$$0 .reserve();
        co.renrorio.directed.directlink.data.model.device.Firmware firmware$$3 = new co.renrorio.directed.directlink.data.model.device.Firmware();
        identityMap$$0 .put(reservation$$1, firmware$$3);
        firmware$$3 .mFunctionCount = parcel$$1 .readInt();
        firmware$$3 .mSupportsTemperatureSensor = (parcel$$1 .readInt())==1;
        firmware$$3 .mKeyToProgramCount = parcel$$1 .readInt();
        firmware$$3 .mRsrInstallGuideUrl = parcel$$1 .readString();
        firmware$$3 .mIsRsrCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mOriginalInstallGuideUrl = parcel$$1 .readString();
        firmware$$3 .mProductName = parcel$$1 .readString();
        firmware$$3 .mRxtInstallGuideUrl = parcel$$1 .readString();
        firmware$$3 .mTakeOverCompatible = (parcel$$1 .readInt())==1;
        // Reads the marker first and reads the value only when the marker is not negative,
        // mirroring write. A marker of -1 gives null with one int consumed; 1 then 7 gives 7 with
        // two ints consumed.
        firmware$$3 .mDigitFeaturesVersion = ((parcel$$1 .readInt())<0)?(java.lang.Integer) null:(java.lang.Integer)parcel$$1 .readInt();
        firmware$$3 .mCompatibilityId = parcel$$1 .readInt();
        firmware$$3 .mPrefix = parcel$$1 .readString();
        firmware$$3 .mIsCodeEntryCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mFilename = parcel$$1 .readString();
        firmware$$3 .mVersion = parcel$$1 .readString();
        firmware$$3 .mIs3xLockStopCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mId = parcel$$1 .readInt();
        firmware$$3 .mIsPopup = (parcel$$1 .readInt())==1;
        firmware$$3 .mIsAnalog = (parcel$$1 .readInt())==1;
        firmware$$3 .mAnalogFeaturesVersion = ((parcel$$1 .readInt())<0)?(java.lang.Integer) null:(java.lang.Integer)parcel$$1 .readInt();
        firmware$$3 .mState = parcel$$1 .readInt();
        firmware$$3 .mKeyAfterProgrammingCount = parcel$$1 .readInt();
        firmware$$3 .mIsRxtCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mTharnesses = parcel$$1 .readString();
        firmware$$3 .mOrder = parcel$$1 .readInt();
        firmware$$3 .mHasOEMRemoteFunctionality = (parcel$$1 .readInt())==1;
        firmware$$3 .mIsKey2GoCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mComputedMajorVersion = parcel$$1 .readInt();
        firmware$$3 .mIsSmartStartCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mProductId = parcel$$1 .readInt();
        firmware$$3 .mName = parcel$$1 .readString();
        firmware$$3 .mIs3xLockStartCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mIsEipsCompatible = (parcel$$1 .readInt())==1;
        firmware$$3 .mSortOrder = parcel$$1 .readInt();
        firmware$$3 .mSupportSecurityOnly = (parcel$$1 .readInt())==1;
        firmware$$3 .mCategoryId = parcel$$1 .readInt();
        // Registers the finished object under the parcel's key, so later occurrences of that key
        // in the same read resolve to this same instance.
        identityMap$$0 .put(identity$$1, firmware$$3);
        return firmware$$3;
    }

}
