package cn.m4399.operate.support.component.webview;

import android.webkit.WebView;

/** Takes over the loading of the urls that start with its prefix. */
public interface UrlHandler {

    String prefix();

    void handle(WebView webView, String url);
}
