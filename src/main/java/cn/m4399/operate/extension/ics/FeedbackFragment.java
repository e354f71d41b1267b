/*
 * Hosts the feedback web page full screen and routes every way out of it. A script bridge closes
 * the fragment once the page reports a successful commit. The navigation bar's back button and
 * service icon also close it. The "to game" item goes further: it closes any user-center dialogs
 * and finishes the host activity.
 */
package cn.m4399.operate.extension.ics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.component.HtmlFullScreenFragment;
import cn.m4399.operate.extension.index.ComplaintsJSHandler;
import cn.m4399.operate.extension.index.DialogUtils;
import cn.m4399.operate.support.app.NavBarButton;

public class FeedbackFragment extends HtmlFullScreenFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Commit successful to finish itself.
        ComplaintsJSHandler handler = new ComplaintsJSHandler();
        // The page's script reaches the handler under the name "CommitComplaintsSuccess". The
        // listener set next is what turns a reported commit into close().
        webView.addJavascriptInterface(handler, "CommitComplaintsSuccess");
        handler.setListener(new ComplaintsJSHandler.CommitListener() {
            @Override
            public void onSuccess() {
                close();
            }
        });

        // The navigation bar wraps the view with id m4399_navigation_bar, so the page layout must
        // contain it or findView has nothing to wrap.
        NavBarButton navBar = new NavBarButton(findView(ResLookup.id("m4399_navigation_bar")));
        navBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        navBar.setRightView(navTools());
        navBar.setTools(ResLookup.layout("m4399_ope_extension_nav_tools_iv_text"),
                new NavBarButton.Item(ResLookup.id("m4399_ope_id_iv_service"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                }),
                new NavBarButton.Item(ResLookup.id("m4399_ope_id_tv_to_game"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when ActivityUtils.isAlive returns false. Otherwise the
                        // close broadcast goes out before finish(), so every user-center dialog
                        // registered on this activity dismisses itself first.
                        Activity activity = getLifecycleActivity();
                        if (ActivityUtils.isAlive(activity)) {
                            DialogUtils.sendCloseBroadcast(activity);
                            activity.finish();
                        }
                    }
                })
        );
    }
}
