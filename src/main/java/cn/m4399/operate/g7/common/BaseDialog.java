/*
 * Builds a dialog with an optional title, body and up to two buttons from a BuildParams that
 * Builder fills in. The constructor applies the theme and cancelable flag and inflates a holder
 * layout of ready-made section views. onCreate sets the content layout and finds the title and
 * main-content areas. apply() then moves the needed section views into those areas, sets button
 * texts and listeners, and hides the parts left unset. Builder keeps its params in a static field,
 * so every new Builder replaces the set that create() uses.
 */
package cn.m4399.operate.g7.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;

/**
 * The base dialog which can have title, content and buttons ('ok', 'cancel')
 */
public class BaseDialog extends Dialog {

    protected BuildParams params;
    /**
     * Holds the spare title, dismissable-title and message views until they are moved into
     * titleArea or contentArea; it is never set as content itself.
     */
    protected LinearLayout sectionsLayout;
    /**
     * Both areas are null until onCreate finds them in the content view.
     */
    protected FrameLayout titleArea;
    protected FrameLayout contentArea;

    protected BaseDialog(Context context, BuildParams params) {
        // themeId must already be set, which Builder.create() ensures by falling back to the
        // default style.
        super(context, params.themeId);
        this.params = params;
        sectionsLayout =
                (LinearLayout)
                        LayoutInflater.from(context)
                                .inflate(
                                        ResLookup.layout("m4399_com_base_dialog_default_sections"),
                                        null,
                                        false);

        this.setCancelable(this.params.cancelable);
    }

    private void bindButtons() {
        CharSequence ok = params.positiveText;
        // A button is shown only when its text is non-null. A listener without text is never
        // attached, and text without a listener gives a button with no click handler set here.
        boolean existingOk = null != ok;
        CharSequence cancel = params.negativeText;
        boolean existingCancel = null != cancel;

        final Button okBtn = findViewById(ResLookup.id("base_dialog_right_btn"));
        // Layouts without these ids are allowed, because each lookup is null-checked.
        if (okBtn != null) {
            if (existingOk) {

                okBtn.setText(ok);

                if (params.positiveListener != null) {
                    okBtn.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The listener gets this dialog and BUTTON_POSITIVE;
                                    // dismissing is left to the listener.
                                    params.positiveListener.onClick(BaseDialog.this, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }

            } else {
                okBtn.setVisibility(View.GONE);
            }
        }

        final Button cancelBtn = findViewById(ResLookup.id("base_dialog_left_btn"));
        if (cancelBtn != null) {
            if (existingCancel) {

                cancelBtn.setText(cancel);

                if (params.negativeListener != null) {
                    cancelBtn.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    params.negativeListener.onClick(BaseDialog.this, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }

            } else {
                cancelBtn.setVisibility(View.GONE);
            }
        }

        // Neither button is set, so the button container is hidden too.
        if (!existingCancel && !existingOk) {
            final LinearLayout btnsContainer =
                    findViewById(ResLookup.id("base_dialog_ll_btns_container"));
            if (btnsContainer != null) {
                btnsContainer.setVisibility(View.GONE);
            }
        }
    }

    private void attachMainContent() {
        // Custom content wins, and the message is used only without it; a null message leaves the
        // content area empty.
        View content = params.customContent;
        if (content != null) {
            contentArea.addView(content);
        } else {
            setMessage(params.message);
        }
    }

    private void attachTitle() {
        View title = params.customTitle;
        if (title != null) {
            titleArea.addView(title);
        } else if (params.title != null) {
            // The dismissable title row is taken out of sectionsLayout before being added, because
            // a view can have only one parent; its button only dismisses the dialog.
            if (params.dismissable) {
                LinearLayout layout =
                        sectionsLayout.findViewById(ResLookup.id("base_dialog_dismissable_title"));
                ((TextView) layout.findViewById(ResLookup.id("tv_title"))).setText(params.title);
                ((ImageButton) layout.findViewById(ResLookup.id("iv_dismiss")))
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dismiss();
                                    }
                                });

                sectionsLayout.removeView(layout);
                titleArea.addView(layout);
            } else {
                setTitle(params.title);
            }
        } else {
            // With no custom or text title, the title area and the separator are hidden.
            titleArea.setVisibility(View.GONE);
            ImageView separator =
                    findViewById(ResLookup.id("base_dialog_separator"));
            if (separator != null) {
                separator.setVisibility(View.GONE);
            }
        }
    }

    protected void apply() {
        if (params != null) {
            // Title, content and buttons need titleArea and contentArea, so this only has an
            // effect after onCreate has looked them up.
            attachTitle();
            attachMainContent();
            bindButtons();
            if (params.dismissListener != null) {
                setOnDismissListener(params.dismissListener);
            }
        }
    }

    public void setMessage(CharSequence message) {
        TextView messageArea =
                sectionsLayout.findViewById(
                        ResLookup.id("base_dialog_default_content"));
        // Before onCreate contentArea is null, so a call is ignored. Once the message view has
        // moved out of sectionsLayout, a second call finds no view and does nothing.
        if (message != null && messageArea != null && contentArea != null) {
            messageArea.setText(message);
            sectionsLayout.removeView(messageArea);
            contentArea.addView(messageArea);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View wrapper =
                LayoutInflater.from(getContext())
                        .inflate(params.layoutId, null, false);
        // With a size pair, the inflated wrapper is set with that width and height; otherwise the
        // layout is set by id at its own size.
        if (params.size != null) {
            ViewGroup.LayoutParams size =
                    new ViewGroup.LayoutParams(params.size.first, params.size.second);
            setContentView(wrapper, size);
        } else {
            setContentView(params.layoutId);
        }

        // Looked up only after setContentView, since a dialog's findViewById searches its content
        // view.
        titleArea =
                findViewById(ResLookup.id("base_dialog_title_erea"));
        contentArea =
                findViewById(ResLookup.id("base_dialog_main_content"));

        apply();
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleView =
                sectionsLayout.findViewById(ResLookup.id("base_dialog_default_title"));
        // Like setMessage, it does nothing before onCreate or on a second call. It never calls
        // super, so the text appears only in this layout and not as the window title.
        if (title != null && titleView != null && titleArea != null) {
            titleView.setText(title);
            sectionsLayout.removeView(titleView);
            titleArea.addView(titleView);
        }
    }

    /** To specify the properties of {@code BaseDialog} before building it. */
    private static class BuildParams {

        public Context context;

        /** The layout to build on, {@code m4399_com_base_dialog} as default */
        public int layoutId;

        /** The theme of the dialog, {@code m4399.Theme.Dialog.Base} as default */
        public int themeId;

        /** The size of the dialog */
        public Pair<Integer, Integer> size;

        /** Default is {@code false} */
        public boolean cancelable;

        /** The title text */
        public CharSequence title;

        public DialogInterface.OnClickListener positiveListener, negativeListener;

        public CharSequence positiveText, negativeText;

        /** Whether the title is shown with a dismiss button. */
        public boolean dismissable;

        /** The message text, used when no custom content is set */
        public CharSequence message;

        public View customTitle, customContent;

        public DialogInterface.OnDismissListener dismissListener;

        public BuildParams(Context context) {
            this.context = context;
        }

        @Override
        public String toString() {
            // Lists only the cancelable flag and the texts; views, listeners, ids and size are
            // left out.
            return new StringBuilder("BuildParams [mCancelable=")
                    .append(cancelable)
                    .append(", mTitleText=")
                    .append(title)
                    .append(", mMessage=")
                    .append(message)
                    .append(", mPositiveButtonText=")
                    .append(positiveText)
                    .append(", mNegativeButtonText=")
                    .append(negativeText)
                    .append("]")
                    .toString();
        }
    }

    public static class Builder {

        /**
         * Static, so constructing any Builder discards the params of earlier ones, and setters on
         * an older Builder write into the newest set.
         */
        public static BuildParams params;

        /**
         * @param context Activity context
         */
        public Builder(Context context) {
            // A non-Activity context is rejected before new params are created, which leaves the
            // previous static params in place.
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException(
                        "Only Activity context can be used to create BaseDialog");
            }

            params = new BuildParams(context);
        }

        public Builder setTheme(int themeId) {
            params.themeId = themeId;
            return this;
        }

        /** Called when customizing the whole dialog content. */
        public Builder setCustomContent(View contentView) {
            params.customContent = contentView;
            return this;
        }

        public Builder setNegativeButton(
                CharSequence cancel, DialogInterface.OnClickListener listener) {
            params.negativeText = cancel;
            params.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public BaseDialog create() {
            // Fall back to the default layout and theme when none was set.
            if (params.layoutId <= 0) {
                params.layoutId = ResLookup.layout("m4399_com_base_dialog");
            }
            if (params.themeId <= 0) {
                params.themeId = ResLookup.style("m4399.Theme.Dialog.Base");
            }

            // params is handed over, not copied; a later Builder replaces the static field, but
            // this dialog keeps its own reference.
            return new BaseDialog(params.context, params);
        }

        public Builder setPositiveButton(
                CharSequence ok, DialogInterface.OnClickListener listener) {
            params.positiveText = ok;
            params.positiveListener = listener;
            return this;
        }
    }
}
