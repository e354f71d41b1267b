/*
 * Covers coupon selection for payment and the page shown after a successful payment.
 * `CouponPayList` splits the loaded coupons by the amount of money and keeps a selection, and its
 * clone keeps its state through a reload of the original. `PaySuccessFragment` runs inside
 * `OperateActivity` and shows the coupon granted for an order. It lets the player claim that
 * coupon once, and it navigates to help and back. The `load` and `paySuccess` helpers poll until
 * the data has arrived, so the assertions see settled state.
 */
package cn.m4399.operate.coupon.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.Result;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.coupon.CouponList;
import cn.m4399.operate.recharge.ui.fragment.other.HelpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private Activity game;

    @Before
    public void setUp() throws Exception {
        game = TestSdk.start(Activity.class);
    }

    /**
     * The result may arrive after `loadCoupons` returns, so the callback stores it in an array
     * that `await` polls. The helper then fails the test unless the load succeeded.
     */
    private static void load(CouponPayList list, String money) {
        Result<?>[] answer = {null};
        list.loadCoupons(money, result -> answer[0] = result);
        TestSdk.await(() -> answer[0] != null);
        assertTrue(answer[0].success());
    }

    /**
     * Joins the coupon ids with single spaces. `trim` drops the trailing space, and an empty list
     * gives "".
     */
    private static String ids(java.util.List<CouponList.CouponItem> items) {
        StringBuilder ids = new StringBuilder();
        for (CouponList.CouponItem item : items) {
            ids.append(item.id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void couponsAreSplitByTheMoney() {
        CouponPayList list = new CouponPayList();
        // With 50 as the money, coupons c-11 and c-12 are usable and c-13 is not.
        load(list, "50");
        assertEquals("c-11 c-12", ids(list.getAvailable()));
        assertEquals("c-13", ids(list.getUnavailable()));
        list.selectedId = "c-13";
        // Selecting an unavailable id yields null, because the selection is looked up among the
        // available coupons.
        assertNull(list.getSelected());
        list.selectedId = "c-12";
        assertEquals("8", list.getSelected().quota);

        // The clone is taken before the reload with 5, and it keeps its own available list and its
        // c-12 selection afterwards.
        CouponPayList copy = list.clone();
        load(list, "5");
        assertFalse(list.hasAvailable());
        assertEquals("c-11 c-12", ids(copy.getAvailable()));
        assertEquals("c-12", copy.getSelected().id);
    }

    /**
     * Starts `OperateActivity` with the fragment named in the "fragment" extra and the order mark
     * as an argument. It waits until the tip view turns visible, so callers see the filled-in
     * page.
     */
    private static OperateActivity paySuccess(String mark) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateActivity.class)
                .putExtra("fragment", PaySuccessFragment.class.getName())
                .putExtra(PaySuccessFragment.ARG_MARK, mark);
        OperateActivity host = Robolectric.buildActivity(OperateActivity.class, intent).setup().get();
        TestSdk.await(() -> host.findViewById(ResLookup.id("m4399_ope_id_tv_tip")).getVisibility() == View.VISIBLE);
        return host;
    }

    private static String text(Activity host, String id) {
        return ((TextView) host.findViewById(ResLookup.id(id))).getText().toString();
    }

    @Test
    public void paySuccessShowsAndClaimsTheGrantedCoupon() {
        OperateActivity host = paySuccess("order-1");
        assertEquals("充值成功，送你一张优惠券", text(host, "m4399_ope_id_tv_tip"));
        assertEquals("5", text(host, "m4399_ope_id_tv_quota"));
        assertEquals("满 30 元可用", text(host, "m4399_ope_id_tv_condition"));
        assertEquals("有效期至 2099-06-30 23:59:59", text(host, "m4399_ope_id_tv_period"));
        Button get = host.findViewById(ResLookup.id("m4399_ope_id_btn_get_coupon"));
        assertEquals(View.VISIBLE, get.getVisibility());
        // The button disables at once on click and reads "已领取" after the success toast.
        get.performClick();
        assertFalse(get.isEnabled());
        TestSdk.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", get.getText().toString());

        // A fresh page for the same order still offers the button, but claiming answers with the
        // already-claimed toast and leaves the button enabled.
        Button again = paySuccess("order-1").findViewById(ResLookup.id("m4399_ope_id_btn_get_coupon"));
        again.performClick();
        TestSdk.await(() -> "优惠券已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isEnabled());

        OperateActivity granted = paySuccess("order-2");
        // For order-2 the claim button is hidden.
        assertEquals(View.GONE, granted.findViewById(ResLookup.id("m4399_ope_id_btn_get_coupon")).getVisibility());
    }

    @Test
    public void navigationOpensHelpAndGoesBack() {
        OperateActivity host = paySuccess("order-1");
        assertEquals("返回游戏", text(host, "m4399_ope_id_tv_nav_left"));
        host.findViewById(ResLookup.id("m4399_ope_id_tv_nav_right")).performClick();
        // Fragment transactions are not run at once, so they are executed here before the content
        // is looked up.
        host.getFragmentManager().executePendingTransactions();
        HelpFragment help = (HelpFragment) host.getFragmentManager().findFragmentById(ResLookup.id("frag_content"));
        // The help page's left nav pops back to the success page without finishing the activity.
        help.getView().findViewById(ResLookup.id("m4399_ope_id_tv_nav_left")).performClick();
        host.getFragmentManager().executePendingTransactions();
        assertFalse(host.isFinishing());
        assertTrue(host.getFragmentManager().findFragmentById(ResLookup.id("frag_content")) instanceof PaySuccessFragment);

        // On the success page the left nav reads "返回游戏" and finishes the host.
        host.findViewById(ResLookup.id("m4399_ope_id_tv_nav_left")).performClick();
        assertTrue(host.isFinishing());
    }
}
