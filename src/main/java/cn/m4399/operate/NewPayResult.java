package cn.m4399.operate;

import cn.m4399.operate.support.network.JsonParsable;

import org.json.JSONObject;

/** The server's answer to a coupon claimed after a payment. */
public class NewPayResult implements JsonParsable {

    /** The answer carries nothing that the callers read beyond its success. */
    @Override
    public void parseJson(JSONObject json) {
    }

    @Override
    public boolean isSuccess(int status, JSONObject body) {
        // Success depends on the body's code alone; the HTTP status is not read.
        return body.optInt("code") == 200;
    }
}
