/*
 * Stand-in for the backend servers, which can't be had here: one small HTTP server on 127.0.0.1 that
 * plays both the retail API (ConstantHttp's host) and the digital-key API (blue.Api's base), with only
 * the paths that the app's code calls. Every answer is computed from the request and the state held
 * in memory, loaded at start from backend-data.json beside this file; KeyAuthority is its certificate authority.
 * Start it alone: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    private static final String DATA_FILE = "stubs/host/backend/backend-data.json";
    private static final String ADMIN = "/api/jac-admin/admin/";
    private static final String PORTAL = "/api/dk-dm-portal-api/";
    private static final String LOGOUT = "/manageapi/system/userApplyLogOutV2/";
    private static final String PASSWORD = "/manageapi/system/password/";
    private static final String DK = "/public/digitalKey/";
    /** utils/PhoneNumberEncryptor's key: the app's format for the encrypted fields. */
    private static final String FIELD_KEY = "YOUR_16BYTE_KEY1";
    private static final String NO_LOGIN = "登录已失效，请重新登录";
    private static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new Gson();

    /** Computes the answer to one path: the digital-key API's data, or the retail API's whole body. */
    private interface Route {
        Object answer(Call call) throws Exception;
    }

    /** An error answer: the retail API puts code and msg in an HTTP 200 body, the key API sends code as the status. */
    private static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Data {
        List<User> users;
        List<Vehicle> vehicles;
        List<Series> series;
        List<Share> shares;
        List<Map<String, String>> agreements;
        String latestVersion;
        List<Activity> activities;
        List<Map<String, Object>> ads;
        boolean thirdPartyLogin;
    }

    static class User {
        int id, aaaid, tspId;
        String no, userCode, phone, userName, userType, attribute4, password;
        transient String a3Token;
    }

    static class Vehicle {
        String vin, ownerNo, seriesName, seriesNo, modelNo, brandName, plateLicenseNo, vehicleModel, vehicleModelId;
        String vehicleCode, calibration, lat, lon;
        int tspFlag, def, defToNathor;
        List<String> instructions;
    }

    static class Series {
        String no, seriesName, brandName, brandNo;
        int brandId;
    }

    static class Share {
        String shareId, vin, ownerNo, secondPhone, shareStatus;
        long beginTime, endTime;
    }

    static class Activity {
        int activityId;
        String start, end;
    }

    /** A key-holder certificate the server issued, with the digital keys (dkId -> blob) issued for it. */
    static class Cert {
        String userNo;
        String der;
        Map<String, String> keys = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Data data;
    private final KeyAuthority authority = new KeyAuthority();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<String> loginLog = new ArrayList<>();
    private final List<Map<String, String>> points = new ArrayList<>();
    private final Map<String, String> deviceVersions = new HashMap<>();
    private final List<Map<String, Object>> logoutRequests = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> captchaPassed = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Map<String, String>> destinations = new HashMap<>();
    private final Map<BigInteger, Cert> certs = new HashMap<>();
    private final Set<String> handedOut = new HashSet<>();
    private final List<String> instructionResults = new ArrayList<>();
    /** NFC card binding: cardId -> {userNo, challenge} of the run in progress; cardId -> userNo once bound. */
    private final Map<String, String[]> cardChallenges = new HashMap<>();
    private final Map<String, String> cards = new HashMap<>();

    private BackendServer(int port) throws Exception {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), Data.class);
        // Retail API
        route("POST", ADMIN + "userBaseInformation/userLogin", this::login);
        route("POST", ADMIN + "thirdPartyUserBaseInformation/searchThirdPartyUserBaseInformationOne", this::thirdPartyUser);
        route("GET", "/api/jac-m116-manager-prod/login-log/insert", this::loginLog);
        route("POST", PORTAL + "weiSign/thirdPartyLoginOption", c -> data.thirdPartyLogin ? "1" : "0");
        route("POST", ADMIN + "userBaseInformation/userLoginOut", this::logout);
        route("POST", ADMIN + "userBaseInformation/v2/refreshUserToken", this::refreshToken);
        route("POST", "/api/jac-car-control/vehicle/find-vehicle-list-tsp", this::vehicleList);
        route("POST", "/api/jac-automobile-manage/automobilemanage/vehicleSeries/searchVehicleSeriesByVehicle", this::series);
        route("POST", PORTAL + "buriedPoint/buriedPointModuleStart", this::statisticsPoint);
        route("POST", ADMIN + "deviceVersionRecord/searchDeviceVersionRecordOne", this::checkVersion);
        route("POST", ADMIN + "deviceVersionRecord/updateDeviceVersionRecord", this::versionResult);
        route("GET", "/appstore/superapp.apk", this::apk);
        route("GET", PORTAL + "activity/activityShow", this::activities);
        route("POST", "/manageapi/system/agreement/getNewAgreement", this::agreement);
        route("POST", LOGOUT + "applyLogout", this::applyLogout);
        route("POST", LOGOUT + "queryUserLogOutByUserId", this::queryLogout);
        route("POST", LOGOUT + "edit", this::revokeLogout);
        route("POST", ADMIN + "advertisingManagement/searchAdvertisingManagementOne", this::advertising);
        route("POST", PASSWORD + "getImgCode", this::imgCode);
        route("POST", PASSWORD + "sendAuthCode", this::sendAuthCode);
        route("POST", PASSWORD + "sendNewAuthCode", this::sendNewAuthCode);
        route("POST", PASSWORD + "updatePWD", this::updatePassword);
        route("POST", PORTAL + "vehicle/getCarLocation", this::carLocation);
        route("POST", PORTAL + "vehicle/sendDestination", this::sendDestination);
        // Digital-key API
        route("GET", "/inpublic/cert/kssCertChain", this::certChain);
        route("POST", "/public/cert/dkdApply", this::dkdApply);
        route("POST", DK + "list", this::keyList);
        route("POST", DK + "downloadDk", this::downloadKeys);
        route("GET", DK + "getAllVehicle", this::allVehicles);
        route("POST", DK + "getVehicleCode", this::vehicleCodes);
        route("POST", DK + "downloadCalibrationData", this::calibrationData);
        route("GET", DK + "shareList", this::shareList);
        route("POST", DK + "share", this::share);
        route("POST", DK + "revoke", this::revoke);
        route("POST", "/public/nfc/bindCommand", this::bindCommand);
        route("GET", "/public/instructions/queryPreExec", this::queryPreExec);
        route("POST", "/public/instructions/execResultSync", this::execResultSync);
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, e.g. "http://127.0.0.1:40123": the value of the system property newretail.backend. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(Integer.getInteger("newretail.backend.port", 8377));
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    // ---- what tests read back (or set, as the operators of the real servers would) ----

    /** The SMS code last issued to the phone, or null. */
    public synchronized String smsCode(String phone) {
        String[] sms = smsCodes.get(phone);
        return sms == null ? null : sms[0];
    }

    /** The text drawn in the captcha image of that id, or null once spent. */
    public synchronized String captchaCode(String codeImgId) {
        return captchas.get(codeImgId);
    }

    /** The dkIds held for the certificate number (hex, any case). */
    public synchronized List<String> keysOf(String certNo) {
        Cert cert = certs.get(new BigInteger(certNo, 16));
        return cert == null ? new ArrayList<>() : new ArrayList<>(cert.keys.keySet());
    }

    /** What the key server provisions into the car of the VIN: its digital keys, dkId -> DKD certificate (Base64 DER). */
    public synchronized Map<String, String> carKeys(String vin) {
        Map<String, String> keys = new HashMap<>();
        for (Cert cert : certs.values()) {
            for (Map.Entry<String, String> key : cert.keys.entrySet()) {
                if (new String(Base64.getDecoder().decode(key.getValue()), StandardCharsets.UTF_8).contains("\"vin\":\"" + vin + "\"")) {
                    keys.put(key.getKey(), cert.der);
                }
            }
        }
        return keys;
    }

    /** The number (no) of the user the NFC card (its UID in hex) is bound to, or null. */
    public synchronized String cardOwner(String cardId) {
        return cards.get(cardId);
    }

    /** The instruction results that execResultSync stored. */
    public synchronized List<String> instructionResults() {
        return new ArrayList<>(instructionResults);
    }

    /** Queues an instruction (Base64, as SendInstructionTask decodes it) for the car, as the remote-control service would. */
    public synchronized void queueInstruction(String vin, String base64) {
        vehicle(vin).instructions.add(base64);
    }

    /** Publishes a newer app version, so that older apps are offered the upgrade. */
    public synchronized void publishVersion(String version) {
        data.latestVersion = version;
    }

    /** The destination last sent to the car {type, lat, lon, name}, or null. */
    public synchronized Map<String, String> destinationOf(String vin) {
        return destinations.get(vin);
    }

    /** The statistics points received, each {uid, sign, start_time, module_name}. */
    public synchronized List<Map<String, String>> statisticsPoints() {
        return new ArrayList<>(points);
    }

    /** Dates the user's deletion requests that many days back, as if they had been made then. */
    public synchronized void backdateLogout(String userCode, int days) {
        String then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * DAY));
        for (Map<String, Object> r : logoutRequests) {
            if (r.get("userNo").equals(userByCode(userCode).no)) {
                r.put("createTime", then);
            }
        }
    }

    // ---- transport ----

    private void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** One request: its fields (JSON body or query), its caller, and which API it is on. */
    private class Call {
        final boolean keyApi;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        final String token;

        Call(HttpExchange exchange, boolean keyApi) throws IOException {
            this.keyApi = keyApi;
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.trim().startsWith("{") ? JsonParser.parseString(text) : null;
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // '+' stays itself: the app's Base64 fields reach here unencoded.
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            token = exchange.getRequestHeaders().getFirst("timaToken");
        }

        /** The field as text, "" when absent. */
        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return query.getOrDefault(key, "");
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) throws Fail {
            String value = s(key).trim();
            if (value.isEmpty()) {
                throw bad(key + " 不能为空");
            }
            return value;
        }

        JsonArray list(String key) throws Fail {
            JsonElement e = body.get(key);
            if (e == null || !e.isJsonArray()) {
                throw bad(key + " 不能为空");
            }
            return e.getAsJsonArray();
        }

        Fail bad(String msg) {
            return new Fail(keyApi ? 400 : 500, msg);
        }

        User user() throws Fail {
            User user = token == null ? null : sessions.get(token);
            if (user == null) {
                throw new Fail(keyApi ? 401 : 403, NO_LOGIN);
            }
            return user;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean keyApi = path.startsWith("/public/") || path.startsWith("/inpublic/");
        int status = 200;
        Object answer;
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                answer = png(path.substring(5, path.length() - 4), 360, 200);
            } else if (route == null) {
                throw new Fail(404, "no such path: " + exchange.getRequestMethod() + " " + path);
            } else {
                Call call = new Call(exchange, keyApi);
                synchronized (this) {
                    answer = route.answer(call);
                }
                if (keyApi) {
                    answer = ok(answer);
                }
            }
        } catch (Exception e) {
            int code = e instanceof Fail ? ((Fail) e).code : keyApi ? 400 : 500;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", code);
            error.put("msg", e instanceof Fail ? e.getMessage() : String.valueOf(e));
            error.put("returnSuccess", false);
            error.put("returnErrMsg", error.get("msg"));
            answer = error;
            status = keyApi || code == 404 ? code : 200;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                ? path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png"
                : answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (answer instanceof byte[] && range != null && range.matches("bytes=\\d+-\\d*")) {
            // a file answers a byte range (Range: bytes=FROM-[TO]) with that part, as file servers do
            String[] ends = range.substring(6).split("-", -1);
            // Only one range of the form bytes=FROM-[TO] is served here; a suffix range (bytes=-N)
            // or a list of ranges fails the pattern and gets the whole file with 200, which HTTP
            // allows. A FROM at or past the end is clamped to the length, so the answer is 206
            // with an empty body and a Content-Range such as "bytes 10-9/10" for a 10-byte file.
            // HTTP file servers answer 416 in that case.
            int from = Math.min(Integer.parseInt(ends[0]), bytes.length);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
            status = 206;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> ok(Object data) {
        return ok(data, "success");
    }

    private static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", msg);
        body.put("returnSuccess", true);
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // ---- retail API: session ----

    private Object login(Call c) throws Exception {
        String userCode = c.s("userCode").isEmpty() ? decrypt(c.s("encryptedUserCode")) : c.s("userCode");
        String password = c.s("password");
        if (userCode.isEmpty() || password.isEmpty()) {
            throw new Fail(500, "账号或密码不能为空");
        }
        User user = userByCode(userCode);
        if (user == null || !user.password.equalsIgnoreCase(password)) {
            throw new Fail(500, "账号或密码错误");
        }
        String token = newId();
        sessions.put(token, user);
        user.a3Token = newId();
        return ok(map("phone", user.phone, "userCode", user.userCode, "userName", user.userName,
                "userType", user.userType, "id", user.id, "token", token, "no", user.no,
                "refreshToken", newId(), "attribute4", user.attribute4));
    }

    private Object thirdPartyUser(Call c) throws Fail {
        User user = c.user();
        if (!user.no.equals(c.s("userNo"))) {
            throw new Fail(500, "用户编号不匹配");
        }
        return ok(map("aaaid", user.aaaid, "tspId", user.tspId, "token", user.a3Token));
    }

    private Object loginLog(Call c) throws Fail {
        String sequence = decrypt(c.need("loginSequence"));
        if (!sequence.contains("&")) {
            throw new Fail(500, "loginSequence 无效");
        }
        loginLog.add(sequence);
        return ok(null);
    }

    private Object logout(Call c) throws Fail {
        User user = c.user();
        if (!user.no.equals(c.s("no"))) {
            throw new Fail(500, "用户编号不匹配");
        }
        sessions.remove(c.token);
        return ok(null, "退出成功");
    }

    private Object refreshToken(Call c) throws Fail {
        User user = c.user();
        user.a3Token = newId();
        return ok(map("token", user.a3Token));
    }

    // ---- retail API: vehicles, versions, content ----

    private Object vehicleList(Call c) throws Fail {
        User user = c.user();
        if (!user.no.equals(c.s("userId"))) {
            throw new Fail(500, "用户编号不匹配");
        }
        List<Object> list = new ArrayList<>();
        for (Vehicle v : data.vehicles) {
            if (v.ownerNo.equals(user.no)) {
                list.add(map("vin", v.vin, "seriesName", v.seriesName, "seriesNo", v.seriesNo, "modelNo", v.modelNo,
                        "tspFlag", v.tspFlag, "def", v.def, "defToNathor", v.defToNathor, "brandName", v.brandName,
                        "plateLicenseNo", v.plateLicenseNo));
            }
        }
        return ok(list);
    }

    private Object series(Call c) throws Fail {
        String levelCode = c.s("levelCode");
        String seriesName = c.s("seriesName");
        if (levelCode.isEmpty() && seriesName.isEmpty()) {
            throw new Fail(500, "车系不能为空");
        }
        for (Series s : data.series) {
            if (levelCode.isEmpty() ? s.seriesName.equals(seriesName) : s.no.equals(levelCode)) {
                return ok(s);
            }
        }
        throw new Fail(500, "未找到车系");
    }

    private Object statisticsPoint(Call c) throws Fail {
        Map<String, String> point = new LinkedHashMap<>();
        point.put("uid", c.s("uid"));
        point.put("sign", c.s("sign"));
        point.put("start_time", String.valueOf(Long.parseLong(c.need("start_time"))));
        point.put("module_name", c.need("module_name"));
        points.add(point);
        return ok(null);
    }

    private Object checkVersion(Call c) throws Fail {
        String version = c.need("versionNumber");
        deviceVersions.put(c.s("deviceName"), version);
        boolean older = compareVersions(version, data.latestVersion) < 0;
        return ok(map("orUpdate", older ? "1" : "2", "versionNumber", data.latestVersion));
    }

    private Object versionResult(Call c) throws Fail {
        deviceVersions.put(c.need("deviceName"), c.need("versionNumber"));
        return ok(null);
    }

    /** The app's package that the upgrade downloads: a zip, as an APK is, naming the latest version. */
    private Object apk(Call c) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + data.latestVersion + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private Object activities(Call c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Object> list = new ArrayList<>();
        for (Activity a : data.activities) {
            if (a.start.compareTo(today) <= 0 && today.compareTo(a.end) <= 0) {
                list.add(map("activityId", a.activityId, "imgUrl", url() + "/img/activity-" + a.activityId + ".png"));
            }
        }
        Map<String, Object> body = ok(list);
        body.put("status", list.isEmpty() ? 0 : 1);
        return body;
    }

    private Object agreement(Call c) throws Fail {
        String type = c.need("type");
        String source = c.need("dataSources");
        for (Map<String, String> a : data.agreements) {
            if (a.get("type").equals(type) && a.get("dataSources").equals(source)) {
                return ok(map("version", a.get("version")));
            }
        }
        throw new Fail(500, "未找到协议");
    }

    private Object advertising(Call c) throws Fail {
        int status = Integer.parseInt(c.need("status"));
        for (Map<String, Object> ad : data.ads) {
            if (((Number) ad.get("status")).intValue() == status) {
                return ok(map("url", url() + "/img/ad-" + ad.get("name") + ".png"));
            }
        }
        throw new Fail(500, "暂无广告");
    }

    // ---- retail API: account deletion ----

    private Object applyLogout(Call c) throws Fail {
        User user = c.user();
        int type = Integer.parseInt(c.need("logoutType"));
        if (type != 1 && type != 2) {
            throw new Fail(500, "logoutType 无效");
        }
        for (Map<String, Object> r : logoutRequests) {
            if (r.get("userNo").equals(user.no) && r.get("logOutStatus").equals(1)) {
                throw new Fail(500, "已有注销申请在处理中");
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        logoutRequests.add(map("id", logoutRequests.size() + 1, "userNo", user.no, "logoutType", type,
                "logOutStatus", 1, "createTime", now, "updateTime", now));
        return ok(null, "注销申请已提交");
    }

    private Object queryLogout(Call c) throws Fail {
        User user = c.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : logoutRequests) {
            if (r.get("userNo").equals(user.no)) {
                list.add(map("id", r.get("id"), "logOutStatus", r.get("logOutStatus"),
                        "createTime", r.get("createTime"), "updateTime", r.get("updateTime")));
            }
        }
        Map<String, Object> body = ok(null);
        body.put("dataList", list);
        return body;
    }

    private Object revokeLogout(Call c) throws Fail {
        User user = c.user();
        int id = Integer.parseInt(c.need("id"));
        for (Map<String, Object> r : logoutRequests) {
            if (r.get("id").equals(id) && r.get("userNo").equals(user.no) && r.get("logOutStatus").equals(1)) {
                r.put("logOutStatus", 2);
                r.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return ok(null, "已撤销");
            }
        }
        throw new Fail(500, "未找到待处理的注销申请");
    }

    // ---- retail API: password reset ----

    private Object imgCode(Call c) throws IOException {
        captchas.remove(c.s("codeImgId"));
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        String id = newId();
        captchas.put(id, code.toString());
        return ok(map("codeImg", Base64.getEncoder().encodeToString(png(code.toString(), 120, 40)), "codeImgId", id));
    }

    private Object sendAuthCode(Call c) throws Fail {
        String phone = resetPhone(c);
        String id = c.need("codeImgId");
        String imgCode = c.need("imgCode");
        if (phone.equals(captchaPassed.get(id))) {
            throw new Fail(501, "验证码已发送，请重新获取");
        }
        String expected = captchas.remove(id);
        if (expected == null || !expected.equalsIgnoreCase(imgCode)) {
            throw new Fail(500, "图形验证码错误，请刷新后重试");
        }
        captchaPassed.put(id, phone);
        verifiedPhones.add(phone);
        return issueSms(phone);
    }

    private Object sendNewAuthCode(Call c) throws Fail {
        String phone = resetPhone(c);
        if (!verifiedPhones.contains(phone)) {
            throw new Fail(500, "请先输入图形验证码");
        }
        return issueSms(phone);
    }

    private String resetPhone(Call c) throws Fail {
        String phone = c.need("phone");
        if (!"RESET".equals(c.need("type"))) {
            throw new Fail(500, "type 无效");
        }
        if (userByCode(phone) == null) {
            throw new Fail(500, "该手机号未注册");
        }
        return phone;
    }

    private Object issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        return ok(null, "验证码已发送");
    }

    private Object updatePassword(Call c) throws Fail {
        String phone = c.need("phone");
        String code = c.need("code");
        String password = c.need("password");
        if (!password.matches("[0-9a-fA-F]{32}")) {
            throw new Fail(500, "密码格式错误");
        }
        String[] sms = smsCodes.get(phone);
        if (sms == null || !sms[0].equals(code) || Long.parseLong(sms[1]) < System.currentTimeMillis()) {
            throw new Fail(500, "短信验证码错误或已过期");
        }
        smsCodes.remove(phone);
        userByCode(phone).password = password.toLowerCase();
        return ok(null, "密码修改成功");
    }

    // ---- retail API: car location ----

    private Object carLocation(Call c) throws Fail {
        Vehicle v = ownVehicle(c);
        return ok(map("lat", v.lat, "lon", v.lon));
    }

    private Object sendDestination(Call c) throws Fail {
        Vehicle v = ownVehicle(c);
        Map<String, String> destination = new LinkedHashMap<>();
        destination.put("type", c.need("type"));
        destination.put("lat", String.valueOf(Double.parseDouble(c.need("lat"))));
        destination.put("lon", String.valueOf(Double.parseDouble(c.need("lon"))));
        destination.put("name", c.need("name"));
        destinations.put(v.vin, destination);
        return ok(null, "发送成功");
    }

    private Vehicle ownVehicle(Call c) throws Fail {
        User user = c.user();
        String vin = c.need("vin");
        for (Vehicle v : data.vehicles) {
            if (v.vin.equals(vin) && v.ownerNo.equals(user.no)) {
                return v;
            }
        }
        throw new Fail(500, "车辆不存在");
    }

    // ---- digital-key API ----

    private Object certChain(Call c) throws Exception {
        String model = c.need("vehicleModelId");
        for (Vehicle v : data.vehicles) {
            if (model.equals(v.vehicleModelId)) {
                return List.of(authority.rootBase64());
            }
        }
        throw new Fail(404, "unknown vehicleModelId");
    }

    /** Certifies the key holder's CSR and issues one digital key per vehicle the user may open. */
    private Object dkdApply(Call c) throws Exception {
        User user = c.user();
        String mobile = c.need("mobile");
        if (!mobile.equals(user.phone) && !mobile.equals(user.userCode)) {
            throw new Fail(403, "mobile is not the caller's");
        }
        X509Certificate certificate = authority.certify(c.need("csr"), mobile);
        Cert cert = new Cert();
        cert.userNo = user.no;
        cert.der = Base64.getEncoder().encodeToString(certificate.getEncoded());
        String certNo = certificate.getSerialNumber().toString(16);
        long issued = System.currentTimeMillis();
        for (Vehicle v : keyVehicles(user)) {
            String dkId = newId();
            // the key of a car shared with a period holds for that period
            Share shared = data.shares.stream().filter(s -> s.vin.equals(v.vin) && s.secondPhone.equals(user.phone)
                    && "1".equals(s.shareStatus) && s.endTime > 0).findFirst().orElse(null);
            long notBefore = shared == null ? issued : shared.beginTime;
            long notAfter = shared == null ? issued + 365 * DAY : shared.endTime;
            String sig = authority.sign(dkId + "|" + v.vin + "|" + certNo + "|" + notBefore + "|" + notAfter);
            String json = GSON.toJson(map("dkId", dkId, "vin", v.vin, "certNo", certNo,
                    "notBefore", notBefore, "notAfter", notAfter, "sig", sig));
            cert.keys.put(dkId, Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        }
        certs.put(certificate.getSerialNumber(), cert);
        return Base64.getEncoder().encodeToString(certificate.getEncoded());
    }

    private Cert cert(Call c, String field) throws Fail {
        User user = c.user();
        Cert cert = certs.get(new BigInteger(c.need(field), 16));
        if (cert == null) {
            throw new Fail(404, "unknown certificate");
        }
        if (!cert.userNo.equals(user.no)) {
            throw new Fail(403, "certificate is not the caller's");
        }
        return cert;
    }

    private Object keyList(Call c) throws Fail {
        List<Object> list = new ArrayList<>();
        for (String dkId : cert(c, "certNo").keys.keySet()) {
            list.add(map("dkId", dkId));
        }
        return list;
    }

    private Object downloadKeys(Call c) throws Fail {
        Cert cert = cert(c, "dkdCertNum");
        List<String> blobs = new ArrayList<>();
        for (JsonElement id : c.list("dkIds")) {
            String blob = cert.keys.get(id.getAsString());
            if (blob == null) {
                throw new Fail(404, "unknown dkId " + id.getAsString());
            }
            blobs.add(blob);
        }
        return blobs;
    }

    private Object allVehicles(Call c) throws Fail {
        List<Object> list = new ArrayList<>();
        for (Vehicle v : keyVehicles(c.user())) {
            list.add(map("vin", v.vin, "brandName", v.brandName, "plateLicenseNo", v.plateLicenseNo,
                    "vehicleModel", v.vehicleModel, "vehicleModelId", v.vehicleModelId));
        }
        return list;
    }

    /** dataHash = SHA-256 over the hex-decoded data, lower-case hex, as BleConnector.findChangedCalibrations checks it (HexUtil.toHex). */
    private Object vehicleCodes(Call c) throws Exception {
        c.need("unitType");
        List<Object> list = new ArrayList<>();
        for (Vehicle v : keyVehicles(c.user())) {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(HexFormat.of().parseHex(v.calibration));
            list.add(map("vin", v.vin, "dataHash", HexFormat.of().formatHex(hash), "vehicleCode", v.vehicleCode));
        }
        return list;
    }

    private Object calibrationData(Call c) throws Fail {
        c.need("unitType");
        List<Vehicle> mine = keyVehicles(c.user());
        List<Object> list = new ArrayList<>();
        for (JsonElement vin : c.list("vins")) {
            Vehicle v = mine.stream().filter(m -> m.vin.equals(vin.getAsString())).findFirst()
                    .orElseThrow(() -> new Fail(404, "unknown vin " + vin.getAsString()));
            list.add(map("vin", v.vin, "data", v.calibration, "vehicleCode", v.vehicleCode));
        }
        return list;
    }

    private Object shareList(Call c) throws Fail {
        User user = c.user();
        List<Object> list = new ArrayList<>();
        for (Share s : data.shares) {
            boolean mine = s.ownerNo.equals(user.no);
            if (mine || s.secondPhone.equals(user.phone)) {
                Vehicle v = vehicle(s.vin);
                User owner = userByNo(s.ownerNo);
                list.add(map("shareId", s.shareId, "vehiclePlate", v.plateLicenseNo, "userCode", owner.userCode,
                        "vehicleModel", v.vehicleModel, "status", mine ? "0" : "1", "secondPhone", s.secondPhone,
                        "shareStatus", s.shareStatus, "phone", owner.phone));
            }
        }
        return list;
    }

    /** The owner shares a car: the key SDK's signed share request {vin, sharedMobile, beginTime, endTime}. */
    private Object share(Call c) throws Exception {
        User user = c.user();
        JsonObject request = signedData(c, user);
        String vin = request.get("vin").getAsString();
        String phone = request.get("sharedMobile").getAsString().trim();
        Share share = new Share();
        share.beginTime = request.get("beginTime").getAsLong();
        share.endTime = request.get("endTime").getAsLong();
        if (phone.isEmpty() || share.endTime <= share.beginTime) {
            throw c.bad("sharedMobile or period is empty");
        }
        if (data.vehicles.stream().noneMatch(v -> v.vin.equals(vin) && v.ownerNo.equals(user.no))) {
            throw new Fail(403, "vehicle is not the caller's");
        }
        if (phone.equals(user.phone)) {
            throw c.bad("不能授权给自己");
        }
        share.shareId = newId();
        share.vin = vin;
        share.ownerNo = user.no;
        share.secondPhone = phone;
        share.shareStatus = "1";
        data.shares.add(share);
        return map("shareId", share.shareId);
    }

    /** The owner ends a share: the key SDK's signed revoke request {id: the shareId}; the receiver's keys of the car go. */
    private Object revoke(Call c) throws Exception {
        User user = c.user();
        String id = signedData(c, user).get("id").getAsString();
        Share share = data.shares.stream().filter(s -> id.equals(s.shareId)).findFirst()
                .orElseThrow(() -> new Fail(404, "unknown share " + id));
        if (!share.ownerNo.equals(user.no)) {
            throw new Fail(403, "share is not the caller's");
        }
        share.shareStatus = "0";
        User receiver = userByCode(share.secondPhone);
        for (Cert cert : certs.values()) {
            if (receiver != null && cert.userNo.equals(receiver.no)) {
                cert.keys.values().removeIf(blob -> new String(Base64.getDecoder().decode(blob), StandardCharsets.UTF_8)
                        .contains("\"vin\":\"" + share.vin + "\""));
            }
        }
        return null;
    }

    /**
     * The data of a request the key SDK signed (ShareCallback, RevokeCallback: the authenticator's data and
     * signature), checked with a key-holder certificate issued to the caller.
     */
    private JsonObject signedData(Call c, User user) throws Exception {
        JsonObject signed;
        try {
            signed = JsonParser.parseString(c.need("sign")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw c.bad("sign is malformed");
        }
        if (!signed.has("data") || !signed.has("signature")) {
            throw c.bad("sign is malformed");
        }
        String text = signed.get("data").getAsString();
        byte[] signature = Base64.getMimeDecoder().decode(signed.get("signature").getAsString());
        for (Cert cert : certs.values()) {
            if (cert.userNo.equals(user.no) && verifies(cert, text, signature)) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
        }
        throw new Fail(403, "signature does not verify");
    }

    /** The signature by the certificate's key (SHA256withRSA for an RSA key, SHA256withECDSA for EC). */
    private static boolean verifies(Cert cert, String text, byte[] signature) {
        try {
            PublicKey key = CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Base64.getDecoder().decode(cert.der))).getPublicKey();
            Signature verifier = Signature.getInstance(key instanceof RSAPublicKey ? "SHA256withRSA" : "SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(text.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * NFC card binding (KPPManager's NfcBinder asks for the card's next commands): without data, the
     * applet's certify command (INS 0x10) with a fresh challenge (TLV tag 0x0001, extended length); with the
     * card's answer (4-byte length, the key-holder certificate, the challenge as hex text, then 9000), "9000"
     * once the certificate is one issued to the caller and the challenge is the one sent: the card is bound.
     */
    private Object bindCommand(Call c) throws Fail {
        User user = c.user();
        String cardId = c.need("cardId");
        String answer = c.s("data");
        if (answer.isEmpty()) {
            byte[] challenge = new byte[8];
            random.nextBytes(challenge);
            String hex = HexFormat.of().withUpperCase().formatHex(challenge);
            cardChallenges.put(cardId, new String[]{user.no, hex});
            return List.of("80100000" + String.format("00%04X0001%04X", challenge.length + 4, challenge.length) + hex + "0000");
        }
        String[] run = cardChallenges.remove(cardId);
        if (run == null || !run[0].equals(user.no)) {
            throw new Fail(404, "no binding of this card in progress");
        }
        if (!answer.toUpperCase().endsWith("9000") || answer.length() < 12) {
            throw c.bad("card refused: " + answer.substring(Math.max(0, answer.length() - 4)));
        }
        byte[] bytes = HexFormat.of().parseHex(answer.substring(0, answer.length() - 4));
        int length = new BigInteger(1, Arrays.copyOf(bytes, 4)).intValue();
        if (length > bytes.length - 4) {
            throw c.bad("card answer is malformed");
        }
        String der = Base64.getEncoder().encodeToString(Arrays.copyOfRange(bytes, 4, 4 + length));
        String challenge = new String(bytes, 4 + length, bytes.length - 4 - length, StandardCharsets.US_ASCII);
        if (certs.values().stream().noneMatch(cert -> cert.userNo.equals(user.no) && cert.der.equals(der))
                || !challenge.equalsIgnoreCase(run[1])) {
            throw new Fail(403, "card is not certified for the caller");
        }
        cards.put(cardId, user.no);
        return List.of("9000");
    }

    private Object queryPreExec(Call c) throws Fail {
        String vin = c.need("vin");
        Vehicle v = keyVehicles(c.user()).stream().filter(m -> m.vin.equals(vin)).findFirst()
                .orElseThrow(() -> new Fail(404, "unknown vin " + vin));
        handedOut.add(vin);
        return new ArrayList<>(v.instructions);
    }

    /** Stores the car's answers; the instructions handed out to this user's cars are then done. */
    private Object execResultSync(Call c) throws Fail {
        User user = c.user();
        for (JsonElement result : c.list("cmdContents")) {
            instructionResults.add(result.getAsString());
        }
        for (Vehicle v : keyVehicles(user)) {
            if (handedOut.remove(v.vin)) {
                v.instructions.clear();
            }
        }
        return null;
    }

    // ---- state look-ups ----

    private User userByCode(String code) {
        for (User u : data.users) {
            if (u.userCode.equals(code) || u.phone.equals(code)) {
                return u;
            }
        }
        return null;
    }

    private User userByNo(String no) {
        for (User u : data.users) {
            if (u.no.equals(no)) {
                return u;
            }
        }
        return null;
    }

    private Vehicle vehicle(String vin) {
        for (Vehicle v : data.vehicles) {
            if (v.vin.equals(vin)) {
                return v;
            }
        }
        throw new IllegalArgumentException("unknown vin " + vin);
    }

    /** The vehicles the user owns, then those shared with the user and in force. */
    private List<Vehicle> keyVehicles(User user) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : data.vehicles) {
            if (v.ownerNo.equals(user.no)) {
                list.add(v);
            }
        }
        for (Share s : data.shares) {
            if (s.secondPhone.equals(user.phone) && "1".equals(s.shareStatus)) {
                list.add(vehicle(s.vin));
            }
        }
        return list;
    }

    // ---- formats ----

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Reads a field encrypted as utils/PhoneNumberEncryptor does ("base64(iv):base64(ciphertext)"); "" if it isn't. */
    private static String decrypt(String field) {
        try {
            String[] parts = field.split(":");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FIELD_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(parts[0])));
            return new String(cipher.doFinal(Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** A PNG image of the text (a captcha code, or an ad's name), with a few noise lines. */
    private byte[] png(String text, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(height * 2 / 3, width * 3 / (2 * Math.max(1, text.length())))));
        g.setColor(new Color(0x1F3A93));
        int x = (width - g.getFontMetrics().stringWidth(text)) / 2;
        g.drawString(text, Math.max(2, x), height * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
