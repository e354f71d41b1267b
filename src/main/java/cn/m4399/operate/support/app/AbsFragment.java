package cn.m4399.operate.support.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The base of the SDK's fragments, hosted by a FragmentActivity. */
public abstract class AbsFragment extends Fragment {

    public FragmentActivity getLifecycleActivity() {
        return (FragmentActivity) getActivity();
    }
}
