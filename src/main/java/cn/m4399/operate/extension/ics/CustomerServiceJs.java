/*
 * Bridge object the chat page calls through JavascriptInterface methods. device answers at once.
 * Each other entry point posts a Message with a code from 0 to 4 to a main-looper Handler, because
 * WebView calls bridge methods off the UI thread. The Handler shows the keyboard on the question
 * box, opens the feedback page, closes the activity, opens a url in a new page, or opens the
 * dialer. The fragment also calls showSoftInputFromWindow and hideSoftInputFromWindow directly.
 */
package cn.m4399.operate.extension.ics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.extension.index.DialogUtils;
import cn.m4399.operate.extension.index.UrlUtils;
import cn.m4399.operate.support.app.HtmlFragment;

@Keep
public class CustomerServiceJs {
    private final FragmentActivity fragmentActivity;
    private final EditText edtQuestion;
    /**
     * Overwritten on every call, but each call sends a new Message, so queued messages never share
     * an instance.
     */
    private Message message;

    public CustomerServiceJs(FragmentActivity fragmentActivity, EditText edtQuestion) {
        this.fragmentActivity = fragmentActivity;
        this.edtQuestion = edtQuestion;
    }

    @JavascriptInterface
    public String device() {
        return SdkContext.getInstance().device();
    }

    @JavascriptInterface
    public void inputQuestion() {
        message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    void showSoftInputFromWindow() {
        if (edtQuestion == null) {
            return;
        }
        // The box is made focusable before requestFocus so the focus request can take effect.
        edtQuestion.setFocusable(true);
        edtQuestion.setFocusableInTouchMode(true);
        edtQuestion.requestFocus();
        // Moves the caret to the end of any text already typed.
        edtQuestion.setSelection(edtQuestion.length());
        InputMethodManager inputMethodManager = (InputMethodManager)
                edtQuestion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(edtQuestion, 0);
        }
    }

    void hideSoftInputFromWindow() {
        if (edtQuestion == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                edtQuestion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(edtQuestion.getWindowToken(), 0);
        }
        // After hiding, the caret returns to the start of the text.
        edtQuestion.setSelection(0);
    }

    @JavascriptInterface
    public void startFeedback() {
        message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private void showFeedbackFullScreenDialog() {
        // The feedback url is looked up by the "complaintAdd" key; the page opens only after that
        // lookup calls back.
        GameUrlFetcher.fetchGameUrl(fragmentActivity, "complaintAdd",
                new ResultCallback<GameUrlFetcher.GameUrl>() {
                    @Override
                    public void onResult(Result<GameUrlFetcher.GameUrl> res) {
                        GameUrlFetcher.GameUrl gameUrl = res.data();
                        HtmlFragment.Builder builder = HtmlFragment.builder();
                        builder.fragment(FeedbackFragment.class);
                        builder.title(gameUrl.title);
                        // The SDK version is added to the url as an sdk_version query parameter.
                        String formatUrl = UrlUtils
                                .appendQuery(gameUrl.url, "sdk_version=" + SdkContext.sdkVersion());
                        builder.url(formatUrl);
                        builder.start(fragmentActivity, OperateActivity.class);
                    }
                });
    }

    @JavascriptInterface
    public void backToGame() {
        message = new Message();
        message.what = 2;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void startPage(String url) {
        message = new Message();
        message.what = 3;
        message.obj = url;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void makePhone(String telephone) {
        message = new Message();
        message.what = 4;
        message.obj = telephone;
        handler.sendMessage(message);
    }

    /**
     * Bound to the main looper so every message is handled on the UI thread whatever thread the
     * page used; as a field initializer it exists before the constructor body runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With either reference null, all messages are dropped.
            if (fragmentActivity == null || edtQuestion == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    showSoftInputFromWindow();
                    break;
                case 1:
                    showFeedbackFullScreenDialog();
                    break;
                case 2:
                    // The close broadcast goes out before the activity finishes.
                    DialogUtils.sendCloseBroadcast(fragmentActivity);
                    fragmentActivity.finish();
                    break;
                case 3:
                    HtmlFragment.Builder builder = HtmlFragment.builder();
                    builder.fragment(HtmlFragment.class);
                    builder.url((String) msg.obj);
                    builder.start(fragmentActivity, OperateActivity.class);
                    break;
                case 4:
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg.obj));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragmentActivity.startActivity(intent);
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }
        }
    };
}
