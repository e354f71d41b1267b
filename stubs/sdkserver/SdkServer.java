/*
 * Stand-in for the SDK's servers, which cannot be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on loopback, answering every path that the SDK requests from the data
 * file beside it (data.json). It does the work: users are found by their state, pay coupons are
 * split by the money against their minimum, a granted coupon is claimed once. Sign-in is a plain
 * stand-in: it signs in the user that the data file names for the game, with no credentials.
 * The SDK reaches it when the system property m4399.server holds the address that start() returns.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer implements HttpHandler {

    private final JSONObject data;
    private final Set<String> claimed = new HashSet<>();
    private HttpServer server;

    public SdkServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    /** Listens on loopback at a free port and returns the address to set in m4399.server. */
    public String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", this);
        server.start();
        return "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        try {
            answer = answer(path.substring(path.lastIndexOf('/') + 1).replace(".html", ""), params);
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String name, Map<String, String> params) throws JSONException {
        JSONObject user = findUser(params.get("state"));
        switch (name) {
            case "game-info":
            case "user-login": {
                JSONObject game = data.getJSONObject("games").optJSONObject(String.valueOf(params.get("game_key")));
                if (game == null) {
                    return refuse(404, "游戏不存在");
                }
                if (name.equals("game-info")) {
                    return ok(game);
                }
                JSONObject player = findUser(game.optString("signin", null));
                return player == null ? refuse(403, "登录被拒绝") : ok(player);
            }
            case "ping":
                return ok(new JSONObject());
            case "game-geturl": {
                JSONObject url = data.getJSONObject("urls").optJSONObject(String.valueOf(params.get("type")));
                return url == null ? refuse(404, "页面不存在") : ok(url);
            }
            default:
                break;
        }
        if (user == null) {
            return refuse(401, "登录已失效，请重新登录");
        }
        switch (name) {
            case "user-info":
                return ok(user);
            case "oauth-userSetting": {
                JSONObject setting = new JSONObject();
                setting.putOpt("idcard", user.optJSONObject("idcard"));
                return ok(setting);
            }
            case "gbcoupon-payList":
                return ok(splitCoupons(user.getJSONArray("coupons"), Double.parseDouble(params.get("money"))));
            case "gbcoupon-getNewPay":
                return params.containsKey("cid") ? claim(user, params.get("cid")) : grant(user, params.get("mark"));
            default:
                return null;
        }
    }

    private JSONObject findUser(String state) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("state").equals(state)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject splitCoupons(JSONArray coupons, double money) throws JSONException {
        JSONArray available = new JSONArray();
        JSONArray unavailable = new JSONArray();
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            (money >= coupon.getDouble("min_recharge") ? available : unavailable).put(coupon);
        }
        return new JSONObject().put("available", available).put("unavailable", unavailable);
    }

    private static JSONObject findGrant(JSONObject user, String key, String value) throws JSONException {
        JSONArray grants = user.getJSONArray("grants");
        for (int i = 0; i < grants.length(); i++) {
            if (grants.getJSONObject(i).getString(key).equals(value)) {
                return grants.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject grant(JSONObject user, String mark) throws JSONException {
        JSONObject grant = findGrant(user, "mark", mark);
        return grant == null ? refuse(404, "该订单没有赠券") : ok(grant);
    }

    private JSONObject claim(JSONObject user, String cid) throws JSONException {
        JSONObject grant = findGrant(user, "id", cid);
        if (grant == null) {
            return refuse(404, "优惠券不存在");
        }
        if (!claimed.add(user.getString("uid") + "/" + cid)) {
            return refuse(403, "优惠券已领取");
        }
        return ok(grant);
    }

    private static JSONObject ok(JSONObject result) throws JSONException {
        return new JSONObject().put("code", 200).put("result", result);
    }

    private static JSONObject refuse(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
