/*
 * Web page fragment that switches its activity to full-screen mode once the base fragment has set
 * up its view.
 */
package cn.m4399.operate.component;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.m4399.operate.FullScreenHelper;
import cn.m4399.operate.support.app.HtmlFragment;

/**
 * 全屏网页展示。
 */
public class HtmlFullScreenFragment extends HtmlFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FullScreenHelper.apply(getLifecycleActivity());
    }
}
