/*
 * Writes a DisplayableConfigurationFeature to an Android Parcel and rebuilds it, for passing the
 * feature between components. The write and read methods walk the same fixed field sequence,
 * reaching the superclass's fields through ConfigurationFeature$$PackageHelper accessors and the
 * expanded flag directly. An IdentityCollection is shared by one whole write or read, including
 * the nested ConfigurationValue writes, so an object seen before is recorded as just its key and
 * comes back as the same instance. CREATOR and writeToParcel each start a fresh collection, which
 * lets the wrapper stand alone as a Parcelable.
 */
package co.renrorio.directed.directlink.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature$$PackageHelper;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DisplayableConfigurationFeature$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature> {

  private co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature displayableConfigurationFeature$$0;

  public DisplayableConfigurationFeature$$Parcelable(co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature feature) {
    displayableConfigurationFeature$$0 = feature;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(displayableConfigurationFeature$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature feature, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // An object already written with this collection is sent as its existing key alone, with no
    // fields; for example, a key of 3 found here writes the single int 3 and returns.
    int identity = identityCollection.getKey(feature);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // A first sighting registers the object and writes its new key, which read uses to tell new
    // objects from repeats.
    parcel.writeInt(identityCollection.put(feature));
    // Booleans go out as 1 or 0. This order of fields must stay identical to the order in read,
    // since the parcel carries no field names.
    parcel.writeInt(feature.mExpanded ? 1 : 0);
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mIsRequiredForWrite(feature) ? 1 : 0);
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mDefaultValueIndex(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mSelectedValueIndex(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mFeatureIndex(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mRangeIncrement(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mRangeMax(feature));
    parcel.writeString(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mName(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mRangeMin(feature));
    if (ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mValues(feature) == null) {
      // -1 marks a null list, while an empty list writes 0, so read can bring back null and empty
      // as they were.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mValues(feature).size());
      for (ConfigurationValue value : ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mValues(feature)) {
        // Values share the identity collection, so one value object appearing twice is written in
        // full only once.
        ConfigurationValue$$Parcelable.write(value, parcel, flags, identityCollection);
      }
    }
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mCategoryId(feature));
    parcel.writeInt(ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FG$mVisible(feature) ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // 0 declares no file descriptors among the written contents.
    return 0;
  }

  @Override
  public co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature getParcel() {
    return displayableConfigurationFeature$$0;
  }

  public static co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key returns the object already built for it instead of reading fields. A key that is
    // still only reserved signals an instance loop and aborts with an exception.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature) identityCollection.get(identity);
    }
    // The bare object is stored under a freshly reserved key before any field is read; the fields
    // are then filled in the exact order write used.
    int key = identityCollection.reserve();
    co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature feature = new co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature();
    identityCollection.put(key, feature);
    // Any int other than 1 reads as false.
    feature.mExpanded = parcel.readInt() == 1;
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mIsRequiredForWrite(feature, parcel.readInt() == 1);
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mDefaultValueIndex(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mSelectedValueIndex(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mFeatureIndex(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mRangeIncrement(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mRangeMax(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mName(feature, parcel.readString());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mRangeMin(feature, parcel.readInt());
    List<ConfigurationValue> values;
    int size = parcel.readInt();
    // A negative size stands for the null list that write marked with -1.
    if (size < 0) {
      values = null;
    } else {
      values = new ArrayList<ConfigurationValue>(size);
      for (int i = 0; i < size; i++) {
        values.add(ConfigurationValue$$Parcelable.read(parcel, identityCollection));
      }
    }
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mValues(feature, values);
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mCategoryId(feature, parcel.readInt());
    ConfigurationFeature$$PackageHelper.accessConfigurationFeature$FS$mVisible(feature, parcel.readInt() == 1);
    // The finished object is also stored under the key read from the parcel, so later references
    // to that key return it.
    identityCollection.put(identity, feature);
    return feature;
  }

  public static final Parcelable.Creator<DisplayableConfigurationFeature$$Parcelable> CREATOR = new Parcelable.Creator<DisplayableConfigurationFeature$$Parcelable>() {
    @Override
    public DisplayableConfigurationFeature$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own collection, matching the fresh one that writeToParcel
      // starts with.
      return new DisplayableConfigurationFeature$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DisplayableConfigurationFeature$$Parcelable[] newArray(int size) {
      return new DisplayableConfigurationFeature$$Parcelable[size];
    }
  };
}
