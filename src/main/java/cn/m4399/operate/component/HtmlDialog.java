/*
 * Full-screen dialog for a web page. The constructor fixes theme, layout, width and cancelable on
 * the given options before BaseDialog uses them, and initViews then applies full-screen mode to
 * the dialog.
 */
package cn.m4399.operate.component;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.m4399.operate.FullScreenHelper;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.AbsDialog;
import cn.m4399.operate.support.app.BaseDialog;

/**
 * 全屏 Html 窗口。
 */
public class HtmlDialog extends BaseDialog {

    public HtmlDialog(@NonNull Activity activity, String uri, AbsDialog.Options extras) {
        super(activity, uri, 0, configure(extras));
        setOwnerActivity(activity);
    }

    /**
     * Changes the caller's options object in place, so extras must be non-null.
     */
    private static AbsDialog.Options configure(AbsDialog.Options settings) {
        settings.theme(ResLookup.style("m4399.Operate.Theme.Dialog.Fullscreen"));
        settings.layout(ResLookup.layout("m4399_ope_support_fragment_html"));
        settings.width(ViewGroup.LayoutParams.MATCH_PARENT);
        settings.cancelable(true);

        return settings;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FullScreenHelper.applyToDialog(this);
    }
}
