/*
 * A cancelable dialog built from a layout found by name. initViews adds one TextView per coupon to
 * a container, filling a string resource with the coupon's name, quota and expiry. When there are
 * no coupons it adds a single empty-list line.
 */
package cn.m4399.operate.coupon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.AbsDialog;

/** Lists the game's coupons: name, amount and the time they expire. */
public class CouponListDialog extends AbsDialog {

    private final CouponList coupons;

    public CouponListDialog(Activity activity, CouponList coupons) {
        // Options makes the dialog cancelable and names its layout; the coupons are stored after
        // the call to super.
        super(activity, new Options().cancelable(true).layout(ResLookup.layout("m4399_ope_coupon_list_dialog")));
        this.coupons = coupons;
    }

    @Override
    protected void initViews() {
        ViewGroup list = findViewById(ResLookup.id("m4399_ope_id_ll_coupons"));
        for (CouponList.CouponItem item : coupons.items) {
            TextView row = new TextView(getContext());
            // setPadding takes pixels, so each row gets 12 px above and below.
            row.setPadding(0, 12, 0, 12);
            // The format string receives the name, the quota and the expiry time, in that order.
            row.setText(ResLookup.format(ResLookup.string("m4399_ope_message_coupon_period"),
                    item.name, item.quota, item.expireTime));
            list.addView(row);
        }
        // Checked after the loop, so the empty line appears only when no rows were added.
        if (coupons.items.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(ResLookup.string("m4399_ope_coupon_empty"));
            list.addView(empty);
        }
    }
}
