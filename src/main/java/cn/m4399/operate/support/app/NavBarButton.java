package cn.m4399.operate.support.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.operate.ResLookup;

/** Binds the buttons of a page's navigation bar. */
public class NavBarButton {

    private final View bar;
    private ViewGroup rightView;

    public NavBarButton(View bar) {
        this.bar = bar;
    }

    /** Puts the tool of the layout at the head of the bar; a tap on it calls the listener. */
    public void setup(int layout, View.OnClickListener listener) {
        View tool = LayoutInflater.from(bar.getContext()).inflate(layout, (ViewGroup) bar, false);
        ((ViewGroup) bar).addView(tool, 0);
        tool.setOnClickListener(listener);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        bar.findViewById(ResLookup.id("m4399_navigation_back")).setOnClickListener(listener);
    }

    /** Shows the view that holds the tools on the right of the bar. */
    public void setRightView(View view) {
        rightView = (ViewGroup) view;
        view.setVisibility(View.VISIBLE);
    }

    /** Fills the right view with the tools of the layout and binds each item's click. */
    public void setTools(int layout, Item... items) {
        View tools = LayoutInflater.from(bar.getContext()).inflate(layout, rightView, true);
        for (Item item : items) {
            tools.findViewById(item.id).setOnClickListener(item.listener);
        }
    }

    public static class Item {
        final int id;
        final View.OnClickListener listener;

        public Item(int id, View.OnClickListener listener) {
            this.id = id;
            this.listener = listener;
        }
    }
}
