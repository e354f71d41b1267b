package cn.m4399.operate.g7.common;

import android.app.Activity;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.AppContext;
import cn.m4399.operate.Logger;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.Toaster;

public class SdkStateChecker {

    /**
     * Check if the Activity is alive or the context is a weired Activity.
     *
     * @param context Activity context
     * @return {@code true} for shouldn't continue
     */
    public static boolean isSdkKilled(Activity context) {

        if (!ActivityUtils.isAlive(context)
                || null == AppContext.getContext()) {
            Logger.log("sdk process is killed~");
            return true;
        }

        if (null == SdkContext.getInstance().getUserSession()) {
            // The activity is finished with a toast only while it is still alive.
            if (ActivityUtils.isAlive(context)) {
                Toaster.show(ResLookup.string("m4399_error_broken_state"));
                context.finish();
            }
            return true;
        }
        return false;
    }
}
