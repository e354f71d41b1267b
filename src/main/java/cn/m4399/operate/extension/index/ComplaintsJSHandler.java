/*
 * JavaScript bridge for the complaint page. WebView calls commitSuccess on a background thread, so
 * the call is posted to the main looper before the listener runs.
 */
package cn.m4399.operate.extension.index;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

/** The bridge that the complaint page calls when a complaint is committed. */
@Keep
public class ComplaintsJSHandler {

    private CommitListener listener;

    public void setListener(CommitListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void commitSuccess() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the posted task runs, so a listener cleared in the
                // meantime isn't called.
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public interface CommitListener {

        void onSuccess();
    }
}
