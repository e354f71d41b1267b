package cn.m4399.operate.extension.index;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.m4399.operate.OperateSdk;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.DialogOptions;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Report violation dialog.
 */
public class ReportViolationDialog extends BaseUserCenterDialog {
    private final Map<String, String> params;
    private final String title;

    public ReportViolationDialog(@NonNull Activity activity, Map<String, String> params, String title, String url) {
        super(activity, url, 0, htmlOptions());
        this.params = params;
        this.title = title;
    }

    private static DialogOptions.Builder htmlOptions() {
        DialogOptions.Builder builder = new DialogOptions.Builder();
        builder.setLayout(ResLookup.layout("m4399_ope_uc_general_html"));
        return builder;
    }

    // Handle interaction.

    @Keep
    @JavascriptInterface
    public String arg() {
        try {
            JSONStringer json = new JSONStringer().object();
            json.key("game_key");
            OperateSdk.instance().services().gameKey();
        } catch (JSONException ignore) {
            return "";
        }

        throw null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        throw null;
    }

    @Keep
    @JavascriptInterface
    public void onCommitSuccess() {
        closeDialog();
    }
}
