package cn.m4399.operate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/** Opens a page of the game center app through its router intent. */
public class ActionLauncher {

    private static final String ROUTER = "com.m4399.gamecenter.action.ROUTER";

    /**
     * Every open call writes its extras into this one intent, so extras from an earlier call on
     * the same launcher remain on it.
     */
    private final Intent intent = new Intent(ROUTER);

    /** Whether an installed app answers the action. */
    public static boolean isAvailable(String action) {
        // True when at least one activity resolves the action; flags 0 means the query is not
        // narrowed.
        return !AppContext.getContext().getPackageManager()
                .queryIntentActivities(new Intent(action), 0).isEmpty();
    }

    /** Routes to the page of this game, or of the given one. */
    private void open(String page, int gameId) {
        intent.putExtra("page", page);
        intent.putExtra("game_id", gameId);
    }

    private void open(String page) {
        // The game id comes from the game info the server sent; it is 0 until that info has
        // loaded.
        open(page, SdkContext.getInstance().appInfo().gameId);
    }

    public void openTopic(int threadId, int gameId, String title) {
        open("topic", gameId);
        intent.putExtra("tid", threadId);
        intent.putExtra("title", title);
    }

    public void openDynamic() {
        open("dynamic");
    }

    public void openGift(String giftId) {
        open("gift");
        intent.putExtra("gift_id", giftId);
    }

    public void openCircle() {
        open("circle");
    }

    public void openStrategy() {
        open("strategy");
    }

    public void openRecommend(int gameId) {
        open("game_detail", gameId);
    }

    public void openWebsite() {
        open("website");
    }

    /** Opens the page in the game center's own task; the game stays where it is. */
    public void launch(Activity activity) {
        // addFlags sets the flag on the shared intent itself, so it stays on it after this call.
        start(activity, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the page over the game, in its task, so that back returns to it. */
    public void launchInApp(Activity activity) {
        start(activity, intent);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to answer the router action, the player gets a toast instead of a crash.
            Toaster.show(ResLookup.string("m4399_ope_game_box_start_error"));
        }
    }
}
