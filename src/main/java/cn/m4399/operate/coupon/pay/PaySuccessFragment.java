/*
 * Shows what a finished payment earned. initData takes the mark from the arguments. initView sets
 * up the nav bar and fetches the coupon for that mark. On success it fills only the text views
 * with content, hides the coupon block when there is no quota, and shows a claim button only for
 * type 1. A tap on the button disables it and claims the coupon by its id. Success toasts and
 * relabels the button. Failure toasts the server message and enables the button again. If the
 * first fetch fails, the views keep their layout defaults.
 */
package cn.m4399.operate.coupon.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.m4399.operate.NewPayResult;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Toaster;
import cn.m4399.operate.recharge.ui.fragment.abs.BaseFragment;
import cn.m4399.operate.recharge.ui.fragment.other.HelpFragment;
import cn.m4399.operate.recharge.ui.widget.RechargeNavBarView;

public class PaySuccessFragment extends BaseFragment {
    /**
     * Key for the arguments Bundle entry read in initData.
     */
    public static String ARG_MARK = "pay_success_mark";

    private String mark;

    /**
     * The emptiness check is on the final string passed in, so for formatted texts it tests the
     * formatted result, not the raw field.
     */
    private void showTextIfNotEmpty(int viewId, String text) {
        if (!TextUtils.isEmpty(text)) {
            // Views are made visible only here; an empty text leaves the view with the visibility
            // set in the layout.
            TextView view = (TextView) findView(viewId);
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private void initNavBar() {
        // navBar is the field inherited from BaseFragment.
        navBar = (RechargeNavBarView) findView(ResLookup.id("m4399_ope_id_nav"));
        navBar.setLeftText(ResLookup.text(ResLookup.string("m4399_ope_uc_tool_return_game")));
        navBar.setRightText(ResLookup.text(ResLookup.string("m4399_rec_help_title")));
        navBar.showRightText(true);
        navBar.setOnClickListener(new RechargeNavBarView.OnNavClickListener() {
            @Override
            public void onRightClick() {
                // The help page is added on top of this fragment rather than replacing it, and
                // pushed on the back stack under its class name so Back returns here.
                Fragment fragment = new HelpFragment();
                FragmentManager manager = getLifecycleActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(ResLookup.id("frag_content"), fragment);
                transaction.addToBackStack(fragment.getClass().getName());
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onLeftClick() {
                goBack();
            }
        });
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments Bundle; if ARG_MARK is absent the mark is
        // an empty string.
        mark = getArguments().getString(ARG_MARK, "");
    }

    @Override
    protected void initView() {
        initNavBar();
        // The request starts as soon as the views exist; the result is applied in the callback.
        PayCouponApi.fetchCouponByMark(
                getLifecycleActivity(), mark, new ResultCallback<NewPayCoupon>() {
                    @Override
                    public void onResult(Result<NewPayCoupon> res) {
                        // Nothing is changed on failure, so the page shows only its static layout.
                        if (res.success()) {
                            final NewPayCoupon info = res.data();
                            showTextIfNotEmpty(ResLookup.id("m4399_ope_id_tv_tip"), info.tips);
                            showTextIfNotEmpty(ResLookup.id("m4399_ope_id_tv_quota"), info.quota);
                            showTextIfNotEmpty(
                                    ResLookup.id("m4399_ope_id_tv_condition"),
                                    ResLookup.format(
                                            ResLookup.string(
                                                    "m4399_ope_message_pay_success_condition"),
                                            info.minRecharge));
                            showTextIfNotEmpty(
                                    ResLookup.id("m4399_ope_id_tv_period"),
                                    ResLookup.format(
                                            ResLookup.string("m4399_ope_message_pay_success_period"),
                                            info.expireTime));
                            // The whole coupon block follows quota alone: an empty quota hides it
                            // even if the other texts were shown.
                            findView(ResLookup.id("m4399_ope_id_fl_coupon"))
                                    .setVisibility(TextUtils.isEmpty(info.quota) ? View.GONE
                                            : View.VISIBLE);

                            final Button couponButton =
                                    (Button) findView(ResLookup.id("m4399_ope_id_btn_get_coupon"));
                            // Only type 1 coupons can be claimed here; for any other type the
                            // button stays hidden.
                            couponButton.setVisibility(
                                    info.type == 1 ? View.VISIBLE : View.GONE);
                            couponButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Disabled before the request so repeated taps cannot send
                                    // duplicate claims while one is pending.
                                    couponButton.setEnabled(false);
                                    // info is final, so the click handler claims the coupon loaded
                                    // above by its id.
                                    PayCouponApi.fetchCouponByCid(
                                            getLifecycleActivity(), info.id,
                                            new ResultCallback<NewPayResult>() {
                                                @Override
                                                public void onResult(Result<NewPayResult> res) {
                                                    if (res.success()) {
                                                        Toaster.show(ResLookup.string(
                                                                "m4399_ope_message_pay_success_get_coupon_success"));
                                                        // After a successful claim the button stays disabled
                                                        // and only its label changes.
                                                        couponButton.setText(
                                                                ResLookup.text(ResLookup.string(
                                                                        "m4399_ope_action_pay_success_get_coupon_success")));
                                                    } else {
                                                        Toaster.show(res.message());
                                                        // Enable re-try by clicking.
                                                        couponButton.setEnabled(true);
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public @NonNull
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // initView runs only after the layout is inflated into rootView, so the views it looks up
        // exist.
        rootView = inflater.inflate(ResLookup.layout("m4399_ope_fragment_pay_success"), container, false);
        initView();
        return rootView;
    }
}
