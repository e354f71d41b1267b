/*
 * Base for the full-width user-center dialogs, all tied to one owner activity. Each dialog
 * registers a receiver for the close action when it is built and unregisters it when dismissed.
 * Tapping outside the content container sends that broadcast instead of dismissing directly. As a
 * result, every open user-center dialog on the activity closes together.
 */
package cn.m4399.operate.extension.index;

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
import cn.m4399.operate.support.app.AbsDialog;
import cn.m4399.operate.support.app.BaseDialog;

/**
 * Show user center.
 */
public abstract class BaseUserCenterDialog extends BaseDialog {
    /**
     * Full-screen parent whose click closes the dialog; it is set in initViews.
     */
    protected RelativeLayout rootLayout;

    /**
     * Non-null only while registered; dismiss nulls it so the receiver is unregistered at most
     * once.
     */
    private BroadcastReceiver closeReceiver;

    public BaseUserCenterDialog(@NonNull Activity activity, String url, int themeResId, AbsDialog.Options options) {
        // configure changes the caller's Options object in place. Its cancelable, animation, width
        // and theme settings override whatever the subclass set on those fields.
        super(activity, url, themeResId, configure(options));
        setOwnerActivity(activity);

        registerCloseReceiver(activity);
    }

    private static AbsDialog.Options configure(AbsDialog.Options optionsBuilder) {
        optionsBuilder.cancelable(true);
        optionsBuilder.animation(ResLookup.style("m4399.Operate.Anim.UserCenterDialog"));
        optionsBuilder.width(ViewGroup.LayoutParams.MATCH_PARENT);
        optionsBuilder.theme(ResLookup.style("m4399.Operate.UserCenterDialog.Theme"));

        return optionsBuilder;
    }

    private void registerCloseReceiver(Activity activity) {
        // The receiver dismisses only while the activity is alive. Any Throwable is printed rather
        // than allowed to escape onReceive.
        BroadcastReceiver receiver = this.closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (ActivityUtils.isAlive(activity)) {
                        dismiss();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        activity.registerReceiver(receiver, DialogUtils.closeReceiverFilter());
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Unregistering the same receiver twice throws IllegalArgumentException, so the field is
        // cleared after the first call. Repeated dismiss calls are therefore harmless.
        if (null != closeReceiver) {
            getOwnerActivity().unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        rootLayout = findViewById(ResLookup.id("m4399_ope_id_rl_parent"));
        // A tap that reaches the parent means it missed the container, whose own click listener
        // consumes taps inside it.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        DialogUtils.bindContainerClick(rootLayout, 0);
    }

    /**
     * Broadcasts rather than calling dismiss(), so sibling dialogs on the same owner activity
     * close as well.
     */
    protected void closeDialog() {
        DialogUtils.sendCloseBroadcast(getOwnerActivity());
    }
}
