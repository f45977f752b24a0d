// Stand-in for the app's sign service (GiveRewardsSV) and store service (StoreExposureSV), which
// can't be had: one HTTP server on 127.0.0.1 that answers both from state kept in memory, seeded
// from service-data.json beside this file. Every reply is computed from the request and that state.
package servicestub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceStub {
    private static final String STORE_SERVICE = "/Jinher.AMP.Store.SV.StoreExposureSV.svc/";
    private static final String SIGN_SERVICE = "/Jinher.AMP.Sign.SV.GiveRewardsSV.svc/";

    /** A store as the store service holds it. */
    public static class Store {
        public String storeAppId;
        public String storeId;
        public String signId;
        public String tipTxt;
        public int points;
        public int isSign;
        public int integral;
        public int isIntegralPay;
    }

    private static class Data {
        boolean continuousSign;
        int pointsPerSign;
        List<Store> stores;
    }

    private final HttpServer server;
    private final Data data;
    /** shopAppId/userId/date of each sign-in at a shop. */
    private final Set<String> shopSigns = new HashSet<>();
    /** appId/userId: the last platform sign-in day and the days in a row up to it. */
    private final Map<String, LocalDate> lastSign = new HashMap<>();
    private final Map<String, Integer> signDays = new HashMap<>();
    private final Map<String, Integer> userPoints = new HashMap<>();
    private int requests;

    private ServiceStub() throws IOException {
        data = new Gson().fromJson(new InputStreamReader(
                ServiceStub.class.getResourceAsStream("service-data.json"), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port with the state of the data file. */
    public static ServiceStub start() throws IOException {
        ServiceStub stub = new ServiceStub();
        stub.server.start();
        return stub;
    }

    /** The base address, ending in "/", that AddressConfig's setting points at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int requestCount() {
        return requests;
    }

    public synchronized Store store(String storeAppId, String storeId) {
        for (Store store : data.stores) {
            if (store.storeAppId.equals(storeAppId) && store.storeId.equals(storeId)) {
                return store;
            }
        }
        return null;
    }

    public synchronized int userPoints(String userId) {
        return userPoints.getOrDefault(userId, 0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            JsonElement request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject dto = request.isJsonObject() ? request.getAsJsonObject().getAsJsonObject("requestDto") : null;
            if (dto == null) {
                throw new IllegalArgumentException("no requestDto");
            }
            Map<String, Object> reply = answer(path, dto);
            if (reply == null) {
                status = 404;
                body = "no such operation: " + path;
            } else {
                body = new Gson().toJson(reply);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, JsonObject dto) {
        switch (path) {
            case STORE_SERVICE + "getInitialSignIntegral":
                return signSettings(dto);
            case STORE_SERVICE + "submitSetSignIntegral":
                return saveSignSettings(dto);
            case STORE_SERVICE + "toTheShopSignOper":
                return signAtShop(dto);
            case STORE_SERVICE + "getStoreCheckSet":
                return payBillSetting(dto);
            case SIGN_SERVICE + "getToTheShopSignInfo":
                return reply(null, "isSign", shopSigns.contains(shopSignKey(dto)) ? "1" : "0");
            case SIGN_SERVICE + "getNextSignRemind":
                return signRemind(dto);
            case SIGN_SERVICE + "submitNextSignRemind":
            case SIGN_SERVICE + "submitPlatToSign":
                return platformSign(dto);
            default:
                return null;
        }
    }

    private Store storeOf(JsonObject dto) {
        return store(text(dto, "storeAppId"), text(dto, "storeId"));
    }

    /** An unknown store has no points and no settings. */
    private Map<String, Object> signSettings(JsonObject dto) {
        Store store = storeOf(dto);
        if (store == null) {
            return reply(null, "currInter", 0, "isSign", 0, "integral", 0);
        }
        return reply(null, "signId", store.signId, "isSign", store.isSign, "integral", store.integral,
                "currInter", store.points, "tipTxt", store.tipTxt);
    }

    private Map<String, Object> saveSignSettings(JsonObject dto) {
        Store store = storeOf(dto);
        if (store == null || !store.signId.equals(text(dto, "signId"))) {
            return reply("签到设置不存在");
        }
        store.isSign = Integer.parseInt(text(dto, "isSign"));
        store.integral = Integer.parseInt(text(dto, "integral"));
        return reply(null, "signId", store.signId);
    }

    private Map<String, Object> signAtShop(JsonObject dto) {
        Store store = storeOf(dto);
        String key = shopSignKey(dto);
        if (store == null || store.isSign != 1) {
            return reply("该门店未开启签到送积分");
        }
        if (shopSigns.contains(key)) {
            return reply("今日已在该门店签到");
        }
        if (store.points < store.integral) {
            return reply("门店积分不足");
        }
        store.points -= store.integral;
        userPoints.merge(text(dto, "userId"), store.integral, Integer::sum);
        shopSigns.add(key);
        return reply(null, "isSign", "1", "Message", "签到成功 " + store.integral + " 积分");
    }

    private Map<String, Object> payBillSetting(JsonObject dto) {
        Store store = storeOf(dto);
        return store == null ? reply("门店不存在") : reply(null, "isIntegralPay", store.isIntegralPay);
    }

    private Map<String, Object> signRemind(JsonObject dto) {
        String key = text(dto, "appId") + "/" + required(dto, "userId");
        boolean signedToday = LocalDate.now().equals(lastSign.get(key));
        int days = signedToday || LocalDate.now().minusDays(1).equals(lastSign.get(key)) ? signDays.get(key) : 0;
        return reply(null, "appId", text(dto, "appId"), "userId", text(dto, "userId"),
                "isEnable", data.continuousSign ? "1" : "0", "isSign", signedToday ? "1" : "0",
                "signNum", String.valueOf(days), "remindNum", String.valueOf(data.pointsPerSign),
                "signTip", "已连续签到 " + days + " 天", "signRemind", "今日签到可得" + data.pointsPerSign + "积分");
    }

    private Map<String, Object> platformSign(JsonObject dto) {
        String userId = required(dto, "userId");
        String key = text(dto, "appId") + "/" + userId;
        LocalDate today = LocalDate.now();
        LocalDate last = lastSign.get(key);
        if (today.equals(last)) {
            return reply("今日已签到");
        }
        signDays.put(key, today.minusDays(1).equals(last) ? signDays.get(key) + 1 : 1);
        lastSign.put(key, today);
        userPoints.merge(userId, data.pointsPerSign, Integer::sum);
        return reply(null, "Message", "签到成功 " + data.pointsPerSign + " 积分");
    }

    private String shopSignKey(JsonObject dto) {
        return text(dto, "shopAppId") + "/" + required(dto, "userId") + "/" + LocalDate.now();
    }

    private static String text(JsonObject dto, String name) {
        JsonElement value = dto.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject dto, String name) {
        String value = text(dto, name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("requestDto." + name + " is missing");
        }
        return value;
    }

    /** A reply: refused with the message when there is one, else a success with the fields given. */
    private static Map<String, Object> reply(String refusal, Object... fields) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("IsSuccess", refusal == null);
        reply.put("Code", refusal == null ? "0" : "1");
        reply.put("Message", refusal == null ? "成功" : refusal);
        for (int i = 0; i < fields.length; i += 2) {
            reply.put((String) fields[i], fields[i + 1]);
        }
        return reply;
    }
}
