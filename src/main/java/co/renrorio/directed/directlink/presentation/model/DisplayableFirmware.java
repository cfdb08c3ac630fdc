/*
 * Wraps Firmware data in a type that is also a DisplayableItem, the same interface
 * DisplayableSection implements, and that Parceler can serialize through
 * DisplayableFirmware$$Parcelable.
 */
package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.device.Firmware;

import org.parceler.Parcel;

@Parcel
public class DisplayableFirmware extends Firmware implements DisplayableItem {

    /**
     * Needed by DisplayableFirmware$$Parcelable.read, which builds an empty instance and then sets
     * each field from the parcel.
     */
    public DisplayableFirmware(){
        //NO OP
    }

    /**
     * Copies the given firmware property by property into the Firmware superclass constructor. The
     * arguments are positional, so their order must match that constructor's parameter list. A
     * null firmware throws NullPointerException on the first getter call.
     */
    public DisplayableFirmware(Firmware firmware) {

        super(firmware.getId(),
                firmware.getCompatibilityId(),
                firmware.getName(),
                firmware.getFilename(),
                firmware.getPrefix(),
                firmware.getVersion(),
                firmware.getOrder(),
                firmware.getSortOrder(),
                firmware.getKeyToProgramCount(),
                firmware.getKeyAfterProgrammingCount(),
                firmware.getCategoryId(),
                firmware.getAnalogFeaturesVersion(),
                firmware.isRsrCompatible(),
                firmware.isRxtCompatible(),
                firmware.isSmartStartCompatible(),
                firmware.is3xLockStartCompatible(),
                firmware.is3xLockStopCompatible(),
                firmware.isKey2GoCompatible(),
                firmware.isCodeEntryCompatible(),
                firmware.isEipsCompatible(),
                firmware.isPopup(),
                firmware.isAnalog(),
                firmware.getFunctionCount(),
                firmware.getAnalogFeaturesVersion(),
                firmware.getDigitFeaturesVersion(),
                firmware.getOriginalInstallGuideUrl(),
                firmware.getRsrInstallGuideUrl(),
                firmware.getRxtInstallGuideUrl(),
                firmware.getProductName(),
                firmware.getProductId(),
                firmware.supportSecurityOnly(),
                firmware.getTharness(),
                firmware.supportsOEMRemotesFunctionality(),
                firmware.supportsTemperatureSensor());
    }
}
