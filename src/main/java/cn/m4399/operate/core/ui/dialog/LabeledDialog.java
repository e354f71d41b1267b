/*
 * DialogFragment whose message is the text that subclasses append; onCreateDialog builds a plain
 * AlertDialog from it.
 */
package cn.m4399.operate.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** A dialog that shows the label its subclass appends. */
public class LabeledDialog extends DialogFragment {

    /**
     * Appends build up the text, and nothing clears it.
     */
    private final StringBuilder label = new StringBuilder();

    /**
     * The framework rebuilds the fragment through this constructor, and the label then starts
     * empty.
     */
    public LabeledDialog() {
    }

    protected void appendLabel(String text) {
        label.append(text);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(label).create();
    }
}
