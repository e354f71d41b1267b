/*
 * Robolectric tests for the identity input fields and a line-trimming text view. The name field
 * weighs each wide character as two units against its constraint length, and the serial field
 * refuses any text past its length. Both checks apply to text typed through an input connection
 * and to text pasted from the clipboard. `setUp` prepares the SDK's app context before it builds
 * the Activity that hosts every view.
 */
package cn.m4399.operate.aga.anti.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import cn.m4399.operate.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AntiViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSdk.useAppContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Puts the text on the system clipboard and then fires the paste menu item. This sends the
     * text down the field's paste path rather than through an input connection, so each test can
     * check both routes.
     */
    private void paste(EditText view, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        view.onTextContextMenuItem(android.R.id.paste);
    }

    @Test
    public void nameCountsWideCharactersTwice() {
        IdCardNameEditText name = new IdCardNameEditText(activity, null);
        // A paste before any input connection finds no constraints yet.
        paste(name, "王");
        assertEquals("王", name.getText().toString());
        // Clears the unchecked paste so it does not count toward the limit set next.
        name.setText("");
        // A length of 2 gives 4 units, with a wide character counting as 2. "张" takes 2, "ab"
        // brings the total to 4, and any further character would exceed it.
        name.setConstraintLength(2);
        InputConnection input = name.onCreateInputConnection(new EditorInfo());
        assertTrue(input.commitText("张", 1));
        assertEquals("张", name.getText().toString());
        paste(name, "ab");
        assertEquals("张ab", name.getText().toString());
        // A refused commit returns false and leaves the text unchanged.
        assertEquals(false, input.commitText("c", 1));
        assertEquals("姓名最多 2 个汉字（4 个字符）", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion proves the paste raised the toast itself.
        ShadowToast.reset();
        // "李" would need 2 more units on top of the 4 already used, so the paste is dropped.
        paste(name, "李");
        assertEquals("张ab", name.getText().toString());
        assertEquals("姓名最多 2 个汉字（4 个字符）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serialRefusesTextPastItsLength() {
        IdCardSerialEditText serial = new IdCardSerialEditText(activity, null);
        // The serial length counts plain characters: "123" uses 3 of 4, and "45" would make 5.
        serial.setConstraintLength(4);
        InputConnection input = serial.onCreateInputConnection(new EditorInfo());
        assertTrue(input.commitText("123", 1));
        assertEquals(false, input.commitText("45", 1));
        assertEquals("123", serial.getText().toString());
        assertEquals("身份证号码最多 4 位", ShadowToast.getTextOfLatestToast());
        // A single "X" brings the text to exactly 4, so the paste is accepted.
        paste(serial, "X");
        assertEquals("123X", serial.getText().toString());
    }

    /**
     * Adds 30 px of spacing per line, measures at an exact width of 500 with unbounded height, and
     * returns the natural height of four lines capped by `maxLines`.
     */
    private static int measure(TextView view, int maxLines) {
        view.setLineSpacing(30, 1);
        view.setMaxLines(maxLines);
        view.setText("one\ntwo\nthree\nfour");
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Test
    public void bottomGapBelowLastVisibleLineIsTrimmed() {
        // The paint's font metrics supply the gap between the descent and the bottom line, which
        // the subclass drops.
        Paint.FontMetricsInt metrics = new TextView(activity).getPaint().getFontMetricsInt();
        // With a cap of 9, all four lines show, and the subclass comes out shorter by exactly
        // `bottom - descent`.
        assertEquals(measure(new TextView(activity), 9) - (metrics.bottom - metrics.descent),
                measure(new CalculateBottomTextView(activity), 9));
        // Where maxLines cuts the text, this platform already leaves out the last line's spacing.
        assertEquals(measure(new TextView(activity), 2), measure(new CalculateBottomTextView(activity), 2));
    }
}
