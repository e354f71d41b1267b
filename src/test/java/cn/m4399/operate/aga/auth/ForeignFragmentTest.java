/*
 * Checks that a page's `finishActivity` bridge call on `ForeignFragment` finishes the host
 * activity. The first call reports the signed-in user to the init listener and then clears that
 * listener, so a second call only sends the `close.secondary.dialog` broadcast. Once a fresh
 * listener is set and the user state is "signed-out", the same call reports a cancel. The `heard`
 * list records every listener event in order, across all three calls.
 */
package cn.m4399.operate.aga.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.m4399.operate.OperateCore;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.TestSdk;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.component.OperateActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForeignFragmentTest {

    private final List<String> heard = new ArrayList<>();

    /**
     * Each listener appends a short tag to the shared `heard` list, either the uid on finish or
     * "cancel".
     */
    private OperateCore.InitListener listener() {
        return new OperateCore.InitListener() {
            @Override
            public void onFinished(UserInfo user) {
                heard.add("finished " + user.uid);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
    }

    private static void finishActivity(OperateActivity host) throws Exception {
        // Invokes `finishActivity` on the page's "android" bridge object with an empty-string
        // argument.
        TestSdk.call(host.getWindow(), "android", "finishActivity", "");
    }

    @Test
    public void finishActivityReportsToTheInitListenerOnce() throws Exception {
        Activity game = TestSdk.start(Activity.class);
        OperateActivity host = TestSdk.open(game, ForeignFragment.class, "https://m.gameapi.example/foreign.html");
        SdkContext.getInstance().setInitListener(listener());
        finishActivity(host);
        assertTrue(host.isFinishing());
        // The report may arrive after the call returns, so the test polls until something is
        // heard.
        TestSdk.await(() -> !heard.isEmpty());
        assertEquals("[finished 1001]", heard.toString());
        // The listener is cleared after it fires, which is why a repeated call cannot report
        // twice.
        assertNull(SdkContext.getInstance().getInitListener());

        // A one-element array lets the anonymous receiver bump the count.
        int[] broadcasts = {0};
        // The receiver is registered only now, so it counts broadcasts from the second call alone.
        host.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("close.secondary.dialog"));
        finishActivity(host);
        TestSdk.await(() -> broadcasts[0] == 1);
        // Still only the first event: the second call broadcast but reported nothing.
        assertEquals(1, heard.size());

        SdkContext.getInstance().setInitListener(listener());
        // Changing the user state makes the next call report a cancel instead of a finish.
        SdkContext.getInstance().user().state = "signed-out";
        finishActivity(host);
        TestSdk.await(() -> heard.size() == 2);
        assertEquals("cancel", heard.get(1));
    }
}
