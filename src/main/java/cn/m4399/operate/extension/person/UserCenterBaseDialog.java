/*
 * Base for user-center dialogs that fill the width, can be cancelled, use the user-center theme
 * and animation, and close together. Each instance registers a receiver for the shared close
 * broadcast on its activity at construction and unregisters it on dismiss. A tap on the parent
 * layout sends that broadcast instead of dismissing directly, so dialogs listening for it are
 * dismissed together.
 */
package cn.m4399.operate.extension.person;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.extension.index.DialogUtils;
import cn.m4399.operate.support.app.AbsDialog;

abstract class UserCenterBaseDialog extends AbsDialog {
    private BroadcastReceiver stateReceiver;
    protected RelativeLayout parentLayout;

    /**
     * The subclass's options keep their layout, but these four settings are always overwritten.
     */
    private static AbsDialog.Options configure(AbsDialog.Options options) {
        options.cancelable(true);
        options.animation(
                ResLookup.style("m4399.Operate.Anim.UserCenterDialog"));
        options.width(ViewGroup.LayoutParams.MATCH_PARENT);
        options.theme(
                ResLookup.style("m4399.Operate.UserCenterDialog.Theme"));
        return options;
    }

    // Dismisses the dialog on the close broadcast while the activity is alive.
    private void registerStateReceiver(final Activity activity) {
        this.stateReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            // dismiss() is skipped when ActivityUtils reports the activity not
                            // alive; any error is only logged.
                            if (ActivityUtils.isAlive(activity)) {
                                dismiss();
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                };
        activity.registerReceiver(this.stateReceiver, DialogUtils.closeReceiverFilter());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check and reset make repeated dismiss() calls unregister only once, on the
        // owner activity the receiver was registered with.
        if (this.stateReceiver != null) {
            getOwnerActivity().unregisterReceiver(this.stateReceiver);
            this.stateReceiver = null;
        }
    }

    @Override
    protected void initViews() {
        this.parentLayout = findViewById(ResLookup.id("m4399_ope_id_rl_parent"));
        this.parentLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onParentClick();
                    }
                });
        DialogUtils.bindContainerClick(this.parentLayout, 0);
    }

    /**
     * Subclasses may override this to change the outside-tap behavior.
     */
    protected void onParentClick() {
        DialogUtils.sendCloseBroadcast(getOwnerActivity());
    }

    /**
     * The owner activity is set before the receiver exists, because dismiss() unregisters through
     * getOwnerActivity().
     */
    UserCenterBaseDialog(@NonNull Activity activity, AbsDialog.Options options) {
        super(activity, configure(options));
        setOwnerActivity(activity);
        registerStateReceiver(activity);
    }
}
