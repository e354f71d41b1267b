package cn.m4399.operate.support.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.support.component.webview.BaseWebView;

/**
 * A page with a navigation bar, shown in OperateActivity. Its views are found and initView runs
 * before the page loads in onViewCreated.
 */
public class HtmlFragment extends AbsFragment implements BaseWebView.LoadListener {

    public static final String ARG_FRAGMENT = "fragment";
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    protected BaseWebView webView;
    protected View contentLayout;
    protected View errorView;
    protected String url;

    public static Builder builder() {
        return new Builder();
    }

    protected int layoutId() {
        return ResLookup.layout("m4399_ope_support_fragment_html");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getArguments().getString(ARG_URL);
        contentLayout = inflater.inflate(layoutId(), container, false);
        webView = (BaseWebView) findView(ResLookup.id("m4399_ope_id_webview"));
        errorView = findView(ResLookup.id("m4399_webview_error_view"));
        initView();
        return contentLayout;
    }

    /** Sets the title and the back button of the navigation bar, where the layout has one. */
    protected void initView() {
        View bar = findView(ResLookup.id("m4399_navigation_bar"));
        if (bar != null) {
            ((TextView) bar.findViewById(ResLookup.id("m4399_navigation_title")))
                    .setText(getArguments().getString(ARG_TITLE));
            new NavBarButton(bar).setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.load(url, this, null);
    }

    public View findView(int id) {
        return contentLayout.findViewById(id);
    }

    /** Shows the error view in place of the page. */
    @Override
    public void onLoadError(String html, String base) {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Goes back in the page first, then closes. */
    public boolean onBackPressed() {
        WebView page = webView.findViewById(ResLookup.id("m4399_native_webview"));
        if (page.canGoBack()) {
            page.goBack();
        } else {
            close();
        }
        return true;
    }

    /** Closes the page with the activity that hosts it. */
    public void close() {
        Activity activity = getLifecycleActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.finish();
        }
    }

    /** The holder of the navigation bar's tools on its right. */
    protected View navTools() {
        return findView(ResLookup.id("m4399_navigation_tools"));
    }

    public static class Builder {
        private final Bundle args = new Bundle();
        private Class<? extends HtmlFragment> fragment = HtmlFragment.class;

        public Builder fragment(Class<? extends HtmlFragment> fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder title(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder url(String url) {
            args.putString(ARG_URL, url);
            return this;
        }

        /** Opens the page in the host activity, such as OperateActivity. */
        public void start(Activity activity, Class<? extends Activity> host) {
            Intent intent = new Intent(activity, host);
            intent.putExtras(args);
            intent.putExtra(ARG_FRAGMENT, fragment.getName());
            activity.startActivity(intent);
        }
    }
}
