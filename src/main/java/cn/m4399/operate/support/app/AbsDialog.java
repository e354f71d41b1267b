/*
 * Base of the SDK's dialogs: the constructor takes the theme and cancelability from an Options
 * builder. onCreate sets the layout, applies width and animation to the window, then calls
 * initViews and bindData in that order, so subclasses find their views before filling them.
 * Options is a chained builder whose package-visible fields subclasses in this package read
 * directly.
 */
package cn.m4399.operate.support.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

/** A dialog built from its Options: layout, theme, size, animation and buttons. */
public abstract class AbsDialog extends Dialog {

    protected final Options options;

    public AbsDialog(Activity activity, Options options) {
        // The theme is fixed when the Dialog is built; a theme of 0 leaves Dialog's default.
        super(activity, options.theme);
        this.options = options;
        setCancelable(options.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(options.layout);
        Window window = getWindow();
        // A width of 0 keeps the layout's own width; otherwise only the width changes and the
        // current height is kept.
        if (options.width != 0) {
            window.setLayout(options.width, window.getAttributes().height);
        }
        if (options.animation != 0) {
            window.setWindowAnimations(options.animation);
        }
        // initViews must come after setContentView, since its lookups search the content view.
        initViews();
        bindData();
    }

    /** Finds and sets up the views, once the layout is set. */
    protected abstract void initViews();

    /** Fills the views with data, after initViews. */
    protected void bindData() {
    }

    public static class Options {
        /**
         * The fields below are read by subclasses; title, positive and negative hold string
         * resource ids, as ConfirmDialog passes them to setText.
         */
        boolean cancelable;
        int animation;
        int width;
        int theme;
        int layout;
        int title;
        int positive;
        int negative;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Options cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Options animation(int animation) {
            this.animation = animation;
            return this;
        }

        /** The window's width, such as ViewGroup.LayoutParams.MATCH_PARENT. */
        public Options width(int width) {
            this.width = width;
            return this;
        }

        public Options theme(int theme) {
            this.theme = theme;
            return this;
        }

        public Options layout(int layout) {
            this.layout = layout;
            return this;
        }

        public Options title(int title) {
            this.title = title;
            return this;
        }

        public Options positive(int text, DialogInterface.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Options negative(int text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }
    }
}
