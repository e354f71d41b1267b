/*
 * A compound view that inflates the bar's layout into itself and keeps its left and right texts.
 * Taps on those texts become the two callbacks of one OnNavClickListener, set through
 * setOnClickListener.
 */
package cn.m4399.operate.recharge.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;

/** The navigation bar of the recharge pages: a text on the left, an optional one on the right. */
public class RechargeNavBarView extends LinearLayout {

    private final TextView left;
    private final TextView right;

    public RechargeNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this bar, so the two lookups
        // below find them.
        LayoutInflater.from(context).inflate(ResLookup.layout("m4399_ope_recharge_nav_bar"), this, true);
        left = findViewById(ResLookup.id("m4399_ope_id_tv_nav_left"));
        right = findViewById(ResLookup.id("m4399_ope_id_tv_nav_right"));
    }

    public void setLeftText(String text) {
        left.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void showRightText(boolean show) {
        // GONE rather than INVISIBLE, so the hidden text takes no room in the bar.
        right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * An overload that takes OnNavClickListener, not the View.OnClickListener of the bar itself;
     * each call replaces the click listeners on both texts.
     */
    public void setOnClickListener(final OnNavClickListener listener) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick();
            }
        });
    }

    public interface OnNavClickListener {

        void onLeftClick();

        void onRightClick();
    }
}
