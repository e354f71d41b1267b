/*
 * Validation runs in two passes: first each required key must be present, then each key with a
 * required int must hold that value; the first miss returns false.
 */
package cn.m4399.operate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Checks that a server answer holds the keys and values that its reader needs. */
public class JsonValidator {

    private String[] keys = new String[0];
    private final Map<String, Integer> values = new HashMap<>();

    public void requireKeys(String[] keys) {
        // Replaces the earlier key list rather than adding to it.
        this.keys = keys;
    }

    public void requireValue(int value, String key) {
        // A second call with the same key overwrites the required value.
        values.put(key, value);
    }

    public boolean validate(JSONObject json) {
        for (String key : keys) {
            if (!json.has(key)) {
                return false;
            }
        }
        for (Map.Entry<String, Integer> value : values.entrySet()) {
            // The has check makes an absent key fail even when the required value is 0, which
            // optInt would otherwise return.
            if (!json.has(value.getKey()) || json.optInt(value.getKey()) != value.getValue()) {
                return false;
            }
        }
        return true;
    }
}
