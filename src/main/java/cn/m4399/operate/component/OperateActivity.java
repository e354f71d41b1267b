/*
 * Builds a FrameLayout whose id is found by name and, on first creation only, adds the fragment
 * named in the intent. Back presses go first to that fragment when it is an HtmlFragment.
 */
package cn.m4399.operate.component;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.app.HtmlFragment;

/**
 * Hosts one of the SDK's fragments in its container {@code frag_content}: the class named by the
 * intent's {@code fragment} extra, with the intent's extras as its arguments.
 */
public class OperateActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The id comes from a lookup by name, so findFragmentById in onBackPressed looks in this
        // same container.
        content.setId(ResLookup.id("frag_content"));
        setContentView(content);
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            try {
                // If the class can't be found or built through its no-argument constructor, the
                // activity finishes.
                Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra(HtmlFragment.ARG_FRAGMENT))
                        .getDeclaredConstructor().newInstance();
                fragment.setArguments(getIntent().getExtras());
                getFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
            } catch (ReflectiveOperationException e) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = getFragmentManager().findFragmentById(ResLookup.id("frag_content"));
        // The default back runs only when the top fragment isn't an HtmlFragment or its
        // onBackPressed returns false.
        if (!(top instanceof HtmlFragment) || !((HtmlFragment) top).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
