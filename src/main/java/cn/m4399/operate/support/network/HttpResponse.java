package cn.m4399.operate.support.network;

import org.json.JSONObject;

/** An answer read as it comes: the body's result, when the body's code is 200. */
public class HttpResponse implements JsonParsable {

    private JSONObject json;

    public JSONObject json() {
        return json;
    }

    @Override
    public void parseJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public boolean isSuccess(int status, JSONObject body) {
        return body.optInt("code") == 200;
    }
}
