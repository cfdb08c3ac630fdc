/*
 * Carries an NgmmDeviceDescriptor across an Android Parcel via Parceler. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read, which share it
 * so a descriptor seen twice in one pass is written once and read back as one object. Fields are
 * written as MAC address, broadcast name, NvfsDumpResult through NvfsDumpResultParceler, pairing
 * flag, installer flag, and read must consume them in exactly that order.
 */
package co.renrorio.directed.directlink.data.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.parceler.nvfs.NvfsDumpResultParceler;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NgmmDeviceDescriptor$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor> {
  private co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor ngmmDeviceDescriptor$$0;

  public NgmmDeviceDescriptor$$Parcelable(co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor ngmmDeviceDescriptor$$2) {
    ngmmDeviceDescriptor$$0 = ngmmDeviceDescriptor$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(ngmmDeviceDescriptor$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor ngmmDeviceDescriptor$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(ngmmDeviceDescriptor$$1);
    // A key other than -1 means the descriptor was already written in this pass, so only its key
    // is emitted.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(ngmmDeviceDescriptor$$1));
      
          parcel$$1.writeString(
              (String)ngmmDeviceDescriptor$$1.mMacAddress);
        
          parcel$$1.writeString(
              (String)ngmmDeviceDescriptor$$1.mBroadcastName);
        
          new NvfsDumpResultParceler().toParcel(
              (NvfsDumpResult)ngmmDeviceDescriptor$$1.mNvfsDumpResult, parcel$$1);
        // Booleans go out as 1 or 0; read treats only 1 as true.
        parcel$$1.writeInt(ngmmDeviceDescriptor$$1.mIsPairingMode ? 1 : 0);
        parcel$$1.writeInt(ngmmDeviceDescriptor$$1.mIsInstallerAllowed ? 1 : 0);
    }
  }

  @Override
  public co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor getParcel() {
    return ngmmDeviceDescriptor$$0;
  }

  public static co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
    int id$$0 = parcel$$2.readInt();
    if (identityCollection$$2.containsKey(id$$0)) {
      if (identityCollection$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor) identityCollection$$2.get(id$$0);
    }
    // The slot is reserved before the fields are read, so a nested reference back to this
    // descriptor while it is being built hits the isReserved check and throws instead of
    // recursing.
    int id$$1 = identityCollection$$2.reserve();
    
          String macAddress$$0;
          macAddress$$0 = (String)parcel$$2.readString();
        
          String broadcastName$$0;
          broadcastName$$0 = (String)parcel$$2.readString();
        
          NvfsDumpResult nvfsDumpResult$$0;
          nvfsDumpResult$$0 = (NvfsDumpResult)new NvfsDumpResultParceler().fromParcel(parcel$$2);
        
    // The three converted fields go through the @ParcelConstructor; the two flags are not
    // constructor parameters and are assigned afterwards.
    co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor ngmmDeviceDescriptor$$3 = new co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor(
macAddress$$0, 
broadcastName$$0, 
nvfsDumpResult$$0
    );
    identityCollection$$2.put(id$$1, ngmmDeviceDescriptor$$3);
    ngmmDeviceDescriptor$$3.mIsPairingMode = parcel$$2.readInt() == 1;
    ngmmDeviceDescriptor$$3.mIsInstallerAllowed = parcel$$2.readInt() == 1;
    // The instance is stored under both the reserved key and the key read from the parcel, so
    // later references by either key resolve to it.
    identityCollection$$2.put(id$$0, ngmmDeviceDescriptor$$3);
    return ngmmDeviceDescriptor$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<NgmmDeviceDescriptor$$Parcelable> CREATOR = new Parcelable.Creator<NgmmDeviceDescriptor$$Parcelable>() {
    @Override
    public NgmmDeviceDescriptor$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new NgmmDeviceDescriptor$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public NgmmDeviceDescriptor$$Parcelable[] newArray(int size) {
      return new NgmmDeviceDescriptor$$Parcelable[size];
    }
  };
}
