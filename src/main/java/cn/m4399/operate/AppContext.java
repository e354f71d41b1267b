package cn.m4399.operate;

import android.content.Context;

/** Holds the application context that the SDK's start hands in. */
public final class AppContext {

    /**
     * Null until init; resource and preference lookups need init first.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void init(Context appContext) {
        context = appContext;
    }
}
