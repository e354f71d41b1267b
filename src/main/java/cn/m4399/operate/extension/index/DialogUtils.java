/*
 * Helpers shared by the user-center dialogs: a dp-to-pixel conversion, the close broadcast,
 * container placement and an orientation check. The close action string appears in both the filter
 * and the sender, and the two must stay equal. Dialogs register with the filter, and anyone
 * holding an activity can close them all by sending the broadcast.
 */
package cn.m4399.operate.extension.index;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import cn.m4399.operate.ResLookup;

public class DialogUtils {
    /**
     * The float result is truncated, not rounded; for example, 10dp at density 2.75 gives 27.5,
     * which becomes 27px.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, ResLookup.context().getDisplayMetrics());
    }

    public static IntentFilter closeReceiverFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("close.user.center.html.dialog");
        return filter;
    }

    public static void sendCloseBroadcast(Activity activity) {
        Intent intent = new Intent("close.user.center.html.dialog");
        activity.sendBroadcast(intent);
    }

    /**
     * Expects a descendant with id m4399_ope_id_ll_container whose layout params are
     * RelativeLayout params; otherwise the lookup or the cast fails.
     */
    public static void bindContainerClick(View view, int bottomMargin) {
        // Consume clicks so they don't reach the parent layout
        view.findViewById(ResLookup.id("m4399_ope_id_ll_container"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        // The container stands at the foot of the screen in portrait, at its right side otherwise.
        View container = view.findViewById(ResLookup.id("m4399_ope_id_ll_container"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // addRule adds to the existing rules and clears none of them, and the bottom margin is
        // overwritten on every call.
        params.addRule(isPortrait() ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_RIGHT);
        params.bottomMargin = bottomMargin;
    }

    /** Answers whether the screen is in portrait. */
    public static boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return ResLookup.context().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
