/*
 * Wraps a ConfigurationValue so Android can carry it in a Parcel, using Parceler's
 * IdentityCollection so that an object already written in the same pass is sent again only as its
 * identity number. writeToParcel and CREATOR each start a fresh identity map and hand off to the
 * static write and read. Those two must walk the fields in the same order: visibility flag, public
 * name, value key, index.
 */
package co.renrorio.directed.directlink.data.model.installation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfigurationValue$$Parcelable implements Parcelable, ParcelWrapper<ConfigurationValue> {

  /**
   * Rebuilds a wrapper by reading one ConfigurationValue with a new, empty identity map, so
   * back-references never reach across separate parcels.
   */
  public static final Parcelable.Creator<ConfigurationValue$$Parcelable> CREATOR = new Parcelable.Creator<ConfigurationValue$$Parcelable>() {
    @Override public ConfigurationValue$$Parcelable createFromParcel(Parcel parcel) {
      return new ConfigurationValue$$Parcelable(ConfigurationValue$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public ConfigurationValue$$Parcelable[] newArray(int size) {
      return new ConfigurationValue$$Parcelable[size];
    }
  };
  private ConfigurationValue configurationValue$$0;

  public ConfigurationValue$$Parcelable(ConfigurationValue configurationValue) {
    this.configurationValue$$0 = configurationValue;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(configurationValue$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * If the object already has a key in this map, only that key is written. Otherwise put assigns a
   * new key, which is written first, followed by the four fields.
   */
  public static void write(ConfigurationValue configurationValue, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(configurationValue);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(configurationValue));
      // Booleans travel as ints, 1 for true and 0 for false, and read turns them back with == 1.
      parcel.writeInt(configurationValue.mIsVisible ? 1 : 0);
      parcel.writeString(configurationValue.mPublicName);
      parcel.writeString(configurationValue.mValueKey);
      parcel.writeInt(configurationValue.mValueIndex);
    }
  }

  @Override public ConfigurationValue getParcel() {
    return configurationValue$$0;
  }

  /**
   * The first int is always an identity. A known one returns the same instance, so shared
   * references stay shared. A reserved one means that object is still being filled in, so it
   * throws rather than return a half-built value.
   */
  public static ConfigurationValue read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ConfigurationValue) identityMap.get(identity);
    }
    // The empty object is stored under a reserved slot before its fields are read. It is filed
    // under the written identity only once it is complete.
    int reservation = identityMap.reserve();
    ConfigurationValue configurationValue = new ConfigurationValue();
    identityMap.put(reservation, configurationValue);
    // Any int other than 1 reads as false.
    configurationValue.mIsVisible = parcel.readInt() == 1;
    configurationValue.mPublicName = parcel.readString();
    configurationValue.mValueKey = parcel.readString();
    configurationValue.mValueIndex = parcel.readInt();
    identityMap.put(identity, configurationValue);
    return configurationValue;
  }

  @Override public int describeContents() {
    return 0;
  }

}
