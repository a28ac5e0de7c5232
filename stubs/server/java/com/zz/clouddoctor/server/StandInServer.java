/*
 * Stand-in for the app's HTTP backend, which can't be had. A small working server with in-memory state,
 * seeded from /seed.json on the class path; every answer is computed from the request and that state.
 *
 * Rules:
 * - Envelope: every API call is a POST answered with HTTP 200 and {"respCode","respMsg","result"?}:
 *   "0000" success, "0001" refused by a rule (respMsg says why), "0002" token missing or unknown ("请先登录").
 *   Parameters are form-url-encoded, or multipart for uploadImage/updateUserByPhoneNo. Unknown path: 404.
 * - Codes: sendVeriCode issues a random 6-digit code per (phone, veriCodeType), replacing any earlier one, and
 *   prints it on System.out (the SMS gateway's stand-in). register needs the type-0 code, updatePassword the
 *   type-1 code; a code is used up when the call succeeds.
 * - Tokens: login issues a new random UUID token. Paths under /medicalUserToken/ and /medicalImageToken/ need
 *   header "token" naming an issued token and act for that token's user (a phoneNo parameter is ignored).
 * - Points rule: registration credits 100 points; exchangeProduct takes the product's price off the score
 *   (refused when the score is lower) and records an order.
 * - Collect/watch: operateType 0 collects an image (idempotent), 1 opens a watch of it; userExitWatch closes the
 *   open watch and appends {imageNo, startTime, endTime} to the user's watch history.
 * - Files (GET, no envelope): /image/<imageNo>.png serves cover.png, /page/<imageNo> a small HTML page,
 *   /files/<name> uploaded bytes.
 */
package com.zz.clouddoctor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.UploadContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {
    private interface Api { JsonObject call(Req q) throws Exception; }

    /** One parsed API request: parameters, the optional "file" part, the URL base and (token paths) the user. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        String fileName, base;
        byte[] fileBytes;
        JsonObject user;
        String s(String k) { return p.get(k); }
        int i(String k, int def) {
            try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return def; }
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] PUBLIC_FIELDS = {"phoneNo", "nickName", "userName", "avatar", "userType",
            "userTypeMsg", "userDepartment", "userDepartmentMsg", "userDuty", "userDutyMsg", "province", "city",
            "district", "userAddress", "hospital", "email"};
    private static final String[] REGISTER_FIELDS = {"nickName", "userName", "userAddress", "avatar", "province",
            "city", "district", "hospital", "email", "invitedByCode"};
    private static final String[] UPDATE_FIELDS = {"nickName", "userAddress", "avatar", "province", "city",
            "district", "hospital", "email"};
    private static final String[] USER_LISTS = {"collected", "openWatches", "watchHistory", "orders"};

    private final HttpServer http;
    private final JsonObject seed;
    private final byte[] cover;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, JsonObject> images = new LinkedHashMap<>(); // imageNo -> seed image, seed order
    private final Map<String, JsonObject> users = new LinkedHashMap<>();  // phoneNo -> user record
    private final Map<String, String> tokens = new HashMap<>();           // token -> phoneNo
    private final Map<String, String> codes = new HashMap<>();            // phoneNo/type -> code
    private final Map<String, String> watchStarts = new HashMap<>();      // phoneNo/imageNo -> start time
    private final Map<String, byte[]> files = new HashMap<>();            // stored uploads by name
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port) throws IOException {
        try (InputStream in = resource("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = resource("/cover.png")) {
            cover = IOUtils.toByteArray(in);
        }
        for (JsonElement e : seed.getAsJsonArray("images")) images.put(str(e, "imageNo"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            for (String list : USER_LISTS) if (!u.has(list)) u.add(list, new JsonArray());
            if (!u.has("score")) u.addProperty("score", 0);
            users.put(str(u, "phoneNo"), u);
        }
        apis.put("/medicalUser/sendVeriCode", this::sendVeriCode);
        apis.put("/medicalUser/register", this::register);
        apis.put("/medicalUser/login", this::login);
        apis.put("/medicalUser/uploadImage", this::uploadImage);
        apis.put("/medicalUser/updatePassword", this::updatePassword);
        apis.put("/medicalUser/queryUserSelects", q -> ok("成功", seed.getAsJsonObject("userSelects")));
        apis.put("/medicalUser/queryMedicalProducts", q -> ok("成功", obj("medicalProducts", seed.get("products"))));
        apis.put("/medicalUserToken/queryUserInfo", this::queryUserInfo);
        apis.put("/medicalUserToken/updateUserByPhoneNo", this::updateUser);
        apis.put("/medicalUserToken/queryScoreInfo", q -> ok("成功", obj("score", q.user.get("score"))));
        apis.put("/medicalUserToken/exchangeProduct", this::exchangeProduct);
        apis.put("/medicalUserToken/queryUserJifenOrders", this::queryOrders);
        apis.put("/medicalImage/queryMedicalImageTypes", q -> ok("成功", obj("medicalImageTypes", seed.get("imageTypes"))));
        apis.put("/medicalImage/queryMedicalImage", this::queryImages);
        apis.put("/medicalImage/queryPageMedicalImageBysubNo", this::queryImagesBySubType);
        apis.put("/medicalImage/queryNewestAppVersion", this::newestAppVersion);
        apis.put("/medicalImageToken/queryPageUserCollecImage", this::queryCollected);
        apis.put("/medicalImageToken/isCollecImage", this::isCollected);
        apis.put("/medicalImageToken/userCollecImage", this::collectOrWatch);
        apis.put("/medicalImageToken/userCancelCollecImage", this::cancelCollect);
        apis.put("/medicalImageToken/userExitWatch", this::exitWatch);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    // ---- public API ----

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized String code(String phoneNo, int veriCodeType) { return codes.get(phoneNo + "/" + veriCodeType); }

    public synchronized JsonObject user(String phoneNo) {
        JsonObject u = users.get(phoneNo);
        return u == null ? null : u.deepCopy();
    }

    public static void main(String[] args) {
        try {
            StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
            System.out.println("Stand-in server on " + s.url()); // the server's dispatcher thread keeps the JVM up
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- /medicalUser ----

    private JsonObject sendVeriCode(Req q) {
        String phone = q.s("phoneNo");
        int type = q.i("veriCodeType", -1);
        if (phone == null || phone.trim().isEmpty()) return fail("手机号不能为空");
        if (type != 0 && type != 1) return fail("验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        System.out.println("verification code for " + phone + " (type " + type + "): " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject register(Req q) {
        String phone = q.s("phoneNo"), key = phone + "/0", code = q.s("securityCode");
        if (phone == null || code == null || !code.equals(codes.get(key))) return fail("验证码错误");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        JsonObject u = obj("phoneNo", phone, "credential", q.s("credential"));
        for (String f : REGISTER_FIELDS) if (q.s(f) != null) u.addProperty(f, q.s(f));
        String error = applyCoded(u, q);
        if (error != null) return fail(error);
        u.addProperty("score", 100);
        for (String list : USER_LISTS) u.add(list, new JsonArray());
        users.put(phone, u);
        codes.remove(key);
        return ok("注册成功", null);
    }

    private JsonObject login(Req q) {
        JsonObject u = users.get(q.s("phoneNo"));
        String credential = q.s("credential");
        if (u == null || credential == null || !credential.equals(str(u, "credential"))) return fail("手机号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(u, "phoneNo"));
        return ok("登录成功", obj("token", token));
    }

    private JsonObject uploadImage(Req q) {
        if (q.fileBytes == null) return fail("没有文件");
        return ok("成功", obj("imageUrl", store(q)));
    }

    private JsonObject updatePassword(Req q) {
        String phone = q.s("phoneNo"), key = phone + "/1", code = q.s("securityCode");
        if (code == null || !code.equals(codes.get(key))) return fail("验证码错误");
        JsonObject u = users.get(phone);
        if (u == null) return fail("用户不存在");
        u.addProperty("credential", q.s("credential"));
        codes.remove(key);
        return ok("修改成功", null);
    }

    // ---- /medicalUserToken ----

    private JsonObject queryUserInfo(Req q) {
        JsonObject out = new JsonObject();
        for (String f : PUBLIC_FIELDS) {
            JsonElement v = q.user.get(f);
            if (v != null && !v.isJsonNull()) out.add(f, v);
        }
        return ok("成功", out);
    }

    private JsonObject updateUser(Req q) {
        String error = applyCoded(q.user, q); // checks userType before changing anything
        if (error != null) return fail(error);
        for (String f : UPDATE_FIELDS) if (q.s(f) != null) q.user.addProperty(f, q.s(f));
        if (q.fileBytes != null) q.user.addProperty("avatar", store(q));
        return ok("修改成功", null);
    }

    private JsonObject exchangeProduct(Req q) {
        JsonObject p = find(seed.getAsJsonArray("products"), "productNo", q.s("productNo"));
        if (p == null) return fail("商品不存在");
        int price = p.get("productPrice").getAsInt(), score = q.user.get("score").getAsInt();
        if (score < price) return fail("积分不足");
        q.user.addProperty("score", score - price);
        q.user.getAsJsonArray("orders").add(obj("productNo", p.get("productNo"), "productName", p.get("productName"),
                "productPrice", price, "createTime", now()));
        return ok("兑换成功", null);
    }

    private JsonObject queryOrders(Req q) {
        List<JsonElement> orders = list(q.user.getAsJsonArray("orders"));
        Collections.reverse(orders);
        JsonArray out = new JsonArray();
        for (JsonElement o : orders) out.add(o);
        return ok("成功", obj("jifenOrders", out));
    }

    // ---- /medicalImage ----

    private JsonObject queryImages(Req q) {
        Set<String> types = new HashSet<>();
        for (String t : String.valueOf(q.s("imageTypes")).split(",")) types.add(t.trim());
        JsonArray out = new JsonArray();
        for (JsonObject img : images.values()) if (types.contains(str(img, "imageType"))) out.add(view(img, q.base));
        return ok("成功", obj("medicalImages", out));
    }

    private JsonObject queryImagesBySubType(Req q) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject img : images.values()) {
            if (str(img, "imageSubTypeNo").equals(String.valueOf(q.s("imageSubTypeNo")).trim())) all.add(view(img, q.base));
        }
        return ok("成功", obj("medicalImages", page(all, q)));
    }

    private JsonObject newestAppVersion(Req q) {
        String type = q.s("appType");
        JsonObject best = null;
        for (JsonElement e : seed.getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            boolean match = type == null || type.trim().isEmpty() || type.trim().equalsIgnoreCase(str(v, "appType"));
            if (match && (best == null || v.get("versionCode").getAsInt() > best.get("versionCode").getAsInt())) best = v;
        }
        return best == null ? fail("没有版本信息") : ok("成功", best);
    }

    // ---- /medicalImageToken ----

    private JsonObject queryCollected(Req q) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement no : q.user.getAsJsonArray("collected")) {
            JsonObject img = images.get(no.getAsString());
            if (img != null) all.add(0, view(img, q.base)); // most recently collected first
        }
        return ok("成功", obj("medicalImages", page(all, q)));
    }

    private JsonObject isCollected(Req q) {
        boolean in = q.s("imageNo") != null && q.user.getAsJsonArray("collected").contains(new JsonPrimitive(q.s("imageNo")));
        return ok("成功", obj("collecImageFlag", in ? 1 : 0));
    }

    private JsonObject collectOrWatch(Req q) {
        String no = q.s("imageNo");
        if (no == null || !images.containsKey(no)) return fail("图片不存在");
        int op = q.i("operateType", -1);
        JsonArray list = q.user.getAsJsonArray(op == 0 ? "collected" : "openWatches");
        JsonPrimitive item = new JsonPrimitive(no);
        if (op == 0) {
            if (!list.contains(item)) list.add(item);
            return ok("收藏成功", null);
        }
        if (op == 1) {
            if (!list.contains(item)) {
                list.add(item);
                watchStarts.put(str(q.user, "phoneNo") + "/" + no, now());
            }
            return ok("成功", null);
        }
        return fail("操作类型错误");
    }

    private JsonObject cancelCollect(Req q) {
        if (q.s("imageNo") != null) q.user.getAsJsonArray("collected").remove(new JsonPrimitive(q.s("imageNo")));
        return ok("取消收藏成功", null);
    }

    private JsonObject exitWatch(Req q) {
        String no = q.s("imageNo");
        if (no == null || !q.user.getAsJsonArray("openWatches").remove(new JsonPrimitive(no))) return fail("没有观看记录");
        String start = watchStarts.remove(str(q.user, "phoneNo") + "/" + no);
        q.user.getAsJsonArray("watchHistory").add(obj("imageNo", no, "startTime", start, "endTime", now()));
        return ok("成功", null);
    }

    // ---- rules shared by register and updateUserByPhoneNo ----

    /** userType code -> userType/userTypeMsg; department and duty codes -> code+label, other text -> text in both. */
    private String applyCoded(JsonObject u, Req q) {
        JsonObject selects = seed.getAsJsonObject("userSelects");
        String t = q.s("userType");
        if (t != null && !t.trim().isEmpty()) {
            JsonObject type = find(selects.getAsJsonArray("userTypes"), "userType", t.trim());
            if (type == null) return "用户类型错误";
            u.add("userType", type.get("userType"));
            u.add("userTypeMsg", type.get("userTypeMsg"));
        }
        coded(u, "userDepartment", q.s("userDepartment"), selects.getAsJsonArray("userDepartments"));
        coded(u, "userDuty", q.s("userDuty"), selects.getAsJsonArray("userDutys"));
        return null;
    }

    private static void coded(JsonObject u, String field, String value, JsonArray choices) {
        if (value == null) return;
        JsonObject c = find(choices, field, value);
        u.addProperty(field, value);
        u.addProperty(field + "Msg", c == null ? value : str(c, field + "Msg"));
    }

    /** Keeps the upload under a new name (with the submitted file's extension) and returns its URL. */
    private String store(Req q) {
        String name = q.fileName == null ? "" : q.fileName.replaceAll(".*[/\\\\]", "");
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        if (!ext.matches("\\.[A-Za-z0-9]{1,10}")) ext = "";
        String stored = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(stored, q.fileBytes);
        return q.base + "/files/" + stored;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Api api = apis.get(path);
            if (api == null) {
                serveFile(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = parse(ex);
            JsonObject answer;
            synchronized (this) {
                boolean needsToken = path.startsWith("/medicalUserToken/") || path.startsWith("/medicalImageToken/");
                if (needsToken) {
                    String phone = tokens.get(ex.getRequestHeaders().getFirst("token"));
                    q.user = phone == null ? null : users.get(phone);
                }
                answer = needsToken && q.user == null ? reply("0002", "请先登录", null) : api.call(q);
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws Exception {
        Req q = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.base = host == null ? url() : "http://" + host;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            DiskFileItemFactory memoryOnly = new DiskFileItemFactory(Integer.MAX_VALUE, null);
            Map<String, List<FileItem>> parts = new FileUpload(memoryOnly).parseParameterMap(new ExchangeContext(ex, type));
            for (List<FileItem> items : parts.values()) {
                for (FileItem item : items) {
                    if (!"file".equals(item.getFieldName())) q.p.put(item.getFieldName(), item.getString("UTF-8"));
                    else if (item.getSize() > 0) {
                        q.fileName = item.getName();
                        q.fileBytes = item.get();
                    }
                }
            }
        } else { // form-url-encoded (JSON bodies are never parsed)
            String body = new String(IOUtils.toByteArray(ex.getRequestBody()), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                q.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return q;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] body = null;
        String type = null;
        synchronized (this) {
            if (path.startsWith("/image/") && path.endsWith(".png") && images.containsKey(path.substring(7, path.length() - 4))) {
                body = cover;
                type = "image/png";
            } else if (path.startsWith("/page/") && images.containsKey(path.substring(6))) {
                String no = path.substring(6), name = escape(str(images.get(no), "imageName"));
                body = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>\n<body><h1>"
                        + name + "</h1>\n<img src=\"/image/" + escape(no) + ".png\" alt=\"" + name + "\">\n</body></html>\n")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                body = files.get(path.substring(7));
                type = URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
            }
        }
        if (body == null) send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        else if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, "text/plain; charset=utf-8", "GET only".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** commons-fileupload's view of an HttpExchange. */
    private static final class ExchangeContext implements UploadContext {
        private final HttpExchange ex;
        private final String type;
        ExchangeContext(HttpExchange ex, String type) { this.ex = ex; this.type = type; }
        public String getCharacterEncoding() { return "UTF-8"; }
        public String getContentType() { return type; }
        @Deprecated public int getContentLength() { return (int) contentLength(); }
        public long contentLength() {
            try { return Long.parseLong(ex.getRequestHeaders().getFirst("Content-Length")); } catch (Exception e) { return -1; }
        }
        public InputStream getInputStream() { return ex.getRequestBody(); }
    }

    // ---- small helpers ----

    private static JsonObject ok(String msg, JsonObject result) { return reply("0000", msg, result); }

    private static JsonObject fail(String msg) { return reply("0001", msg, null); }

    private static JsonObject reply(String code, String msg, JsonObject result) {
        JsonObject o = obj("respCode", code, "respMsg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    /** A JSON object from key/value pairs (values: JsonElement, Number, String or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private JsonObject view(JsonObject img, String base) {
        String no = str(img, "imageNo");
        return obj("imageNo", no, "imageName", img.get("imageName"), "imageType", img.get("imageType"),
                "coverUrl", base + "/image/" + no + ".png", "imageUrl", base + "/page/" + no);
    }

    private static JsonArray page(List<JsonElement> all, Req q) {
        long num = Math.max(1, q.i("pageNum", 1)), size = q.i("pageSize", 10);
        if (size < 1) size = 10;
        JsonArray out = new JsonArray();
        for (long i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) out.add(all.get((int) i));
        return out;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (str(e, field) != null && str(e, field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException(name + " is not on the class path");
        return in;
    }
}
