/*
 * Exercises the customer-service pages. The user center's `serviceClick` picks
 * `CustomerServiceFragment` or `CustomerServiceFragment54` depending on whether the game info has
 * a service URL. The service page's bridge drives the question bar, page, dial, feedback and exit
 * calls, and a load error hides the question bar until a retry. A landscape game is turned
 * portrait while a service page is up. The 54 page asks for confirmation before leaving, and the
 * feedback page closes itself in several ways. Pages open as `OperateActivity` intents that name
 * the fragment in a "fragment" extra, and a close-all broadcast is checked through the
 * application's sent broadcasts.
 */
package cn.m4399.operate.extension.ics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.extension.index.UserCenterDialog;
import cn.m4399.operate.support.app.ConfirmDialog;
import cn.m4399.operate.support.app.HtmlFragment;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private static final String SERVICE = "https://m.gameapi.example/openapiv2/service.html";
    private Activity game;

    @Before
    public void setUp() throws Exception {
        game = TestSdk.start(Activity.class);
    }

    private static String fragmentOf(Intent intent) {
        return intent.getStringExtra("fragment");
    }

    /**
     * Scans every broadcast sent through the application since the test began. It is true once any
     * of them closes the user-center dialogs, so its result only ever goes from false to true.
     */
    private boolean closedAll() {
        return shadowOf(game.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "close.user.center.html.dialog".equals(intent.getAction()));
    }

    @Test
    public void serviceClickOpensTheServiceOfItsUrl() throws Exception {
        UserCenterDialog userCenter = new UserCenterDialog(game, "https://m.gameapi.example/uc.html");
        userCenter.show();
        // Without a service URL in the game info, the click opens `CustomerServiceFragment` with
        // `SERVICE` as the URL and "客服中心" as the title.
        TestSdk.call(userCenter.getWindow(), "android", "serviceClick");
        Intent service = shadowOf(game).getNextStartedActivity();
        assertEquals(CustomerServiceFragment.class.getName(), fragmentOf(service));
        assertEquals(SERVICE, service.getStringExtra("url"));
        assertEquals("客服中心", service.getStringExtra("title"));

        // Once a service URL is set, the same click opens the 54 page instead.
        SdkContext.getInstance().gameInfo().serviceUrl = "https://im.example/service.html";
        TestSdk.call(userCenter.getWindow(), "android", "serviceClick");
        assertEquals(CustomerServiceFragment54.class.getName(), fragmentOf(shadowOf(game).getNextStartedActivity()));
    }

    @Test
    public void servicePageTalksWithThePage() throws Exception {
        OperateActivity host = TestSdk.open(game, CustomerServiceFragment.class, SERVICE);
        Window window = host.getWindow();
        WebView page = TestSdk.page(window);
        // The page's user agent is extended with the state and game key, here "st-1001" and
        // "demo-game-key".
        assertTrue(page.getSettings().getUserAgentString().endsWith(" State/st-1001 GameKey/demo-game-key"));

        EditText question = host.findViewById(ResLookup.id("m4399_ope_id_edt_question"));
        View send = host.findViewById(ResLookup.id("m4399_ope_id_tv_send"));
        // Send stays disabled while the field is empty. Typing enables it and tells the page
        // through `editorInputStatus`.
        assertFalse(send.isEnabled());
        question.setText("卡\"住了");
        assertTrue(send.isEnabled());
        assertEquals("javascript:window.editorInputStatus();", shadowOf(page).getLastEvaluatedJavascript());
        // Silences the field's watcher, whose script would follow the one that sends.
        Field watchers = TextView.class.getDeclaredField("mListeners");
        // Reflection reaches the private `TextView` watcher list so that it can be emptied.
        watchers.setAccessible(true);
        ((List<?>) watchers.get(question)).clear();
        send.performClick();
        // The question is passed as a JavaScript string literal, with its inner quote escaped, and
        // the field is cleared afterwards.
        assertEquals("javascript:window.editorRenderData(\"卡\\\"住了\");", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals("", question.getText().toString());

        TestSdk.call(window, "android", "startPage", "https://m.gameapi.example/faq.html");
        Intent faq = shadowOf(host).getNextStartedActivity();
        assertEquals(HtmlFragment.class.getName(), fragmentOf(faq));
        assertEquals("https://m.gameapi.example/faq.html", faq.getStringExtra("url"));

        // `makePhone` only opens the dialer, with a tel: URI, rather than placing a call.
        TestSdk.call(window, "android", "makePhone", "10086");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        TestSdk.call(window, "android", "startFeedback");
        // `startFeedback` may start its activity later, so the test peeks without consuming until
        // the intent appears. The URL it opens carries an `sdk_version` query.
        TestSdk.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackFragment.class.getName(), fragmentOf(feedback));
        assertEquals("投诉建议", feedback.getStringExtra("title"));
        assertEquals("https://m.gameapi.example/openapiv2/complaint.html?sdk_version=1.0.0",
                feedback.getStringExtra("url"));

        // Leaving for the game finishes the host and broadcasts the close-all action.
        TestSdk.call(window, "android", "backToGame");
        assertTrue(host.isFinishing());
        assertTrue(closedAll());
    }

    @Test
    public void failedLoadHidesTheQuestionBarUntilReload() {
        OperateActivity host = TestSdk.open(game, CustomerServiceFragment.class, SERVICE);
        WebView page = TestSdk.page(host.getWindow());
        View questionBar = host.findViewById(ResLookup.id("m4399_ope_ll_question"));
        // The error code -2 is `WebViewClient.ERROR_HOST_LOOKUP`. A load error hides the question
        // bar.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", SERVICE);
        assertEquals(View.GONE, questionBar.getVisibility());
        // Moving the page off `SERVICE` lets the last assertion prove that the retry reloads it.
        page.loadUrl("about:blank");
        // Tapping the error container shows the bar again, hides the error view and reloads
        // `SERVICE`.
        host.findViewById(ResLookup.id("m4399_webview_error_view_container")).performClick();
        assertEquals(View.VISIBLE, questionBar.getVisibility());
        assertEquals(View.GONE, host.findViewById(ResLookup.id("m4399_webview_error_view")).getVisibility());
        assertEquals(SERVICE, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void landscapeServiceTurnsPortraitThenRestoresTheGames() {
        // Every view built after this is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        OperateActivity host = TestSdk.open(game, CustomerServiceFragment.class, SERVICE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        Fragment page = host.getFragmentManager().findFragmentById(ResLookup.id("frag_content"));
        View content = host.findViewById(ResLookup.id("m4399_ope_id_ll_content"));
        // `commitNow` removes the page synchronously, after which the game's landscape orientation
        // is requested again.
        host.getFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        // The keyboard's layout listener left with the page, so layouts no longer scroll it.
        content.scrollTo(0, 7);
        host.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(7, content.getScrollY());
    }

    @Test
    public void service54ConfirmsBeforeLeaving() throws Exception {
        OperateActivity host = TestSdk.open(game, CustomerServiceFragment54.class, "https://im.example/service.html");
        WebView page = TestSdk.page(host.getWindow());
        // The 54 page's user agent ends with the user's uid instead of the state and game key.
        assertTrue(page.getSettings().getUserAgentString().endsWith(" Uid/1001"));

        // `browserByIntent` on the "customerService" bridge opens the link in a browsable
        // `ACTION_VIEW` intent.
        TestSdk.call(host.getWindow(), "customerService", "browserByIntent", "https://im.example/file.pdf");
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://im.example/file.pdf", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        // Back does not finish at once but shows a `ConfirmDialog`.
        host.onBackPressed();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertFalse(host.isFinishing());
        // Confirming tells the page to close through `closeByWindow` and then finishes the host.
        confirm.findViewById(ResLookup.id("m4399_ope_id_btn_positive")).performClick();
        assertEquals("javascript:window.IM.SDKServer.closeByWindow()", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(host.isFinishing());
    }

    @Test
    public void feedbackClosesOnCommitAndByItsTools() throws Exception {
        OperateActivity committed = TestSdk.open(game, FeedbackFragment.class, "https://m.gameapi.example/complaint.html");
        // `commitSuccess` on its own bridge object finishes the feedback page.
        TestSdk.call(committed.getWindow(), "CommitComplaintsSuccess", "commitSuccess");
        assertTrue(committed.isFinishing());

        OperateActivity toService = TestSdk.open(game, FeedbackFragment.class, "https://m.gameapi.example/complaint.html");
        // The service icon finishes the page without the close-all broadcast. This check must come
        // before the to-game click, since `closedAll` looks at every broadcast sent so far.
        toService.findViewById(ResLookup.id("m4399_ope_id_iv_service")).performClick();
        assertTrue(toService.isFinishing());
        assertFalse(closedAll());

        OperateActivity toGame = TestSdk.open(game, FeedbackFragment.class, "https://m.gameapi.example/complaint.html");
        toGame.findViewById(ResLookup.id("m4399_ope_id_tv_to_game")).performClick();
        // The to-game close is posted to the main looper, so the looper is drained before the
        // finish and the broadcast are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(toGame.isFinishing());
        assertTrue(closedAll());
    }
}
