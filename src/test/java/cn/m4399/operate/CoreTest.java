/*
 * Robolectric tests of the SDK core. They check that init fills the shared SdkContext from the
 * server's answers and ends without a user for other keys, and that refreshing replaces a locally
 * set user. They also check that HttpRequest failures reach the callback with the expected
 * messages, and that a lost session finishes the game's activity with a toast.
 */
package cn.m4399.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.m4399.operate.g7.common.SdkStateChecker;
import cn.m4399.operate.support.network.HttpRequest;
import cn.m4399.operate.support.network.HttpResponse;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void initSignsInTheServersUserOrCancels() throws Exception {
        Activity activity = TestSdk.start(Activity.class);
        // TestSdk.start has run init with the demo key, so these values come from the server's
        // answer for it.
        assertEquals("1001", SdkContext.getInstance().user().uid);
        assertEquals("小明", SdkContext.getInstance().user().nick);
        assertEquals(30001, SdkContext.getInstance().appInfo().gameId);
        assertEquals(100, SdkContext.getInstance().gameInfo().fluentThreshold);
        assertEquals(activity, SdkContext.getInstance().getActivity());
        // No init listener is held once init has finished.
        assertNull(SdkContext.getInstance().getInitListener());

        // Init with these keys returns null from TestSdk.init, so it ended without a user.
        assertNull(TestSdk.init(activity, "closed-game-key"));
        assertNull(TestSdk.init(activity, "unknown-game-key"));
    }

    @Test
    public void refreshUserKeepsTheServersUser() throws Exception {
        TestSdk.start(Activity.class);
        // A user with only a state, which the refresh below must replace.
        UserInfo stale = new UserInfo();
        stale.state = "st-1002";
        SdkContext.getInstance().setUser(stale);
        Result<?>[] answer = {null};
        SdkContext.getInstance().refreshUser(true, false, result -> answer[0] = result);
        // The callback arrives through the main looper, which await keeps running until the answer
        // is set.
        TestSdk.await(() -> answer[0] != null);
        assertTrue(answer[0].success());
        assertEquals("李四", SdkContext.getInstance().user().name);
        assertEquals("138****0000", SdkContext.getInstance().getUserSession().user.phone);
    }

    private static Result<HttpResponse> post(String url, String state) {
        HttpRequest request = HttpRequest.create();
        request.url(url);
        request.params(Collections.singletonMap("state", state));
        @SuppressWarnings("unchecked")
        Result<HttpResponse>[] answer = new Result[1];
        request.execute(result -> answer[0] = result);
        TestSdk.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void failuresReachTheCallbackWithTheirMessages() throws Exception {
        TestSdk.useAppContext();
        TestSdk.startServer();
        // A state that the server refuses must fail, with this text as the message.
        Result<HttpResponse> refused = post("https://m.sdkapi.example/openapiv2/user-info.html", "nobody");
        assertFalse(refused.success());
        assertEquals("登录已失效，请重新登录", refused.message());

        Result<HttpResponse> missing = post("https://m.sdkapi.example/openapiv2/no-such-page.html", "st-1001");
        assertFalse(missing.success());
        assertEquals("服务器繁忙，请稍后重试", missing.message());

        assertTrue(post("https://m.sdkapi.example/openapiv2/user-info.html", "st-1001").success());
        // With the server stopped the connection fails, which request maps to the network error
        // text.
        TestSdk.server.stop();
        Result<HttpResponse> unanswered = post("https://m.sdkapi.example/openapiv2/user-info.html", "st-1001");
        assertEquals("网络连接失败，请检查网络", unanswered.message());
        // Cleared so the next startServer does not stop this server a second time.
        TestSdk.server = null;
    }

    @Test
    public void brokenStateFinishesTheActivity() throws Exception {
        Activity game = TestSdk.start(Activity.class);
        assertFalse(SdkStateChecker.isSdkKilled(game));
        assertFalse(game.isFinishing());

        SdkContext.getInstance().session = null;
        // Clearing the session makes the checker report the SDK as killed, finish the activity and
        // show this toast.
        assertTrue(SdkStateChecker.isSdkKilled(game));
        assertTrue(game.isFinishing());
        assertEquals("SDK 状态异常，请重新进入游戏", ShadowToast.getTextOfLatestToast());
    }
}
