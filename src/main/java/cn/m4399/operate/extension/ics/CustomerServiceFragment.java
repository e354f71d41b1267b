/*
 * Hosts a customer service chat page in a web view, with a native text box for typing questions.
 * initView registers a CustomerServiceJs bridge as "android", adds the user state and game key to
 * the user agent, hooks touches on the web view and wires up the input box. Typing enables the
 * send button and notifies the page. Sending hands the text to the page as a JS string, clears the
 * box and hides the keyboard. When the activity reports landscape, onCreate asks for portrait and
 * onDestroy restores the configured orientation. A layout listener added in that case scrolls the
 * content by the keyboard height and is removed in onDestroy.
 */
package cn.m4399.operate.extension.ics;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.OperateCore;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.component.HtmlFullScreenFragment;
import cn.m4399.operate.ui.text.TextWatcherAdapter;

public class CustomerServiceFragment extends HtmlFullScreenFragment implements View.OnTouchListener {
    /**
     * Kept so onDestroy can remove the exact listener that was registered.
     */
    private OnGlobalLayoutListener layoutListener;
    /**
     * The activity decor view, set only when the layout listener is installed and cleared in
     * onDestroy; the listener does nothing while it is null.
     */
    private View rootView;
    /**
     * Once set it stays true, so every later touch on the web view also asks to hide the keyboard.
     */
    private boolean keyboardShown;
    private EditText editQuestion;
    private CustomerServiceJs js;

    private OnGlobalLayoutListener createLayoutListener(final View parentView, final View contentView) {
        layoutListener = new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootView == null) {
                    return;
                }

                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // Visible frame height is subtracted from the parent's height: a parent of 1080
                // with a visible frame of 700 scrolls the content up by 380; when the frame is as
                // tall as the parent the offset is 0 and the content returns to place.
                int keyboardHeight = parentView.getMeasuredHeight() - rect.height();
                contentView.scrollTo(0, keyboardHeight);
                if (keyboardHeight > 0) {
                    keyboardShown = true;
                }
                // Posted so the page scrolls its editor after this layout pass has been applied.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.runJs("javascript:window.editorScrollToBottom(0);");
                    }
                });
            }
        };
        return layoutListener;
    }

    private void setupViews() {
        final TextView sendButton = contentLayout.findViewById(ResLookup.id("m4399_ope_id_tv_send"));
        editQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
        editQuestion.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so input made only of spaces leaves the send button disabled.
                String text = editQuestion.getText().toString().trim();
                sendButton.setEnabled(!TextUtils.isEmpty(text));
                webView.runJs("javascript:window.editorInputStatus();");
            }
        });

        // The keyboard scroll handling is installed only when the activity reports landscape at
        // this point.
        if (ActivityUtils.isLandscape(getLifecycleActivity())) {
            rootView = getLifecycleActivity().getWindow().getDecorView();
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(createLayoutListener(
                    contentLayout.findViewById(ResLookup.id("m4399_ope_id_ll_parent")),
                    contentLayout.findViewById(ResLookup.id("m4399_ope_id_ll_content"))));
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is passed as a quoted JS string literal
                webView.runJs("javascript:window.editorRenderData("
                        + JSONObject.quote(String.valueOf(editQuestion.getText())) + ");");
                // Clearing fires afterTextChanged, which disables the send button again.
                editQuestion.setText("");
                js.hideSoftInputFromWindow();
            }
        });
    }

    @Override
    public void onLoadError(String html, String base) {
        super.onLoadError(html, base);
        // 隐藏兜底问题
        findView(ResLookup.id("m4399_ope_ll_question")).setVisibility(View.GONE);
        // Retry restores the web view and the question bar and reloads the same url.
        errorView.findViewById(ResLookup.id("m4399_webview_error_view_container"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        findView(ResLookup.id("m4399_ope_ll_question")).setVisibility(View.VISIBLE);

                        webView.load(url);
                    }
                });
    }

    @Override
    protected int layoutId() {
        return ResLookup.layout("m4399_ope_customer_service_fragment");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();

        editQuestion = contentLayout.findViewById(ResLookup.id("m4399_ope_id_edt_question"));
        js = new CustomerServiceJs(getLifecycleActivity(), editQuestion);
        // The page reaches the bridge under the name "android"; CustomerServiceJs needs the
        // question box, so the box is looked up first.
        webView.addJavascriptInterface(js, "android");

        StringBuilder query = new StringBuilder();
        query
                .append("State/")
                .append(SdkContext.getInstance().user().state)
                .append(" GameKey/")
                .append(OperateCore.getInstance().getConfig().getGameKey());
        // The user agent carries the user state and game key, for example "State/<state>
        // GameKey/<key>".
        webView.appendUserAgent(query.toString());
        // The touch listener sits on the inner native web view, so any touch there can close the
        // keyboard.
        webView.findViewById(ResLookup.id("m4399_native_webview")).setOnTouchListener(this);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate runs.
        if (ActivityUtils.isLandscape(getLifecycleActivity())) {
            getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (ActivityUtils.isLandscape(getLifecycleActivity())) {
            getLifecycleActivity().setRequestedOrientation(OperateCore.getInstance().getConfig().getOrientation());
        }
        // Both are non-null only when setupViews installed the listener, so portrait sessions skip
        // the removal.
        if (rootView != null && layoutListener != null) {
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
            // earlier removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                vto.removeGlobalOnLayoutListener(layoutListener);
            } else {
                vto.removeOnGlobalLayoutListener(layoutListener);
            }
            rootView = null;
        }
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (keyboardShown) {
            js.hideSoftInputFromWindow();
        }
        // Returning false lets the web view still handle the touch for scrolling and taps.
        return false;
    }
}
