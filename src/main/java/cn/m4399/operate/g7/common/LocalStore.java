/*
 * Reads and writes string values by key in the SDK's shared preferences obtained from Prefs.
 */
package cn.m4399.operate.g7.common;

import android.content.SharedPreferences;

import cn.m4399.operate.Prefs;

public class LocalStore {
    public String read(String key, String defaultValue) {
        SharedPreferences spf = Prefs.sharedPreferences();
        return spf.getString(key, defaultValue);
    }

    public void write(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        Prefs.sharedPreferences().edit().putString(key, value).apply();
    }
}
