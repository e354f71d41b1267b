package cn.m4399.operate;

import android.app.Activity;
import android.app.AlertDialog;

public final class Alerts {

    /** Shows the message with a button that closes it. */
    public static void show(Activity activity, int message) {
        // A null listener on the button just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(ResLookup.string("m4399_action_confirm"), null)
                .show();
    }
}
