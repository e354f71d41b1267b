/*
 * Process-wide singleton holding the game's activity, the signed-in user's session, the init
 * listener and the game info parsed from the server. loadGameInfo and refreshUser each send a
 * request; on success the answer replaces gameInfo or the session before the caller's callback
 * runs. Both requests carry device(), which includes a per-installation id kept in preferences.
 * The ping observable sends timed requests only while it has observers.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.m4399.operate.coupon.CouponList;
import cn.m4399.operate.support.network.HttpRequest;
import cn.m4399.operate.support.network.HttpResponse;
import cn.m4399.operate.support.network.JsonParsable;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONObject;

/** The SDK's state: the game's activity, the signed-in user and what the server told of the game. */
public class SdkContext {

    private static final SdkContext instance = new SdkContext();

    /**
     * Package-private and set directly by OperateCore.init; null before that.
     */
    Activity activity;
    /**
     * Replaced as a whole by setUser rather than changed in place.
     */
    UserSession session;
    private OperateCore.InitListener initListener;
    /**
     * Starts as an empty GameInfo, so gameInfo() and appInfo() return a non-null object before a
     * load and after a failed one.
     */
    private GameInfo gameInfo = new GameInfo();
    private final Settings settings = new Settings();
    private final CouponNotifier couponNotifier = new CouponNotifier();
    private final PingObservable pingObservable = new PingObservable();

    public static SdkContext getInstance() {
        return instance;
    }

    public static String sdkVersion() {
        return "1.0.0";
    }

    public Activity getActivity() {
        return activity;
    }

    /** Null while nobody is signed in. */
    public UserSession getUserSession() {
        return session;
    }

    public UserInfo user() {
        // Null while there is no session.
        return session == null ? null : session.user;
    }

    /** Keeps the signed-in user in the session. */
    public void setUser(UserInfo user) {
        // Each call builds a new session, so a UserSession fetched earlier still holds the old
        // user.
        session = new UserSession(user);
    }

    /** A random id kept for this installation. */
    public String udId() {
        // The first call generates a random UUID and stores it under "udid"; later calls read the
        // stored one. apply writes to disk asynchronously, but the in-memory preferences already
        // return the value on the next read.
        String udId = Prefs.sharedPreferences().getString("udid", null);
        if (udId == null) {
            udId = UUID.randomUUID().toString();
            Prefs.sharedPreferences().edit().putString("udid", udId).apply();
        }
        return udId;
    }

    /** The device as the server and the pages are told of it, in JSON. */
    public String device() {
        Map<String, String> device = new HashMap<>();
        device.put("udid", udId());
        device.put("model", Build.MODEL);
        device.put("system", Build.VERSION.RELEASE);
        // Gives a JSON object such as {"udid":"…","model":"…","system":"…"}; the key order follows
        // the HashMap and isn't fixed.
        return new JSONObject(device).toString();
    }

    /**
     * Asks the server for the signed-in user again and keeps the answer. The flags are the
     * callers' own; the user is always asked of the server.
     */
    public void refreshUser(boolean remote, boolean notify, final ResultCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("device", device());
        // Precondition: a user is signed in, because user() returns null otherwise.
        params.put("state", user().state);
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/user-info.html");
        request.params(params);
        request.execute(UserInfo.class, new ResultCallback<UserInfo>() {
            @Override
            public void onResult(Result<UserInfo> result) {
                if (result.success()) {
                    // Only a successful answer replaces the session; the callback hears failures
                    // as well.
                    setUser(result.data());
                }
                callback.onResult(result);
            }
        });
    }

    void loadGameInfo(String gameKey, final ResultCallback<GameInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("game_key", gameKey);
        params.put("device", device());
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/game-info.html");
        request.params(params);
        request.execute(GameInfo.class, new ResultCallback<GameInfo>() {
            @Override
            public void onResult(Result<GameInfo> result) {
                if (result.success()) {
                    // Only success replaces gameInfo, so a failed load keeps the previous or empty
                    // info.
                    gameInfo = result.data();
                }
                callback.onResult(result);
            }
        });
    }

    public OperateCore.InitListener getInitListener() {
        return initListener;
    }

    public void setInitListener(OperateCore.InitListener listener) {
        initListener = listener;
    }

    /** Notifies its observers of the server's ping in milliseconds, 0 when there is no answer. */
    public Observable pingObservable() {
        return pingObservable;
    }

    public Settings settings() {
        return settings;
    }

    public GameInfo gameInfo() {
        return gameInfo;
    }

    public AppInfo appInfo() {
        return gameInfo.app;
    }

    public CouponNotifier couponNotifier() {
        return couponNotifier;
    }

    /** What the server tells of the game. */
    public static class GameInfo implements JsonParsable {
        /** Pings below these milliseconds are fluent, then normal. */
        public int fluentThreshold;
        public int normalThreshold;
        public String union;
        public String serviceUrl;
        public final CouponList coupons = new CouponList();
        /**
         * Final, so the AppInfo returned by appInfo() stays tied to this GameInfo; parseJson
         * refills its gameId.
         */
        final AppInfo app = new AppInfo();

        @Override
        public void parseJson(JSONObject json) {
            // The opt getters give 0 or an empty string for missing keys, so a partial answer
            // still parses without throwing.
            app.gameId = json.optInt("game_id");
            union = json.optString("union");
            serviceUrl = json.optString("service_url");
            fluentThreshold = json.optInt("fluent_threshold");
            normalThreshold = json.optInt("normal_threshold");
            // Only the available list is read; a missing coupons object leaves the list empty.
            coupons.parse(json.optJSONObject("coupons"), true);
        }

        @Override
        public boolean isSuccess(int status, JSONObject body) {
            // Success needs both code 200 and a result object.
            return body.optInt("code") == 200 && body.optJSONObject("result") != null;
        }
    }

    public static class AppInfo {
        public int gameId;
    }

    public static class Settings {
        private boolean userCenterShowing;

        public void setUserCenterShowing(boolean showing) {
            userCenterShowing = showing;
        }
    }

    public static class CouponNotifier {
        private boolean fresh;

        public boolean isNew() {
            return fresh;
        }

        public void setNew(boolean fresh) {
            this.fresh = fresh;
        }
    }

    /** While observed, times a request to the server every few seconds. */
    private static class PingObservable extends Observable implements Runnable {
        /**
         * Bound to the main looper, so the first run and each rescheduled run happen on the main
         * thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public synchronized void addObserver(Observer observer) {
            super.addObserver(observer);
            // Pinging starts when the observer count goes from 0 to 1.
            if (countObservers() == 1) {
                handler.post(this);
            }
        }

        @Override
        public synchronized void deleteObserver(Observer observer) {
            super.deleteObserver(observer);
            if (countObservers() == 0) {
                // Removing the last observer cancels a pending run; the answer to a request
                // already sent is dropped by the count check in its callback.
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            final long start = SystemClock.elapsedRealtime();
            HttpRequest request = HttpRequest.create();
            request.url("https://m.sdkapi.example/openapiv2/ping.html");
            request.execute(new ResultCallback<HttpResponse>() {
                @Override
                public void onResult(Result<HttpResponse> result) {
                    // The observers may have left while the request was in flight; returning here
                    // also ends the loop because nothing is reposted.
                    if (countObservers() == 0) {
                        return;
                    }
                    // Clamped to at least 1 so that a real answer is never sent as 0, which means
                    // no answer. An elapsed time of 0 ms gives 1, and a failed request sends 0
                    // whatever the time.
                    long ping = Math.max(1, SystemClock.elapsedRealtime() - start);
                    // Without setChanged, notifyObservers sends nothing.
                    setChanged();
                    notifyObservers(result.success() ? (int) ping : 0);
                    // The next ping runs 5000 ms after this answer, so the period is 5 s plus the
                    // request time.
                    handler.postDelayed(PingObservable.this, 5000);
                }
            });
        }
    }
}
