/*
 * Measures `AlignTextView` heights at one fixed width to show four things. Markup tags are removed
 * and only their text is laid out. A `<br/>` starts a new line, and long text wraps. Empty text
 * hides the view. `measure` rebinds the text on the same view each time, so each height depends
 * only on the string passed in.
 */
package cn.m4399.operate.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlignTextViewTest {

    /**
     * Binds the text at 13 sp, the same size the test's paint uses, and measures at an exact width
     * with unbounded height.
     */
    private static int measure(AlignTextView view, String text, int width) {
        view.bindText(text, ResLookup.colorId("m4399_color_primary"), 2, 13);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Test
    public void tagsBecomeCellsAndBreaksBecomeLines() {
        TestSdk.useAppContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlignTextView view = new AlignTextView(activity, null);
        Paint paint = new Paint();
        // Sized like the bound text so that `measureText` predicts the width the view needs.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                activity.getResources().getDisplayMetrics()));
        // Room for the five visible characters only, none of the markup.
        int width = (int) (paint.measureText("abcdef") * 1.2f) + 2;

        // Stripped of tags this is "abcde", which fits on one line at this width.
        int oneLine = measure(view, "<b>ab</b><font color='#ff0000'>c</font><b><font color='#00ff00'>de</font></b>", width);
        assertEquals(View.VISIBLE, view.getVisibility());
        int twoLines = measure(view, "ab<br/>cde", width);
        int threeLines = measure(view, "abcdefghijklmnopq", width);
        assertTrue(twoLines > oneLine);
        // Equal steps mean each extra line adds the same height, so the 17 letters wrap onto
        // exactly three lines.
        assertEquals(twoLines - oneLine, threeLines - twoLines);

        measure(view, "", width);
        // Binding an empty string sets the view to `GONE`.
        assertEquals(View.GONE, view.getVisibility());
    }
}
