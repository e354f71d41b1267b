/*
 * Drives `UserCenterDialog` through its "android" bridge. The bridge answers with the SDK's state
 * and opens the coupon list. It routes clicks to game-center pages, falling back to a
 * `WebPageDialog` or an alert when no game center handles the intent. It handles a switch of
 * account and pushes ping wording to the page. The tests also check the container's layout rules
 * in each orientation and that the web-page dialogs close together. `setUp` shows a fresh user
 * center for each test and keeps its window, which the bridge calls and page lookups use.
 */
package cn.m4399.operate.extension.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.coupon.CouponListDialog;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private static final String URL = "https://m.gameapi.example/uc.html";
    private Activity game;
    private UserCenterDialog userCenter;
    private Window window;

    @Before
    public void setUp() throws Exception {
        game = TestSdk.start(Activity.class);
        userCenter = new UserCenterDialog(game, URL);
        userCenter.show();
        window = userCenter.getWindow();
    }

    /**
     * Calls a bridge method and takes the activity it started from the game. It asserts that the
     * intent uses the game-center `ROUTER` action before returning it for its extras to be
     * checked.
     */
    private Intent launched(String method, Object... args) throws Exception {
        TestSdk.call(window, "android", method, args);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals("com.m4399.gamecenter.action.ROUTER", intent.getAction());
        return intent;
    }

    /**
     * Registers a resolver entry for the given action so the package manager reports the game
     * center as able to handle it. Without this the bridge takes its fallback path.
     */
    private static void installGameCenter(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.m4399.gamecenter";
        info.activityInfo.name = "Router";
        shadowOf(game().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    private static Activity game() {
        return SdkContext.getInstance().getActivity();
    }

    @Test
    public void bridgeAnswersWithTheSdksState() throws Exception {
        assertEquals(URL, shadowOf(TestSdk.page(window)).getLastLoadedUrl());
        // The user answer is a JSON string carrying the uid and the access token.
        JSONObject user = new JSONObject((String) TestSdk.call(window, "android", "user"));
        assertEquals("1001", user.getString("uid"));
        assertEquals("token-1001", user.getString("accessToken"));
        assertEquals(SdkContext.getInstance().device(), TestSdk.call(window, "android", "device"));
        assertEquals(SdkContext.getInstance().udId(), TestSdk.call(window, "android", "udId"));
        assertEquals("demo-union", TestSdk.call(window, "android", "gameUnion"));
        assertEquals("demo-game-key", TestSdk.call(window, "android", "gameKey"));

        // A click whose source is "coupon" opens `CouponListDialog`, and its first row shows the
        // name, amount and expiry.
        TestSdk.call(window, "android", "itemClick", "{\"source\":\"coupon\"}");
        CouponListDialog coupons = (CouponListDialog) ShadowDialog.getLatestDialog();
        TextView row = (TextView) ((android.view.ViewGroup) coupons.findViewById(
                ResLookup.id("m4399_ope_id_ll_coupons"))).getChildAt(0);
        assertEquals("新手券，6 元，有效期至 2099-12-31 23:59:59", row.getText().toString());
    }

    @Test
    public void clicksStartTheGameCentersPages() throws Exception {
        Intent gift = launched("giftClick", "{\"action\":\"77\"}");
        assertEquals("gift", gift.getStringExtra("page"));
        assertEquals("77", gift.getStringExtra("gift_id"));
        // A numeric tid becomes an int extra, alongside the game id 30001.
        Intent topic = launched("circleItemClick", "{\"tid\":5}");
        assertEquals(5, topic.getIntExtra("tid", 0));
        assertEquals(30001, topic.getIntExtra("game_id", 0));
        assertEquals("dynamic", launched("dynamicClick").getStringExtra("page"));
        assertEquals("website", launched("websiteClick").getStringExtra("page"));

        String recommend = "{\"id\":9,\"name\":\"推荐\",\"url\":\"https://m.gameapi.example/game/9.html\"}";
        // With no game center installed, a recommended game opens in a `WebPageDialog` at the
        // item's URL.
        TestSdk.call(window, "android", "recommendItemClick", recommend);
        WebPageDialog page = (WebPageDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://m.gameapi.example/game/9.html", shadowOf(TestSdk.page(page.getWindow())).getLastLoadedUrl());

        installGameCenter("com.m4399.gamecenter.action.ROUTER");
        // Once the router resolves, the same click opens the game-detail page with `game_id` 9.
        Intent detail = launched("recommendItemClick", recommend);
        assertEquals("game_detail", detail.getStringExtra("page"));
        assertEquals(9, detail.getIntExtra("game_id", 0));
    }

    @Test
    public void switchAccountAlertsWithoutGameCenterElseSignsInAgain() throws Exception {
        // Without a handler for `SWITCH_USER`, an alert shows the switch-account message.
        TestSdk.call(window, "android", "switchAccount");
        assertEquals(ResLookup.text(ResLookup.string("m4399_ope_index_switch_account_msg")),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        installGameCenter("com.m4399.gamecenter.action.SWITCH_USER");
        UserInfo before = SdkContext.getInstance().user();
        TestSdk.call(window, "android", "switchAccount");
        // With a handler, the user object is replaced, though the uid stays 1001, and the page is
        // told to refresh the user.
        TestSdk.await(() -> SdkContext.getInstance().user() != before);
        assertEquals("1001", SdkContext.getInstance().user().uid);
        TestSdk.await(() -> "javascript:window.userRefresh();"
                .equals(shadowOf(TestSdk.page(window)).getLastEvaluatedJavascript()));
    }

    @Test
    public void pingReachesThePageByTheGamesThresholds() {
        // The dialog pushes a first ping wording on its own after showing, so the test waits for
        // it.
        TestSdk.await(() -> String.valueOf(shadowOf(TestSdk.page(window)).getLastEvaluatedJavascript())
                .contains("window.pingObservable('网络"));
        String[] wording = {"网络延迟 --", "网络流畅 50ms", "网络一般 150ms", "网络卡顿 300ms"};
        // Pings of 0, 50, 150 and 300 ms map in turn to no reading, smooth, fair and laggy. Each
        // update sends a script guarded by a check that the page function exists.
        int[] pings = {0, 50, 150, 300};
        for (int i = 0; i < pings.length; i++) {
            userCenter.update(SdkContext.getInstance().pingObservable(), pings[i]);
            assertEquals("javascript: if(window.pingObservable) window.pingObservable('" + wording[i] + "');",
                    shadowOf(TestSdk.page(window)).getLastEvaluatedJavascript());
        }
        // The dialog is the ping observable's only observer while shown and is removed on dismiss.
        assertEquals(1, SdkContext.getInstance().pingObservable().countObservers());
        userCenter.dismiss();
        assertEquals(0, SdkContext.getInstance().pingObservable().countObservers());
    }

    private static int[] rules(Window window) {
        View container = window.findViewById(ResLookup.id("m4399_ope_id_ll_container"));
        return ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
    }

    @Test
    public void containerStandsByTheOrientation() {
        // In portrait the container is pinned to the bottom, and in landscape it is pinned to the
        // right with no bottom rule.
        assertEquals(RelativeLayout.TRUE, rules(window)[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        RuntimeEnvironment.setQualifiers("+land");
        WebPageDialog page = new WebPageDialog(game, "消息中心", "https://m.gameapi.example/news.html");
        page.show();
        assertEquals(RelativeLayout.TRUE, rules(page.getWindow())[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(0, rules(page.getWindow())[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void pagesShowTheirUrlsAndCloseTogether() throws Exception {
        WebPageDialog page = new WebPageDialog(game, "消息中心", "https://m.gameapi.example/news.html");
        page.show();
        assertEquals("https://m.gameapi.example/news.html", shadowOf(TestSdk.page(page.getWindow())).getLastLoadedUrl());
        ReportViolationDialog report = new ReportViolationDialog(game,
                Collections.singletonMap("role", "knight"), "举报", "https://m.gameapi.example/report.html");
        report.show();
        // The report dialog registers itself as the page's "android" bridge, and `arg()` merges
        // the game key with the given map.
        assertSame(report, shadowOf(TestSdk.page(report.getWindow())).getJavascriptInterface("android"));
        assertEquals("{\"game_key\":\"demo-game-key\",\"role\":\"knight\"}", report.arg());

        // A tap on the container keeps the page open, while a tap on the parent around it closes
        // every open dialog after the posted work runs.
        page.findViewById(ResLookup.id("m4399_ope_id_ll_container")).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isShowing());
        page.findViewById(ResLookup.id("m4399_ope_id_rl_parent")).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isShowing());
        assertFalse(report.isShowing());
        assertFalse(userCenter.isShowing());

        ReportViolationDialog bare = new ReportViolationDialog(game, null, "举报", "https://m.gameapi.example/report.html");
        bare.show();
        // A null map leaves only the game key in `arg()`.
        assertEquals("{\"game_key\":\"demo-game-key\"}", bare.arg());
        // A successful commit closes the report dialog once the main looper has run.
        bare.onCommitSuccess();
        ShadowLooper.idleMainLooper();
        assertFalse(bare.isShowing());
        assertNotSame(bare, report);
    }
}
