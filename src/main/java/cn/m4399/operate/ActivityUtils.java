/*
 * Two checks on an activity: whether it can still be used, and whether its current configuration
 * is landscape.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.res.Configuration;

public final class ActivityUtils {

    public static boolean isAlive(Activity activity) {
        // Null counts as not alive, so callers need no null check first.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
