package cn.m4399.operate.extension.index;

import cn.m4399.operate.support.component.webview.BaseWebView;

class UserCenterWebView extends BaseWebView {

    protected UserCenterWebView() {
        super(null, null);
    }
}
