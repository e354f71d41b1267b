/*
 * Shows short toasts on the application context, from a string resource id or from a ready
 * message.
 */
package cn.m4399.operate;

import android.widget.Toast;

public final class Toaster {

    public static void show(int stringId) {
        show(ResLookup.text(stringId));
    }

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
