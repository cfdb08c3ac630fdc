/*
 * Stand-in for the app's backend server, for runs and tests on this machine only (the real one
 * can't be had here). Plain JDK: com.sun.net.httpserver on 127.0.0.1, no other library, so it also
 * starts as a single source file:
 *
 *     java stubs/backend/src/stubs/backend/BackendServer.java [port] [data file] [state file]
 *
 * It serves
 * - POST generic.asmx, the SOAP gateway: GetUserSessionByUserPassIPJSON (login), ResetPasswordJSON and
 *   RunSPJSON, whose stored procedure and parameters come from the parmsXML query;
 * - the directfirmware REST API (api/ProductInfo, FirmwareFeatures, GetFirmwares, LatestFirmware,
 *   ReportError) and the support chat page;
 * - the files that the data set's links name, as bytes made from the data set when asked for: the
 *   firmware files (files/...: a Nordic DFU package, manifest.json with an init packet and the
 *   application image, for a ".zip" destination, else the image with a trailer naming its version,
 *   both from the firmware's Intel HEX), the install guides (guides/..., a one-page PDF), the
 *   DirectWire wire photos (wirephotos/<WirePhoto>) and the product images (img/...), plain images.
 *   The data set holds these links as paths; answers give them as absolute URLs on this server.
 * Every answer is computed from the data set (stubs/backend/data.json) and the request. Sessions,
 * previous installations, kit dumps, Key2Go jobs and error reports live in memory and, given a
 * state file, are kept there between starts as a server keeps them. A RunSPJSON call whose SID is
 * not a live session of its USERID gets the gateway's "Access denied" error.
 * Keys starting with "_" in the data set are the server's own links and are never sent.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {

    static final long SESSION_MILLIS = 20L * 3600 * 1000;
    static final String ACCESS_DENIED = "Access denied: unknown or expired session.";
    private static final String VIN_YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";
    private static final Pattern OPERATION = Pattern.compile("<(?:[\\w-]+:)?(GetUserSessionByUserPassIPJSON|ResetPasswordJSON|RunSPJSON)[\\s>]");
    private static final Pattern PARAMETER = Pattern.compile("<p>\\s*<i>(.*?)</i>\\s*<t>.*?</t>\\s*<v>(.*?)</v>", Pattern.DOTALL);

    private final HttpServer mServer;
    private final Map<String, Object> mData;
    private final Path mState;
    private final Map<String, Object[]> mSessions = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> mInstallations = new CopyOnWriteArrayList<>();
    private final Map<String, Object> mKitDumps = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> mJobs = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> mReports = new CopyOnWriteArrayList<>();
    private int mNextAutonum;
    private int mNextJob = 1;

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json"), args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println("Backend stand-in at " + server.url() + " (run the app with -Ddirectlink.api.url="
                + server.url() + " -Ddirectfirmware.api.url=" + server.url() + ")");
    }

    /** Starts on 127.0.0.1 at the given port, 0 for a free one. */
    public static BackendServer start(int port, Path data) throws IOException {
        return start(port, data, null);
    }

    /** The same, keeping its state in the file (null: in memory only): read at start if it is there, written after each call. */
    public static BackendServer start(int port, Path data, Path state) throws IOException {
        return new BackendServer(port, map(Json.parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))), state);
    }

    private BackendServer(int port, Map<String, Object> data, Path state) throws IOException {
        mData = data;
        mState = state;
        Map<String, Object> kept = state != null && Files.exists(state)
                ? map(Json.parse(new String(Files.readAllBytes(state), StandardCharsets.UTF_8))) : null;
        for (Object installation : list((kept != null ? kept : mData).get("installations"))) {
            mInstallations.add(new LinkedHashMap<>(map(installation)));
            mNextAutonum = Math.max(mNextAutonum, num(map(installation).get("_autonum")));
        }
        if (kept != null) {
            map(kept.get("sessions")).forEach((token, s) -> mSessions.put(token, new Object[]{num(list(s).get(0)), ((Number) list(s).get(1)).longValue()}));
            mKitDumps.putAll(map(kept.get("kitDumps")));
            map(kept.get("jobs")).forEach((job, record) -> mJobs.put(job, map(record)));
            list(kept.get("reports")).forEach(report -> mReports.add(map(report)));
            mNextJob = num(kept.get("nextJob"));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Base URL, ending with a slash, for directlink.api.url and directfirmware.api.url. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Error reports received (InsertsaException_AN and api/ReportError), oldest first. */
    public List<Map<String, Object>> reports() {
        return mReports;
    }

    /** The previous installations kept, the data set's and those inserted since, oldest first. */
    public List<Map<String, Object>> installations() {
        return mInstallations;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            if (path.equals("/generic.asmx")) {
                answer = soap(request, base);
            } else if (path.startsWith("/api/")) {
                answer = rest(path.substring(5), query, request, base);
            } else if (path.startsWith("/files/")) {
                answer = download(path.substring(7));
            } else if (path.matches("/(guides|wirephotos|img)/.+")) {
                answer = document(path.substring(1));
            } else if (path.equals("/chat")) {
                answer = new Reply(200, "text/html; charset=utf-8", "<html><body><h1>Support chat</h1><p>User "
                        + escape(query.get("user")) + ", language " + escape(query.get("lang")) + "</p></body></html>");
            } else {
                answer = new Reply(404, "text/plain", "No such resource: " + path);
            }
            if (answer instanceof Reply) {
                status = ((Reply) answer).mStatus;
                type = ((Reply) answer).mType;
                body = ((Reply) answer).mBody;
            } else {
                body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
            save();
        } catch (Exception e) {
            status = 500;
            type = "text/plain";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes what the calls keep (sessions, installations, kit dumps, Key2Go jobs, reports) to the state file. */
    private synchronized void save() throws IOException {
        if (mState == null) {
            return;
        }
        Map<String, Object> sessions = new LinkedHashMap<>();
        mSessions.forEach((token, s) -> sessions.put(token, List.of(s)));
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("sessions", sessions);
        state.put("installations", mInstallations);
        state.put("kitDumps", mKitDumps);
        state.put("jobs", mJobs);
        state.put("nextJob", mNextJob);
        state.put("reports", mReports);
        Files.createDirectories(mState.toAbsolutePath().getParent());
        Files.write(mState, Json.write(state).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- SOAP gateway

    private Object soap(String xml, String base) {
        Matcher operation = OPERATION.matcher(xml);
        if (!operation.find()) {
            return error("Unknown operation.");
        }
        switch (operation.group(1)) {
            case "GetUserSessionByUserPassIPJSON":
                return login(element(xml, "user_name"), element(xml, "user_password"));
            case "ResetPasswordJSON":
                return resetPassword(element(xml, "email"));
            default:
                Map<String, String> p = new LinkedHashMap<>();
                Matcher m = PARAMETER.matcher(Strings.nullToEmpty(element(xml, "parmsXML")));
                while (m.find()) {
                    p.putIfAbsent(m.group(1).trim().toUpperCase(Locale.US), unescape(m.group(2)));
                }
                return procedure(p, base);
        }
    }

    private Object login(String email, String password) {
        Map<String, Object> user = rows("users").stream()
                .filter(u -> String.valueOf(u.get("email")).equalsIgnoreCase(Strings.nullToEmpty(email).trim())
                        && String.valueOf(u.get("password")).equals(password))
                .findFirst().orElse(null);
        Map<String, Object> session = new LinkedHashMap<>();
        if (user == null) {
            session.put("UserName", "");
            session.put("UserID", 0);
            session.put("AuthenticationStatus", 0);
            return List.of(session);
        }
        String token = UUID.randomUUID().toString();
        mSessions.put(token, new Object[]{num(user.get("UserID")), System.currentTimeMillis() + SESSION_MILLIS});
        for (String key : new String[]{"UserName", "UserID", "AccountType", "HasKey2GoAccess", "IsIPAccount", "HasAccessToDirectWire"}) {
            session.put(key, user.get(key));
        }
        session.put("AuthenticationStatus", 1);
        session.put("SessionID", token);
        return List.of(session);
    }

    private Object resetPassword(String email) {
        boolean known = rows("users").stream().anyMatch(u -> String.valueOf(u.get("email")).equalsIgnoreCase(Strings.nullToEmpty(email).trim()));
        return List.of(Map.of("Message", known
                ? "A link to reset your password was sent to " + email + "."
                : "No account uses the e-mail address " + email + "."));
    }

    private boolean liveSession(String userId, String token) {
        Object[] session = token == null ? null : mSessions.get(token);
        return session != null && String.valueOf(session[0]).equals(userId) && System.currentTimeMillis() < (Long) session[1];
    }

    private Object procedure(Map<String, String> p, String base) {
        if (!liveSession(p.get("USERID"), p.get("SID"))) {
            return error(ACCESS_DENIED);
        }
        Map<String, Object> user = find("users", "UserID", ip(p, "USERID"));
        String name = Strings.nullToEmpty(p.get("NAME"));
        switch (name) {
            case "GetAppUpgradeByApp_AN": return appUpgrade(p);
            case "FLASH_GetProductByPlatformKitBrandSystemTypeUPC4_AN": return products(p);
            case "GetSearchResultsByProductVehicle8_AL": return firmwares(p, base);
            case "GetSolutionSummaryByProductFirmwareVehicle": return summary(p);
            case "GetFirmwareNotesByFirmwarePrefix_AL": return revisions(p);
            case "GetFirmwareBlobByFirmware_AN": return blob(p);
            case "GetFeatureNamesByFirmwareProductSystemType_AN": return featureNames(p);
            case "GetFeatureValuesByFirmwareSystemType_AN": return featureValues(p);
            case "GetTemperatureSensors_AN": return visible(rows("tempSensors"));
            case "GetRemoteBrandsByProductSystemType_AN": return remoteBrands(p);
            case "GetRemotesByProductRFProductLineSystemType_AL": return remotes(p);
            case "GetRemoteByRF_AL": return remote(p);
            case "GetNvfsAuthSignatureByModuleVariable_AN": return nvfsSignature(p);
            case "GetPreviousInstallationByAutonum_AN": return installations(i -> num(i.get("_autonum")) == ip(p, "AUTONUM"));
            case "GetPreviousInstallationByKitFirmware_AN":
                return installations(i -> num(i.get("_kit")) == ip(p, "KITID") && num(i.get("fwID")) == ip(p, "FIRMWAREID"));
            case "GetPreviousInstallationsByUserProduct_AN": return installationList(p);
            case "InsertPreviousInstallation_AN": return insertInstallation(p);
            case "UpdateFavoritePreviousInstallation_AN": return updateFavorite(p);
            case "UpdateKitDumpByKit_AN": return updateKitDump(p);
            case "GetKey2GoKeyTypes_AN": return visible(rows("key2goTypes"));
            case "ValidateKey2GoLogByType_AN": return key2GoCheck(user, p, false);
            case "InsertKey2GoGenerationJob_AN": return key2GoCheck(user, p, true);
            case "GetKey2GoGenerationStatusByJob_AN": return key2GoPoll(p);
            case "GetKey2GoKeyByTypeRequest_AN": return key2GoKey(p);
            case "GetLatestNewsByLanguageCountry_AL": return news(p);
            case "GetChatUrlByUser_AL": return chatUrl(p, base);
            case "GetDirectWireByVehicleLanguage_AL": return directWire(user, p);
            case "GetVehicleByVehicleLanguage_AL": return vehicleById(p);
            case "GetVehiclesByVin_AN": return vehiclesByVin(p);
            case "GetVehicleYearsByProduct_AL": return vehicleYears(p);
            case "GetVehicleMakesByProductYear_AL": return vehicleMakes(p);
            case "GetVehicleModelsByProductYearMake_AL": return vehicleModels(p);
            case "InsertsaException_AN": return reportException(p);
            default: return error("Stored procedure " + name + " does not exist.");
        }
    }

    private Object appUpgrade(Map<String, String> p) {
        String version = ip(p, "MAJORVERSION") + "." + ip(p, "MINORVERSION") + "." + ip(p, "BUILDVERSION");
        Map<String, Object> app = map(mData.get("app"));
        String latest = (String) app.get("latestVersion");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (compareVersions(version, (String) app.get("minimumVersion")) < 0) {
            answer.put("Status", 1);
            answer.put("UpgradeMessage", String.format((String) app.get("requiredMessage"), latest));
        } else if (compareVersions(version, latest) < 0) {
            answer.put("Status", 2);
            answer.put("UpgradeMessage", String.format((String) app.get("recommendedMessage"), latest));
        } else {
            answer.put("Status", 3);
            answer.put("UpgradeMessage", "");
        }
        return List.of(answer);
    }

    private Object products(Map<String, String> p) {
        String upc = Strings.nullToEmpty(p.get("UPC")).trim();
        int kit = ip(p, "KITID");
        boolean history = kit != 0 && mInstallations.stream().anyMatch(i -> num(i.get("_kit")) == kit);
        return rows("products").stream()
                .filter(r -> String.valueOf(r.get("_platform")).equalsIgnoreCase(p.get("PLATFORMNAME")))
                .filter(r -> upc.isEmpty() || "null".equals(upc) || String.valueOf(r.get("UPC")).endsWith(upc))
                .map(r -> with(visible(r), "HasModuleHistory", history ? 1 : 0))
                .collect(Collectors.toList());
    }

    /** Product -1 (the app's ALL) asks for the firmwares of every product. */
    private List<Map<String, Object>> productFirmwares(int productId) {
        return rows("firmwares").stream().filter(f -> productId == -1 || num(f.get("productid")) == productId).collect(Collectors.toList());
    }

    /** The install guides' paths of the data set as links on this server. */
    private Object firmwares(Map<String, String> p, String base) {
        return productFirmwares(ip(p, "PRODUCTID")).stream()
                .filter(f -> listed(f, "_vehicles", ip(p, "VEHICLEID")))
                .sorted(Comparator.comparingInt(f -> num(f.get("FirmwareOrder"))))
                .map(BackendServer::visible)
                .peek(f -> {
                    for (String guide : new String[]{"filenameORI", "filenameRSR", "filenameRXT"}) {
                        if (f.get(guide) != null) {
                            f.put(guide, base + f.get(guide));
                        }
                    }
                }).collect(Collectors.toList());
    }

    private Object summary(Map<String, String> p) {
        Map<String, Object> firmware = find("firmwares", "FirmwareID", ip(p, "FIRMWAREID"));
        Map<String, Object> vehicle = find("vehicles", "VehicleID", ip(p, "VEHICLEID"));
        // product -1 (the app's ANY): the firmware's own
        Map<String, Object> product = find("products", "ProductID", ip(p, "PRODUCTID") != -1 ? ip(p, "PRODUCTID")
                : firmware == null ? -1 : num(firmware.get("productid")));
        List<Map<String, Object>> lines = new ArrayList<>();
        if (firmware == null || vehicle == null || product == null || !listed(firmware, "_vehicles", ip(p, "VEHICLEID"))) {
            return lines;
        }
        // "D", the solution's description that the details screen shows
        lines.add(summaryLine("D", "Description", firmware.get("firmwarename") + " on the " + product.get("ProductName")
                + " for the " + vehicleName(vehicle) + "."));
        lines.add(summaryLine("Vehicle", "Vehicle", vehicleName(vehicle)));
        lines.add(summaryLine("Product", "Product", (String) product.get("ProductName")));
        lines.add(summaryLine("Firmware", (String) firmware.get("firmwarename"), (String) firmware.get("firmwareVersion")));
        String[][] capabilities = {{"isRSR", "Remote start"}, {"isRXT", "RXT remote"}, {"isSS", "SmartStart"},
                {"is3LS", "3X lock start"}, {"isK2G", "Key2Go"}, {"SupportsTemperatureSensor", "Temperature sensor"}};
        for (String[] capability : capabilities) {
            lines.add(summaryLine("Feature", capability[1], Boolean.TRUE.equals(firmware.get(capability[0])) ? "Yes" : "No"));
        }
        if (firmware.get("filenameORI") != null) {
            lines.add(summaryLine("Guide", "Installation guide", (String) firmware.get("filenameORI")));
        }
        if (!Strings.nullToEmpty((String) vehicle.get("Notes")).isEmpty()) {
            lines.add(summaryLine("Notes", "Vehicle notes", (String) vehicle.get("Notes")));
        }
        return lines;
    }

    private static Map<String, Object> summaryLine(String type, String name, String value) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("DescriptionType", type);
        line.put("Name", name);
        line.put("Value", value);
        return line;
    }

    private Object revisions(Map<String, String> p) {
        return rows("revisions").stream()
                .filter(r -> String.valueOf(r.get("FirmwarePrefix")).equalsIgnoreCase(Strings.nullToEmpty(p.get("FIRMWAREPREFIX")).trim()))
                .sorted((a, b) -> compareVersions((String) b.get("FirmwareVersion"), (String) a.get("FirmwareVersion")))
                .collect(Collectors.toList());
    }

    private Object blob(Map<String, String> p) {
        Map<String, Object> firmware = find("firmwares", "FirmwareID", ip(p, "FIRMWAREID"));
        return firmware == null ? List.of() : List.of(Map.of("Content", firmware.get("_hex")));
    }

    private List<Map<String, Object>> features(Map<String, String> p) {
        return rows("features").stream()
                .filter(f -> listed(f, "_firmwares", ip(p, "FIRMWAREID")) && listed(f, "_systemTypes", ip(p, "SYSTEMTYPE")))
                .collect(Collectors.toList());
    }

    private Object featureNames(Map<String, String> p) {
        Map<String, Object> firmware = find("firmwares", "FirmwareID", ip(p, "FIRMWAREID"));
        if (firmware == null || num(firmware.get("productid")) != ip(p, "PRODUCTID")) {
            return List.of();
        }
        boolean portFive = Boolean.parseBoolean(p.get("HASPORTFIVE"));
        List<Map<String, Object>> names = new ArrayList<>();
        for (Map<String, Object> feature : features(p)) {
            List<Object> options = list(feature.get("_options"));
            int index = num(feature.get("FeatureIndex"));
            int defaultValue = num(feature.get("IntDefault"));
            Map<String, Object> name = visible(feature);
            name.put("IsVisible", portFive || !Boolean.TRUE.equals(feature.get("_port5")));
            name.put("IsEnabled", 1);
            name.put("IntMin", 0);
            name.put("IntMax", options.size() - 1);
            name.put("IntInc", 1);
            name.put("IntStartIndex", 0);
            name.put("TotalOptions", options.size());
            name.put("DefaultUsed", options.get(defaultValue));
            name.put("OriginalIndex", String.valueOf(index));
            name.put("NewIndex", String.valueOf(index));
            name.put("Verbose", feature.get("PublicName") + ": " + options.stream().map(String::valueOf).collect(Collectors.joining(", ")));
            name.put("OptionDescription", 1);
            name.put("AppliesToOutputs", 0);
            name.put("WriteRequired", true);
            names.add(name);
        }
        return names;
    }

    private Object featureValues(Map<String, String> p) {
        List<Map<String, Object>> values = new ArrayList<>();
        for (Map<String, Object> feature : features(p)) {
            List<Object> options = list(feature.get("_options"));
            for (int option = 0; option < options.size(); option++) {
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("featureID", feature.get("FeatureIndex"));
                value.put("FeatureIndex", feature.get("FeatureIndex"));
                value.put("OptionIndex", option);
                value.put("PublicName", options.get(option));
                value.put("IsDefault", option == num(feature.get("IntDefault")));
                value.put("CategoryID", feature.get("CategoryID"));
                value.put("IsVisible", true);
                values.add(value);
            }
        }
        return values;
    }

    private List<Map<String, Object>> brands(Map<String, String> p) {
        return rows("remoteBrands").stream()
                .filter(b -> listed(b, "_products", ip(p, "PRODUCTID")) && listed(b, "_systemTypes", ip(p, "SYSTEMTYPE")))
                .collect(Collectors.toList());
    }

    private Object remoteBrands(Map<String, String> p) {
        return visible(brands(p));
    }

    private Object remotes(Map<String, String> p) {
        int line = ip(p, "RFPRODUCTLINEID");
        if (brands(p).stream().noneMatch(b -> num(b.get("ProductLineID")) == line)) {
            return List.of();
        }
        return visible(rows("remotes").stream().filter(r -> num(r.get("_productLine")) == line).collect(Collectors.toList()));
    }

    private Object remote(Map<String, String> p) {
        Map<String, Object> remote = find("remotes", "RFID", ip(p, "RFID"));
        if (remote == null) {
            return List.of();
        }
        Map<String, Object> brand = find("remoteBrands", "ProductLineID", num(remote.get("_productLine")));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[]{"RFID", "RFName", "ValID", "Picture"}) {
            answer.put(key, remote.get(key));
        }
        answer.put("ProductLineName", brand.get("PL_Title"));
        answer.put("ProductLineID", brand.get("ProductLineID"));
        return List.of(answer);
    }

    /** 40 bytes: HMAC-SHA256 of the module, trust, variable and value under the data set's key, in counter mode. */
    private Object nvfsSignature(Map<String, String> p) {
        String module = Strings.nullToEmpty(p.get("MODULEID"));
        String variable = Strings.nullToEmpty(p.get("NVFSVARIABLENAME"));
        if (module.isEmpty() || variable.isEmpty()) {
            return List.of(new LinkedHashMap<>());
        }
        String message = module + ":" + p.get("TRUSTVALUE") + ":" + variable + ":" + p.get("NVFSVARIABLEVALUE");
        String signature = hmac(message + "\u0001") + hmac(message + "\u0002");
        return List.of(Map.of("Result", signature.substring(0, 80)));
    }

    private String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(((String) mData.get("nvfsSecret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- previous installations

    private Object installations(java.util.function.Predicate<Map<String, Object>> filter) {
        return mInstallations.stream().filter(filter)
                .sorted(Comparator.comparingInt((Map<String, Object> i) -> num(i.get("_autonum"))).reversed())
                .limit(1).map(BackendServer::visible).collect(Collectors.toList());
    }

    private Object installationList(Map<String, String> p) {
        List<Map<String, Object>> own = mInstallations.stream()
                .filter(i -> num(i.get("_user")) == ip(p, "USERID") && num(i.get("_product")) == ip(p, "PRODUCTID"))
                .sorted(Comparator.comparing((Map<String, Object> i) -> i.get("_favorite") == null ? Integer.MAX_VALUE : num(i.get("_favorite")))
                        .thenComparing(i -> -num(i.get("_autonum"))))
                .collect(Collectors.toList());
        int rows = Math.max(1, ip(p, "ROWSPERPAGE"));
        int first = Math.max(0, ip(p, "PAGENUM") - 1) * rows;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int n = first; n < Math.min(own.size(), first + rows); n++) {
            Map<String, Object> i = own.get(n);
            Map<String, Object> firmware = find("firmwares", "FirmwareID", num(i.get("fwID")));
            Map<String, Object> vehicle = find("vehicles", "VehicleID", num(i.get("vehicleID")));
            Map<String, Object> remote = find("remotes", "RFID", num(i.get("RFID")));
            Map<String, Object> brand = find("remoteBrands", "ProductLineID", num(i.get("RFProductLineID")));
            Map<String, Object> sensor = find("tempSensors", "ValueDecimal", num(i.get("Temp")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("autonum", i.get("_autonum"));
            row.put("When", i.get("_when"));
            row.put("firmwarename", firmware == null ? "" : firmware.get("firmwarename"));
            row.put("vehiclename", vehicle == null ? "" : vehicleName(vehicle));
            row.put("InstallType", new String[]{"None", "Remote start", "Security", "Remote start and security"}[Math.max(0, Math.min(3, num(i.get("_systemType"))))]);
            row.put("used3xlockstart", Boolean.TRUE.equals(i.get("Used3XLockStart")) ? "3X lock start" : null);
            row.put("usedSmartStart", Boolean.TRUE.equals(i.get("UsedSmartStart")) ? "SmartStart" : null);
            row.put("usedMyStart", Boolean.TRUE.equals(i.get("UsedMyStart")) ? "MyStart" : "");
            row.put("transmission", Boolean.TRUE.equals(i.get("UsedManual")) ? "Manual" : "Automatic");
            row.put("shock", Boolean.TRUE.equals(i.get("UsedShock")) ? "Yes" : "No");
            row.put("temp", sensor == null ? "" : sensor.get("Text"));
            row.put("usedRF", Boolean.TRUE.equals(i.get("UsedRF")) ? "Yes" : "No");
            row.put("rfName", remote == null ? "" : remote.get("RFName"));
            row.put("rfProductLine", brand == null ? "" : brand.get("PL_Title"));
            row.put("rfFirmwareName", "");
            row.put("favoriteOrder", i.get("_favorite") == null ? "" : String.valueOf(i.get("_favorite")));
            row.put("favoriteDetails", i.get("_favorite") == null ? "" : "Favourite");
            row.put("ResultNum", n + 1);
            page.add(row);
        }
        return page;
    }

    private synchronized Object insertInstallation(Map<String, String> p) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("_autonum", ++mNextAutonum);
        i.put("_user", ip(p, "USERID"));
        i.put("_product", ip(p, "PRODUCTID"));
        i.put("_kit", ip(p, "KITID"));
        i.put("_when", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date()));
        i.put("_favorite", null);
        i.put("_systemType", ip(p, "SYSTEMTYPE"));
        i.put("_flashed", bp(p, "FLASHED"));
        i.put("_writeSucceeded", bp(p, "ISWRITESUCCESS"));
        i.put("fwID", ip(p, "FIRMWAREID"));
        i.put("vehicleID", ip(p, "VEHICLEID"));
        i.put("RFID", ip(p, "RFID"));
        i.put("RFProductLineID", ip(p, "RFPRODUCTLINEID"));
        i.put("RFFirmwareID", 0);
        i.put("UsedRF", bp(p, "USEDRF"));
        i.put("Used3XLockStart", bp(p, "USED3XLOCKSTART"));
        i.put("UsedManual", bp(p, "USEDMANUAL"));
        i.put("UsedShock", bp(p, "USEDSHOCK"));
        i.put("Temp", ip(p, "TEMPSENS"));
        i.put("NGRFRemote", 0);
        i.put("kitdump", Strings.nullToEmpty(p.get("KITDUMP")));
        for (String flag : new String[]{"UsedMyStart", "UsedRSR", "UsedRXT", "UsedThirdParty", "UsedSmartStart", "UsedBPThirdParty"}) {
            i.put(flag, false);
        }
        i.put("UsedStandard", true);
        mInstallations.add(i);
        return List.of(Map.of("autonum", i.get("_autonum")));
    }

    private synchronized Object updateFavorite(Map<String, String> p) {
        Map<String, Object> installation = mInstallations.stream()
                .filter(i -> num(i.get("_autonum")) == ip(p, "AUTONUM") && num(i.get("_user")) == ip(p, "USERID"))
                .findFirst().orElse(null);
        int operation = ip(p, "OPERATIONTYPE");
        if (installation == null || (operation != 1 && operation != 2)) {
            return List.of(Map.of("Column1", "Error"));
        }
        if (operation == 1 && installation.get("_favorite") == null) {
            int last = mInstallations.stream().filter(i -> i.get("_favorite") != null).mapToInt(i -> num(i.get("_favorite"))).max().orElse(0);
            installation.put("_favorite", last + 1);
        } else if (operation == 2) {
            installation.put("_favorite", null);
        }
        return List.of(Map.of("Column1", "Success"));
    }

    private Object updateKitDump(Map<String, String> p) {
        String dump = Strings.nullToEmpty(p.get("KITDUMP"));
        int kit = ip(p, "KITID");
        if (dump.isEmpty() || kit == 0) {
            return List.of(Map.of("Result", "Failed"));
        }
        mKitDumps.put(String.valueOf(kit), dump);
        return List.of(Map.of("Result", "Success"));
    }

    // ---------------------------------------------------------------- Key2Go

    private static Map<String, Object> status(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        if (message != null) {
            answer.put("message", message);
            answer.put("details", message);
        }
        return answer;
    }

    private static String key2GoLog(Map<String, String> p) {
        return Strings.nullToEmpty(p.get("REQUEST")).replaceAll("\\s", "").toUpperCase(Locale.US);
    }

    private static boolean validLog(String log) {
        return log.length() >= 16 && log.length() % 2 == 0 && log.matches("[0-9A-F]+");
    }

    private Object key2GoCheck(Map<String, Object> user, Map<String, String> p, boolean start) {
        String log = key2GoLog(p);
        if (user == null || !Boolean.TRUE.equals(user.get("HasKey2GoAccess"))) {
            return status("fail", "Access Denied.");
        } else if (find("key2goTypes", "KeyTypeID", ip(p, "KEY2GOTYPE")) == null) {
            return status("fail", "Key-type not found.");
        } else if (!validLog(log)) {
            return status("fail", start ? "The log is inconsistent and cannot be used." : "No valid log found.");
        } else if (!start) {
            return status("success", null);
        }
        String job;
        synchronized (this) {
            job = "JOB" + mNextJob++;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("type", ip(p, "KEY2GOTYPE"));
        record.put("kit", ip(p, "KITID"));
        record.put("log", log);
        record.put("polls", 0);
        mJobs.put(job, record);
        Map<String, Object> answer = status("success", null);
        answer.put("jid", job);
        return answer;
    }

    /** A job waits in the queue on its first poll, runs on its second and is done from its third. */
    private Object key2GoPoll(Map<String, String> p) {
        Map<String, Object> job = mJobs.get(Strings.nullToEmpty(p.get("JOBID")));
        if (job == null || num(job.get("kit")) != ip(p, "KITID") || num(job.get("type")) != ip(p, "KEY2GOTYPE")) {
            return status("fail", "The Key2GO JobID is not valid.");
        }
        int polls = num(job.get("polls")) + 1;
        job.put("polls", polls);
        Map<String, Object> answer = status(polls == 1 ? "waiting" : polls == 2 ? "running" : "done", null);
        if (polls == 1) {
            answer.put("queue_pos", 1);
        } else if (polls == 2) {
            answer.put("percent", 50.0);
        } else {
            answer.put("key", key2GoKey(num(job.get("type")), (String) job.get("log")));
        }
        return answer;
    }

    private Object key2GoKey(Map<String, String> p) {
        String log = key2GoLog(p);
        if (find("key2goTypes", "KeyTypeID", ip(p, "KEY2GOTYPE")) == null || !validLog(log)) {
            return List.of();
        }
        return List.of(Map.of("Key", key2GoKey(ip(p, "KEY2GOTYPE"), log)));
    }

    private static String key2GoKey(int type, String log) {
        return sha256("K2G:" + type + ":" + log).substring(0, 32);
    }

    // ---------------------------------------------------------------- news, chat, DirectWire, errors

    private Object news(Map<String, String> p) {
        return visible(rows("news").stream()
                .filter(n -> num(n.get("_language")) == ip(p, "LANGUAGEID") && num(n.get("_country")) == ip(p, "COUNTRYID"))
                .sorted((a, b) -> String.valueOf(b.get("StartDate")).compareTo(String.valueOf(a.get("StartDate"))))
                .collect(Collectors.toList()));
    }

    private Object chatUrl(Map<String, String> p, String base) {
        String url = base + "chat?user=" + ip(p, "USERID") + "&lang=" + ip(p, "LANGUAGEID");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("HTML", "<a href=\"" + url + "\">Chat with support</a>");
        answer.put("URL", url);
        return List.of(answer);
    }

    private Object directWire(Map<String, Object> user, Map<String, String> p) {
        if (user == null || !Boolean.TRUE.equals(user.get("HasAccessToDirectWire"))) {
            return List.of();
        }
        return visible(rows("wires").stream().filter(w -> num(w.get("_vehicle")) == ip(p, "VEHICLEID")).collect(Collectors.toList()));
    }

    private Object reportException(Map<String, String> p) {
        Map<String, Object> report = new LinkedHashMap<>();
        for (String key : new String[]{"USERID", "LOCATION", "MESSAGE", "STACKTRACE"}) {
            report.put(key, p.get(key));
        }
        mReports.add(report);
        return List.of();
    }

    // ---------------------------------------------------------------- vehicles

    private String vehicleName(Map<String, Object> vehicle) {
        Map<String, Object> make = find("makes", "VehicleMakeID", num(vehicle.get("_make")));
        return vehicle.get("VehicleYear") + " " + (make == null ? "" : make.get("VehicleMakeName")) + " " + vehicle.get("ModelName");
    }

    private Object vehicleById(Map<String, String> p) {
        Map<String, Object> vehicle = find("vehicles", "VehicleID", ip(p, "VEHICLEID"));
        if (vehicle == null) {
            return List.of();
        }
        Map<String, Object> make = find("makes", "VehicleMakeID", num(vehicle.get("_make")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("VehicleYear", vehicle.get("VehicleYear"));
        answer.put("VehicleMakeName", make.get("VehicleMakeName"));
        answer.put("VehicleModel", vehicle.get("ModelName"));
        answer.put("Notes", vehicle.get("Notes"));
        answer.put("HasOEMRemoteFunctionality", vehicle.get("HasOEMRemoteFunctionality"));
        return List.of(answer);
    }

    /** A VIN matches a vehicle by its first eight characters (maker and model) and its tenth (model year). */
    private Object vehiclesByVin(Map<String, String> p) {
        String vin = Strings.nullToEmpty(p.get("VIN")).trim().toUpperCase(Locale.US);
        List<Map<String, Object>> found = new ArrayList<>();
        if (vin.length() == 17) {
            for (Map<String, Object> vehicle : rows("vehicles")) {
                int year = num(vehicle.get("VehicleYear"));
                if (vin.startsWith((String) vehicle.get("_vin")) && vin.charAt(9) == VIN_YEAR_CODES.charAt((year - 1980) % 30)) {
                    Map<String, Object> make = find("makes", "VehicleMakeID", num(vehicle.get("_make")));
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("VehicleID", vehicle.get("VehicleID"));
                    answer.put("VehicleYear", year);
                    answer.put("VehicleMakeName", make.get("VehicleMakeName"));
                    answer.put("VehicleModel", vehicle.get("ModelName"));
                    answer.put("TrimName", vehicle.get("TrimName"));
                    answer.put("Notes", vehicle.get("Notes"));
                    answer.put("HasOEMRemoteFunctionality", vehicle.get("HasOEMRemoteFunctionality"));
                    answer.put("vehiclemakeid", make.get("VehicleMakeID"));
                    found.add(answer);
                }
            }
        }
        return found.isEmpty() ? List.of(Map.of("Result", "Failed: No VIN found.")) : found;
    }

    /** The vehicles that some firmware of the product fits. */
    private List<Map<String, Object>> productVehicles(int productId) {
        List<Map<String, Object>> firmwares = productFirmwares(productId);
        return rows("vehicles").stream()
                .filter(v -> firmwares.stream().anyMatch(f -> listed(f, "_vehicles", num(v.get("VehicleID")))))
                .collect(Collectors.toList());
    }

    private Object vehicleYears(Map<String, String> p) {
        return productVehicles(ip(p, "PRODUCTID")).stream().map(v -> num(v.get("VehicleYear"))).distinct()
                .sorted(Comparator.reverseOrder()).map(y -> Map.of("VehicleYear", y)).collect(Collectors.toList());
    }

    private Object vehicleMakes(Map<String, String> p) {
        List<Integer> makes = productVehicles(ip(p, "PRODUCTID")).stream()
                .filter(v -> num(v.get("VehicleYear")) == ip(p, "VEHICLEYEAR")).map(v -> num(v.get("_make")))
                .collect(Collectors.toList());
        return visible(rows("makes").stream().filter(m -> makes.contains(num(m.get("VehicleMakeID"))))
                .sorted(Comparator.comparing(m -> String.valueOf(m.get("VehicleMakeName")))).collect(Collectors.toList()));
    }

    private Object vehicleModels(Map<String, String> p) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (Map<String, Object> vehicle : productVehicles(ip(p, "PRODUCTID"))) {
            if (num(vehicle.get("VehicleYear")) == ip(p, "VEHICLEYEAR") && num(vehicle.get("_make")) == ip(p, "VEHICLEMAKEID")) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("ModelName", vehicle.get("ModelName"));
                model.put("VehicleID", vehicle.get("VehicleID"));
                model.put("notes", vehicle.get("Notes"));
                model.put("popup", vehicle.get("popup"));
                model.put("HasOEMRemoteFunctionality", vehicle.get("HasOEMRemoteFunctionality"));
                model.put("Filename", vehicle.get("Filename"));
                models.add(model);
            }
        }
        return models;
    }

    // ---------------------------------------------------------------- directfirmware REST API

    private Object rest(String endpoint, Map<String, String> q, String body, String base) {
        if (endpoint.equals("ReportError")) {
            Map<String, Object> report = map(Json.parse(body.isEmpty() ? "{}" : body));
            mReports.add(report);
            return new Reply(200, "application/json", "");
        }
        Map<String, Object> product = list(mData.get("directfirmware")).stream().map(BackendServer::map)
                .filter(e -> String.valueOf(e.get("product")).equalsIgnoreCase(Strings.nullToEmpty(q.get("product"))))
                .findFirst().orElse(null);
        if (product == null) {
            return restError("pnf", "Product " + q.get("product") + " not found.");
        }
        List<Map<String, Object>> firmwares = list(product.get("firmwares")).stream().map(BackendServer::map)
                .filter(f -> q.get("firmwareName") == null || String.valueOf(f.get("firmwareName")).equalsIgnoreCase(q.get("firmwareName")))
                .filter(f -> q.get("hardwareVersion") == null || list(f.get("hardwareVersions")).contains(q.get("hardwareVersion")))
                .sorted((a, b) -> compareVersions((String) a.get("firmwareVersion"), (String) b.get("firmwareVersion")))
                .collect(Collectors.toList());
        Map<String, Object> latest = firmwares.isEmpty() ? null : firmwares.get(firmwares.size() - 1);
        String current = q.get("currentFirmwareVersion");
        switch (endpoint) {
            case "ProductInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("productIconUrl", base + product.get("productIconUrl"));
                info.put("productImageUrl", base + product.get("productImageUrl"));
                info.put("productDescription", product.get("productDescription"));
                info.put("customProperties", product.get("customProperties"));
                boolean newer = latest != null && (current == null || compareVersions((String) latest.get("firmwareVersion"), current) > 0);
                info.put("firmwareStatus", latest == null ? "NO_FIRMWARE" : newer ? "UPDATE_AVAILABLE" : "UP_TO_DATE");
                if (newer) {
                    Map<String, Object> firmware = firmwareInfo(latest, base);
                    firmware.put("downloadLink", firmware.remove("firmwareDownloadLink"));
                    info.put("newFirmware", firmware);
                }
                return info;
            }
            case "LatestFirmware":
                if (latest == null) {
                    return restError("fnf", "No firmware for " + q.get("firmwareName") + ".");
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                for (String key : new String[]{"firmwareName", "firmwareVersion", "releaseNotes"}) {
                    answer.put(key, latest.get(key));
                }
                return answer;
            case "GetFirmwares": {
                List<Map<String, Object>> answers = new ArrayList<>();
                for (int n = firmwares.size() - 1; n >= 0; n--) {
                    Map<String, Object> firmware = firmwareInfo(firmwares.get(n), base);
                    firmware.put("firmwareId", firmwares.get(n).get("firmwareId"));
                    firmware.put("firmwareSequenceNumber", n + 1);
                    answers.add(firmware);
                }
                return answers;
            }
            case "FirmwareFeatures": {
                if (q.get("firmwareName") != null && firmwares.isEmpty()) {
                    return restError("fnf", "Firmware " + q.get("firmwareName") + " " + current + " not found.");
                }
                List<Object> categories = new ArrayList<>();
                for (Object category : list(product.get("features"))) {
                    Map<String, Object> c = visible(map(category));
                    List<Object> subCategories = new ArrayList<>();
                    for (Object subCategory : list(c.get("subCategories"))) {
                        Map<String, Object> s = visible(map(subCategory));
                        List<Object> features = list(s.get("features")).stream().map(BackendServer::map)
                                .filter(f -> current == null || f.get("_sinceVersion") == null || compareVersions(current, (String) f.get("_sinceVersion")) >= 0)
                                .map(BackendServer::visible).collect(Collectors.toList());
                        if (!features.isEmpty()) {
                            s.put("features", features);
                            subCategories.add(s);
                        }
                    }
                    if (!subCategories.isEmpty()) {
                        c.put("subCategories", subCategories);
                        categories.add(c);
                    }
                }
                if (categories.isEmpty()) {
                    return new Reply(204, "application/json", "");
                }
                Map<String, Object> features = new LinkedHashMap<>();
                features.put("data", categories);
                features.put("options", product.get("options"));
                return features;
            }
            default:
                return new Reply(404, "text/plain", "No such endpoint: api/" + endpoint);
        }
    }

    private static Map<String, Object> firmwareInfo(Map<String, Object> firmware, String base) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"firmwareName", "firmwareVersion", "releaseNotes", "firmwareDestinationDirectory",
                "firmwareDestinationFilename", "mandatoryUpdate"}) {
            info.put(key, firmware.get(key));
        }
        info.put("decodeFirmwarePathFromFile", false);
        info.put("firmwareDownloadLink", base + "files/" + fileName(firmware));
        return info;
    }

    /** At least 19 characters without a slash, the part of a link that the WSS update takes as the file name. */
    private static String fileName(Map<String, Object> firmware) {
        return "fw-" + firmware.get("firmwareId") + "-" + firmware.get("firmwareDestinationFilename");
    }

    private Object download(String name) throws IOException {
        for (Object product : list(mData.get("directfirmware"))) {
            for (Object firmware : list(map(product).get("firmwares"))) {
                Map<String, Object> f = map(firmware);
                if (fileName(f).equals(name)) {
                    byte[] image = hexImage((String) f.get("content"));
                    return new Reply(200, "application/octet-stream", name.endsWith(".zip") ? dfuPackage(f, image) : named(f, image));
                }
            }
        }
        return new Reply(404, "text/plain", "No such file: " + name);
    }

    /** The application image: the data bytes of the Intel HEX records, in their order. */
    private static byte[] hexImage(String hex) {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (String line : hex.split("\\s+")) {
            if (line.length() >= 11 && line.startsWith(":") && line.startsWith("00", 7)) {
                for (int at = 9; at < 9 + 2 * Integer.parseInt(line.substring(1, 3), 16); at += 2) {
                    image.write(Integer.parseInt(line.substring(at, at + 2), 16));
                }
            }
        }
        return image.toByteArray();
    }

    /**
     * A plain image (the siren's, the WSS_A's) ends in a trailer naming its version, which PeripheralStandIn reads
     * when it installs the image: the ASCII bytes "VR", then the firmware version as 2 bytes, big-endian.
     */
    private static byte[] named(Map<String, Object> firmware, byte[] image) {
        int version = num(firmware.get("firmwareVersion"));
        ByteArrayOutputStream named = new ByteArrayOutputStream();
        named.write(image, 0, image.length);
        named.write(new byte[]{'V', 'R', (byte) (version >> 8), (byte) version}, 0, 4);
        return named.toByteArray();
    }

    /**
     * A Nordic DFU package as the DFU library reads it: manifest.json naming the application's image (.bin) and its
     * init packet (.dat), a protobuf Packet {command {op_code INIT, init {fw_version, type APPLICATION, app_size,
     * hash {SHA256, hash}}}}, unsigned.
     */
    private static byte[] dfuPackage(Map<String, Object> firmware, byte[] image) throws IOException {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(image);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream init = new ByteArrayOutputStream();
        varint(init, 0x08, num(firmware.get("firmwareVersion")));
        varint(init, 0x20, 0);
        varint(init, 0x38, image.length);
        ByteArrayOutputStream digest = new ByteArrayOutputStream();
        varint(digest, 0x08, 3);
        bytes(digest, 0x12, hash);
        bytes(init, 0x42, digest.toByteArray());
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        varint(command, 0x08, 1);
        bytes(command, 0x12, init.toByteArray());
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        bytes(packet, 0x0A, command.toByteArray());
        String name = String.valueOf(firmware.get("firmwareDestinationFilename")).replaceFirst("\\.zip$", "");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("manifest.json"));
            out.write(("{\"manifest\":{\"application\":{\"bin_file\":\"" + name + ".bin\",\"dat_file\":\"" + name + ".dat\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry(name + ".dat"));
            out.write(packet.toByteArray());
            out.putNextEntry(new ZipEntry(name + ".bin"));
            out.write(image);
        }
        return zip.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, int tag, long value) {
        out.write(tag);
        for (; value >= 0x80; value >>>= 7) {
            out.write((int) (value & 0x7F) | 0x80);
        }
        out.write((int) value);
    }

    private static void bytes(ByteArrayOutputStream out, int tag, byte[] value) {
        varint(out, tag, value.length);
        out.write(value, 0, value.length);
    }

    /** A file that a link of the data set names: the install guide of a firmware, a wire photo or a product image. */
    private Object document(String link) throws IOException {
        String name = link.substring(link.indexOf('/') + 1);
        if (link.startsWith("guides/")) {
            for (Map<String, Object> firmware : rows("firmwares")) {
                if (link.equals(firmware.get("filenameORI")) || link.equals(firmware.get("filenameRSR")) || link.equals(firmware.get("filenameRXT"))) {
                    return new Reply(200, "application/pdf", pdf(firmware.get("firmwarename") + " installation guide"));
                }
            }
        }
        boolean named = link.startsWith("wirephotos/") ? rows("wires").stream().anyMatch(w -> name.equals(w.get("WirePhoto")))
                : link.startsWith("img/") && list(mData.get("directfirmware")).stream().map(BackendServer::map)
                .anyMatch(p -> link.equals(p.get("productImageUrl")) || link.equals(p.get("productIconUrl")));
        if (!named) {
            return new Reply(404, "text/plain", "No such file: " + link);
        }
        // a plain image in a colour of its own, in the format its name gives
        String format = name.toLowerCase(Locale.US).matches(".*\\.jpe?g") ? "jpg" : "png";
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return new Reply(200, "image/" + (format.equals("jpg") ? "jpeg" : "png"), out.toByteArray());
    }

    /** A one-page PDF showing the title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int n = 0; n < objects.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Reply restError(String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        error.put("originalMessage", message);
        return new Reply(400, "application/json", Json.write(error));
    }

    // ---------------------------------------------------------------- helpers

    private static final class Reply {
        final int mStatus;
        final String mType;
        final byte[] mBody;

        Reply(int status, String type, byte[] body) {
            mStatus = status;
            mType = type;
            mBody = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Strings {
        static String nullToEmpty(String s) {
            return s == null ? "" : s;
        }
    }

    private static List<Map<String, Object>> error(String message) {
        return List.of(Map.of("Error", message));
    }

    private List<Map<String, Object>> rows(String table) {
        return list(mData.get(table)).stream().map(BackendServer::map).collect(Collectors.toList());
    }

    private Map<String, Object> find(String table, String key, int value) {
        return rows(table).stream().filter(r -> r.get(key) != null && num(r.get(key)) == value).findFirst().orElse(null);
    }

    /** True when the row names no such list, or the list holds the value. */
    private static boolean listed(Map<String, Object> row, String key, int value) {
        return row.get(key) == null || list(row.get(key)).stream().anyMatch(v -> num(v) == value);
    }

    private static Map<String, Object> visible(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>();
        row.forEach((k, v) -> {
            if (!k.startsWith("_")) {
                copy.put(k, v);
            }
        });
        return copy;
    }

    private static List<Map<String, Object>> visible(List<Map<String, Object>> rows) {
        return rows.stream().map(BackendServer::visible).collect(Collectors.toList());
    }

    private static Map<String, Object> with(Map<String, Object> row, String key, Object value) {
        row.put(key, value);
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o == null ? Collections.emptyList() : (List<Object>) o;
    }

    private static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int ip(Map<String, String> p, String key) {
        return num(p.get(key));
    }

    private static boolean bp(Map<String, String> p, String key) {
        return Boolean.parseBoolean(p.get(key)) || "1".equals(p.get(key));
    }

    static int compareVersions(String a, String b) {
        String[] x = Strings.nullToEmpty(a).split("\\.");
        String[] y = Strings.nullToEmpty(b).split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int d = Integer.compare(n < x.length ? num(x[n]) : 0, n < y.length ? num(y[n]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>(.*?)</(?:[\\w-]+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) {
            return null;
        }
        String text = m.group(1).trim();
        return text.startsWith("<![CDATA[") ? text.substring(9, text.lastIndexOf("]]>")) : unescape(text);
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String s) {
        return Strings.nullToEmpty(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }

    /** The little JSON this server needs: maps, lists, strings, numbers (Long or Double), booleans and null. */
    static final class Json {
        private final String mText;
        private int mAt;

        private Json(String text) {
            mText = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.mAt != text.length()) {
                throw new IllegalArgumentException("Trailing text at " + json.mAt);
            }
            return value;
        }

        private void space() {
            while (mAt < mText.length() && Character.isWhitespace(mText.charAt(mAt))) {
                mAt++;
            }
        }

        private Object value() {
            space();
            char c = mText.charAt(mAt);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                mAt++;
                space();
                if (mText.charAt(mAt) == '}') {
                    mAt++;
                    return map;
                }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (mText.charAt(mAt++) == ',');
                check(mText.charAt(mAt - 1) == '}');
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                mAt++;
                space();
                if (mText.charAt(mAt) == ']') {
                    mAt++;
                    return list;
                }
                do {
                    list.add(value());
                    space();
                } while (mText.charAt(mAt++) == ',');
                check(mText.charAt(mAt - 1) == ']');
                return list;
            } else if (c == '"') {
                return string();
            } else if (mText.startsWith("true", mAt)) {
                mAt += 4;
                return Boolean.TRUE;
            } else if (mText.startsWith("false", mAt)) {
                mAt += 5;
                return Boolean.FALSE;
            } else if (mText.startsWith("null", mAt)) {
                mAt += 4;
                return null;
            }
            int start = mAt;
            while (mAt < mText.length() && "+-0123456789.eE".indexOf(mText.charAt(mAt)) >= 0) {
                mAt++;
            }
            String number = mText.substring(start, mAt);
            check(!number.isEmpty());
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        private String string() {
            expect('"');
            StringBuilder s = new StringBuilder();
            for (char c = mText.charAt(mAt++); c != '"'; c = mText.charAt(mAt++)) {
                if (c == '\\') {
                    char e = mText.charAt(mAt++);
                    if (e == 'u') {
                        s.append((char) Integer.parseInt(mText.substring(mAt, mAt + 4), 16));
                        mAt += 4;
                    } else {
                        s.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    }
                } else {
                    s.append(c);
                }
            }
            return s.toString();
        }

        private void expect(char c) {
            check(mText.charAt(mAt++) == c);
        }

        private void check(boolean ok) {
            if (!ok) {
                throw new IllegalArgumentException("Bad JSON at " + mAt);
            }
        }

        static String write(Object value) {
            StringBuilder s = new StringBuilder();
            write(value, s);
            return s.toString();
        }

        private static void write(Object value, StringBuilder s) {
            if (value instanceof Map) {
                s.append('{');
                String comma = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    s.append(comma);
                    write(String.valueOf(e.getKey()), s);
                    s.append(':');
                    write(e.getValue(), s);
                    comma = ",";
                }
                s.append('}');
            } else if (value instanceof List) {
                s.append('[');
                String comma = "";
                for (Object item : (List<?>) value) {
                    s.append(comma);
                    write(item, s);
                    comma = ",";
                }
                s.append(']');
            } else if (value instanceof String) {
                s.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        s.append('\\').append(c);
                    } else if (c < 0x20) {
                        s.append(String.format("\\u%04x", (int) c));
                    } else {
                        s.append(c);
                    }
                }
                s.append('"');
            } else {
                s.append(value);
            }
        }
    }
}
