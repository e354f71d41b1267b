package cn.m4399.operate.recharge.ui.fragment.abs;

import android.os.Bundle;
import android.view.View;

import cn.m4399.operate.recharge.ui.widget.RechargeNavBarView;
import cn.m4399.operate.support.app.AbsFragment;

/** A recharge page: its data is read in onCreate, before its view is made. */
public abstract class BaseFragment extends AbsFragment {

    protected RechargeNavBarView navBar;
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super, so the arguments are in place; before any view exists.
        initData();
    }

    protected void initData() {
    }

    protected abstract void initView();

    protected View findView(int id) {
        // Valid only once the subclass has set rootView.
        return rootView.findViewById(id);
    }

    /** Goes back to the page below, or closes the activity when there is none. */
    protected void goBack() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getLifecycleActivity().finish();
        }
    }
}
