/*
 * Carries a Product across an Android Parcel via Parceler. writeToParcel and CREATOR each start a
 * fresh IdentityCollection shared by the static write and read, so a Product met twice in one pass
 * is written once and restored as one object. Fields go out as id, title, platform name, group id,
 * name, line id, and read consumes them in that same order, which is not the field declaration
 * order.
 */
package co.renrorio.directed.directlink.data.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.device.Product> {
  private co.renrorio.directed.directlink.data.model.device.Product product$$0;

  public Product$$Parcelable(co.renrorio.directed.directlink.data.model.device.Product product$$2) {
    product$$0 = product$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(product$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.model.device.Product product$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(product$$1);
    // A key other than -1 means this Product was already written in this pass, so only its key is
    // emitted.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(product$$1));
      parcel$$1.writeInt(product$$1.mId);
      parcel$$1.writeString(product$$1.mTitle);
      // Platform travels by constant name, null as a null string; on read, a name with no matching
      // constant makes Enum.valueOf throw IllegalArgumentException.
      parcel$$1.writeString(product$$1.mPlatform == null ? (String) null : product$$1.mPlatform.name());
      parcel$$1.writeInt(product$$1.mGroupId);
      parcel$$1.writeString(product$$1.mName);
      parcel$$1.writeInt(product$$1.mLineId);
    }
  }

  @Override
  public co.renrorio.directed.directlink.data.model.device.Product getParcel() {
    return product$$0;
  }

  public static co.renrorio.directed.directlink.data.model.device.Product read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
    int id$$0 = parcel$$2.readInt();
    if (identityCollection$$2.containsKey(id$$0)) {
      if (identityCollection$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.data.model.device.Product) identityCollection$$2.get(id$$0);
    }
    int id$$1 = identityCollection$$2.reserve();
    // The object exists before its fields are read, so it is registered under the reserved key
    // right away rather than after construction as constructor-built types are.
    co.renrorio.directed.directlink.data.model.device.Product product$$3 = new co.renrorio.directed.directlink.data.model.device.Product();
    identityCollection$$2.put(id$$1, product$$3);
    product$$3.mId = parcel$$2.readInt();
    product$$3.mTitle = parcel$$2.readString();
    String name$$0 = parcel$$2.readString();
    product$$3.mPlatform = name$$0 == null ? null : (co.renrorio.directed.directlink.data.model.device.Platform) Enum.valueOf(co.renrorio.directed.directlink.data.model.device.Platform.class, name$$0);
    product$$3.mGroupId = parcel$$2.readInt();
    product$$3.mName = parcel$$2.readString();
    product$$3.mLineId = parcel$$2.readInt();
    // Also stored under the key read from the parcel, so later references by that key return this
    // instance.
    identityCollection$$2.put(id$$0, product$$3);
    return product$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
    @Override
    public Product$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Product$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size];
    }
  };
}
