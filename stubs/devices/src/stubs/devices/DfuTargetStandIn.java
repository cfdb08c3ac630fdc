/*
 * Stand-in for a peripheral's bootloader ("DfuTarg") taking a Nordic secure DFU upload (test scope only), on the
 * BLE device core. It serves the DFU service (control point and packet characteristics), answers the control point
 * operations (select, create, packet receipt notification, checksum, execute) with the offset and CRC32 of what was
 * written, keeps the size of the received firmware image, and after the last object is executed gives the air
 * back to the application (the device stand-in that entered DFU), which then runs the version its init packet names.
 */
package stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

public class DfuTargetStandIn extends BleDeviceStandIn {

    public static final UUID SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    public static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    static final int MAX_OBJECT_SIZE = 4096;

    /** Bytes of the init packet (command object) and of the firmware image (data objects) received. */
    public volatile int receivedInitSize;
    public volatile int receivedImageSize;
    public volatile boolean finished;
    private int mType = 1;
    private final CRC32[] mCrc = {null, new CRC32(), new CRC32()};
    private final int[] mOffset = new int[3];
    private int mReceiptInterval;
    private int mPackets;
    private volatile int mExecutions;
    private final java.util.Timer mTimer = new java.util.Timer(true);

    private final BleDeviceStandIn mApplication;
    private final java.io.ByteArrayOutputStream mInitPacket = new java.io.ByteArrayOutputStream();

    public DfuTargetStandIn(String mac, BleDeviceStandIn application) {
        super(mac, "DfuTarg");
        mApplication = application;
    }

    @Override
    protected byte[] manufacturerInfo() {
        return new byte[]{0, 0, 0, 0, 0};
    }

    @Override
    protected List<BluetoothGattService> services() {
        Map<UUID, Integer> characteristics = new LinkedHashMap<>();
        characteristics.put(CONTROL_POINT, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristics.put(PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        return Collections.singletonList(service(SERVICE, characteristics));
    }

    @Override
    protected void onPacket(Link link, UUID characteristic, byte[] packet) {
    }

    @Override
    protected void onWrite(Link link, UUID characteristic, byte[] value) {
        if (PACKET.equals(characteristic)) {
            if (mType == 1) {
                mInitPacket.write(value, 0, value.length);
            }
            mCrc[mType].update(value);
            mOffset[mType] += value.length;
            mPackets++;
            if (mReceiptInterval > 0 && mPackets % mReceiptInterval == 0) {
                link.notify(CONTROL_POINT, checksum(0x03));
            }
            return;
        }
        int opCode = value[0] & 0xFF;
        switch (opCode) {
            case 0x01: // create [type][size]
                mType = value[1];
                mExecutions = -1;
                link.notify(CONTROL_POINT, new byte[]{0x60, 0x01, 0x01});
                break;
            case 0x02: // packet receipt notification interval
                mReceiptInterval = (value[1] & 0xFF) | (value[2] & 0xFF) << 8;
                mPackets = 0;
                link.notify(CONTROL_POINT, new byte[]{0x60, 0x02, 0x01});
                break;
            case 0x03:
                link.notify(CONTROL_POINT, checksum(0x03));
                break;
            case 0x04: // execute
                if (mType == 1) {
                    receivedInitSize = mOffset[1];
                } else {
                    receivedImageSize = mOffset[2];
                }
                link.notify(CONTROL_POINT, new byte[]{0x60, 0x04, 0x01});
                if (mType == 2) {
                    int execution = ++mExecutions;
                    // The bootloader activates the image and resets once no further object follows.
                    mTimer.schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {
                            if (mExecutions == execution) {
                                mTimer.cancel();
                                // Packet.command (1) .init (2) .fw_version (1)
                                mApplication.firmwareActivated(protobufVarint(mInitPacket.toByteArray(), 1, 2, 1));
                                finished = true;
                                offAir();
                                new android.os.Handler(android.os.Looper.getMainLooper()).post(mApplication::install);
                            }
                        }
                    }, 500);
                }
                break;
            case 0x06: // select [type]
                mType = value[1];
                byte[] response = checksum(0x06);
                byte[] withMax = new byte[response.length + 4];
                System.arraycopy(response, 0, withMax, 0, 3);
                writeLe32(withMax, 3, MAX_OBJECT_SIZE);
                System.arraycopy(response, 3, withMax, 7, 8);
                link.notify(CONTROL_POINT, withMax);
                break;
            default:
                link.notify(CONTROL_POINT, new byte[]{0x60, (byte) opCode, 0x02});
                break;
        }
    }

    /** The varint at the path of field numbers in a protobuf message, or -1. */
    static int protobufVarint(byte[] message, int... path) {
        int at = 0;
        int end = message.length;
        int depth = 0;
        while (at < end) {
            long[] key = varint(message, at);
            at = (int) key[1];
            int field = (int) (key[0] >>> 3);
            if ((key[0] & 7) == 0) {
                long[] value = varint(message, at);
                at = (int) value[1];
                if (field == path[depth] && depth == path.length - 1) {
                    return (int) value[0];
                }
            } else if ((key[0] & 7) == 2) {
                long[] length = varint(message, at);
                at = (int) length[1];
                if (field == path[depth] && depth < path.length - 1) {
                    end = at + (int) length[0];
                    depth++;
                } else {
                    at += (int) length[0];
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    /** {value, offset after it}. */
    private static long[] varint(byte[] bytes, int at) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = bytes[at++] & 0xFF;
            value |= (long) (b & 0x7F) << shift;
            if (b < 0x80) {
                return new long[]{value, at};
            }
        }
    }

    /** [0x60][op][success][offset][crc32], little-endian. */
    private byte[] checksum(int opCode) {
        byte[] out = new byte[11];
        out[0] = 0x60;
        out[1] = (byte) opCode;
        out[2] = 0x01;
        writeLe32(out, 3, mOffset[mType]);
        writeLe32(out, 7, (int) mCrc[mType].getValue());
        return out;
    }

    private static void writeLe32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
