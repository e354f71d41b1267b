/*
 * Keeps the coupons fetched for one payment amount in two lists, the usable and the unusable ones,
 * together with the id of the coupon the user picked. loadCoupons sends the device, the user state
 * and the amount to the server. On success it empties both lists and refills them from the same
 * JSON. On failure it leaves the lists as they were. Either way the callback receives the unusable
 * list, so callers read the usable ones through getAvailable. clone gives the copy its own list
 * objects, so later clearing or refilling does not reach the original.
 */
package cn.m4399.operate.coupon.pay;

import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.coupon.CouponList;
import cn.m4399.operate.support.network.HttpRequest;
import cn.m4399.operate.support.network.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponPayList {
    private final CouponList unavailableCoupons = new CouponList();
    private final CouponList availableCoupons = new CouponList();

    /**
     * Matched only against usable item ids in getSelected; a value that matches none of them makes
     * getSelected return null.
     */
    public String selectedId = "-3";

    @Override
    public CouponPayList clone() {
        CouponPayList clone = new CouponPayList();
        // new ArrayList copies the list but not the items, so the clone and the original share the
        // same CouponItem objects.
        clone.unavailableCoupons.items = new ArrayList<>(getUnavailable());
        clone.availableCoupons.items = new ArrayList<>(getAvailable());
        clone.selectedId = selectedId;
        return clone;
    }

    public void loadCoupons(String money, final ResultCallback<CouponList> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("device", SdkContext.getInstance().device());
        params.put("state", SdkContext.getInstance().user().state);
        params.put("money", money);
        HttpRequest request = HttpRequest.create();
        request.url("https://m.sdkapi.example/openapiv2/gbcoupon-payList.html");
        request.params(params);
        request.execute(new ResultCallback<HttpResponse>() {
            @Override
            public void onResult(Result<HttpResponse> res) {
                Result<CouponList> callbackResult;
                if (res.success()) {
                    // The lists are emptied only inside the success branch, so a failed request
                    // keeps the previous results.
                    getUnavailable().clear();
                    getAvailable().clear();
                    // Both lists are parsed from one response; only the boolean passed to parse
                    // differs between the two calls.
                    availableCoupons.parse(res.data().json(), true);
                    unavailableCoupons.parse(res.data().json(), false);
                    callbackResult = new Result<>(Result.OK, unavailableCoupons);
                } else {
                    // The unusable list is still passed on failure, holding whatever the last
                    // successful load left in it.
                    callbackResult = new Result<>(Result.FAILED, unavailableCoupons);
                }
                callback.onResult(callbackResult);
            }
        });
    }

    public ArrayList<CouponList.CouponItem> getAvailable() {
        return availableCoupons.items;
    }

    public boolean hasAvailable() {
        return getAvailable().size() > 0;
    }

    public ArrayList<CouponList.CouponItem> getUnavailable() {
        return unavailableCoupons.items;
    }

    /**
     * Linear search over usable items only; an id found only among unusable coupons still yields
     * null.
     */
    public CouponList.CouponItem getSelected() {
        for (CouponList.CouponItem item : getAvailable()) {
            if (item.id.equals(selectedId)) {
                return item;
            }
        }
        return null;
    }
}
