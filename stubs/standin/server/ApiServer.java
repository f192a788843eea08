/*
 * Stand-in for the app's server (AppConfig.baseUrl + "/api/planttree/..."), for local runs and
 * tests. It keeps everything in memory while it runs: users, credits, ad views, check-ins,
 * referrals and claims. Nothing is saved; a restart begins empty.
 *
 * Every endpoint is POST /api/planttree/<name> with a form-encoded body and answers 200 with JSON.
 * A refusal is also a 200 answer, carrying an "error" string. An unknown endpoint answers 404.
 * The app settings come from app_settings.json next to this class; the server itself also reads
 * Server_Credits_Per_View and Help_OtherUser_AddPoints from there.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    static final String PREFIX = "/api/planttree/";
    static final int DEFAULT_CREDITS_PER_VIEW = 50;
    static final int DAILY_CHECKIN_CREDITS = 100;
    static final int SEVEN_DAY_CREDITS = 1000;
    static final int THOUSAND_VIEWS_CREDITS = 2000;
    static final int REVIEW_CREDITS = 500;

    static class Claim {
        final String email;
        final String type;
        final int points;

        Claim(String email, String type, int points) {
            this.email = email;
            this.type = type;
            this.points = points;
        }
    }

    static class User {
        String name;
        String gamecenterId;
        String deviceType;
        int points;
        int views;
        String refId = "";
        int refCount;
        int checkinTotal;
        String streak = "";          // "" = no check-in yet, else "1".."7"
        LocalDate lastCheckin;
        boolean thousandViewsClaimed;
        boolean reviewed;
        int lastHelpViews = -1;      // view count at which help credits were last given
        List<Integer> trees = new ArrayList<Integer>();
        List<Claim> claims = new ArrayList<Claim>();
    }

    private final Map<String, User> users = new HashMap<String, User>();
    private final JsonArray settings;
    private final HttpServer http;
    private final ExecutorService executor;
    private int nextTreeId = 1;

    private ApiServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        this.settings = loadSettings();
    }

    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newCachedThreadPool();
            final ApiServer server = new ApiServer(http, executor);
            http.createContext(PREFIX, exchange -> server.handle(exchange));
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setPoints(String userName, int points) {
        User user = users.get(userName);
        if (user == null) {
            throw new IllegalArgumentException("unknown user: " + userName);
        }
        user.points = points;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject answer = dispatch(name, form);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static JsonArray loadSettings() {
        InputStream in = ApiServer.class.getResourceAsStream("app_settings.json");
        if (in == null) {
            throw new IllegalStateException("app_settings.json is not on the class path");
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private int settingInt(String key, int fallback) {
        for (JsonElement e : settings) {
            JsonObject o = e.getAsJsonObject();
            if (key.equals(o.get("setting_key").getAsString())) {
                return o.get("setting_int_values").getAsInt();
            }
        }
        return fallback;
    }

    // ---- Endpoints ----

    private synchronized JsonObject dispatch(String name, Map<String, String> form) {
        String userName = value(form, "user_name");
        if ("register".equals(name)) {
            return register(userName, value(form, "user_google_gamecenter_id"), value(form, "user_device_type"));
        }
        if (!name.equals("retriveuserinfo") && !name.equals("adsreward") && !name.equals("loginreward")
                && !name.equals("reviewbonus") && !name.equals("wheeloffortune")
                && !name.equals("claimreward") && !name.equals("addreferral")) {
            return null;
        }
        User user = users.get(userName);
        if (user == null) {
            return error("Unknown user");
        }
        if ("retriveuserinfo".equals(name)) {
            if (!user.gamecenterId.equals(value(form, "user_google_gamecenter_id"))) {
                return error("Unknown user");
            }
            return profile(user);
        } else if ("adsreward".equals(name)) {
            return adsReward(user, value(form, "tree_id"));
        } else if ("loginreward".equals(name)) {
            return loginReward(user, value(form, "reward_type"));
        } else if ("reviewbonus".equals(name)) {
            if (user.reviewed) {
                return error("Review bonus already received");
            }
            user.reviewed = true;
            user.points += REVIEW_CREDITS;
            return totals(user);
        } else if ("wheeloffortune".equals(name)) {
            int prize = toInt(value(form, "fortune_point"));
            if (prize <= 0) {
                return error("Invalid fortune point");
            }
            user.points += prize;
            JsonObject o = new JsonObject();
            o.addProperty("user_point_primary", user.points);
            return o;
        } else if ("claimreward".equals(name)) {
            return claim(user, toInt(value(form, "redeem_point")), value(form, "redeem_type"),
                    value(form, "user_email_claim_reward"));
        } else {
            return addReferral(user, value(form, "referral_code"));
        }
    }

    private JsonObject register(String userName, String gamecenterId, String deviceType) {
        if (userName.isEmpty() || gamecenterId.isEmpty()) {
            return error("Missing user name or gamecenter id");
        }
        if (users.containsKey(userName)) {
            return error("User name already exists");
        }
        User user = new User();
        user.name = userName;
        user.gamecenterId = gamecenterId;
        user.deviceType = deviceType;
        user.trees.add(nextTreeId++);
        users.put(userName, user);
        JsonObject o = new JsonObject();
        o.addProperty("user_name", user.name);
        o.addProperty("user_google_gamecenter_id", user.gamecenterId);
        return o;
    }

    private JsonObject adsReward(User user, String treeId) {
        if (!user.trees.contains(toInt(treeId))) {
            return error("Unknown tree");
        }
        user.views++;
        user.points += settingInt("Server_Credits_Per_View", DEFAULT_CREDITS_PER_VIEW);
        return totals(user);
    }

    private JsonObject loginReward(User user, String type) {
        if ("1".equals(type)) {
            LocalDate today = LocalDate.now();
            if (today.equals(user.lastCheckin)) {
                return error("You have already checked in today");
            }
            int streak = user.streak.isEmpty() ? 0 : Integer.parseInt(user.streak);
            boolean consecutive = today.minusDays(1).equals(user.lastCheckin);
            user.streak = String.valueOf(consecutive && streak < 7 ? streak + 1 : 1);
            user.lastCheckin = today;
            user.checkinTotal++;
            user.points += DAILY_CHECKIN_CREDITS;
        } else if ("2".equals(type)) {
            if (!"7".equals(user.streak)) {
                return error("You need 7 days of check-in in a row");
            }
            user.streak = "";
            user.points += SEVEN_DAY_CREDITS;
        } else if ("3".equals(type)) {
            if (user.views < 1000) {
                return error("You need 1000 views to get this reward");
            }
            if (user.thousandViewsClaimed) {
                return error("You have already received this reward");
            }
            user.thousandViewsClaimed = true;
            user.points += THOUSAND_VIEWS_CREDITS;
        } else if ("4".equals(type)) {
            int most = settingInt("Help_Conditional_Less_TotalViewed", 0);
            int every = settingInt("Help_OtherUser_Div0", 0);
            if (user.views <= 0 || user.views > most || every <= 0 || user.views % every != 0
                    || user.lastHelpViews == user.views) {
                return error("No help available now");
            }
            user.lastHelpViews = user.views;
            user.points += settingInt("Help_OtherUser_AddPoints", 0);
        } else {
            return error("Unknown reward type");
        }
        return totals(user);
    }

    private JsonObject claim(User user, int points, String type, String email) {
        if (points <= 0 || type.isEmpty()) {
            return error("Invalid claim");
        }
        if (email.trim().isEmpty()) {
            return error("Please enter your email");
        }
        if (user.points < points) {
            return error("You do not have enough credits for this reward");
        }
        user.points -= points;
        user.claims.add(new Claim(email.trim(), type, points));
        return totals(user);
    }

    private JsonObject addReferral(User user, String code) {
        User referrer = users.get(code);
        if (referrer == null) {
            return error("Unknown referral code");
        }
        if (referrer == user) {
            return error("You cannot use your own code");
        }
        if (!user.refId.isEmpty()) {
            return error("You have already entered a referral code");
        }
        user.refId = referrer.name;
        referrer.refCount++;
        return profile(user);
    }

    // ---- Answers ----

    private JsonObject profile(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_name", user.name);
        o.addProperty("user_point_primary", user.points);
        o.addProperty("user_ref_id", user.refId);
        o.addProperty("user_ref_count", user.refCount);
        o.addProperty("user_total_ads_viewed", user.views);
        o.addProperty("user_total_time_daily_checkin", user.checkinTotal);
        o.addProperty("user_lasttime_daily_checkin", user.streak);
        JsonArray trees = new JsonArray();
        for (Integer id : user.trees) {
            JsonObject tree = new JsonObject();
            tree.addProperty("id", id);
            trees.add(tree);
        }
        o.add("list_trees", trees);
        o.add("app_settings", settings.deepCopy());
        return o;
    }

    private static JsonObject totals(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_point_primary", user.points);
        o.addProperty("user_total_ads_viewed", user.views);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String value(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
