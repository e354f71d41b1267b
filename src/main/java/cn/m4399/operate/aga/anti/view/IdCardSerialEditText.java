/*
 * ID number field that sets input type TYPE_NULL when built with a style attribute. It installs a
 * constraint that refuses any insert pushing the plain char count past constraintLength.
 */
package cn.m4399.operate.aga.anti.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import cn.m4399.operate.ResLookup;

/**
 * 身份证号码输入框，限制输入长度。
 */
public class IdCardSerialEditText extends ConstraintEditText {

    public IdCardSerialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdCardSerialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_NULL);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Installed before calling super so that the base class wraps the connection.
        setConstraints(createConstraints());
        return super.onCreateInputConnection(outAttrs);
    }

    private TextConstraint[] createConstraints() {
        return new TextConstraint[] {
            new TextConstraint() {

                @Override
                public String check(Editable editable, int start, String content) {
                    // Counts plain chars: with a limit of 18 and 17 chars present, a 2-char paste
                    // is refused.
                    if (getConstraintLength() > 0
                            && editable.length() + content.length() > getConstraintLength()) {
                        return ResLookup.format(
                                ResLookup.string("m4399_ope_bind_id_card_max"),
                                "" + getConstraintLength());
                    }
                    return "";
                }
            }
        };
    }
}
