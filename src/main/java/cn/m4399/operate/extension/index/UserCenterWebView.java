/*
 * A BaseWebView subclass that the user-center layouts can inflate from XML; it adds no behaviour
 * of its own.
 */
package cn.m4399.operate.extension.index;

import android.content.Context;
import android.util.AttributeSet;

import cn.m4399.operate.support.component.webview.BaseWebView;

class UserCenterWebView extends BaseWebView {

    public UserCenterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
