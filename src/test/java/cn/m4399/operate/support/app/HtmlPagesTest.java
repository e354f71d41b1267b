/*
 * Checks the SDK's web page screens under Robolectric. The fragment pages are hosted in an
 * OperateActivity opened by TestSdk.open, and the dialogs are shown over a fresh plain activity
 * that stands for the game. The WebView is inspected through Robolectric's shadow, which records
 * loaded URLs and goBack calls without fetching anything. Window state is read from the layout
 * flags of the host activity or of the dialog.
 */
package cn.m4399.operate.support.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.component.HtmlDialog;
import cn.m4399.operate.component.HtmlFullScreenFragment;
import cn.m4399.operate.component.OperateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HtmlPagesTest {

    /**
     * Only recorded by the shadow WebView, never fetched.
     */
    private static final String URL = "https://m.gameapi.example/page.html";
    private Activity game;

    @Before
    public void setUp() {
        TestSdk.useAppContext();
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * True when FLAG_FULLSCREEN is set in the window's layout flags; the bit test ignores every
     * other flag.
     */
    private static boolean fullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void builderOpensThePageAndBackGoesBackFirst() {
        OperateActivity host = TestSdk.open(game, HtmlFragment.class, URL);
        WebView page = TestSdk.page(host.getWindow());
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
        // The navigation bar must read "title", and a plain HtmlFragment must leave the window out
        // of full screen.
        assertEquals("title", ((TextView) host.findViewById(ResLookup.id("m4399_navigation_title"))).getText());
        assertFalse(fullScreen(host));

        // Back goes through the page's history first. While the WebView can go back, onBackPressed
        // calls goBack once and keeps the host open. Once it cannot, the navigation back button
        // finishes the host.
        shadowOf(page).setCanGoBack(true);
        host.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(host.isFinishing());

        shadowOf(page).setCanGoBack(false);
        host.findViewById(ResLookup.id("m4399_navigation_back")).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorView() {
        OperateActivity host = TestSdk.open(game, HtmlFragment.class, URL);
        WebView page = TestSdk.page(host.getWindow());
        // Fires the client's error callback with code -2, the WebViewClient host-lookup error. The
        // page view must then be hidden and the error view shown.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals(View.VISIBLE, host.findViewById(ResLookup.id("m4399_webview_error_view")).getVisibility());
        assertEquals(View.GONE, host.findViewById(ResLookup.id("m4399_ope_id_webview")).getVisibility());
    }

    @Test
    public void fullScreenFragmentAppliesToItsActivity() {
        // The full-screen variant must set FLAG_FULLSCREEN on the window of its host activity.
        assertTrue(fullScreen(TestSdk.open(game, HtmlFullScreenFragment.class, URL)));
    }

    @Test
    public void htmlDialogShowsTheUrlFullScreen() {
        // Default options are enough here. The dialog loads the URL in its own window, sets
        // FLAG_FULLSCREEN and uses width -1, which is WindowManager.LayoutParams.MATCH_PARENT.
        HtmlDialog dialog = new HtmlDialog(game, URL, new AbsDialog.Options());
        dialog.show();
        WebView page = TestSdk.page(dialog.getWindow());
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(-1, dialog.getWindow().getAttributes().width);
    }

    @Test
    public void confirmAndLoadingDialogsShowTheirTexts() {
        // Records which button code each listener received.
        int[] clicked = {0};
        // The options take string resources, so the checks below compare resolved texts. The title
        // must be the loading text "Loading…" and the positive button must read "OK". Each button
        // reports its matching DialogInterface constant.
        AbsDialog.Options options = new AbsDialog.Options()
                .title(ResLookup.string("m4399_ope_loading"))
                .positive(ResLookup.string("m4399_action_confirm"), (d, which) -> clicked[0] = which)
                .negative(ResLookup.string("m4399_action_cancel"), (d, which) -> clicked[0] = which);
        ConfirmDialog confirm = new ConfirmDialog(game, options);
        confirm.show();
        assertEquals("加载中…", ((TextView) confirm.findViewById(ResLookup.id("m4399_ope_id_tv_title"))).getText());
        TextView positive = confirm.findViewById(ResLookup.id("m4399_ope_id_btn_positive"));
        assertEquals("确定", positive.getText());
        positive.performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        confirm.findViewById(ResLookup.id("m4399_ope_id_btn_negative")).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[0]);

        // The reference returned by show is not kept, so the LoadingDialog is found as the latest
        // dialog Robolectric tracked. Its text view must show the same loading string.
        new LoadingDialog(game, ResLookup.string("m4399_ope_loading")).show();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中…", ((TextView) loading.findViewById(ResLookup.id("m4399_ope_id_tv_loading"))).getText());
    }
}
