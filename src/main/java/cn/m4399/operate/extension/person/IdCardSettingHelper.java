/*
 * Fetches the user's settings from the user-setting endpoint and opens IdCardSettingDialog with
 * the ID-card part of the response. load() shows a loading dialog and posts the device, the
 * current user's state and top_bar=1. It dismisses the loading dialog when the request finishes,
 * passes only a successful result to the caller, and shows a failure's message as a toast.
 * IdCardSetting parses the body, and its isSuccess requires a result key and a code of 200.
 */
package cn.m4399.operate.extension.person;

import android.app.Activity;
import android.app.Dialog;

import cn.m4399.operate.JsonValidator;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Result;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.Toaster;
import cn.m4399.operate.support.app.LoadingDialog;
import cn.m4399.operate.support.network.HttpRequest;
import cn.m4399.operate.support.network.JsonParsable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IdCardSettingHelper {

    static class IdCardSetting implements JsonParsable {
        String action;
        boolean absent;
        String label;
        String statusLabel;
        String toast;
        String url;
        String urlTitle;

        @Override
        public void parseJson(JSONObject json) {
            JSONObject idCard = json.optJSONObject("idcard");
            if (idCard == null) {
                this.absent = true;
                return;
            }
            // optString yields an empty string for a missing key, so these fields are never null
            // once idcard exists; they all stay null when it is absent.
            this.label = idCard.optString("label");
            this.statusLabel = idCard.optString("status_label");
            this.action = idCard.optString("action");
            this.url = idCard.optString("url");
            this.toast = idCard.optString("toast");
            this.urlTitle = idCard.optString("url_title");
        }

        @Override
        public boolean isSuccess(int code, JSONObject json) {
            JsonValidator validator = new JsonValidator();
            validator.requireKeys(new String[]{"result"});
            validator.requireValue(200, "code");
            return validator.validate(json);
        }
    }

    public static void show(final Activity activity) {
        load(
                activity,
                new ResultCallback<IdCardSetting>() {
                    @Override
                    public void onResult(Result<IdCardSetting> result) {
                        // Reached only for results that load() passed on as successful.
                        new IdCardSettingDialog(activity, result.data()).show();
                    }
                });
    }

    static void load(
            Activity activity,
            final ResultCallback<IdCardSetting> resultCallback) {
        final Dialog loadingDialog =
                new LoadingDialog(activity, ResLookup.string("m4399_ope_loading"));
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("device", SdkContext.getInstance().device());
        // user() is read without a null check, so a current user must exist before show() is
        // called.
        map.put("state", SdkContext.getInstance().user().state);
        map.put("top_bar", "1");
        HttpRequest request = HttpRequest.create();
        request.url("https://sdk-api.example/openapiv2/oauth-userSetting.html");
        request.params(map);
        request.execute(
                IdCardSetting.class,
                new ResultCallback<IdCardSetting>() {
                    @Override
                    public void onResult(Result<IdCardSetting> result) {
                        // Dismissed before either branch, so the spinner closes on success and on
                        // failure.
                        loadingDialog.dismiss();
                        if (result.success()) {
                            resultCallback.onResult(result);
                        } else {
                            Toaster.show(result.message());
                        }
                    }
                });
    }
}
