/*
 * Checks that banners queue: a second banner shown while the first is up is not attached until the
 * first one is dismissed.
 */
package cn.m4399.operate.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import cn.m4399.operate.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void secondBannerWaitsForTheFirst() throws Exception {
        Activity game = TestSdk.start(Activity.class);
        TextView first = new TextView(game);
        TextView second = new TextView(game);
        Banner shown = Banner.create().setContentView(first).show(false);
        assertNotNull(first.getParent());

        Banner.create().setContentView(second).show(false);
        assertNull(second.getParent());

        // Dismissing the first detaches its view and attaches the waiting banner's view.
        shown.dismiss();
        assertNull(first.getParent());
        assertNotNull(second.getParent());
    }
}
