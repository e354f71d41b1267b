/*
 * A generic user-center web page dialog. Unless its title is the information center's, and only
 * when the router action is available, it intercepts links under one prefix. Those links open the
 * recommended game by numeric id in the app, and the dialog's own URL is then reloaded. dismiss
 * also destroys the inner native web view.
 */
package cn.m4399.operate.extension.index;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import cn.m4399.operate.ActionLauncher;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.AbsDialog;
import cn.m4399.operate.support.component.webview.UrlHandler;

/**
 * 通用的网页
 */

public class WebPageDialog extends BaseUserCenterDialog {
    /**
     * Compared with the information-center title to decide whether link interception applies.
     */
    private final String title;

    public WebPageDialog(@NonNull Activity activity, String title, String url) {
        super(activity, url, 0, htmlOptions());
        this.title = title;
    }

    private static AbsDialog.Options htmlOptions() {
        AbsDialog.Options builder = new AbsDialog.Options();
        builder.layout(ResLookup.layout("m4399_ope_uc_general_html"));
        return builder;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The native WebView is looked up inside the wrapper by id and destroyed after the dialog
        // closes; if it is not found, nothing is destroyed.
        WebView webView = this.webView.findViewById(ResLookup.id("m4399_native_webview"));
        if (null != webView) {
            webView.destroy();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected UrlHandler[] createJsBridges() {
        if (!title.equals(ResLookup.text(ResLookup.string("m4399_ope_uc_information_center")))) {
            if (ActionLauncher.isAvailable("com.m4399.gamecenter.action.ROUTER")) {
                return new UrlHandler[]{
                        new UrlHandler() {
                            @Override
                            @NonNull
                            public String prefix() {
                                return "http://a.gamesite.example/mobile/";
                            }

                            @Override
                            public void handle(WebView currentWebView, String url) {
                                try {
                                    String id = url.replace(prefix(), "").replace(".html", "");
                                    if (TextUtils.isDigitsOnly(id)) {
                                        ActionLauncher launcher = new ActionLauncher();
                                        launcher.openRecommend(Integer.parseInt(id));
                                        launcher.launchInApp(getOwnerActivity());
                                    }
                                    // Reloads this dialog's own URL with fresh bridges, so the
                                    // page stays where it was after the link is handled.
                                    webView.load(WebPageDialog.this.url, WebPageDialog.this, createJsBridges());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                };
            }
        }

        return null;
    }
}
