/*
 * Parses one of the two lists in a coupons JSON object into CouponItem rows and appends them to
 * items, keeping every field as a string.
 */
package cn.m4399.operate.coupon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Coupons as the server lists them, under "available" or "unavailable". */
public class CouponList {

    public ArrayList<CouponItem> items = new ArrayList<>();

    /** Adds the coupons of the json's available or unavailable list. */
    public void parse(JSONObject json, boolean available) {
        // A null object or a missing list leaves items unchanged.
        JSONArray list = json == null ? null : json.optJSONArray(available ? "available" : "unavailable");
        // The null test sits in the loop condition, so a missing list runs zero times.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject coupon = list.optJSONObject(i);
            CouponItem item = new CouponItem();
            // Values stay as text; for example, a quota of 10 is kept as "10". Absent keys become
            // empty strings, and calling parse again appends rather than replaces.
            item.id = coupon.optString("id");
            item.name = coupon.optString("name");
            item.quota = coupon.optString("quota");
            item.minRecharge = coupon.optString("min_recharge");
            item.expireTime = coupon.optString("expire_time");
            items.add(item);
        }
    }

    public static class CouponItem {
        public String id;
        public String name;
        public String quota;
        public String minRecharge;
        public String expireTime;
    }
}
