/*
 * Stand-in for the BLE peripherals that com.norlera.directfirmware drives (test scope only): the siren (DS4WS), the
 * wireless shock sensor (WSS) and shock & tilt sensor (WSS_A), advertised as "DEIP-…". On the BLE device core it
 * answers the library's commands from what it keeps: general info, its NVFS (dump, read, write, delete), the GFS
 * files (space, total, dir, write, delete), sound playing, test mode, the sensor channels (info, report mode,
 * adjustment level), pairing to a DS4, and the entry into DFU, after which a DfuTargetStandIn takes its place on
 * the next address. A complete image written to /fw it installs once the app lets go (BLE_DONE or the link down):
 * it reboots, off air for a moment, and runs the version the image's trailer names (see BackendServer.named).
 */
package stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketEncoder;

import com.norlera.directfirmware.bluetooth.CommandType;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PeripheralStandIn extends BleDeviceStandIn {

    public static final int GFS_SIZE = 512 * 1024;

    /** "DS4WS" (siren), "WSS" or "WSS_A", as general info reports it. */
    public final String type;
    public final Map<String, byte[]> nvfs = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Channels 0 to 3 (hood, shock, tilt, temp): report settings, factory settings, adjustment level. */
    public final int[] reportModes = {0x01, 0x01, 0x01, 0x01};
    public final int[] factoryModes = {0x01, 0x01, 0x01, 0x01};
    public final int[] levels = {3, 5, 5, 3};
    public int hardwareMajor = 1;
    public int hardwareMinor = 2;
    public int softwareVersion = 0x0105;
    public boolean installerAllowed = true;
    public boolean pairingAllowed;
    public int reportValue;
    public boolean batteryHigh = true;
    /** The signal strength (dBm) at which a WSS receives the DS4 it is paired to. */
    public int masterRssi = -70;
    public int lastPlayedSound = -1;
    public int testMode = -1;
    private String mWritingPath;
    private ByteArrayOutputStream mWriting;
    /** A complete image written to /fw, not yet installed. */
    private byte[] mNewImage;

    @Override
    protected void firmwareActivated(int version) {
        softwareVersion = version;
    }

    public PeripheralStandIn(String mac, String serial, String type) {
        super(mac, "DEIP-" + serial);
        this.type = type;
        nvfs.put("SERNUM", serial.getBytes(StandardCharsets.US_ASCII));
        nvfs.put("MNAME", new byte[0]);
    }

    @Override
    protected byte[] manufacturerInfo() {
        return new byte[]{(byte) ((installerAllowed ? 0x80 : 0) | (pairingAllowed ? 0x01 : 0)), 0, 0, (byte) reportValue, 0};
    }

    @Override
    protected List<BluetoothGattService> services() {
        Map<UUID, Integer> characteristics = new LinkedHashMap<>();
        characteristics.put(NgmmCharacteristics.CONTROL_TO,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        characteristics.put(NgmmCharacteristics.CONTROL_FROM, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        return Collections.singletonList(service(NgmmModuleStandIn.SERVICE, characteristics));
    }

    @Override
    protected void onPacket(Link link, UUID characteristic, byte[] packet) {
        XklPacketDecoder in = XklPacket.decoder(packet);
        if (in.size() < 2) {
            return;
        }
        CommandType command = CommandType.Companion.from(in.readShort());
        switch (command) {
            case PING:
            case PLAY_SOUND:
            case TEST_MODE_SENSOR:
                if (command == CommandType.PLAY_SOUND) {
                    lastPlayedSound = in.readByte() & 0xFF;
                } else if (command == CommandType.TEST_MODE_SENSOR) {
                    testMode = in.readByte() & 0xFF;
                }
                send(link, command);
                break;
            case GENERAL_INFO:
                send(link, CommandType.GENERAL_INFO_AKN);
                send(link, CommandType.GENERAL_INFO_COMPLETE, generalInfo());
                break;
            case FLASH_OPEN:
                send(link, CommandType.FLASH_OPEN_AKN);
                send(link, CommandType.FLASH_DUMP_BEGIN);
                for (Map.Entry<String, byte[]> variable : snapshot(nvfs)) {
                    link.notify(NgmmCharacteristics.CONTROL_FROM, response(CommandType.FLASH_DUMP_PROGRESS)
                            .writeString(variable.getKey()).writeRaw(variable.getValue()).encode().getPayload());
                }
                send(link, CommandType.FLASH_DUMP_COMPLETE);
                break;
            case NVFS_RD:
                String name = in.readString();
                byte[] value = nvfs.get(name);
                send(link, CommandType.NVFS_RD_AKN);
                if (value == null) {
                    send(link, CommandType.NVFS_RD_ERROR);
                } else {
                    link.notify(NgmmCharacteristics.CONTROL_FROM, response(CommandType.NVFS_RD_COMPLETE)
                            .writeString(name).writeRaw(value).encode().getPayload());
                }
                break;
            case NVFS_WR:
                String written = in.readString();
                send(link, CommandType.NVFS_WR_AKN);
                nvfs.put(written, in.readBytes(in.size()));
                send(link, CommandType.NVFS_WR_COMPLETE);
                break;
            case NVFS_DEL:
                String deleted = in.readString();
                send(link, CommandType.NVFS_DEL_AKN);
                send(link, nvfs.remove(deleted) != null ? CommandType.NVFS_DEL_COMPLETE : CommandType.NVFS_DEL_ERROR);
                break;
            case GFS_SPACE:
                send(link, CommandType.GFS_SPACE, NgmmModuleStandIn.int32(GFS_SIZE - used()));
                break;
            case GFS_TOTAL:
                send(link, CommandType.GFS_TOTAL, NgmmModuleStandIn.int32(GFS_SIZE));
                break;
            case GFS_DIR:
                String directory = in.readBytesAsString(in.size());
                for (Map.Entry<String, byte[]> file : snapshot(files)) {
                    if (file.getKey().startsWith(directory)) {
                        byte[] fileName = file.getKey().substring(directory.length()).getBytes(StandardCharsets.US_ASCII);
                        send(link, CommandType.GFS_DIR, NgmmModuleStandIn.concat(
                                NgmmModuleStandIn.int32(file.getValue().length), fileName));
                    }
                }
                send(link, CommandType.GFS_DIR);
                break;
            case GFS_DEL:
                send(link, CommandType.GFS_DEL, files.remove(in.readBytesAsString(in.size())) != null ? 0 : 1);
                break;
            case GFS_WRITE:
                mWritingPath = in.readString();
                mWriting = new ByteArrayOutputStream();
                send(link, CommandType.GFS_WRITE, 0);
                break;
            case GFS_WRITEDATA:
                gfsWriteData(link, in.readBytes(in.size()));
                break;
            case FORWARD_MP:
                sensor(link, in);
                break;
            case PAIR_TO:
                // the kit id of the DS4 it is paired to (its name without "DEI-"), kept as its master name
                nvfs.put("MNAME", kitId(in.readString()).getBytes(StandardCharsets.US_ASCII));
                send(link, CommandType.PAIR_TO);
                break;
            case UNPAIR_WITH:
                if (master().equals(kitId(in.readString()))) {
                    nvfs.put("MNAME", new byte[0]);
                }
                send(link, CommandType.UNPAIR_WITH);
                break;
            case ALLOW_USER_PAIRING:
                pairingAllowed = true;
                break;
            case HARD_RESET:
                link.drop();
                break;
            case BLE_DONE:
                installNewImage();
                break;
            case RF_BOOTLOADER_BEGIN:
                // the bootloader comes up on the next address
                String last = mMac.substring(mMac.length() - 2);
                enterDfu(mMac.substring(0, mMac.length() - 2) + String.format("%02X", (Integer.parseInt(last, 16) + 1) & 0xFF));
                break;
            default:
                break;
        }
    }

    /** The long layout: release, 6 reserved bytes, hardware, software, 12 bytes of type, then battery, master signal, master. */
    private byte[] generalInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(0);
        out.write(new byte[6], 0, 6);
        out.write(hardwareMajor);
        out.write(hardwareMinor);
        out.write(softwareVersion >> 8);
        out.write(softwareVersion);
        out.write(Arrays.copyOf(type.getBytes(StandardCharsets.US_ASCII), 12), 0, 12);
        if (type.startsWith("WSS")) {
            out.write(batteryHigh ? 1 : 0);
            out.write(master().isEmpty() ? -127 : masterRssi); // a signed byte; -127 where no master is heard
            out.write(Arrays.copyOf(nvfs.getOrDefault("MNAME", new byte[0]), 7), 0, 7);
        }
        return out.toByteArray();
    }

    /** Each chunk is acknowledged; the empty chunk ends the file, which is kept if it fits. */
    private void gfsWriteData(Link link, byte[] chunk) {
        if (mWriting == null) {
            send(link, CommandType.GFS_WRITEDATA, 1);
        } else if (chunk.length > 0) {
            mWriting.write(chunk, 0, chunk.length);
            send(link, CommandType.GFS_WRITEDATA, 0);
        } else {
            byte[] file = mWriting.toByteArray();
            boolean fits = used() + file.length <= GFS_SIZE;
            if (fits) {
                files.put(mWritingPath, file);
                if (mWritingPath.startsWith("/fw/")) {
                    mNewImage = file;
                }
            }
            mWriting = null;
            send(link, CommandType.GFS_WRITEDATA, fits ? 0 : 2);
        }
    }

    @Override
    protected void onDisconnected(Link link) {
        installNewImage();
    }

    /**
     * Reboots into the new image, which ends in "VR" and its version as 2 bytes, big-endian (BackendServer.named),
     * and keeps the file; back on air half a second later.
     */
    private void installNewImage() {
        byte[] image = mNewImage;
        mNewImage = null;
        int n = image == null ? 0 : image.length;
        if (n >= 4 && image[n - 4] == 'V' && image[n - 3] == 'R') {
            firmwareActivated((image[n - 2] & 0xFF) << 8 | image[n - 1] & 0xFF);
            offAir();
            java.util.concurrent.CompletableFuture.delayedExecutor(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .execute(() -> new android.os.Handler(android.os.Looper.getMainLooper()).post(this::install));
        }
    }

    /** FORWARD_MP [phone][protocol][sensor][channel][request][argument]; the answer puts the addresses the other way. */
    private void sensor(Link link, XklPacketDecoder in) {
        byte phone = in.readByte();
        byte protocol = in.readByte();
        byte sensor = in.readByte();
        int channel = in.readByte() & 0xFF;
        int request = in.readByte() & 0xFF;
        if (channel >= levels.length) {
            return;
        }
        XklPacketEncoder out = response(CommandType.RESPONSE_MP).writeRaw(sensor).writeRaw(protocol).writeRaw(phone)
                .writeRaw((byte) channel);
        switch (request) {
            case 0xE0:
                out.writeRaw((byte) 0xF0).writeRaw((byte) reportModes[channel]);
                break;
            case 0xE1:
                reportModes[channel] = in.readByte() & 0xFF;
                out.writeRaw((byte) 0xF1).writeRaw((byte) reportModes[channel]).writeRaw((byte) factoryModes[channel]);
                break;
            case 0xE4:
                out.writeRaw((byte) 0xF4).writeString(new String[]{"HOOD", "SHOCK", "TILT", "TEMP"}[channel]);
                break;
            case 0xE9:
                levels[channel] = in.readByte() & 0xFF;
                out.writeRaw((byte) 0xF8).writeRaw((byte) levels[channel]);
                break;
            case 0xE8:
                out.writeRaw((byte) 0xF8).writeRaw((byte) levels[channel]);
                break;
            default:
                return;
        }
        link.notify(NgmmCharacteristics.CONTROL_FROM, out.encode().getPayload());
    }

    private String master() {
        return new String(nvfs.getOrDefault("MNAME", new byte[0]), StandardCharsets.US_ASCII);
    }

    private static String kitId(String ds4Name) {
        return ds4Name.startsWith("DEI-") ? ds4Name.substring(4) : ds4Name;
    }

    private int used() {
        int used = 0;
        for (Map.Entry<String, byte[]> file : snapshot(files)) {
            used += file.getValue().length;
        }
        return used;
    }

    private static List<Map.Entry<String, byte[]>> snapshot(Map<String, byte[]> map) {
        synchronized (map) {
            return new ArrayList<>(map.entrySet());
        }
    }

    private static XklPacketEncoder response(CommandType type) {
        return NgmmModuleStandIn.response(type.getValue());
    }

    private void send(Link link, CommandType type, byte[] body) {
        link.notify(NgmmCharacteristics.CONTROL_FROM, response(type).writeRaw(body).encode().getPayload());
    }

    private void send(Link link, CommandType type, int... body) {
        byte[] bytes = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            bytes[i] = (byte) body[i];
        }
        send(link, type, bytes);
    }
}
