/*
 * Opens the SDK's private preferences through AppContext, so OperateCore.init must have set the
 * context first.
 */
package cn.m4399.operate;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own shared preferences. */
public final class Prefs {

    public static SharedPreferences sharedPreferences() {
        return AppContext.getContext().getSharedPreferences("m4399_operate", Context.MODE_PRIVATE);
    }

    /**
     * The default is returned when the key is absent.
     */
    public static int getInt(String key, int defaultValue) {
        return sharedPreferences().getInt(key, defaultValue);
    }
}
