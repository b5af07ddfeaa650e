// Stand-in for the app's backend (the server behind INetService): a small HTTP server on loopback
// that answers the /app/api/tao/ endpoints the app calls, computed from the seed data in
// catalogue.json and the state it keeps in memory (users, rebates, withdrawals, tokens, open counts).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    private static final String API = "/app/api/tao/";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final byte[] PNG = png(16, 0xDD, 0xDD, 0xDD);

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final int pageSize;
    private final long startTime = System.currentTimeMillis();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<Long, JsonObject> productById = new HashMap<>();
    private final Map<Long, Integer> openCounts = new HashMap<>();
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final List<RebateRec> rebates = new ArrayList<>();
    private final List<SettleRec> settles = new ArrayList<>();
    private final Set<String> tokens = new LinkedHashSet<>();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    static class Account {
        String uid, name, profileUrl, recommendCode, recommendId, createTime, activeTime;
    }

    static class RebateRec {
        String id, orderid, uid, recommendId, deviceId, startTime, rebate, recommendRebate, promotionPrice;
        long pid;
        int status;
        JsonObject product;
    }

    static class SettleRec {
        String id, uid, tell, deviceId, startTime;
        int money, status;
    }

    private StubServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        pageSize = data.get("pageSize").getAsInt();
        for (JsonElement e : data.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
            productById.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (Account a : gson.fromJson(data.get("accounts"), Account[].class)) users.put(a.uid, a);
        Collections.addAll(rebates, gson.fromJson(data.get("rebates"), RebateRec[].class));
        Collections.addAll(settles, gson.fromJson(data.get("settles"), SettleRec[].class));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + port() + "/";
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The push tokens the app has uploaded. */
    public synchronized Set<String> tokens() {
        return new LinkedHashSet<>(tokens);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (!path.startsWith(API)) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                boolean post = "POST".equals(ex.getRequestMethod());
                JsonObject body = post ? body(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : null;
                JsonObject answer;
                synchronized (this) {
                    answer = api((post ? "POST " : "") + path.substring(API.length()), q, body);
                }
                JsonObject out = answer != null ? answer : result(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
                send(ex, answer != null ? 200 : 404, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", result(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String endpoint, Map<String, String> q, JsonObject body) {
        switch (endpoint) {
            case "v1/init": return init();
            case "v1/token": return token(q.get("token"));
            case "v2/main_banner": return items(banners());
            case "v2/main_feature": return items(features());
            case "v2/main_recommend": return items(page(recommends(), num(q, "page", 0), 0));
            case "v1/main": return home();
            case "v1/banner": return items(page(productsWhere("banner", q.get("type")), num(q, "page", 1), 1));
            case "v1/search": return items(page(search(q.get("kw")), num(q, "page", 0), 0));
            case "v1/channel": return channel(q);
            case "v1/feature": return custom(null, page(productsWhere("feature", q.get("fid")), num(q, "page", 1), 1));
            case "v1/boutique": return boutique(q);
            case "v1/channelFeature": return channelFeature(q);
            case "v2/coupon": return coupon(q);
            case "v1/record": return record(q.get("pid"));
            case "v1/comp": return comp(q.get("pid"));
            case "v1/shop": return items(shops());
            case "v1/notice": return result(200, data.get("notice").getAsString());
            case "v1/user": return user(q.get("uid"));
            case "POST v1/user": return updateUser(body);
            case "v1/rebate": return rebates(q);
            case "POST v1/rebate": return addRebate(body);
            case "v1/settle": return settles(q);
            case "POST v1/settle": return addSettle(body);
            case "POST v1/recommendcode": return recommendCode(body);
            default: return null;
        }
    }

    // ---- catalogue ----

    private JsonObject init() {
        JsonObject o = new JsonObject();
        o.addProperty("launcher", url(str(data, "launcher")));
        JsonArray channels = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject ch = channel(str(c, "id"), str(c, "name"));
            JsonArray cats = new JsonArray();
            for (JsonObject cat : categories(c)) {
                JsonObject k = new JsonObject();
                k.addProperty("text", str(cat, "text"));
                k.addProperty("icon", url(str(cat, "icon")));
                k.addProperty("cid", str(cat, "cid"));
                cats.add(k);
            }
            ch.add("mCategories", cats);
            channels.add(ch);
        }
        o.add("channel", channels);
        o.add("cd", data.get("cd"));
        o.add("sd", data.get("sd"));
        o.add("hot", data.get("hot"));
        return o;
    }

    private JsonObject token(String token) {
        if (empty(token)) return result(40000, "缺少token");
        tokens.add(token);
        return result(200, "ok");
    }

    private List<JsonObject> banners() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = new JsonObject();
            b.addProperty("imgUrl", url(str(e.getAsJsonObject(), "img")));
            b.add("type", e.getAsJsonObject().get("type"));
            list.add(b);
        }
        return list;
    }

    private List<JsonObject> features() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("url", url(str(f, "icon")));
            o.addProperty("name", str(f, "name"));
            o.addProperty("id", str(f, "id"));
            o.addProperty("showType", str(f, "showType"));
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> recommends() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("recommends")) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", str(r, "id"));
            o.addProperty("logo", url(str(r, "logo")));
            o.addProperty("img", url(str(r, "img")));
            o.addProperty("desc", str(r, "desc"));
            o.addProperty("startTime", startTime);
            o.addProperty("endTime", startTime + r.get("hours").getAsLong() * 3600_000L);
            o.addProperty("shopName", str(r, "shopName"));
            if (r.has("coupon")) o.addProperty("coupon", str(r, "coupon"));
            o.add("products", array(productsWhere("rec", str(r, "id"))));
            list.add(o);
        }
        return list;
    }

    /** The hand-parsed home answer: banners, features and the most opened, then best-selling products. */
    private JsonObject home() {
        List<JsonObject> sorted = new ArrayList<>(products);
        sorted.sort(Comparator.comparing((JsonObject p) -> openCounts.getOrDefault(id(p), 0))
                .thenComparing(p -> p.get("volume").getAsInt()).reversed());
        JsonObject o = new JsonObject();
        o.add("banner", array(banners()));
        o.add("feature", array(features()));
        o.add("recommend", array(products(page(sorted, 0, 0))));
        return o;
    }

    private List<JsonObject> search(String kw) {
        String k = kw == null ? "" : kw.trim();
        return products(where(p -> str(p, "title").contains(k)));
    }

    /** Without cid: a channel tab's products. With cid: the category's sub-channels and the products of sub-channel sid (all of the category when sid is empty). */
    private JsonObject channel(Map<String, String> q) {
        String id = q.get("id"), cid = q.get("cid"), sid = q.get("sid");
        if (cid == null) return items(page(productsWhere("channel", id), num(q, "page", 1), 1));
        List<JsonObject> subs = new ArrayList<>();
        JsonObject cat = category(cid);
        if (cat != null && cat.has("subs")) {
            for (JsonElement e : cat.getAsJsonArray("subs")) subs.add(channel(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
        }
        List<JsonObject> list = where(p -> eq(p, "channel", id) && eq(p, "cid", cid) && (empty(sid) || eq(p, "sid", sid)));
        return custom(subs, page(products(list), num(q, "page", 1), 1));
    }

    private JsonObject boutique(Map<String, String> q) {
        String cid = q.get("cid");
        if (empty(cid) || "0".equals(cid)) {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("brands")) brands.add(channel(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
            return custom(brands, null);
        }
        return custom(null, page(productsWhere("brand", cid), num(q, "page", 1), 1));
    }

    /** With action: the categories that hold products of feature fid, as channels. Otherwise those products of category cid. */
    private JsonObject channelFeature(Map<String, String> q) {
        String fid = q.get("fid");
        if (q.containsKey("action")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("channels")) {
                for (JsonObject cat : categories(e.getAsJsonObject())) {
                    if (!where(p -> eq(p, "feature", fid) && eq(p, "cid", str(cat, "cid"))).isEmpty()) {
                        list.add(channel(str(cat, "cid"), str(cat, "text")));
                    }
                }
            }
            return items(list);
        }
        return items(products(where(p -> eq(p, "feature", fid) && eq(p, "cid", q.get("cid")))));
    }

    /** With action: the channels that have coupons, as categories. Otherwise that channel's coupons by page. */
    private JsonObject coupon(Map<String, String> q) {
        if (q.containsKey("action")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("channels")) {
                String id = str(e.getAsJsonObject(), "id");
                if (!where(p -> p.has("coupon") && eq(p, "channel", id)).isEmpty()) list.add(channel(id, str(e.getAsJsonObject(), "name")));
            }
            return items(list);
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject p : where(p -> p.has("coupon") && eq(p, "channel", q.get("cid")))) {
            BigDecimal promotion = p.get("promotionPrice").getAsBigDecimal();
            JsonObject c = new JsonObject();
            c.addProperty("pid", String.valueOf(id(p)));
            c.addProperty("desc", str(p, "coupon"));
            c.addProperty("url", url("/coupon/" + id(p)));
            c.addProperty("name", str(p, "title"));
            c.addProperty("pic", url(str(p, "img")));
            c.addProperty("price", str(p, "price"));
            c.addProperty("volume", str(p, "volume"));
            c.addProperty("promotionPrice", money(promotion.subtract(new BigDecimal(str(p, "coupon"))).max(BigDecimal.ZERO)));
            coupons.add(c);
        }
        return items(page(coupons, num(q, "page", 0), 0));
    }

    private JsonObject record(String pid) {
        JsonObject p = product(pid);
        if (p == null) return result(40401, "商品不存在");
        openCounts.merge(id(p), 1, Integer::sum);
        return result(200, "ok");
    }

    private JsonObject comp(String pid) {
        JsonObject p = product(pid);
        if (p == null) return with(result(40401, "商品不存在"), "items", new JsonArray());
        return items(products(where(o -> eq(o, "cid", str(p, "cid")) && id(o) != id(p))));
    }

    private List<JsonObject> shops() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", str(s, "id"));
            o.addProperty("name", str(s, "name"));
            o.addProperty("desc", str(s, "desc"));
            o.addProperty("url", url(str(s, "icon")));
            list.add(o);
        }
        return list;
    }

    // ---- accounts ----

    private JsonObject user(String uid) {
        Account a = uid == null ? null : users.get(uid);
        if (a == null) return result(40001, "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("name", a.name);
        o.addProperty("profileUrl", url(a.profileUrl));
        o.addProperty("createTime", a.createTime);
        o.addProperty("activeTime", a.activeTime);
        o.addProperty("recommendCode", a.recommendCode);
        o.addProperty("recommendId", a.recommendId);
        o.addProperty("rebate", money(available(uid)));
        o.addProperty("waitRebate", money(rebateSum(uid, 0)));
        o.addProperty("hadSettle", settles.stream().anyMatch(s -> uid.equals(s.uid)) ? 1 : 0);
        return with(result(200, "ok"), "items", o);
    }

    private JsonObject updateUser(JsonObject body) {
        String uid = str(body, "uid");
        if (empty(uid)) return result(40000, "缺少uid");
        Account a = users.get(uid);
        if (a == null) {
            a = new Account();
            a.uid = uid;
            a.recommendCode = newCode();
            a.createTime = now();
            users.put(uid, a);
        }
        JsonObject d = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        if (!empty(str(d, "name"))) a.name = str(d, "name");
        if (!empty(str(d, "profileUrl"))) a.profileUrl = str(d, "profileUrl");
        a.activeTime = now();
        return result(200, "ok");
    }

    private String newCode() {
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            String code = b.toString();
            if (users.values().stream().noneMatch(u -> code.equals(u.recommendCode))) return code;
        }
    }

    /** Own rebates plus the recommend share of friends' orders, in the given order status (0 paid, 2 settled). */
    private BigDecimal rebateSum(String uid, int status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (RebateRec r : rebates) {
            if (r.status != status) continue;
            if (uid.equals(r.uid)) sum = sum.add(dec(r.rebate));
            if (uid.equals(r.recommendId)) sum = sum.add(dec(r.recommendRebate));
        }
        return sum;
    }

    /** Settled rebates less the withdrawals that were not refused (status 1). */
    private BigDecimal available(String uid) {
        BigDecimal sum = rebateSum(uid, 2);
        for (SettleRec s : settles) {
            if (uid.equals(s.uid) && s.status != 1) sum = sum.subtract(BigDecimal.valueOf(s.money));
        }
        return sum;
    }

    /** status 0: the user's own orders; 1: orders of friends the user recommended. Newest first. */
    private JsonObject rebates(Map<String, String> q) {
        String uid = q.get("uid");
        boolean friends = num(q, "status", 0) == 1;
        List<JsonObject> list = new ArrayList<>();
        for (int i = rebates.size() - 1; i >= 0; i--) {
            RebateRec r = rebates.get(i);
            if (uid != null && uid.equals(friends ? r.recommendId : r.uid)) {
                JsonObject o = gson.toJsonTree(r).getAsJsonObject();
                JsonObject p = productById.get(r.pid);
                o.add("product", p != null ? product(p) : r.product);
                list.add(o);
            }
        }
        return items(page(list, num(q, "page", 0), 0));
    }

    private JsonObject addRebate(JsonObject body) {
        RebateRec r = gson.fromJson(body, RebateRec.class);
        if (empty(r.orderid) || dec(r.rebate).signum() <= 0) return result(40000, "返利信息不完整");
        Account a = r.uid == null ? null : users.get(r.uid);
        if (a == null) return result(40001, "用户不存在");
        if (rebates.stream().anyMatch(o -> r.orderid.equals(o.orderid) && r.pid == o.pid)) return result(40008, "订单已存在");
        if (empty(r.id)) r.id = r.orderid;
        if (empty(r.startTime)) r.startTime = now();
        r.status = 0;
        r.recommendId = a.recommendId;
        r.recommendRebate = a.recommendId == null ? null
                : money(dec(r.rebate).multiply(data.get("recommendShare").getAsBigDecimal()));
        rebates.add(r);
        return with(result(200, "ok"), "items", new JsonPrimitive(r.id));
    }

    /** status -1 (or none): all of the user's withdrawals; otherwise those in that status. Newest first. */
    private JsonObject settles(Map<String, String> q) {
        String uid = q.get("uid");
        int status = num(q, "status", -1);
        List<JsonObject> list = new ArrayList<>();
        for (int i = settles.size() - 1; i >= 0; i--) {
            SettleRec s = settles.get(i);
            if (s.uid.equals(uid) && (status == -1 || s.status == status)) list.add(gson.toJsonTree(s).getAsJsonObject());
        }
        return items(list);
    }

    private JsonObject addSettle(JsonObject body) {
        SettleRec s = gson.fromJson(body, SettleRec.class);
        if (s.uid == null || !users.containsKey(s.uid)) return result(40001, "用户不存在");
        if (s.money <= 0 || s.money % 20 != 0) return result(40005, "提现金额只能是20的整数倍");
        if (empty(s.tell)) return result(40006, "请填写提现预留手机号码");
        if (BigDecimal.valueOf(s.money).compareTo(available(s.uid)) > 0) {
            return result(40007, "可提现金额不足，当前可提现 " + money(available(s.uid)) + " 元");
        }
        s.id = String.valueOf(settles.stream().mapToInt(o -> Integer.parseInt(o.id)).max().orElse(0) + 1);
        s.status = 0;
        if (empty(s.startTime)) s.startTime = now();
        settles.add(s);
        return with(result(200, "ok"), "items", new JsonPrimitive(s.id));
    }

    private JsonObject recommendCode(JsonObject body) {
        Account a = users.get(str(body, "uid"));
        if (a == null) return result(40001, "用户不存在");
        String code = str(body, "recommendCode");
        Account owner = users.values().stream().filter(u -> u.recommendCode != null && u.recommendCode.equals(code)).findFirst().orElse(null);
        if (owner == null) return result(40002, "推荐码不存在");
        if (owner == a) return result(40004, "不能推荐自己");
        if (!empty(a.recommendId)) return result(40003, "已经填写过推荐人");
        a.recommendId = owner.uid;
        return result(200, "ok");
    }

    // ---- pages and images for WebViews and image loaders ----

    private String page(String path) {
        String[] parts = path.split("/");
        String text = "Page " + path;
        JsonObject p = parts.length == 3 ? product(parts[2]) : null;
        if (p != null && ("item".equals(parts[1]) || "coupon".equals(parts[1]))) {
            text = str(p, "title") + " ￥" + str(p, "promotionPrice") + ("coupon".equals(parts[1]) ? " 可领" + str(p, "coupon") + "元优惠券" : "");
        } else if (parts.length == 3 && "shop".equals(parts[1])) {
            for (JsonElement e : data.getAsJsonArray("shops")) {
                if (parts[2].equals(str(e.getAsJsonObject(), "id"))) text = str(e.getAsJsonObject(), "name");
            }
        }
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><h1>" + text + "</h1></body></html>";
    }

    /** A size x size PNG of one solid colour. */
    private static byte[] png(int size, int r, int g, int b) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] bytes) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(bytes);
        out.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
        out.writeBytes(t);
        out.writeBytes(bytes);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers ----

    private JsonObject product(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", id(p));
        o.addProperty("productTitle", str(p, "title"));
        o.addProperty("url", url(str(p, "img")));
        o.add("price", p.get("price"));
        o.add("promotionPrice", p.get("promotionPrice"));
        o.add("volume", p.get("volume"));
        o.addProperty("endTime", startTime + p.get("hours").getAsLong() * 3600_000L);
        o.addProperty("openCount", openCounts.getOrDefault(id(p), 0));
        o.addProperty("cid", str(p, "cid"));
        if (p.has("tk")) o.addProperty("tkUrl", url(str(p, "tk")));
        if (p.has("rebate")) o.addProperty("rebate", str(p, "rebate"));
        return o;
    }

    private JsonObject product(String pid) {
        try {
            return pid == null ? null : productById.get(Long.parseLong(pid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JsonObject> products(List<JsonObject> raw) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : raw) list.add(product(p));
        return list;
    }

    private List<JsonObject> productsWhere(String key, String value) {
        return products(where(p -> eq(p, key, value)));
    }

    private List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) if (test.test(p)) list.add(p);
        return list;
    }

    private List<JsonObject> categories(JsonObject channel) {
        List<JsonObject> list = new ArrayList<>();
        if (channel.has("categories")) for (JsonElement e : channel.getAsJsonArray("categories")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject category(String cid) {
        for (JsonElement e : data.getAsJsonArray("channels")) {
            for (JsonObject cat : categories(e.getAsJsonObject())) if (cat.get("cid").getAsString().equals(cid)) return cat;
        }
        return null;
    }

    private static JsonObject channel(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** page counts from first (1 for clients that start at page 1, 0 for the others); page 0 of a 1-based list is its first page. */
    private <T> List<T> page(List<T> list, int page, int first) {
        int from = Math.max(page - first, 0) * pageSize;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + pageSize, list.size()));
    }

    private JsonObject items(List<JsonObject> list) {
        return with(result(200, "ok"), "items", array(list));
    }

    private JsonObject custom(List<JsonObject> channels, List<JsonObject> list) {
        JsonObject o = result(200, "ok");
        if (channels != null) o.add("channels", array(channels));
        if (list != null) o.add("products", array(list));
        return o;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    private static long id(JsonObject p) {
        return p.get("id").getAsLong();
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static BigDecimal dec(String s) {
        try {
            return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The body as a JSON object; a body that is a JSON string holding JSON text is unwrapped once. */
    private static JsonObject body(String text) {
        JsonElement e = new JsonParser().parse(text);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = new JsonParser().parse(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
