/*
 * Drives the real-name (ID card) flow of the SDK under Robolectric. Each test starts from a game
 * activity brought up by TestSdk.start, opens one screen of the flow and checks what it shows or
 * does. The settings dialog is reached through IdCardSettingHelper.show, which must put up a
 * LoadingDialog first and then replace it with an IdCardSettingDialog. The user state stored in
 * SdkContext is set before opening, and it decides which outcome the load gives. Bind pages are
 * driven by sending messages to their web page's AppBridge object through TestSdk.call.
 */
package cn.m4399.operate.extension.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.Result;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.support.app.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdCardTest {

    /**
     * The address the ID card row must open. The bind test passes the same address, so both ends
     * of the flow agree.
     */
    private static final String BIND_URL = "https://m.gameapi.example/openapiv2/idcard-bind.html";
    /**
     * Recreated by setUp before each test, so tests never share an activity.
     */
    private Activity game;

    @Before
    public void setUp() throws Exception {
        game = TestSdk.start(Activity.class);
    }

    /**
     * Opens the settings dialog the way a game would and checks that it shows in two steps. The
     * latest dialog must first be the LoadingDialog. The helper then waits until an
     * IdCardSettingDialog is the latest dialog, and by then the loading dialog must be dismissed.
     * Returns that settings dialog.
     */
    private static IdCardSettingDialog showSettings(Activity activity) {
        IdCardSettingHelper.show(activity);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        TestSdk.await(() -> ShadowDialog.getLatestDialog() instanceof IdCardSettingDialog);
        assertFalse(loading.isShowing());
        return (IdCardSettingDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Looks up a view by resource name inside one settings row. Rows reuse the same ids for their
     * label and prompt, so the search must start from the row and not from the dialog.
     */
    private static TextView text(View row, String id) {
        return row.findViewById(ResLookup.id(id));
    }

    @Test
    public void settingsDialogBindsTheServersSetting() {
        IdCardSettingDialog dialog = showSettings(game);
        // Simulates the window gaining focus before the rows are read.
        dialog.onWindowFocusChanged(true);
        View phone = dialog.findViewById(ResLookup.id("m4399_ope_id_ll_bind_phone"));
        // Phone row: the label reads "Bind phone" and the prompt is drawn in the primary color.
        assertEquals("绑定手机", text(phone, "m4399_ope_id_user_center_setting").getText());
        assertEquals(ResLookup.color(ResLookup.colorId("m4399_color_primary")),
                text(phone, "m4399_ope_id_user_setting_prompt").getCurrentTextColor());

        View idCard = dialog.findViewById(ResLookup.id("m4399_ope_id_ll_id_card"));
        assertEquals("实名认证", text(idCard, "m4399_ope_id_user_center_setting").getText());
        // For this user the ID card row reads "Real-name verification" with the prompt "Not
        // verified". Clicking the row must open BIND_URL in a page hosted by an OperateActivity
        // over the game.
        assertEquals("未认证", text(idCard, "m4399_ope_id_user_setting_prompt").getText());
        idCard.performClick();
        OperateActivity bind = TestSdk.host(game);
        assertEquals(BIND_URL, shadowOf(TestSdk.page(bind.getWindow())).getLastLoadedUrl());

        // With another user state the settings load again. The ID card row is then hidden (GONE)
        // but still present in the layout.
        SdkContext.getInstance().user().state = "st-1002";
        View absent = showSettings(game).findViewById(ResLookup.id("m4399_ope_id_ll_id_card"));
        assertEquals(View.GONE, absent.getVisibility());
    }

    @Test
    public void failedLoadToastsTheServersMessage() {
        // A user state that the load refuses. The toast must carry the message "Login has expired,
        // please log in again". The loading dialog must still be the latest dialog and must be
        // dismissed, not replaced by a settings dialog.
        SdkContext.getInstance().user().state = "signed-out";
        IdCardSettingHelper.show(game);
        TestSdk.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bindPagesRefreshTheUserOnlyWhenTheBindIsDone() throws Exception {
        // Slot 0 collects the fragment's callback and slot 1 the dialog's. A null slot means that
        // callback has not fired yet.
        Result<?>[] answers = new Result[2];
        BindIdCardFragment.open(game, BIND_URL, "绑定身份证", result -> answers[0] = result);
        OperateActivity host = TestSdk.host(game);
        // Swaps in a user with a different state. The nick check at the end can then only pass if
        // a finished bind fetched the user again.
        UserInfo stale = new UserInfo();
        stale.state = "st-1001";
        SdkContext.getInstance().setUser(stale);

        // A payload with ok "0" and a payload that is not JSON must both be ignored: no result is
        // delivered and the host stays open.
        TestSdk.call(host.getWindow(), "AppBridge", "send", "{\"params\":{\"ok\":\"0\"}}");
        TestSdk.call(host.getWindow(), "AppBridge", "send", "not json");
        assertNull(answers[0]);
        assertFalse(host.isFinishing());
        // Only ok "1" completes the bind. The callback gets a success result, the host activity
        // finishes, and SdkContext holds a fresh user with the expected nick.
        TestSdk.call(host.getWindow(), "AppBridge", "send", "{\"params\":{\"ok\":\"1\"}}");
        TestSdk.await(() -> answers[0] != null);
        assertTrue(answers[0].success());
        assertTrue(host.isFinishing());
        assertEquals("小明", SdkContext.getInstance().user().nick);

        // The dialog form of the bind page follows the same rule. An empty object is ignored,
        // while ok "1" yields success and dismisses the dialog.
        BindIdCardDialog dialog = new BindIdCardDialog(game, BIND_URL, result -> answers[1] = result);
        dialog.show();
        TestSdk.call(dialog.getWindow(), "AppBridge", "send", "{}");
        assertNull(answers[1]);
        TestSdk.call(dialog.getWindow(), "AppBridge", "send", "{\"params\":{\"ok\":\"1\"}}");
        TestSdk.await(() -> answers[1] != null);
        assertTrue(answers[1].success());
        assertFalse(dialog.isShowing());
    }
}
