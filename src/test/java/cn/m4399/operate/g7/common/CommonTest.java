/*
 * Unit checks for the shared helpers in g7.common, run under Robolectric. Dialog tests build a
 * real activity as owner and inspect views by resource name. The store and the string and time
 * helpers are checked against fixed inputs with worked results. setUp calls TestSdk.useAppContext
 * first and then builds a fresh, resumed activity for every test.
 */
package cn.m4399.operate.g7.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import cn.m4399.operate.Prefs;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSdk.useAppContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void builderMakesDialogWithContentAndButtons() {
        // A one-element array, so the lambdas can record the button code they were called with.
        int[] clicked = {0};
        TextView content = new TextView(activity);
        BaseDialog dialog = new BaseDialog.Builder(activity)
                .setCustomContent(content)
                .setPositiveButton("ok", (d, which) -> clicked[0] = which)
                .setNegativeButton("cancel", (d, which) -> clicked[0] = which)
                .setCancelable(true)
                .create();
        dialog.show();
        // The custom content view must be placed directly inside the dialog's main content
        // container.
        assertSame(dialog.findViewById(ResLookup.id("base_dialog_main_content")), content.getParent());
        // The right button is wired to the positive listener and the left button to the negative
        // one. Each listener is called with the matching DialogInterface constant.
        dialog.findViewById(ResLookup.id("base_dialog_right_btn")).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        dialog.findViewById(ResLookup.id("base_dialog_left_btn")).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[0]);
        assertTrue(shadowOf(dialog).isCancelable());

        // With no buttons and no setCancelable call, the button row is hidden and the dialog is
        // not cancelable.
        BaseDialog bare = new BaseDialog.Builder(activity).create();
        bare.show();
        assertEquals(View.GONE, bare.findViewById(ResLookup.id("base_dialog_ll_btns_container")).getVisibility());
        assertFalse(shadowOf(bare).isCancelable());

        // The builder must refuse the application context with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new BaseDialog.Builder(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void environmentDialogLabelsTheServer() {
        // The expected message for each stored server index: 0 shows an empty message, and 1 and 2
        // append the Test and Lct environment names. Each pass stores the index with commit, which
        // writes synchronously. It then idles the main looper so the fragment's dialog exists
        // before its message is read.
        String[] labels = {"", " Environment:Test", " Environment:Lct"};
        for (int server = 0; server < labels.length; server++) {
            Prefs.sharedPreferences().edit().putInt("server_environment_key", server).commit();
            EnvironmentDialog dialog = new EnvironmentDialog();
            dialog.show(activity.getFragmentManager(), "env" + server);
            ShadowLooper.idleMainLooper();
            TextView message = ((AlertDialog) dialog.getDialog()).findViewById(android.R.id.message);
            assertEquals(labels[server], message.getText().toString());
        }
    }

    @Test
    public void localStoreReadsBackWhatItWrote() {
        // read returns the given default until the key has been written.
        LocalStore store = new LocalStore();
        assertEquals("none", store.read("nick", "none"));
        store.write("nick", "player");
        assertEquals("player", store.read("nick", "none"));
    }

    @Test
    public void stringUtilsBehaveAsDocumented() {
        // With target 5 among 3, 7 and 6, index 2 wins because "6" is off by 1 and the others by
        // 2. An array holding a null entry must give -1.
        assertEquals(2, StringUtils.findClosestIndex("5", new String[]{"3", "7", "6"}));
        assertEquals(-1, StringUtils.findClosestIndex("9", new String[]{"3", null, "6"}));

        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        // The value replaces %s and the span covers just the inserted text. "pay " is 4 characters
        // long, so "10" spans 4 to 6.
        SpannableStringBuilder styled = StringUtils.formatWithStyles("10", "pay %s yuan", bold);
        assertEquals("pay 10 yuan", styled.toString());
        assertEquals(4, styled.getSpanStart(bold));
        assertEquals(6, styled.getSpanEnd(bold));

        // The delimiters are regular expressions, hence the escaped brackets, and empty input
        // gives null. toHalfWidth maps full-width letters and digits and the ideographic space to
        // their ASCII forms.
        assertEquals("42", StringUtils.findBetween("id=[42];", "\\[", "\\]"));
        assertNull(StringUtils.findBetween("", "\\[", "\\]"));
        assertEquals("AB 1", StringUtils.toHalfWidth("ＡＢ　１"));

        // "1-9" is read as a range, so 10 falls outside it. "a,b" is a list of exact values, so "
        // b" with a leading space does not match.
        assertTrue(StringUtils.matchesRange("9", "1-9"));
        assertFalse(StringUtils.matchesRange("10", "1-9"));
        assertTrue(StringUtils.matchesRange("b", "a,b"));
        assertFalse(StringUtils.matchesRange(" b", "a,b"));
    }

    @Test
    public void timeUtilsCompareWithNow() {
        // Dates far in the past and far in the future keep these checks stable whatever the clock
        // says. isInRange is false when start and end are the same future time. A string in
        // another format parses to null, and isPast on text that does not parse is expected to
        // throw NullPointerException.
        String past = "2000-01-01 00:00:00";
        String future = "2999-01-01 00:00:00";
        assertTrue(TimeUtils.isPast(past));
        assertFalse(TimeUtils.isPast(future));
        assertTrue(TimeUtils.isFuture(future));
        assertTrue(TimeUtils.isInRange(past, future));
        assertFalse(TimeUtils.isInRange(future, future));
        assertNull(TimeUtils.parseTimestamp("2000/01/01"));
        assertThrows(NullPointerException.class, () -> TimeUtils.isPast("yesterday"));
    }
}
