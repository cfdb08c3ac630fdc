/*
 * Serializes a DisplayableFirmware into an Android Parcel and rebuilds it, wrapping the instance
 * so it can travel as a Parcelable. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read, which share that map to record
 * instances already handled in the pass. write emits an identity key and then, only for an
 * instance not yet seen, every field as ints and strings. read consumes the same sequence in the
 * same order, so the two field lists must stay aligned one for one.
 */
package co.renrorio.directed.directlink.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.device.Firmware$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one DisplayableFirmware; getParcel returns exactly the instance passed to the constructor
 * or produced by read.
 */
public class DisplayableFirmware$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.presentation.model.DisplayableFirmware> {

    private co.renrorio.directed.directlink.presentation.model.DisplayableFirmware displayableFirmware$$0;

    public DisplayableFirmware$$Parcelable(co.renrorio.directed.directlink.presentation.model.DisplayableFirmware firmware) {
        this.displayableFirmware$$0 = firmware;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means duplicate detection spans only this single
        // write, including any nested writes that receive the same map.
        co.renrorio.directed.directlink.presentation.model.DisplayableFirmware$$Parcelable.write(displayableFirmware$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directed.directlink.presentation.model.DisplayableFirmware firmware, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded. Any other value means this object
        // was already written earlier in the same pass, so only its key is emitted and the reader
        // maps it back to the same object.
        int key = identityMap.getKey(firmware);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the instance and yields the key that read will see first; the field
            // values follow directly after it.
            key = identityMap.put(firmware);
            parcel.writeInt(key);
            // Field order here is the wire format. read pulls values back in exactly this
            // sequence, so adding, removing or reordering a field on one side without the other
            // shifts every later value. Booleans are written as 1 or 0.
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mFunctionCount(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mSupportsTemperatureSensor(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mKeyToProgramCount(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mRsrInstallGuideUrl(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsRsrCompatible(firmware) ? 1 : 0);
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mOriginalInstallGuideUrl(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mProductName(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mRxtInstallGuideUrl(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mTakeOverCompatible(firmware) ? 1 : 0);
            // Nullable Integer fields carry a marker int: -1 for null, or 1 followed by the value.
            // A digit features version of 7 writes 1 then 7, while null writes just -1.
            if (Firmware$$PackageHelper.accessFirmware$FG$mDigitFeaturesVersion(firmware) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mDigitFeaturesVersion(firmware));
            }
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mCompatibilityId(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mPrefix(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsCodeEntryCompatible(firmware) ? 1 : 0);
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mFilename(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mVersion(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIs3xLockStopCompatible(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mId(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsPopup(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsAnalog(firmware) ? 1 : 0);
            // Same marker scheme as the digit features version, and read must decode it at the
            // matching position.
            if (Firmware$$PackageHelper.accessFirmware$FG$mAnalogFeaturesVersion(firmware) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mAnalogFeaturesVersion(firmware));
            }
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mState(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mKeyAfterProgrammingCount(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsRxtCompatible(firmware) ? 1 : 0);
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mTharnesses(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mOrder(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mHasOEMRemoteFunctionality(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsKey2GoCompatible(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mComputedMajorVersion(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsSmartStartCompatible(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mProductId(firmware));
            parcel.writeString(Firmware$$PackageHelper.accessFirmware$FG$mName(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIs3xLockStartCompatible(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mIsEipsCompatible(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mSortOrder(firmware));
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mSupportSecurityOnly(firmware) ? 1 : 0);
            parcel.writeInt(Firmware$$PackageHelper.accessFirmware$FG$mCategoryId(firmware));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public co.renrorio.directed.directlink.presentation.model.DisplayableFirmware getParcel() {
        return displayableFirmware$$0;
    }

    public static final Parcelable.Creator<DisplayableFirmware$$Parcelable> CREATOR = new Parcelable.Creator<DisplayableFirmware$$Parcelable>() {
        @Override
        public DisplayableFirmware$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts its own IdentityCollection, matching the fresh map used
            // by writeToParcel.
            return new DisplayableFirmware$$Parcelable(co.renrorio.directed.directlink.presentation.model.DisplayableFirmware$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DisplayableFirmware$$Parcelable[] newArray(int size) {
            return new DisplayableFirmware$$Parcelable[size];
        }
    };

    public static co.renrorio.directed.directlink.presentation.model.DisplayableFirmware read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity key written by write. If the map already holds it, this
        // object was rebuilt earlier in the pass and that same instance is returned without
        // reading any fields.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an object still being built, so
            // handing it out would expose a half-made instance; this is treated as a loop and
            // reading stops with an exception.
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (co.renrorio.directed.directlink.presentation.model.DisplayableFirmware) identityMap.get(identity);
        }
        // The instance is created and stored under a reservation before any field is read, so a
        // reference to it met while filling it resolves to this same object.
        int reservation = identityMap.reserve();
        // Relies on the no-argument constructor; every field is then set one by one from the
        // parcel.
        co.renrorio.directed.directlink.presentation.model.DisplayableFirmware firmware = new DisplayableFirmware();
        identityMap.put(reservation, firmware);
        Firmware$$PackageHelper.accessFirmware$FS$mFunctionCount(firmware, parcel.readInt());
        // An int of 1 restores true; any other value, including 0, gives false.
        Firmware$$PackageHelper.accessFirmware$FS$mSupportsTemperatureSensor(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mKeyToProgramCount(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mRsrInstallGuideUrl(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mIsRsrCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mOriginalInstallGuideUrl(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mProductName(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mRxtInstallGuideUrl(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mTakeOverCompatible(firmware, parcel.readInt() == 1);
        // The marker is evaluated first. A negative value means null, and no second int is
        // consumed; otherwise the next int is the value. For the stream 1, 7 this sets 7, and for
        // -1 it sets null.
        Firmware$$PackageHelper.accessFirmware$FS$mDigitFeaturesVersion(firmware, parcel.readInt() < 0 ? null : parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mCompatibilityId(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mPrefix(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mIsCodeEntryCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mFilename(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mVersion(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mIs3xLockStopCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mId(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mIsPopup(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mIsAnalog(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mAnalogFeaturesVersion(firmware, parcel.readInt() < 0 ? null : parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mState(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mKeyAfterProgrammingCount(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mIsRxtCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mTharnesses(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mOrder(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mHasOEMRemoteFunctionality(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mIsKey2GoCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mComputedMajorVersion(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mIsSmartStartCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mProductId(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mName(firmware, parcel.readString());
        Firmware$$PackageHelper.accessFirmware$FS$mIs3xLockStartCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mIsEipsCompatible(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mSortOrder(firmware, parcel.readInt());
        Firmware$$PackageHelper.accessFirmware$FS$mSupportSecurityOnly(firmware, parcel.readInt() == 1);
        Firmware$$PackageHelper.accessFirmware$FS$mCategoryId(firmware, parcel.readInt());
        // Storing the finished instance under the key taken from the stream lets later references
        // with that key in the same pass resolve to it.
        identityMap.put(identity, firmware);
        return firmware;
    }
}
