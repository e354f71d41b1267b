/*
 * Full-screen web page that exposes an "android" JavaScript object. When the page calls
 * finishActivity, the user is refreshed through SdkContext and the fragment closes at once,
 * without waiting for the refresh. The refresh result goes to the pending init listener if one is
 * set; otherwise a broadcast is sent.
 */
package cn.m4399.operate.aga.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.m4399.operate.OperateCore;
import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.component.HtmlFullScreenFragment;

/**
 * 国外用户展示。
 */
public class ForeignFragment extends HtmlFullScreenFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A WebView only exposes objects added this way to pages loaded after the call.
        webView.addJavascriptInterface(new ForeignJsInterface(), "android");
        super.onViewCreated(view, savedInstanceState);
    }

    @Keep
    private class ForeignJsInterface {

        @JavascriptInterface
        public void finishActivity(String message) {

            SdkContext.getInstance()
                    .refreshUser(
                            true,
                            true,
                            new ResultCallback<UserInfo>() {

                                @Override
                                public void onResult(Result<UserInfo> result) {
                                    // The init listener is used once: it receives the user on
                                    // success or onCancel on failure, then is cleared so that
                                    // later refreshes fall back to the broadcast.
                                    OperateCore.InitListener listener = SdkContext.getInstance().getInitListener();
                                    if (listener != null) {
                                        if (result.success()) {
                                            listener.onFinished(result.data());
                                        } else {
                                            listener.onCancel();
                                        }

                                        SdkContext.getInstance().setInitListener(null);
                                    } else {
                                        // Without a listener, a close.secondary.dialog broadcast
                                        // goes out from the activity; it is skipped if the
                                        // fragment no longer has an activity.
                                        Intent intent = new Intent("close.secondary.dialog");
                                        if (getLifecycleActivity() != null) {
                                            getLifecycleActivity().sendBroadcast(intent);
                                        }
                                    }
                                }
                            });
            // 初始化结果仍然在里面处理了
            close();
        }

        @JavascriptInterface
        public String device() {
            return SdkContext.getInstance().device();
        }
    }
}
