/*
 * Wraps the two requests to the same coupon endpoint; they differ only in sending "cid" or "mark"
 * and in the class the response is parsed into. Each shows a blocking loading dialog before the
 * request starts. Its callback dismisses the dialog before forwarding the result unchanged, so the
 * dialog closes on success and on failure alike. Callers get no result until the request
 * completes, and must pass an Activity that can host a dialog.
 */
package cn.m4399.operate.coupon.pay;

import android.app.Activity;

import cn.m4399.operate.NewPayResult;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.support.app.LoadingDialog;
import cn.m4399.operate.support.network.HttpRequest;

import java.util.HashMap;

class PayCouponApi {
    static void fetchCouponByCid(
            Activity activity, String cid, final ResultCallback<NewPayResult> callback) {
        // The dialog is final so the anonymous callback below can dismiss the same instance that
        // was shown.
        final LoadingDialog dialog = new LoadingDialog(
                activity, ResLookup.string("m4399_rec_on_processing"));
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("device", SdkContext.getInstance().device());
        params.put("state", SdkContext.getInstance().user().state);
        // The cid parameter identifies which coupon to claim; the response is read as a
        // NewPayResult.
        params.put("cid", cid);
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/gbcoupon-getNewPay.html");
        request.params(params);
        request.execute(NewPayResult.class, new ResultCallback<NewPayResult>() {
            @Override
            public void onResult(Result<NewPayResult> res) {
                // Dismissing first means any UI the caller opens in its callback is not covered by
                // the loading dialog.
                dialog.dismiss();

                callback.onResult(res);
            }
        });
    }

    static void fetchCouponByMark(Activity activity, String mark,
                                  final ResultCallback<NewPayCoupon> callback) {
        final LoadingDialog dialog = new LoadingDialog(
                activity, ResLookup.string("m4399_rec_on_processing"));
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("device", SdkContext.getInstance().device());
        params.put("state", SdkContext.getInstance().user().state);
        // Same endpoint as fetchCouponByCid, but queried by mark and parsed as a NewPayCoupon.
        params.put("mark", mark);
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/gbcoupon-getNewPay.html");
        request.params(params);
        request.execute(NewPayCoupon.class, new ResultCallback<NewPayCoupon>() {
            @Override
            public void onResult(Result<NewPayCoupon> res) {
                dialog.dismiss();

                callback.onResult(res);
            }
        });
    }

}
