package cn.m4399.operate;

/** The game's settings for the SDK. */
public class OperateConfig {

    /**
     * The key by which the server knows the game; sent with the game info and login requests.
     */
    private final String gameKey;
    private final int orientation;
    private final int position;

    /**
     * @param orientation the game's ActivityInfo screen orientation, restored when an SDK page
     *                    that turned the screen closes
     * @param position    the Gravity of the SDK's entry on screen; banners show on that side
     */
    public OperateConfig(String gameKey, int orientation, int position) {
        this.gameKey = gameKey;
        this.orientation = orientation;
        this.position = position;
    }

    public String getGameKey() {
        return gameKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPosition() {
        return position;
    }
}
