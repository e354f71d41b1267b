/*
 * Builds the help page of the recharge flow from its layout and sets up its navigation bar. The
 * left text reads as a return action and goes back when tapped, while a tap on the right does
 * nothing.
 */
package cn.m4399.operate.recharge.ui.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.recharge.ui.fragment.abs.BaseFragment;
import cn.m4399.operate.recharge.ui.widget.RechargeNavBarView;

/** Tells the player where to get help with a payment. */
public class HelpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(ResLookup.layout("m4399_ope_fragment_help"), container, false);
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        navBar = (RechargeNavBarView) findView(ResLookup.id("m4399_ope_id_nav"));
        navBar.setLeftText(ResLookup.text(ResLookup.string("m4399_action_return")));
        navBar.setOnClickListener(new RechargeNavBarView.OnNavClickListener() {
            @Override
            public void onLeftClick() {
                goBack();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
