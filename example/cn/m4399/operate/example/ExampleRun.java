package cn.m4399.operate.example;

import cn.m4399.operate.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Runs the example game under Robolectric, the Android host here, until the SDK has started. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Loops until report clears the init listener, which happens once sign-in ends either way;
        // at most 1000 rounds of 10 ms, about ten seconds.
        for (int i = 0; i < 1000 && SdkContext.getInstance().getInitListener() != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
