/*
 * Asks the game API for a game page's title and URL and shows a loading dialog while the request
 * runs. The request carries the type, device, user state and a top_bar flag. Only a successful
 * result reaches the caller; a failure becomes a toast instead.
 */
package cn.m4399.operate.extension.ics;

import android.app.Activity;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Result;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.Toaster;
import cn.m4399.operate.support.app.LoadingDialog;
import cn.m4399.operate.support.network.HttpRequest;
import cn.m4399.operate.support.network.JsonParsable;

import java.util.HashMap;

import org.json.JSONObject;

public class GameUrlFetcher {
    /**
     * Shows the dialog before sending the request, and the response callback dismisses it whatever
     * the outcome. On failure the caller's callback is never invoked, so callers must not wait on
     * it to clean up.
     */
    static void fetchGameUrl(Activity activity, String type, final ResultCallback<GameUrl> callback) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity, ResLookup.string("m4399_ope_loading"));
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("device", SdkContext.getInstance().device());
        params.put("state", SdkContext.getInstance().user().state);
        //显示顶部游戏栏
        params.put("top_bar", "1");

        HttpRequest request = HttpRequest.create();
        request.url("https://m.gameapi.example/openapiv2/game-geturl.html");
        request.params(params);
        request.execute(GameUrl.class, new ResultCallback<GameUrl>() {
            @Override
            public void onResult(Result<GameUrl> result) {
                loadingDialog.dismiss();
                if (result.success()) {
                    callback.onResult(result);
                } else {
                    // The server's message is shown to the user, and this failure is not forwarded
                    // to the caller.
                    Toaster.show(result.message());
                }
            }
        });
    }

    /**
     * Response model filled from the JSON body; a missing title or url becomes an empty string,
     * not null.
     */
    public static class GameUrl implements JsonParsable {
        public String title;
        public String url;

        @Override
        public void parseJson(JSONObject json) {
            title = json.optString("title", "");
            url = json.optString("url", "");
        }

        @Override
        public boolean isSuccess(int statusCode, JSONObject json) {
            // Success is decided by the body's "code" field alone and ignores the HTTP status. A
            // body without "code" yields 0, so it counts as a failure.
            return json.optInt("code") == 200;
        }
    }
}
