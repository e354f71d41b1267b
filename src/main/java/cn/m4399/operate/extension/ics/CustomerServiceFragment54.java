/*
 * Shows a customer service web page with a native back bar. Back, from the bar or the system, asks
 * for confirmation; on confirm the page is told to close and the fragment closes. The page gets a
 * "customerService" bridge for opening links outside the app, and the user uid is added to the
 * user agent. A global layout listener on the activity's content view compares the visible window
 * height with the root height and shrinks the content when the keyboard takes more than a quarter
 * of it. If the activity reports landscape, portrait is requested before creation.
 */
package cn.m4399.operate.extension.ics;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.component.HtmlFullScreenFragment;
import cn.m4399.operate.support.app.AbsDialog;
import cn.m4399.operate.support.app.ConfirmDialog;
import cn.m4399.operate.support.app.NavBarButton;

public class CustomerServiceFragment54 extends HtmlFullScreenFragment {

    /**
     * The first child of the activity's android.R.id.content FrameLayout, whose height is resized
     * around the keyboard.
     */
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int lastVisibleHeight;

    private void onLayoutChanged() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Height of the part of the window not covered by the keyboard or system bars.
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != lastVisibleHeight) {
            int rootViewVisibleHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewVisibleHeight - visibleHeight;
            // With a root height of 1920, a visible height of 1100 gives 820, above 480, so the
            // content becomes 1100 tall; a visible height of 1800 gives 120, and the content stays
            // 1920.
            if (keyboardHeight > (rootViewVisibleHeight / 4)) {
                contentParams.height = rootViewVisibleHeight - keyboardHeight;
            } else {
                contentParams.height = rootViewVisibleHeight;
            }
            contentView.requestLayout();
            // Only a change in visible height resizes again, so the layout pass caused by
            // requestLayout does not resize in a loop.
            lastVisibleHeight = visibleHeight;
        }
    }

    @Override
    protected int layoutId() {
        return ResLookup.layout("m4399_ope_support_fragment_html");
    }

    @Override
    protected void initView() {
        super.initView();
        // The page reaches CustomerServiceInterface under the name "customerService".
        webView.addJavascriptInterface(new CustomerServiceInterface(), "customerService");
        new NavBarButton(findView(ResLookup.id("m4399_navigation_bar"))).setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupKeyboardListener();
        webView.appendUserAgent("Uid/" + SdkContext.getInstance().user().uid);
    }

    @Override
    public boolean onBackPressed() {
        AbsDialog.Options options = new AbsDialog.Options();
        options.positive(ResLookup.string("m4399_action_confirm"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The page is told to close its session before the fragment itself closes.
                webView.runJs("javascript:window.IM.SDKServer.closeByWindow()");
                close();
            }
        });
        options.title(ResLookup.string("m4399_ope_customer_54_return_title"));
        options.negative(ResLookup.string("m4399_action_cancel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        new ConfirmDialog(getLifecycleActivity(), options).show();
        // Returning true consumes Back, so the fragment stays open until the dialog is confirmed.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ActivityUtils.isLandscape(getLifecycleActivity())) {
            getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Works on the activity's content view rather than this fragment's own views, so the whole
     * screen content is resized.
     */
    public void setupKeyboardListener() {
        FrameLayout rootView =
                getLifecycleActivity().findViewById(android.R.id.content);
        contentView = rootView.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        onLayoutChanged();
                    }
                });
        // The params object is changed in place by onLayoutChanged; the cast holds because the
        // parent is a FrameLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    @Keep
    private class CustomerServiceInterface {
        @JavascriptInterface
        public void browserByIntent(String urlString) {
            final Uri uri = Uri.parse(urlString);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            i.setSelector(null);
            startActivity(i);
        }
    }
}
