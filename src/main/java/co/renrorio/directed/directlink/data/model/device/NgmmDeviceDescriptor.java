/*
 * Describes a device by MAC address and broadcast name, with an optional NvfsDumpResult and two
 * flags for pairing mode and installer access. Parceler rebuilds it through the three-argument
 * constructor, converting the dump result with NvfsDumpResultParceler, and sets the two flags
 * after construction.
 */
package co.renrorio.directed.directlink.data.model.device;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.parceler.nvfs.NvfsDumpResultParceler;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class NgmmDeviceDescriptor {

    @ParcelProperty("macAddress")
    String mMacAddress;

    @ParcelProperty("broadcastName")
    String mBroadcastName;

    @ParcelProperty("nvfsDumpResult")
    NvfsDumpResult mNvfsDumpResult;

    @ParcelProperty("isPairingMode")
    boolean mIsPairingMode = false;

    @ParcelProperty("isInstallerAllowed")
    boolean mIsInstallerAllowed = false;

    @ParcelConstructor
    public NgmmDeviceDescriptor(final String macAddress,
                         final String broadcastName,
                         @ParcelPropertyConverter(NvfsDumpResultParceler.class)
                                 NvfsDumpResult nvfsDumpResult){
        mMacAddress = macAddress;
        mBroadcastName = broadcastName;
        mNvfsDumpResult = nvfsDumpResult;
    }

    public NgmmDeviceDescriptor(final String macAddress, final String broadcastName) {

        this(macAddress, broadcastName, null);
    }

    public String getMacAddress() {

        return mMacAddress;
    }

    public String getBroadcastName() {

        return mBroadcastName;
    }

    public NvfsDumpResult getNvfsDumpResult() {
        return mNvfsDumpResult;
    }

    public void setNvfsDumpResult(NvfsDumpResult nvfsDumpResult) {
        mNvfsDumpResult = nvfsDumpResult;
    }

    @Override
    public String toString() {

        // Formats as name@mac, e.g. broadcast name "Unit" and MAC "AA:BB" give "Unit@AA:BB".
        return String.format("%s@%s", mBroadcastName, mMacAddress);
    }

    public Boolean getIsInstallerAllowed() {

        return mIsInstallerAllowed;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so it must not be null.
     */
    public void setIsInstallerAllowed(Boolean value) {

        mIsInstallerAllowed = value;
    }

    public Boolean getIsPairingMode() {

        return mIsPairingMode;
    }

    /**
     * Same unboxing rule as setIsInstallerAllowed: null is not accepted.
     */
    public void setIsPairingMode(Boolean value) {

        mIsPairingMode = value;
    }
}
