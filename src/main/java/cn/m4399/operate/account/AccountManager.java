package cn.m4399.operate.account;

import android.app.Activity;

import cn.m4399.operate.OperateCore;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.support.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/** Signs the player in; the caller keeps the user it is given. */
public class AccountManager {

    /**
     * @param type why the sign-in is asked for, passed on to the server (22 when switching account)
     */
    public static void login(Activity activity, int type, final ResultCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Needs OperateCore.init to have stored the config; init calls this only after that.
        params.put("game_key", OperateCore.getInstance().getConfig().getGameKey());
        params.put("device", SdkContext.getInstance().device());
        params.put("type", String.valueOf(type));
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/user-login.html");
        request.params(params);
        // The callback gets the user as parsed; keeping it is the caller's job, as OperateCore
        // does with setUser.
        request.execute(UserInfo.class, callback);
    }
}
