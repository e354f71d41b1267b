/*
 * The SDK's singleton start. init stores the application context, the config, the activity and the
 * listener, then chains two server calls: game info first, then login. report delivers the outcome
 * to the listener at most once. On success the user is stored in SdkContext before the listener
 * hears of it, and a failure at either step reaches onCancel.
 */
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.operate.account.AccountManager;

/** The SDK's start. */
public class OperateCore {

    /**
     * Created eagerly; config stays null until init runs, and AccountManager.login reads the game
     * key from it, so login needs init first.
     */
    private static final OperateCore instance = new OperateCore();

    private OperateConfig config;

    public static OperateCore getInstance() {
        return instance;
    }

    public OperateConfig getConfig() {
        return config;
    }

    /**
     * Loads the game's info from the server, then signs in; the listener hears the user, or a
     * cancel when either step fails.
     */
    public void init(final Activity activity, OperateConfig config, InitListener listener) {
        // Set first, because loadGameInfo calls device(), which reads preferences through
        // AppContext.
        AppContext.init(activity.getApplicationContext());
        this.config = config;
        final SdkContext sdk = SdkContext.getInstance();
        sdk.activity = activity;
        // Kept in SdkContext until report clears it; a non-null listener means the outcome is
        // still pending.
        sdk.setInitListener(listener);
        sdk.loadGameInfo(config.getGameKey(), new ResultCallback<SdkContext.GameInfo>() {
            @Override
            public void onResult(Result<SdkContext.GameInfo> result) {
                if (!result.success()) {
                    report(null);
                    return;
                }
                // Type 0 is passed to the server as the reason for this sign-in.
                AccountManager.login(activity, 0, new ResultCallback<UserInfo>() {
                    @Override
                    public void onResult(Result<UserInfo> result) {
                        if (result.success()) {
                            // Stored before report runs, so the listener can already read the user
                            // from SdkContext.
                            sdk.setUser(result.data());
                        }
                        report(result.success() ? result.data() : null);
                    }
                });
            }
        });
    }

    private static void report(UserInfo user) {
        InitListener listener = SdkContext.getInstance().getInitListener();
        if (listener == null) {
            return;
        }
        // Cleared before calling out, so a second report finds null and returns; the listener
        // hears once per init.
        SdkContext.getInstance().setInitListener(null);
        if (user != null) {
            listener.onFinished(user);
        } else {
            listener.onCancel();
        }
    }

    public interface InitListener {

        void onFinished(UserInfo user);

        void onCancel();
    }
}
