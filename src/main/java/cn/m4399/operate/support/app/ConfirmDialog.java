/*
 * A two-button confirm dialog that forces its own layout onto the given Options. It then sets the
 * title and binds each button to the matching listener, along with its DialogInterface button
 * constant.
 */
package cn.m4399.operate.support.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;

/** Asks the user to confirm: the Options' title with a positive and a negative button. */
public class ConfirmDialog extends AbsDialog {

    public ConfirmDialog(Activity activity, Options options) {
        // layout() sets the field on the caller's Options object and returns it, so that object
        // now carries this layout.
        super(activity, options.layout(ResLookup.layout("m4399_ope_support_dialog_confirm")));
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(ResLookup.id("m4399_ope_id_tv_title"))).setText(options.title);
        bindButton(ResLookup.id("m4399_ope_id_btn_positive"), options.positive,
                options.positiveListener, DialogInterface.BUTTON_POSITIVE);
        bindButton(ResLookup.id("m4399_ope_id_btn_negative"), options.negative,
                options.negativeListener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void bindButton(int id, int text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; nothing here
                // dismisses the dialog, so the listener has to if that is wanted.
                listener.onClick(ConfirmDialog.this, which);
            }
        });
    }
}
