/*
 * The name lookups return ids from the running app's own package through getIdentifier, which
 * yields 0 for a name that isn't found. The id-based helpers then read colors and strings from the
 * same resources.
 */
package cn.m4399.operate;

import android.content.Context;
import android.content.res.Resources;

/** Finds the SDK's resources by name, so that it runs inside any game's package. */
public final class ResLookup {

    private static int lookup(String name, String type) {
        Context context = AppContext.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int id(String name) {
        return lookup(name, "id");
    }

    public static int layout(String name) {
        return lookup(name, "layout");
    }

    public static int style(String name) {
        return lookup(name, "style");
    }

    public static int string(String name) {
        return lookup(name, "string");
    }

    public static int colorId(String name) {
        return lookup(name, "color");
    }

    /**
     * Returns the dimension's resource id, not its size.
     */
    public static int getDimen(String name) {
        return lookup(name, "dimen");
    }

    public static int color(int id) {
        // The null theme means the color is read without theme attributes.
        return context().getColor(id, null);
    }

    public static String text(int id) {
        return context().getString(id);
    }

    public static String format(int id, Object... args) {
        // The arguments fill the string's format placeholders in order.
        return context().getString(id, args);
    }

    public static Resources context() {
        return AppContext.getContext().getResources();
    }
}
