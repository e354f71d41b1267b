package cn.m4399.operate.support.app;

import android.app.Activity;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.component.webview.BaseWebView;
import cn.m4399.operate.support.component.webview.UrlHandler;

/**
 * A dialog that shows a page in its {@code m4399_ope_id_webview}. The page loads after every
 * initViews has run, so the bridges that they add are in place.
 */
public class BaseDialog extends AbsDialog implements BaseWebView.LoadListener {

    protected BaseWebView webView;
    protected final String url;

    public BaseDialog(Activity activity, String url, int themeResId, Options options) {
        super(activity, themeResId != 0 ? options.theme(themeResId) : options);
        this.url = url;
    }

    @Override
    protected void initViews() {
        webView = findViewById(ResLookup.id("m4399_ope_id_webview"));
    }

    @Override
    protected void bindData() {
        webView.load(url, this, createJsBridges());
    }

    /** Adds a bridge for the page; it may be called before initViews. */
    protected void addJavascriptInterface(Object bridge, String name) {
        ((BaseWebView) findViewById(ResLookup.id("m4399_ope_id_webview"))).addJavascriptInterface(bridge, name);
    }

    /** The handlers of the urls that the page opens; none by default. */
    protected UrlHandler[] createJsBridges() {
        return null;
    }

    @Override
    public void onLoadError(String html, String base) {
    }
}
