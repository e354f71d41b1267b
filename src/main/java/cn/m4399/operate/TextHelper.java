/*
 * Parsing helpers that return a default instead of throwing, plus a null-or-empty test over
 * several texts.
 */
package cn.m4399.operate;

import android.text.TextUtils;

public final class TextHelper {

    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** True when any of the texts is null or empty. */
    public static boolean isEmpty(CharSequence... texts) {
        // With no arguments the loop doesn't run and the result is false.
        for (CharSequence text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }
}
