package co.renrorio.directardware.ngmm.nvfs;

import com.google.common.base.Charsets;

import java.util.Map;

/**
 * Every NVFS variable of a module, by name. The firmware fields are only set when the result is
 * restored with them; a dump read from the device leaves them null.
 */
public class NvfsDumpResult {

    private final Map<String, byte[]> mValues;
    private final String mFirmwareName;
    private final String mFirmwareVersion;
    private final String mBootVersion;
    private final String mPlatform;

    public NvfsDumpResult(Map<String, byte[]> values) {
        this(values, null, null, null, null);
    }

    public NvfsDumpResult(Map<String, byte[]> values, String firmwareName, String firmwareVersion,
            String bootVersion, String platform) {
        mValues = values;
        mFirmwareName = firmwareName;
        mFirmwareVersion = firmwareVersion;
        mBootVersion = bootVersion;
        mPlatform = platform;
    }

    public Map<String, byte[]> getValues() {
        return mValues;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getBootVersion() {
        return mBootVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public boolean hasVariable(NvfsVariable variable) {
        return mValues.containsKey(variable.getInternalName());
    }

    /** Null when absent. */
    public byte[] getVariable(NvfsVariable variable) {
        return getVariable(variable.getInternalName());
    }

    public byte[] getVariable(String internalName) {
        return mValues.get(internalName);
    }

    /** ASCII, or null when absent. */
    public String getVariableAsString(NvfsVariable variable) {
        return getVariableAsString(variable.getInternalName());
    }

    public String getVariableAsString(String internalName) {
        byte[] value = getVariable(internalName);
        return value == null ? null : new String(value, Charsets.US_ASCII);
    }

    @Override
    public String toString() {
        return String.format("NvfsDumpResult %s", mValues.keySet());
    }
}
