/*
 * Flattens a ConfigurationFeature, with its ConfigurationValue list, into an Android Parcel and
 * rebuilds it for the Parceler library. writeToParcel and CREATOR each begin a new
 * IdentityCollection. The static write and read pass one collection down into
 * ConfigurationValue$$Parcelable, so an object shared within one parcel is stored once and
 * restored as the same instance. The parcel holds no field names, so write and read must handle
 * fields in exactly the same order.
 */
package co.renrorio.directed.directlink.data.model.installation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfigurationFeature$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature> {

    private co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature configurationFeature$$1;

    public static final Creator<ConfigurationFeature$$Parcelable> CREATOR =
        new Creator<ConfigurationFeature$$Parcelable>() {
            @Override
            public co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature$$Parcelable createFromParcel(Parcel parcel) {
                return new co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature$$Parcelable[] newArray(int size) {
                return new co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature$$Parcelable[size];
            }
        };

    public ConfigurationFeature$$Parcelable(co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature configurationFeature$$1) {
        this.configurationFeature$$1 = configurationFeature$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.configurationFeature$$1, parcel, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature configurationFeature, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(configurationFeature);
        // A feature already written in this parcel is stored as its key only, and read then
        // returns the earlier instance for that key.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(configurationFeature));
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(configurationFeature.mIsRequiredForWrite ? 1 : 0);
            parcel.writeInt(configurationFeature.mDefaultValueIndex);
            parcel.writeInt(configurationFeature.mSelectedValueIndex);
            parcel.writeInt(configurationFeature.mFeatureIndex);
            parcel.writeInt(configurationFeature.mRangeIncrement);
            parcel.writeInt(configurationFeature.mRangeMax);
            parcel.writeString(configurationFeature.mName);
            parcel.writeInt(configurationFeature.mRangeMin);
            // -1 marks a null list so that read can restore null rather than an empty list. An
            // empty list writes 0 and reads back as an empty ArrayList.
            if (configurationFeature.mValues == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(configurationFeature.mValues.size());
                for (ConfigurationValue mValue : configurationFeature.mValues) {
                    // Every value shares identityMap, so a value object that appears twice in the
                    // same parcel is written in full once and then by key.
                    ConfigurationValue$$Parcelable.write(mValue, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(configurationFeature.mCategoryId);
            parcel.writeInt(configurationFeature.mVisible ? 1 : 0);
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature getParcel() {
        return this.configurationFeature$$1;
    }

    public static co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature) identityMap.get(key);
        }

        // A key is reserved and the new, empty feature is registered under it before any field is
        // read, so the map already holds this instance while its values are being read.
        int key$$inject = identityMap.reserve();
        co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature configurationFeature = new ConfigurationFeature();
        identityMap.put(key$$inject, configurationFeature);
        // Fields are read in the order write emits them. Reordering either side shifts every later
        // read onto the wrong bytes.
        configurationFeature.mIsRequiredForWrite = parcel.readInt() == 1;
        configurationFeature.mDefaultValueIndex = parcel.readInt();
        configurationFeature.mSelectedValueIndex = parcel.readInt();
        configurationFeature.mFeatureIndex = parcel.readInt();
        configurationFeature.mRangeIncrement = parcel.readInt();
        configurationFeature.mRangeMax = parcel.readInt();
        configurationFeature.mName = parcel.readString();
        configurationFeature.mRangeMin = parcel.readInt();

        int key$$1 = parcel.readInt();
        // A negative count yields null and skips the loop. Otherwise the list is presized; for
        // example, a count of 3 reads exactly three ConfigurationValue records.
        List<ConfigurationValue> list = key$$1 < 0 ? null : new ArrayList<ConfigurationValue>(key$$1);
        for (int i = 0; i < key$$1; i++) {
            list.add(ConfigurationValue$$Parcelable.read(parcel, identityMap));
        }
        configurationFeature.mValues = list;
        configurationFeature.mCategoryId = parcel.readInt();
        configurationFeature.mVisible = parcel.readInt() == 1;
        // The finished feature is stored under the key read from the parcel, so later references
        // written as that key alone resolve to it.
        identityMap.put(key, configurationFeature);
        return configurationFeature;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
