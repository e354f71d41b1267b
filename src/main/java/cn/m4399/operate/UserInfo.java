/*
 * Filled field by field by parseJson; optString turns each absent field into an empty string
 * rather than null.
 */
package cn.m4399.operate;

import cn.m4399.operate.support.network.JsonParsable;

import org.json.JSONObject;

/** The signed-in user, as the server describes it. */
public class UserInfo implements JsonParsable {

    public String uid;
    /**
     * Sent back to the server by SdkContext.refreshUser.
     */
    public String state;
    public String accessToken;
    public String avatar;
    public String nick;
    public String name;
    public String phone;

    @Override
    public void parseJson(JSONObject json) {
        uid = json.optString("uid");
        state = json.optString("state");
        accessToken = json.optString("access_token");
        avatar = json.optString("avatar");
        nick = json.optString("nick");
        name = json.optString("name");
        phone = json.optString("phone");
    }

    @Override
    public boolean isSuccess(int status, JSONObject body) {
        // Success needs code 200 and a result object present in the body.
        return body.optInt("code") == 200 && body.optJSONObject("result") != null;
    }
}
