/*
 * Edit text that runs a set of TextConstraint checks against text about to be inserted, whether it
 * is typed or pasted. Keyboard input goes through ConstraintInputConnection, whose commitText
 * calls checkConstraints before passing the text on. A paste is caught in onTextContextMenuItem
 * using the clipboard's first item. A failed check shows the constraint's message as a toast and
 * drops the text. Constraints must be set before the input connection is created; otherwise the
 * plain connection is returned and typed text goes unchecked.
 */
package cn.m4399.operate.aga.anti.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.m4399.operate.AppContext;
import cn.m4399.operate.Toaster;

/**
 * 输入及粘贴时按约束校验内容的输入框。
 */
public class ConstraintEditText extends EditText implements TextView.OnEditorActionListener {

    /**
     * Checks run in array order. constraintLength is a limit read by subclass constraints, which
     * skip checking when it is 0 or less.
     */
    private TextConstraint[] constraints;
    private int constraintLength;

    public ConstraintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ConstraintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnEditorActionListener(this);
    }

    /**
     * Passes the current text and caret position to each constraint that asks to check. The first
     * non-empty message is shown as a toast and ends the loop with false. constraints must be
     * non-null here.
     */
    private boolean checkConstraints(CharSequence text) {
        Editable editable = getText();
        int start = getSelectionStart();
        for (TextConstraint constraint : constraints) {
            if (constraint.shouldCheck(editable, start, text.toString())) {
                String msg = constraint.check(editable, start, text.toString());
                if (!TextUtils.isEmpty(msg)) {
                    Toaster.show(msg);
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (constraints != null && constraints.length > 0) {
            // Wrapping is decided once per connection, so constraints set later only reach typed
            // input after a new connection is created.
            return new ConstraintInputConnection(inputConnection, true);
        }
        return inputConnection;
    }

    @Nullable
    private String getCopied() {
        ClipboardManager cm =
                (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.getPrimaryClip() != null) {
            // Only the first clip item is read; a clip without text gives null, which skips the
            // check.
            CharSequence copied = cm.getPrimaryClip().getItemAt(0).getText();
            return copied != null ? copied.toString() : null;
        }
        return null;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            String text = getCopied();
            // A rejected paste is consumed by returning true, so the paste never reaches super.
            // Empty clips, and fields with no constraints yet, skip the check.
            if (constraints != null && !TextUtils.isEmpty(text) && !checkConstraints(text)) {
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the default editor action handling in place.
        return false;
    }

    public void setConstraints(TextConstraint... constraints) {
        this.constraints = constraints;
    }

    public int getConstraintLength() {
        return constraintLength;
    }

    public void setConstraintLength(int constraintLength) {
        this.constraintLength = constraintLength;
    }

    private class ConstraintInputConnection extends InputConnectionWrapper {

        ConstraintInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Rejected text is not committed, and false is returned to the input method.
            return checkConstraints(text) && super.commitText(text, newCursorPosition);
        }
    }
}
