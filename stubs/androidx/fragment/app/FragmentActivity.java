/*
 * Stand-in for androidx.fragment's FragmentActivity: an Activity whose support fragment manager
 * hands the work on to the framework's fragment manager.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /**
     * Unlike androidx, which returns one manager, this returns a new wrapper each call.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
