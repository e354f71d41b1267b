/*
 * Holds the coupon a finished payment can grant, read with opt getters so missing keys give empty
 * strings or 0 instead of throwing; isSuccess accepts a response only when it carries a "result"
 * object.
 */
package cn.m4399.operate.coupon.pay;

import cn.m4399.operate.support.network.JsonParsable;

import org.json.JSONObject;

class NewPayCoupon implements JsonParsable {
    String tips;
    String id;
    int type;
    String quota;
    String minRecharge;
    String expireTime;

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            this.id = json.optString("id");
            this.type = json.optInt("type");
            this.quota = json.optString("quota", "");
            this.minRecharge = json.optString("min_recharge");
            this.expireTime = json.optString("expire_time", "");
            this.tips = json.optString("tips", "");
        }
    }

    @Override
    public boolean isSuccess(int code, JSONObject json) {
        return json.optJSONObject("result") != null;
    }
}
