/*
 * Shows a web page in a user-center dialog and listens to it through a JavaScript bridge named
 * AppBridge. When the page sends a message whose params object has ok equal to "1", the user is
 * refreshed through SdkContext, the callback given to the constructor hears Result.OK, and the
 * dialog dismisses itself.
 */
package cn.m4399.operate.extension.person;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Result;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.extension.index.BaseUserCenterDialog;
import cn.m4399.operate.support.app.AbsDialog;

import org.json.JSONException;
import org.json.JSONObject;

class BindIdCardDialog extends BaseUserCenterDialog {

    /**
     * May be null; it is checked before use.
     */
    private ResultCallback<Void> callback;

    @Override
    protected void initViews() {
        addJavascriptInterface(this, "AppBridge");
        super.initViews();
    }

    @Keep
    @JavascriptInterface
    public void send(String msg) {
        try {
            JSONObject params = new JSONObject(msg).optJSONObject("params");
            if (params != null && "1".equals(params.optString("ok"))) {
                // The refresh result is not checked, so the callback and dismiss run whether or
                // not the refresh succeeded; messages without ok "1" are ignored, and malformed
                // JSON is only logged.
                SdkContext.getInstance().refreshUser(
                        true, false, new ResultCallback<UserInfo>() {
                            @Override
                            public void onResult(Result<UserInfo> result) {
                                if (null != callback) {
                                    callback.onResult(Result.OK);
                                }
                                dismiss();
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    BindIdCardDialog(Activity activity, String url, ResultCallback<Void> callback) {
        super(activity, url, 0, new AbsDialog.Options().layout(ResLookup.layout("m4399_ope_uc_general_html")));
        this.callback = callback;
    }
}
