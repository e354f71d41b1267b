/*
 * Starts the SDK from the game's activity. onCreate first starts an SdkServer from a data file and
 * stores what its start returns under the system property "m4399.server". It then passes a config
 * and a listener to OperateCore.init. The listener either prints the signed-in user and shows a
 * welcome banner, or prints that sign-in was cancelled.
 */
package cn.m4399.operate.example;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import cn.m4399.operate.OperateConfig;
import cn.m4399.operate.OperateCore;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.component.Banner;

import sdkserver.SdkServer;

/** The game's part: points the SDK at the server stand-in, starts it and greets the player. */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Set before init so the property exists before any SDK request is made; a failure to
            // start ends onCreate with an IllegalStateException wrapping the cause.
            System.setProperty("m4399.server", new SdkServer("stubs/sdkserver/data.json").start());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        OperateConfig config = new OperateConfig(
                "demo-game-key", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, Gravity.TOP | Gravity.END);
        OperateCore.getInstance().init(this, config, new OperateCore.InitListener() {
            @Override
            public void onFinished(UserInfo user) {
                System.out.println("Signed in: " + user.nick + " (uid " + user.uid + ")");
                TextView welcome = new TextView(GameActivity.this);
                welcome.setText("Welcome, " + user.nick);
                Banner.create().setContentView(welcome).show(false);
                // A non-null parent shows whether show attached the welcome view to a hierarchy.
                System.out.println("Banner shown: " + (welcome.getParent() != null));
            }

            @Override
            public void onCancel() {
                System.out.println("Sign-in cancelled");
            }
        });
    }
}
