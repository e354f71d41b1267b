package cn.m4399.operate;

import org.robolectric.RuntimeEnvironment;

/** Hands the application context to the SDK the way its start does. */
public final class TestSdk {

    public static void useAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }
}
