/*
 * Stand-in for the NGMM (DS4) module in a vehicle, on the BLE device core (test scope only). It advertises as
 * "DEI-<kit id>" with the flag byte the app's scanners read, serves the NGMM service, and answers the XKL packets
 * of co.renrorio.directardware and of com.norlera.directfirmware's DS4 commands from what it keeps: its product
 * (named by its general info), an NVFS variable store, a vehicle state that D2D control commands change (changes
 * are sent as D2D broadcasts and kept as broadcast events), a whitelist of phones and remotes, a shock sensor on its
 * bus, a received firmware image, and the security pairing (Diffie-Hellman) and challenge. BLE_DONE closes the
 * link. A Key2Go firmware (one the data set marks so) logs the vehicle's key data and sends the Key2Go-ready D2D
 * message once it runs. On the DFU entry (0B 01 00) it becomes the "DfuTarg" bootloader at its own address until
 * the upload is done.
 */
package stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.security.ChallengeResponse;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.protocol.d2d.D2DRequestMessageType;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;
import co.renrorio.directardware.protocol.d2d.D2DStatusMessageType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class NgmmModuleStandIn extends BleDeviceStandIn {

    /** The NGMM characteristics name no service; the stand-in puts them in one, numbered like them. */
    public static final UUID SERVICE = UUID.fromString("b4520100-a308-4e56-8a52-536c2ad07147");
    /** The Diffie-Hellman group offered when pairing: base 5 and a 128-bit prime. */
    static final byte BASE = 5;
    static final BigInteger MODULUS = BigInteger.ONE.shiftLeft(128).subtract(BigInteger.valueOf(159));
    /** Peripheral uuid on the bus (16 ASCII bytes), as the app's shock sensor filter expects. */
    static final byte SHOCK_SENSOR_ADDRESS = 0x28;
    /** The NVFS variable a Key2Go firmware logs the vehicle's key data to, and how long it takes to read it. */
    static final String KEY2GO_LOG = "K2G_LOG";
    static final long KEY2GO_GATHERING_MS = 3000;
    private static Set<List<String>> sKey2GoImages;

    public final Map<String, byte[]> nvfs = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Vehicle vehicle = new Vehicle();
    /** Rows by key(type, index): phones and remotes each have indexes 1 to 16, 1 being the primary. */
    public final Map<Integer, TrustedRow> whitelist = Collections.synchronizedMap(new TreeMap<>());
    public final List<byte[]> events = Collections.synchronizedList(new ArrayList<>());
    public final ShockSensorState shockSensor = new ShockSensorState();
    /** The product it is ("DS4", "DS4+"), which its general info names; its ID starts with that product's code. */
    public String product = "DS4";
    public boolean installerAllowed = true;
    public boolean pairingAllowed;
    /** Bytes of firmware data records received by the last flash, and lines received. */
    public int flashedImageSize;
    public int flashedLines;
    /** The lines (Intel HEX) of the firmware being flashed. */
    private List<String> mFlashing = new ArrayList<>();
    /** A Key2Go firmware was flashed and starts gathering the vehicle's key data once the module is operational. */
    private boolean mKey2GoToStart;
    public byte[] lastAuthSignature;
    private byte[] mTrust;
    private final SecureRandom mRandom = new SecureRandom();

    /** Its BLE card's software version is the last two bytes of BOOT_VER. */
    @Override
    protected void firmwareActivated(int version) {
        byte[] boot = nvfs.getOrDefault("BOOT_VER", new byte[4]).clone();
        boot[2] = (byte) (version >> 8);
        boot[3] = (byte) version;
        nvfs.put("BOOT_VER", boot);
    }

    public NgmmModuleStandIn(String mac, String kitId) {
        super(mac, "DEI-" + kitId);
        nvfs.put("ID", kitId.getBytes(StandardCharsets.US_ASCII));
        nvfs.put("BRAND", "DEI".getBytes(StandardCharsets.US_ASCII));
        nvfs.put("PLATFORM", new byte[]{0x01});
        nvfs.put("HW_VER", new byte[]{0x02, 0x05});
        nvfs.put("BOOT_VER", new byte[]{0x00, 0x2A, 0x01, 0x10});
        nvfs.put("SYS_TYPE", new byte[]{0x01});
        nvfs.put("XPRESSKIT_ID", new byte[]{0x00, 0x2A, 0x01, 0x2C});
        trust((byte) 1, new byte[]{0x52, 0x45, 0x4D, 0x00, 0x00, 0x00, 0x00, 0x01}, null, "");
    }

    @Override
    protected byte[] manufacturerInfo() {
        int flags = (installerAllowed ? 0x80 : 0) | (pairingAllowed ? 0x01 : 0);
        int next;
        int oldest;
        synchronized (events) {
            next = events.size() + 1;
            oldest = events.isEmpty() ? 0 : 1;
        }
        return new byte[]{(byte) flags, (byte) next, (byte) (next >> 8), (byte) oldest, (byte) (oldest >> 8)};
    }

    @Override
    protected List<BluetoothGattService> services() {
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        Map<UUID, Integer> characteristics = new LinkedHashMap<>();
        characteristics.put(NgmmCharacteristics.CONTROL_TO, write);
        characteristics.put(NgmmCharacteristics.CONTROL_FROM, notify);
        characteristics.put(NgmmCharacteristics.DATA_FROM, notify);
        characteristics.put(NgmmCharacteristics.ACK_FROM, notify);
        characteristics.put(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, write | BluetoothGattCharacteristic.PROPERTY_READ);
        return Collections.singletonList(service(SERVICE, characteristics));
    }

    /** A module's link comes up about a second after the phone connects, as on a phone. */
    @Override
    protected long connectMillis() {
        return 1000;
    }

    @Override
    protected void onConnected(Link link) {
        link.setValue(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mSecurity.start());
    }

    @Override
    protected boolean answersAtOnce(UUID characteristic) {
        return NgmmCharacteristics.SECURITY_BIDIRECTIONAL.equals(characteristic);
    }

    @Override
    protected void onWrite(Link link, UUID characteristic, byte[] value) {
        if (NgmmCharacteristics.SECURITY_BIDIRECTIONAL.equals(characteristic)) {
            link.setValue(characteristic, mSecurity.written(value));
        } else {
            super.onWrite(link, characteristic, value);
        }
    }

    @Override
    protected void onRead(Link link, UUID characteristic) {
        if (NgmmCharacteristics.SECURITY_BIDIRECTIONAL.equals(characteristic)) {
            byte[] next = mSecurity.read();
            if (next != null) {
                link.setValue(characteristic, next);
            }
        }
    }

    @Override
    protected void onPacket(Link link, UUID characteristic, byte[] packet) {
        XklPacketDecoder in = XklPacket.decoder(packet);
        if (in.size() < 2) {
            return;
        }
        int code = in.readShort();
        if ((code & 0xFFFF) == 0xFFFF) {
            // BLE_DONE: the phone is done with this link, and the module closes it
            link.drop();
            return;
        }
        if (code == 0x0B01) {
            // 0B 01 00: the DFU entry that the firmware operations and the DS4 update write, with no type
            enterDfu(mMac);
            return;
        }
        switch (XklPacketType.forValue(code)) {
            case PING:
                if (installerAllowed) {
                    send(link, XklPacketType.PING);
                } else {
                    link.drop(); // installer access is closed: the module hangs up
                }
                break;
            case GENERAL_INFO:
                // hardware major, minor, software version (2 bytes), then the type: the short layout both libraries read
                byte[] hw = nvfs.getOrDefault("HW_VER", new byte[2]);
                byte[] boot = nvfs.getOrDefault("BOOT_VER", new byte[4]);
                send(link, XklPacketType.GENERAL_INFO_COMPLETE, concat(new byte[]{hw[0], hw[1], boot[2], boot[3]},
                        (product + '\0').getBytes(StandardCharsets.US_ASCII)));
                break;
            case XPRESSKIT_GET:
                send(link, XklPacketType.XPRESSKIT_GET, nvfs.getOrDefault("XPRESSKIT_ID", new byte[0]));
                break;
            case NVFS_RD:
                readVariable(link, in.readString());
                break;
            case NVFS_WR:
                String name = in.readString();
                send(link, XklPacketType.NVFS_WR_AKN);
                nvfs.put(name, in.isEmpty() ? new byte[0] : in.readData());
                send(link, XklPacketType.NVFS_WR_COMPLETE);
                break;
            case NVFS_DEL:
                String deleted = in.readString();
                send(link, XklPacketType.FLASH_NVFS_DEL_AKN);
                send(link, nvfs.remove(deleted) != null
                        ? XklPacketType.FLASH_ENTRY_NVFS_DEL_COMPLETE : XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR);
                break;
            case NVFS_TRUST:
                mTrust = new byte[16];
                mRandom.nextBytes(mTrust);
                send(link, XklPacketType.NVFS_TRUST_COMPLETE, mTrust);
                break;
            case FLASH_NVFS_AUTHSIG:
                byte[] signature = in.readBytes(in.readByte() & 0xFF);
                send(link, XklPacketType.FLASH_NVFS_AUTHSIG_AKN);
                boolean accepted = mTrust != null && signature.length == 40;
                lastAuthSignature = accepted ? signature : null;
                mTrust = null;
                send(link, accepted ? XklPacketType.FLASH_NVFS_AUTHSIG_COMPLETE : XklPacketType.FLASH_NVFS_AUTHSIG_ERROR);
                break;
            case FLASH_OPEN:
                flashOpen(link, in.readBytes(4));
                break;
            case FLASH_EXECUTE:
                flashedImageSize = 0;
                flashedLines = 0;
                mFlashing = new ArrayList<>();
                send(link, XklPacketType.FLASH_REQUEST_MORE_DATA);
                break;
            case FLASH_SUPPLY_MORE_DATA:
                flashLine(new String(in.readData(), StandardCharsets.US_ASCII));
                break;
            case FLASH_SUPPLY_MORE_DATA_CONFIRMATION:
                mKey2GoToStart = key2GoImages().contains(mFlashing);
                send(link, XklPacketType.FLASH_MORE_DATA_DONE_ACK);
                send(link, XklPacketType.FLASH_BOOT_FLASHING_COMPLETE);
                break;
            case RESET_CPU_REQUEST:
                send(link, XklPacketType.RESET_CPU_DONE);
                break;
            case HARD_RESET:
                send(link, XklPacketType.HARD_RESET);
                break;
            case FORCE_DISCONNECT:
                link.drop();
                break;
            case ALLOW_USER_PAIRING:
                pairingAllowed = true;
                break;
            case D2D_FORWARD:
                if (mKey2GoToStart) {
                    mKey2GoToStart = false;
                    gatherKey2GoData();
                }
                d2d(link, in.readByte() & 0xFF);
                break;
            case WHITELIST_READS:
                readWhitelist(link, in);
                break;
            case WHITELIST_NAME1:
                TrustedRow row = whitelist.get(key(0, in.readByte() & 0xFF));
                in.readBytes(4);
                if (row != null) {
                    row.name = new String(in.readBytes(in.size()), StandardCharsets.US_ASCII);
                }
                send(link, XklPacketType.WHITELIST_ACK, row == null ? 1 : 0);
                break;
            case WHITELIST_DELETE:
            case WHITELIST_MAKE_PRIMARY:
                changeWhitelist(link, XklPacketType.forValue(code), in.readByte() & 0xFF, in.readByte());
                break;
            case BROADCAST_EVENTS_READ:
                readEvents(link, in.readShort());
                break;
            case MP_FORWARD:
                bus(link, in);
                break;
            default:
                break;
        }
    }

    private void readVariable(Link link, String name) {
        byte[] value = nvfs.get(name);
        send(link, XklPacketType.NVFS_RD_AKN);
        if (value == null) {
            send(link, XklPacketType.NVFS_RD_ERROR);
        } else {
            send(link, XklPacketType.NVFS_RD_COMPLETE, value);
        }
    }

    /** 03 E8 00 00 opens the NVFS for a dump, 03 E8 01 01 the flash for new firmware. */
    private void flashOpen(Link link, byte[] mode) {
        send(link, XklPacketType.FLASH_OPEN_AKN);
        if (mode.length < 4 || mode[2] != 0) {
            return;
        }
        send(link, XklPacketType.FLASH_DUMP_BEGIN);
        List<Map.Entry<String, byte[]>> variables;
        synchronized (nvfs) {
            variables = new ArrayList<>(nvfs.entrySet());
        }
        for (Map.Entry<String, byte[]> variable : variables) {
            byte[] value = variable.getValue();
            link.notify(NgmmCharacteristics.CONTROL_FROM, response(XklPacketType.FLASH_DUMP_PROGRESS)
                    .writeString(variable.getKey())
                    .writeShort(value.length)
                    .writeRaw(value)
                    .encode().getPayload());
        }
        send(link, XklPacketType.FLASH_DUMP_COMPLETE);
    }

    /** Counts an Intel HEX line and the bytes of its data record. */
    private void flashLine(String line) {
        mFlashing.add(line.trim());
        flashedLines++;
        if (line.length() >= 9 && line.startsWith(":") && line.startsWith("00", 7)) {
            flashedImageSize += Integer.parseInt(line.substring(1, 3), 16);
        }
    }

    /**
     * What a Key2Go firmware does once it runs: it reads the key data from the vehicle's immobilizer (a few seconds
     * here), logs it to its NVFS and tells every connected phone with the Key2Go-ready D2D message.
     */
    private void gatherKey2GoData() {
        new java.util.Timer(true).schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                nvfs.put(KEY2GO_LOG, vehicle.immobilizerData.clone());
                broadcast(new byte[]{(byte) D2DStatusMessageType.SET_KEY2GO_READY.getId()});
            }
        }, KEY2GO_GATHERING_MS);
    }

    /** The firmware images of the data set (stubs/backend/data.json) that are Key2Go firmwares, as lines. */
    static synchronized Set<List<String>> key2GoImages() {
        if (sKey2GoImages == null) {
            sKey2GoImages = new HashSet<>();
            try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("basedir", ""), "stubs", "backend", "data.json"))) {
                for (JsonElement row : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("firmwares")) {
                    JsonObject firmware = row.getAsJsonObject();
                    if (firmware.get("isK2G").getAsBoolean() && firmware.has("_hex")) {
                        List<String> lines = new ArrayList<>();
                        for (String line : firmware.get("_hex").getAsString().split("\n")) {
                            lines.add(line.trim());
                        }
                        sKey2GoImages.add(lines);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return sKey2GoImages;
    }

    private void d2d(Link link, int id) {
        send(link, XklPacketType.D2D_FORWARD_AKN);
        for (D2DControlMessageType control : D2DControlMessageType.values()) {
            if (control.getId() == id) {
                byte[] before = vehicle.status.clone();
                vehicle.apply(control);
                if (!Arrays.equals(before, vehicle.status)) {
                    broadcast(concat(new byte[]{(byte) D2DResponseMessageType.SET_EXTENDED_STATUS.getId()},
                            vehicle.status));
                }
                return;
            }
        }
        for (D2DRequestMessageType request : D2DRequestMessageType.values()) {
            if (request.getId() == id) {
                byte[] answer = vehicle.answer(request);
                send(link, XklPacketType.D2D_RECEIVE, answer);
                return;
            }
        }
    }

    /** Keeps the D2D message as a broadcast event and sends it to every open link. */
    void broadcast(byte[] d2dMessage) {
        events.add(d2dMessage);
        for (Link link : mLinks) {
            send(link, XklPacketType.D2D_RECEIVE, d2dMessage);
        }
    }

    /** [next sequence number][timestamp] then each event from the asked one: [sequence][protocol][data]. */
    private void readEvents(Link link, int from) {
        List<byte[]> all;
        synchronized (events) {
            all = new ArrayList<>(events);
        }
        XklPacketEncoder out = response(XklPacketType.BROADCAST_EVENTS_COMPLETE)
                .writeShort(all.size() + 1)
                .writeRaw(int32((int) (System.currentTimeMillis() / 1000)));
        for (int sequence = Math.max(1, from); sequence <= all.size(); sequence++) {
            byte[] data = all.get(sequence - 1);
            out.writeShort(sequence).writeRaw(Protocol.D2D.getId()).writeShort(data.length).writeRaw(data);
        }
        link.notify(NgmmCharacteristics.CONTROL_FROM, out.encode().getPayload());
    }

    private void readWhitelist(Link link, XklPacketDecoder in) {
        int start = in.isEmpty() ? 0 : in.readByte() & 0xFF;
        int amount = in.isEmpty() ? 16 : in.readByte() & 0xFF;
        XklPacketEncoder out = response(XklPacketType.WHITELIST_READS_COMPLETE);
        List<TrustedRow> rows;
        synchronized (whitelist) {
            rows = new ArrayList<>(whitelist.values());
        }
        for (TrustedRow row : rows) {
            if (row.index >= start && row.index < start + amount) {
                out.writeRaw((byte) row.index).writeRaw(row.type).writeRaw(row.phoneId).writeRaw(row.attributes)
                        .writeString(row.name);
            }
        }
        link.notify(NgmmCharacteristics.CONTROL_FROM, out.encode().getPayload());
    }

    private void changeWhitelist(Link link, XklPacketType type, int index, byte deviceType) {
        boolean done;
        synchronized (whitelist) {
            TrustedRow row = whitelist.remove(key(deviceType, index));
            done = row != null;
            if (done && type == XklPacketType.WHITELIST_MAKE_PRIMARY) {
                TrustedRow primary = whitelist.remove(key(deviceType, 1));
                if (primary != null) {
                    primary.index = index;
                    whitelist.put(key(deviceType, index), primary);
                }
                row.index = 1;
                whitelist.put(key(deviceType, 1), row);
            }
        }
        send(link, XklPacketType.WHITELIST_ACK, done ? 0 : 1);
    }

    /** Adds a phone (type 0) or remote (type 1) at the first free index and gives that index. */
    public int trust(byte type, byte[] phoneId, byte[] sessionKey, String name) {
        synchronized (whitelist) {
            int index = 1;
            while (whitelist.containsKey(key(type, index))) {
                index++;
            }
            whitelist.put(key(type, index), new TrustedRow(index, type, phoneId, sessionKey, name));
            return index;
        }
    }

    private static int key(int type, int index) {
        return type << 8 | index;
    }

    /** MP_FORWARD: a bus scan (destination protocol BUS) or a request to a sensor channel (SENSOR). */
    private void bus(Link link, XklPacketDecoder in) {
        in.readByte();
        byte protocol = in.readByte();
        byte address = in.readByte();
        if (protocol == Protocol.BUS.getId()) {
            byte[] uuid = Arrays.copyOf(ShockSensorState.SERIAL.getBytes(StandardCharsets.US_ASCII), 16);
            send(link, XklPacketType.MP_RESPONSE,
                    concat(new byte[]{SHOCK_SENSOR_ADDRESS, Protocol.BUS.getId(), SHOCK_SENSOR_ADDRESS}, uuid));
        } else if (protocol == Protocol.SENSOR.getId() && address == SHOCK_SENSOR_ADDRESS) {
            int channel = in.readByte();
            byte request = in.readByte();
            byte[] data = shockSensor.answer(channel, request, in.readBytes(in.size()));
            if (data != null) {
                send(link, XklPacketType.MP_RESPONSE, concat(new byte[]{SHOCK_SENSOR_ADDRESS, Protocol.SENSOR.getId(),
                        (byte) 0xFF, (byte) channel, (byte) (request + 0x10)}, data));
            }
        }
    }

    /** Responses carry their type little-endian. */
    static XklPacketEncoder response(XklPacketType type) {
        return response(type.getValue());
    }

    static XklPacketEncoder response(int type) {
        return XklPacket.encoder().writeRaw((byte) type).writeRaw((byte) (type >> 8));
    }

    void send(Link link, XklPacketType type, byte[] body) {
        link.notify(NgmmCharacteristics.CONTROL_FROM, response(type).writeRaw(body).encode().getPayload());
    }

    void send(Link link, XklPacketType type, int... body) {
        byte[] bytes = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            bytes[i] = (byte) body[i];
        }
        send(link, type, bytes);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** 16 bytes, big-endian, left-padded. */
    static byte[] bytes16(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[16];
        int n = Math.min(16, raw.length);
        System.arraycopy(raw, raw.length - n, out, 16 - n, n);
        return out;
    }

    private final Security mSecurity = new Security();

    /**
     * SECURITY_BIDIRECTIONAL, read and written with raw bytes. Pairing (when allowed): the value is the base and
     * modulus (17 bytes); the phone writes its public data (16), the value becomes the module's public data and the
     * session key is kept for the phone. Then, as for a phone already trusted, the value becomes an 8-byte challenge
     * once the previous value was read; the phone writes its answer and the value becomes 0 (granted) or 1.
     */
    private final class Security {
        private byte[] mValue;
        private byte[] mChallenge;
        private byte[] mPendingKey;
        private boolean mChallengeNext;

        synchronized byte[] start() {
            mPendingKey = null;
            mChallenge = null;
            mChallengeNext = false;
            if (pairingAllowed) {
                mValue = concat(new byte[]{BASE}, bytes16(MODULUS));
            } else {
                mValue = challenge();
            }
            return mValue;
        }

        synchronized byte[] written(byte[] data) {
            if (mChallenge == null && data.length == 16 && mValue.length == 17) {
                BigInteger secret = new BigInteger(1, randomBytes(16)).clearBit(127).clearBit(126);
                BigInteger phonePublic = new BigInteger(1, data);
                if (phonePublic.compareTo(BigInteger.ONE) <= 0 || phonePublic.compareTo(MODULUS) >= 0) {
                    return mValue = new byte[]{(byte) 0x80};
                }
                mPendingKey = bytes16(phonePublic.modPow(secret, MODULUS));
                mChallengeNext = true;
                return mValue = bytes16(BigInteger.valueOf(BASE).modPow(secret, MODULUS));
            }
            if (mChallenge != null) {
                boolean granted = check(data);
                mChallenge = null;
                mPendingKey = null;
                pairingAllowed = false;
                return mValue = new byte[]{(byte) (granted ? 0 : 1)};
            }
            return mValue;
        }

        /**
         * The answer is the phone id then a MAC, as ChallengeResponse builds it: checked with the key of that
         * trusted phone, or with the key just agreed, which then trusts the phone.
         */
        private boolean check(byte[] answer) {
            if (answer.length < PhoneId.LENGTH) {
                return false;
            }
            PhoneId phoneId = new PhoneId(Arrays.copyOf(answer, PhoneId.LENGTH));
            byte[] key = mPendingKey;
            if (key == null) {
                synchronized (whitelist) {
                    for (TrustedRow row : whitelist.values()) {
                        if (row.type == 0 && Arrays.equals(row.phoneId, phoneId.getValue())) {
                            key = row.sessionKey;
                        }
                    }
                }
            }
            byte[] sessionKey = key;
            if (sessionKey == null || !Arrays.equals(answer, ChallengeResponse.build(phoneId, mChallenge, () -> sessionKey))) {
                return false;
            }
            if (mPendingKey != null) {
                trust((byte) 0, phoneId.getValue(), mPendingKey, "");
            }
            return true;
        }

        synchronized byte[] read() {
            if (mChallengeNext) {
                mChallengeNext = false;
                return mValue = challenge();
            }
            return null;
        }

        private byte[] challenge() {
            mChallenge = randomBytes(8);
            return mChallenge;
        }

        private byte[] randomBytes(int n) {
            byte[] b = new byte[n];
            mRandom.nextBytes(b);
            return b;
        }
    }

    /** A whitelist row: index, type (0 phone, 1 remote), phone id, 4 attribute bytes, name; the module keeps the session key. */
    public static final class TrustedRow {
        public int index;
        public final byte type;
        public final byte[] phoneId;
        public final byte[] sessionKey;
        public final byte[] attributes = new byte[4];
        public String name;

        TrustedRow(int index, byte type, byte[] phoneId, byte[] sessionKey, String name) {
            this.index = index;
            this.type = type;
            this.phoneId = phoneId;
            this.sessionKey = sessionKey;
            this.name = name;
        }
    }

    /**
     * What the vehicle interface reports: extended status (3 bytes: locked, armed, ignition, parking lights, siren,
     * valet, remote start, panic in the first), input status (brake, handbrake) and the measured values.
     */
    public static final class Vehicle {
        public final byte[] status = new byte[3];
        /** Parked: handbrake engaged, brake pedal released. */
        public final byte[] inputs = {0, 0x08};
        public final byte[] twoWay = new byte[4];
        public int batteryVolts = 12;
        public int cabinCelsius = 21;
        public int engineCelsius = 20;
        public int fuelPercent = 64;
        public int rpm;
        public int speed;
        public int odometer = 123456;
        public int runtimeMinutes;
        public int troubleCodes = 2;
        public String vin = "1HGCM82633A004352";
        /** What its immobilizer gives a Key2Go firmware: the data of the vehicle's key transponder. */
        public final byte[] immobilizerData = new byte[16];

        Vehicle() {
            new SecureRandom().nextBytes(immobilizerData);
        }

        synchronized void apply(D2DControlMessageType control) {
            String name = control.name();
            if (name.equals("FN_ARM")) {
                set(1, true);
            } else if (name.equals("FN_DISARM")) {
                set(1, false);
            } else if (name.startsWith("FN_LOCK")) {
                set(0, true);
            } else if (name.startsWith("FN_UNLOCK")) {
                set(0, false);
            } else if (name.startsWith("FN_PANIC")) {
                set(7, name.endsWith("_ON"));
            } else if (name.equals("FN_VALET_TOGGLE")) {
                set(5, (status[0] & 0x20) == 0);
            } else if (name.matches("FN_(CAR_)?IGN_O.*")) {
                set(2, name.endsWith("_ON"));
            } else if (name.startsWith("FN_PARKING")) {
                set(3, name.endsWith("_ON"));
            } else if (name.matches("FN_(START_REM|LONG_START|START_ON|STOP_REM|START_OFF|START_STOP_REM)")) {
                boolean run = name.equals("FN_START_STOP_REM") ? (status[0] & 0x40) == 0
                        : !name.contains("STOP") && !name.endsWith("OFF");
                set(6, run);
                set(2, run);
                rpm = run ? 750 : 0;
                runtimeMinutes = 0;
            }
        }

        private void set(int bit, boolean on) {
            status[0] = (byte) (on ? status[0] | (1 << bit) : status[0] & ~(1 << bit));
            twoWay[0] = status[0];
            twoWay[1] = status[1];
        }

        synchronized byte[] answer(D2DRequestMessageType request) {
            switch (request) {
                case REQ_2WAY_STATUS:
                    return msg(D2DResponseMessageType.SET_2WAY_STATUS, twoWay);
                case REQ_BAT_VOLT:
                    return msg(D2DResponseMessageType.SET_BAT_VOLT, batteryVolts);
                case REQ_CLR_DTC:
                    troubleCodes = 0;
                    status[2] &= ~1;
                    return msg(D2DResponseMessageType.SET_CLR_DTC, 0);
                case REQ_DTC:
                    return msg(D2DResponseMessageType.SET_DTC, troubleCodes);
                case REQ_ENG_TEMP:
                    return msg(D2DResponseMessageType.SET_ENG_TEMP, engineCelsius + 40);
                case REQ_EXTENDED_STATUS:
                    status[2] = (byte) (troubleCodes > 0 ? status[2] | 1 : status[2] & ~1);
                    return msg(D2DResponseMessageType.SET_EXTENDED_STATUS, status);
                case REQ_FUEL_LEVEL:
                    return msg(D2DResponseMessageType.SET_FUEL_LEVEL, fuelPercent);
                case REQ_INPUT_STATUS:
                    return msg(D2DResponseMessageType.SET_STATUS, inputs);
                case REQ_ODO:
                    return msg(D2DResponseMessageType.SET_ODO, odometer >> 16, odometer >> 8, odometer);
                case REQ_RPM:
                    return msg(D2DResponseMessageType.SET_RPM, rpm >> 8, rpm);
                case REQ_RUNTIME:
                    return msg(D2DResponseMessageType.SET_RUNTIME, runtimeMinutes);
                case REQ_SPEED:
                    return msg(D2DResponseMessageType.SET_SPEED, speed);
                case REQ_TPMS:
                    return msg(D2DResponseMessageType.SET_TPMS, 0);
                case REQ_SENS_TEMP:
                    return msg(D2DResponseMessageType.SET_SENS_TEMP, cabinCelsius + 40);
                default:
                    // VIN in six chunks: 2 characters, then 3 each
                    int chunk = request.getId() - D2DRequestMessageType.REQ_VIN_1.getId();
                    int from = chunk == 0 ? 0 : 2 + (chunk - 1) * 3;
                    byte[] vinBytes = Arrays.copyOf(vin.getBytes(StandardCharsets.US_ASCII), 17);
                    return msg(D2DResponseMessageType.values()[D2DResponseMessageType.SET_VIN_1.ordinal() + chunk],
                            Arrays.copyOfRange(vinBytes, from, from + (chunk == 0 ? 2 : 3)));
            }
        }

        private static byte[] msg(D2DResponseMessageType type, byte[] parameters) {
            return concat(new byte[]{(byte) type.getId()}, parameters);
        }

        private static byte[] msg(D2DResponseMessageType type, int... parameters) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int p : parameters) {
                out.write(p);
            }
            return msg(type, out.toByteArray());
        }
    }

    /** The shock sensor on the module's bus: channels 1 (shock) and 2 (tilt), each with a report mode and level. */
    public static final class ShockSensorState {
        static final String SERIAL = "DEI-NGSS0000001";
        public final String[] names = {"", "SHOCK", "TILT"};
        public final byte[] reportModes = {0, 0x01, 0x01};
        public final byte[] factoryModes = {0, 0x01, 0x01};
        public final byte[] levels = {0, 5, 5};

        synchronized byte[] answer(int channel, byte request, byte[] arguments) {
            if (channel < 1 || channel >= names.length) {
                return null;
            }
            switch (request & 0xFF) {
                case 0xE0:
                    return new byte[]{reportModes[channel]};
                case 0xE1:
                    reportModes[channel] = arguments[0];
                    return new byte[]{reportModes[channel], factoryModes[channel]};
                case 0xE4:
                    return concat(new byte[]{reportModes[channel]}, names[channel].getBytes(StandardCharsets.US_ASCII));
                case 0xE8:
                    return new byte[]{levels[channel]};
                case 0xE9:
                    levels[channel] = arguments[0];
                    return new byte[]{levels[channel]};
                default:
                    return null;
            }
        }
    }
}
