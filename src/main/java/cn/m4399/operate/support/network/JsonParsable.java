package cn.m4399.operate.support.network;

import org.json.JSONObject;

/** A server answer that HttpRequest builds: it judges the whole body, then reads its result. */
public interface JsonParsable {

    /** Reads the body's {@code result} object. */
    void parseJson(JSONObject json);

    /** Whether the answer with this HTTP status and whole body is a success. */
    boolean isSuccess(int status, JSONObject body);
}
