/*
 * Shows a view as a sub-window over the current SDK activity, with at most one banner on screen at
 * a time across all instances. show adds the view through the activity's WindowManager, or queues
 * the banner in BannerQueue while another banner is showing. dismiss removes the view and shows
 * the next queued banner, scheduling a 5 second dismissal for banners created through showFor.
 * Setters change this banner's layout params, and show overwrites several of them.
 */
package cn.m4399.operate.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.OperateCore;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;

/** 显示在当前 Activity 上的横幅，同一时间只显示一个，其余排队等待。 */
public class Banner {

    private final WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private View contentView;
    private boolean autoDismiss;
    private boolean shown;
    /**
     * Static and shared by every banner: whether one is on screen, and the side requested by the
     * last show call, which queued banners reuse.
     */
    private static boolean bannerShowing;
    private static boolean alignLeft;

    private Banner() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.windowAnimations = ResLookup.style("m4399AnimBanner");
    }

    public static Banner create() {
        return new Banner();
    }

    public Banner setContentView(View view) {
        contentView = view;

        return this;
    }

    public Banner show(boolean alignLeft) {
        try {
            // Stored even when the banner is not shown, so it also sets the side used for the next
            // queued banner.
            Banner.alignLeft = alignLeft;
            Activity activity = SdkContext.getInstance().getActivity();
            if (contentView == null) {
                return this;
            }

            if (!ActivityUtils.isAlive(activity)) {
                return this;
            }

            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

            // While another banner is up, this one is queued; dismiss calls show on it again once
            // the current banner is removed.
            if (bannerShowing) {
                BannerQueue.getInstance().addBanner(this);
                return this;
            }

            if (windowManager == null) {
                return this;
            }

            // A sub-window attaches via the activity's window token set below.
            layoutParams.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.token = activity.getWindow().getDecorView().getWindowToken();

            int width =
                    activity.getResources()
                            .getDimensionPixelOffset(ResLookup.getDimen("m4399_ope_banner_width"));
            // A banner that does not dismiss itself and has no x offset gets the margin as its
            // horizontal offset; auto-dismiss banners keep x as it is.
            if ((layoutParams.x == 0) && !autoDismiss) {
                layoutParams.x =
                        activity.getResources()
                                .getDimensionPixelOffset(
                                        ResLookup.getDimen("m4399_ope_bind_input_margin_left"));
            }

            if (alignLeft) {
                // Left alignment replaces any x set above with minus the banner width.
                layoutParams.x = -width;
            }

            // The banner shows on the side of the SDK's entry, the margin below the top.
            layoutParams.y = activity.getResources()
                    .getDimensionPixelOffset(
                            ResLookup.getDimen("m4399_ope_bind_input_margin_left"));
            // Gravity comes from the SDK config and replaces any value from setGravity.
            layoutParams.gravity = OperateCore.getInstance().getConfig().getPosition();
            windowManager.addView(contentView, layoutParams);
            shown = true;
            bannerShowing = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * showTime is the delay before calling show. autoDismiss makes dismiss remove the banner 5
     * seconds after it is shown, but only when it was queued.
     */
    public Banner showFor(long showTime) {
        autoDismiss = true;
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        show(false);
                    }
                },
                showTime);
        return this;
    }

    public Banner dismiss() {
        // Dismissing a banner that is not shown does nothing, so the queue is not advanced twice.
        if (!shown) {
            return this;
        }

        if (windowManager != null && contentView != null) {
            try {
                windowManager.removeView(contentView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Cleared before polling, so the next banner's show call is not queued again.
        bannerShowing = false;

        shown = false;

        // 消失之后如果有队列，显示队列数据
        final Banner next = BannerQueue.getInstance().pollNext();
        if (next != null) {
            // The next banner reuses the current side setting.
            next.show(alignLeft);

            // 如果是一个 5 秒消失的，则 5 秒消失它。
            if (next.autoDismiss) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (next.shown) {
                                    next.dismiss();
                                }
                            }
                        },
                        5000);
            }
        }
        return this;
    }

    public Banner dismissDelayed(long time) {
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        },
                        time);
        return this;
    }

    public Banner setWidth(int width) {
        layoutParams.width = width;
        return this;
    }

    public Banner setWindowAnimations(int resId) {
        layoutParams.windowAnimations = resId;
        return this;
    }

    public Banner setGravity(int gravity) {
        layoutParams.gravity = gravity;
        return this;
    }
}
