/*
 * Moves a TempSensorSelection enum value through an Android Parcel by way of Parceler.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the static write
 * and read, which share that collection to track values already handled in the current pass. The
 * enum travels as its constant name, not its byte id, so reading depends on the same constant
 * names existing on both sides.
 */
package co.renrorio.directed.directlink.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TempSensorSelection$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.TempSensorSelection> {
  private co.renrorio.directed.directlink.data.model.TempSensorSelection tempSensorSelection$$0;

  public TempSensorSelection$$Parcelable(co.renrorio.directed.directlink.data.model.TempSensorSelection tempSensorSelection$$2) {
    tempSensorSelection$$0 = tempSensorSelection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tempSensorSelection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.model.TempSensorSelection tempSensorSelection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(tempSensorSelection$$1);
    // A key other than -1 means this value was already written in this pass, so only its key is
    // emitted and no name follows.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(tempSensorSelection$$1));
      // Null is written as a null string so read can restore null instead of calling valueOf.
      parcel$$1.writeString(tempSensorSelection$$1 == null ? (String) null : tempSensorSelection$$1.name());
    }
  }

  @Override
  public co.renrorio.directed.directlink.data.model.TempSensorSelection getParcel() {
    return tempSensorSelection$$0;
  }

  public static co.renrorio.directed.directlink.data.model.TempSensorSelection read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
    int id$$0 = parcel$$2.readInt();
    // A known key either points at a finished value, returned as is, or at a reserved slot still
    // being built, which signals a reference cycle.
    if (identityCollection$$2.containsKey(id$$0)) {
      if (identityCollection$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.data.model.TempSensorSelection) identityCollection$$2.get(id$$0);
    }
    String name$$0 = parcel$$2.readString();
    co.renrorio.directed.directlink.data.model.TempSensorSelection tempSensorSelection$$3;
    // Enum.valueOf throws IllegalArgumentException if the name matches no constant.
    tempSensorSelection$$3 = name$$0 == null ? null : (co.renrorio.directed.directlink.data.model.TempSensorSelection) Enum.valueOf(co.renrorio.directed.directlink.data.model.TempSensorSelection.class, name$$0);
    identityCollection$$2.put(id$$0, tempSensorSelection$$3);
    return tempSensorSelection$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<TempSensorSelection$$Parcelable> CREATOR = new Parcelable.Creator<TempSensorSelection$$Parcelable>() {
    @Override
    public TempSensorSelection$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new TempSensorSelection$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public TempSensorSelection$$Parcelable[] newArray(int size) {
      return new TempSensorSelection$$Parcelable[size];
    }
  };
}
