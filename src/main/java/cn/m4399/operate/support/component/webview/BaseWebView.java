/*
 * Wraps a WebView that it creates in code, with JavaScript and DOM storage on, and fills the frame
 * with it. Its client hands urls that match a UrlHandler's prefix to that handler and reports load
 * errors to the LoadListener. Both are set by the three-argument load, which BaseDialog and
 * HtmlFragment call.
 */
package cn.m4399.operate.support.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.m4399.operate.ResLookup;

/** A layout that holds the real WebView ({@code m4399_native_webview}) of the SDK's pages. */
public class BaseWebView extends FrameLayout {

    private final WebView webView;
    private LoadListener listener;
    private UrlHandler[] handlers;

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // The fixed id lets callers outside this class, such as HtmlFragment's back handling, find
        // the inner WebView.
        webView.setId(ResLookup.id("m4399_native_webview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The first handler whose prefix starts the url takes it, and returning true stops
                // the WebView from loading it; with no match or no handlers, the WebView loads the
                // url itself.
                if (handlers != null) {
                    for (UrlHandler handler : handlers) {
                        if (url.startsWith(handler.prefix())) {
                            handler.handle(view, url);
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    // The error's description and failing url are passed as the listener's html
                    // and base.
                    listener.onLoadError(description, failingUrl);
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void load(String url) {
        webView.loadUrl(url);
    }

    /** Loads the url; the listener hears a failed load, the handlers take over their urls. */
    public void load(String url, LoadListener listener, UrlHandler[] handlers) {
        // Stored before loading, so callbacks of this load see them; the one-argument load keeps
        // whatever was stored last.
        this.listener = listener;
        this.handlers = handlers;
        load(url);
    }

    public void runJs(String script) {
        webView.evaluateJavascript(script, null);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object bridge, String name) {
        webView.addJavascriptInterface(bridge, name);
    }

    public void appendUserAgent(String text) {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " " + text);
    }

    public interface LoadListener {

        void onLoadError(String html, String base);
    }
}
