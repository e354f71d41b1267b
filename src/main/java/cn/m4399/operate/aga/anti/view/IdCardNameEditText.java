/*
 * Name field that limits length, counting characters in a wide range as two units each. Every time
 * an input connection is created, a fresh constraint is installed. The constraint adds up the
 * units of the current text and the inserted text and returns a formatted message when the total
 * exceeds twice constraintLength.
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
 * 身份证姓名输入框，限制输入长度。
 */
public class IdCardNameEditText extends ConstraintEditText {

    public IdCardNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdCardNameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Setting constraints before calling super makes the base class wrap the connection.
        setConstraints(createConstraints());
        return super.onCreateInputConnection(outAttrs);
    }

    // Characters in the range U+0391..U+FFE5 count as two
    private static int countChars(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            // For example, "张a" counts 3: 张 lies in the range and adds 2, and 'a' adds 1.
            if (text.substring(i, i + 1).matches("[\u0391-\uffe5]")) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    private TextConstraint[] createConstraints() {
        return new TextConstraint[] {
            new TextConstraint() {

                @Override
                public String check(Editable editable, int start, String content) {
                    if (getConstraintLength() > 0) {
                        int length = countChars(editable.toString()) + countChars(content);
                        // With constraintLength 5 the limit is 10 units, so five wide characters
                        // fit but a sixth is refused.
                        if (length > getConstraintLength() * 2) {
                            return ResLookup.format(
                                    ResLookup.string("m4399_ope_bind_id_real_name_max"),
                                    "" + getConstraintLength(),
                                    "" + getConstraintLength() * 2);
                        }
                    }

                    return "";
                }
            }
        };
    }
}
