/*
 * Hosts the ID-card binding web page as an HtmlFragment started inside OperateActivity, and lets
 * the page report completion through a JavaScript bridge named AppBridge. open() keeps the result
 * callback in a static field, since the builder is given only the fragment class, title and url;
 * each later open() replaces it. While attached, the fragment listens for the shared close
 * broadcast on its activity and unregisters in onDestroy. A tap on the parent layout or the nav
 * bar button sends that broadcast and closes the page. A page message with ok "1" refreshes the
 * user, reports Result.OK and closes.
 */
package cn.m4399.operate.extension.person;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Result;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.extension.index.DialogUtils;
import cn.m4399.operate.support.app.HtmlFragment;
import cn.m4399.operate.support.app.NavBarButton;

import org.json.JSONException;
import org.json.JSONObject;

public class BindIdCardFragment extends HtmlFragment {
    /**
     * Static, so it outlives the fragment and is shared by every open page; only open() assigns
     * it, and it may be null.
     */
    private static ResultCallback<Void> callback;
    protected RelativeLayout parentLayout;
    /**
     * Kept so onDestroy can unregister the same receiver that initView registered; null before
     * registration and after unregistering.
     */
    private BroadcastReceiver receiver;

    // Closes this page when the close broadcast arrives.
    private void registerCloseReceiver(Activity activity) {
        activity.registerReceiver(
                this.receiver =
                        new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Errors from close() are caught and logged so they do not escape
                                // onReceive.
                                try {
                                    close();
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                        },
                DialogUtils.closeReceiverFilter());
    }

    public static void open(
            Activity activity,
            String url,
            String title,
            ResultCallback<Void> resultCallback) {
        callback = resultCallback;
        HtmlFragment.Builder launcher = HtmlFragment.builder();
        launcher.fragment(BindIdCardFragment.class);
        launcher.title(title);
        launcher.url(url);
        launcher.start(activity, OperateActivity.class);
    }

    /**
     * Called from onViewCreated after the base class has handled the view; its only button exits
     * the same way as a tap on the parent layout.
     */
    private void initNavigation() {
        NavBarButton navBarButton =
                new NavBarButton(findView(ResLookup.id("m4399_ope_id_ll_container")));
        navBarButton.setup(
                ResLookup.layout("m4399_ope_extension_nav_tools_single_text"),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exit();
                    }
                });
    }

    @Override
    protected int layoutId() {
        return ResLookup.layout("m4399_ope_uc_general_html");
    }

    @Override
    protected void initView() {
        super.initView();
        // With no activity, no receiver is registered, and onDestroy then has nothing to
        // unregister.
        if (getLifecycleActivity() != null) {
            registerCloseReceiver(getLifecycleActivity());
        }
        this.parentLayout =
                (RelativeLayout) findView(ResLookup.id("m4399_ope_id_rl_parent"));
        this.parentLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exit();
                    }
                });
        DialogUtils.bindContainerClick(this.parentLayout, 0);
    }

    @Override
    public void onDestroy() {
        // The receiver is null if initView never registered it, and unregistering needs the
        // activity; clearing the field prevents a second unregister.
        if (this.receiver != null && getLifecycleActivity() != null) {
            getLifecycleActivity().unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // Added before super.onViewCreated; a WebView exposes a newly added interface to
        // JavaScript only from the next page load on.
        webView.addJavascriptInterface(this, "AppBridge");
        super.onViewCreated(view, bundle);
        initNavigation();
    }

    protected void exit() {
        // Sends the shared close broadcast only while attached, then closes this page in either
        // case.
        if (getLifecycleActivity() != null) {
            DialogUtils.sendCloseBroadcast(getLifecycleActivity());
        }
        close();
    }

    @Keep
    @JavascriptInterface
    public void send(String msg) {
        try {
            JSONObject params = new JSONObject(msg).optJSONObject("params");
            if (params != null
                    && "1".equals(params.optString("ok"))) {
                // The refresh result is not checked: a non-null callback gets Result.OK and the
                // page closes whether or not the refresh succeeded.
                SdkContext.getInstance().refreshUser(
                        true,
                        false,
                        new ResultCallback<UserInfo>() {
                            @Override
                            public void onResult(Result<UserInfo> result) {
                                if (null != callback) {
                                    callback.onResult(Result.OK);
                                }
                                close();
                            }
                        });
            }
        } catch (JSONException e) {
            // Malformed JSON from the page is only logged; nothing is reported or closed.
            e.printStackTrace();
        }
    }
}
