/*
 * Filters the RxAndroidBle scan stream to devices whose advertised name starts with a fixed prefix
 * and wraps each hit in a Result snapshot. The keyed overload removes duplicates with a
 * caller-supplied selector. The bundled selector combines the MAC with the installer flag, so a
 * device shows up again when that flag changes. Result reads flags and sequence numbers from fixed
 * byte offsets of the raw scan record.
 */
package co.renrorio.directardware.ngmm;

import android.text.TextUtils;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.RxBleScanResult;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class NgmmDeviceScanner {

    public static final String DEVICE_BROADCAST_PREFIX = "DEI-";

    private RxBleClient mBleClient;

    public NgmmDeviceScanner(RxBleClient bleClient) {
        mBleClient = Preconditions.checkNotNull(bleClient, "Rx BLE Client must be set.");
    }

    public Observable<Result> scan() {
        Timber.d("Scanning for NGMM devices within reach.");

        return mBleClient
            .scanBleDevices()
            .filter(this::isNgmmDevice)
            .map(Result::new)
            .doOnUnsubscribe(() -> Timber.d("Unsubscribing device scanner."));
    }

    /**
     * distinct keeps every key seen for the life of the subscription and passes only the first
     * result for each key.
     */
    public Observable<Result> scan(Func1<Result, String> keySelector) {
        return scan().distinct(keySelector);
    }

    public static String distinctInstallerKeySelector(Result result) {
        // Concatenating a boolean appends "true" or "false", so one device yields at most two
        // distinct keys, such as "<mac>true" and "<mac>false".
        return result.getBleDevice().getMacAddress() + result.isInstallerAllowed();
    }

    private boolean isNgmmDevice(RxBleScanResult scanResult) {
        String name = scanResult
            .getBleDevice()
            .getName();

        // Devices that advertise no name (null) are dropped.
        return name != null && name.startsWith(DEVICE_BROADCAST_PREFIX);
    }

    public static final class Result {

        private static final int NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 7;

        private final RxBleDevice mBleDevice;
        private final String mBroadcastName;
        private final String mMacAddress;
        private final byte[] mScanRecord;
        private final int mRssi;

        private Result(RxBleScanResult scanResult) {
            mBleDevice = scanResult.getBleDevice();
            mBroadcastName = mBleDevice.getName();
            mMacAddress = mBleDevice.getMacAddress();
            mScanRecord = scanResult.getScanRecord();
            mRssi = scanResult.getRssi();
        }

        public RxBleDevice getBleDevice() {
            return mBleDevice;
        }

        public String getBroadcastName() {
            return mBroadcastName;
        }

        public String getMacAddress() {
            return mMacAddress;
        }

        public byte[] getScanRecord() {
            return mScanRecord;
        }

        public int getRssi() {
            return mRssi;
        }

        /**
         * Tests bit 7 of the record byte at offset 7 through Bytes.isBitSet. The record must be at
         * least 8 bytes long, or indexing it throws.
         */
        public boolean isInstallerAllowed() {
            return Bytes.isBitSet(mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE], 7);
        }

        /**
         * Requires bit 0 set and bits 1, 2 and 3 clear in the same byte. Bits 4 to 7 are not
         * checked.
         */
        public boolean isPairingAllowed() {
            byte manufactureByte = mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE];

            return Bytes.isBitSet(manufactureByte, 0)
                && !Bytes.isBitSet(manufactureByte, 1)
                && !Bytes.isBitSet(manufactureByte, 2)
                && !Bytes.isBitSet(manufactureByte, 3);
        }

        /**
         * Combines record bytes 9 and 8 (byte 9 passed first) with Bytes.asUnsignedShort. The
         * record must be at least 10 bytes long.
         */
        public int getNextSequenceNumber() {
            return Bytes.asUnsignedShort(
                mScanRecord[9],
                mScanRecord[8]);
        }

        /**
         * Same scheme for bytes 11 and 10, which needs a record of at least 12 bytes.
         */
        public int getOldersSequenceNumber() {
            return Bytes.asUnsignedShort(
                mScanRecord[11],
                mScanRecord[10]);
        }

        @Override
        public String toString() {
            return String.format("%s (%s)", getBroadcastName(), getMacAddress());
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses only the MAC. A Result with a null or empty MAC equals nothing, not
            // even itself.
            return o instanceof Result
                && !TextUtils.isEmpty(mMacAddress)
                && mMacAddress.equals(((Result) o).mMacAddress);
        }

        @Override
        public int hashCode() {
            return mMacAddress.hashCode();
        }
    }
}
