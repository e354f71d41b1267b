/*
 * Both public entries take the window of an activity or a dialog and pass it to the private apply,
 * so each gets the same flags.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Hides the status and navigation bars of a window. */
public final class FullScreenHelper {

    public static void apply(Activity activity) {
        apply(activity.getWindow());
    }

    public static void applyToDialog(Dialog dialog) {
        apply(dialog.getWindow());
    }

    private static void apply(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_FULLSCREEN hides the status bar; the sticky immersive flag lets a swipe show the
        // bars for a moment before they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
