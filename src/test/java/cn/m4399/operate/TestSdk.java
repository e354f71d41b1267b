package cn.m4399.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebView;

import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.support.app.HtmlFragment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdkserver.SdkServer;

/** Starts the SDK the way a game does, against a fresh server stand-in. */
public final class TestSdk {

    public static SdkServer server;

    public static void useAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /** Starts a fresh server stand-in and points the SDK at it. */
    public static void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new SdkServer("stubs/sdkserver/data.json");
        System.setProperty("m4399.server", server.start());
    }

    /** Runs init for the game key in a new activity; returns the init's user, or null on cancel. */
    public static UserInfo init(Activity activity, String gameKey) {
        UserInfo[] user = {null};
        boolean[] done = {false};
        OperateCore.getInstance().init(activity,
                new OperateConfig(gameKey, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, Gravity.TOP | Gravity.END),
                new OperateCore.InitListener() {
                    @Override
                    public void onFinished(UserInfo info) {
                        user[0] = info;
                        done[0] = true;
                    }

                    @Override
                    public void onCancel() {
                        done[0] = true;
                    }
                });
        await(() -> done[0]);
        return user[0];
    }

    /** A game activity with the SDK started and the demo user signed in. */
    public static <T extends Activity> T start(Class<T> activityClass) throws Exception {
        startServer();
        // Observers left by the dialogs of earlier tests in this process.
        SdkContext.getInstance().pingObservable().deleteObservers();
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        assertNotNull(init(activity, "demo-game-key"));
        return activity;
    }

    /** Opens the page through HtmlFragment's builder, as the SDK does, and returns its host. */
    public static OperateActivity open(Activity from, Class<? extends HtmlFragment> page, String url) {
        HtmlFragment.builder().fragment(page).title("title").url(url).start(from, OperateActivity.class);
        return host(from);
    }

    /** Builds the OperateActivity that the activity started last. */
    public static OperateActivity host(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OperateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OperateActivity.class, intent).setup().get();
    }

    /** The page that the window shows. */
    public static WebView page(Window window) {
        return window.findViewById(ResLookup.id("m4399_native_webview"));
    }

    /** Calls a method of the bridge that the page has under the name, as the page's script does. */
    public static Object call(Window window, String bridge, String method, Object... args) throws Exception {
        Object target = shadowOf(page(window)).getJavascriptInterface(bridge);
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                candidate.setAccessible(true);
                Object result = candidate.invoke(target, args);
                ShadowLooper.idleMainLooper();
                return result;
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** Runs the main looper until the condition holds, as the answers of the server arrive. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
