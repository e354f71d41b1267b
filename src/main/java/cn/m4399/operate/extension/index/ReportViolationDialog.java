/*
 * A user-center web dialog for reporting a violation. It exposes itself to the page as "android".
 * The page reads its arguments through arg() and calls onCommitSuccess() when done, which closes
 * every user-center dialog on the owner activity.
 */
package cn.m4399.operate.extension.index;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.m4399.operate.OperateCore;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.AbsDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Report violation dialog.
 */
public class ReportViolationDialog extends BaseUserCenterDialog {
    /**
     * May be null, as when UserCenterDialog opens this dialog; arg() then sends only the game key.
     */
    private final Map<String, String> params;
    private final String title;

    public ReportViolationDialog(@NonNull Activity activity, Map<String, String> params, String title, String url) {
        super(activity, url, 0, htmlOptions());
        this.params = params;
        this.title = title;
    }

    private static AbsDialog.Options htmlOptions() {
        AbsDialog.Options builder = new AbsDialog.Options();
        builder.layout(ResLookup.layout("m4399_ope_uc_general_html"));
        return builder;
    }

    // Handle interaction.

    @Keep
    @JavascriptInterface
    public String arg() {
        // Builds a JSON object with game_key first, followed by each entry of params in the map's
        // iteration order. A JSONException yields an empty string, not a partial object.
        try {
            JSONStringer json = new JSONStringer().object();
            json.key("game_key");
            json.value(OperateCore.getInstance().getConfig().getGameKey());
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    json.key(param.getKey()).value(param.getValue());
                }
            }
            return json.endObject().toString();
        } catch (JSONException ignore) {
            return "";
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The page calls arg and onCommitSuccess through this name. @Keep stops code shrinking
        // from renaming the methods the script relies on.
        webView.addJavascriptInterface(this, "android");
    }

    @Keep
    @JavascriptInterface
    public void onCommitSuccess() {
        closeDialog();
    }
}
