/*
 * The main user-center web dialog. It bridges the page's script to the SDK, and for its lifetime
 * it pushes network ping readings into the page. initViews exposes the inner interface as
 * "android" and subscribes to the ping observable. dismiss unsubscribes and clears the settings
 * flag that marks the center as showing. The page's clicks either open native destinations through
 * ActionLauncher or open nested WebPageDialog and ReportViolationDialog instances on the UI
 * thread. Those nested dialogs share the close broadcast with this one.
 */
package cn.m4399.operate.extension.index;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import cn.m4399.operate.ActionLauncher;
import cn.m4399.operate.Alerts;
import cn.m4399.operate.ResLookup;
import cn.m4399.operate.ResultCallback;
import cn.m4399.operate.Result;
import cn.m4399.operate.OperateCore;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.ActivityUtils;
import cn.m4399.operate.component.OperateActivity;
import cn.m4399.operate.coupon.CouponListDialog;
import cn.m4399.operate.account.AccountManager;
import cn.m4399.operate.extension.ics.CustomerServiceFragment;
import cn.m4399.operate.extension.ics.CustomerServiceFragment54;
import cn.m4399.operate.extension.person.IdCardSettingHelper;
import cn.m4399.operate.support.app.AbsDialog;
import cn.m4399.operate.support.app.HtmlFragment;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterDialog extends BaseUserCenterDialog implements Observer {
    public UserCenterDialog(Activity activity, String url) {
        super(activity, url, 0, new AbsDialog.Options().layout(ResLookup.layout("m4399_ope_uc_general_html")));
    }

    @Override
    public void dismiss() {
        // Unsubscribing first stops ping updates from running script against a dismissed dialog's
        // web view.
        SdkContext.getInstance().pingObservable().deleteObserver(this);
        SdkContext.getInstance().settings().setUserCenterShowing(false);

        super.dismiss();
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView.addJavascriptInterface(new UserCenterJsInterface(), "android");
        // Subscribing here pairs with the unsubscribe in dismiss; each ping notification calls
        // update().
        SdkContext.getInstance().pingObservable().addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The observable must deliver an Integer; any other argument throws ClassCastException.
        final int ping = (Integer) arg;
        String pingMsg;
        // Ping values fall into bands. A value of zero or less counts as no value. Below
        // fluentThreshold it is fluent, below normalThreshold normal, and otherwise un-smooth. For
        // example, with thresholds 100 and 200, a ping of 80 is fluent, 150 is normal and 250 is
        // un-smooth.
        if (ping <= 0) {
            pingMsg = ResLookup.format(ResLookup.string("m4399_ope_index_ping_no_value"), ping);
        } else if (ping < SdkContext.getInstance().gameInfo().fluentThreshold) {
            pingMsg = ResLookup.format(ResLookup.string("m4399_ope_index_ping_fluent"), ping);
        } else if (ping < SdkContext.getInstance().gameInfo().normalThreshold) {
            pingMsg = ResLookup.format(ResLookup.string("m4399_ope_index_ping_normal"), ping);
        } else {
            pingMsg = ResLookup.format(ResLookup.string("m4399_ope_index_ping_un_smooth"), ping);
        }

        // The message is embedded in single quotes. The guard makes the call a no-op when the page
        // defines no pingObservable function.
        webView.runJs("javascript: if(window.pingObservable) window.pingObservable('" + pingMsg + "');");
    }

    @Keep
    private class UserCenterJsInterface {
        @JavascriptInterface
        public void alHtmlClick(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String title = jsonObject.optString("name");
                final String url = jsonObject.optString("url");
                final boolean violation = jsonObject.optBoolean("isReportViolationType", false);

                showPage(title, url, violation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void backPressed() {
            // Dismissal is posted to the UI thread, and skipped when the owner activity is no
            // longer alive.
            if (ActivityUtils.isAlive(getOwnerActivity())) {
                getOwnerActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        }

        @JavascriptInterface
        public void circleItemClick(String params) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                // getInt throws when "tid" is missing or not numeric. The catch below then
                // swallows it, and nothing opens.
                int threadId = paramsJson.getInt("tid");
                int gameId = SdkContext.getInstance().appInfo().gameId;

                ActionLauncher launcher = new ActionLauncher();
                launcher.openTopic(threadId, gameId, "");
                launcher.launch(getOwnerActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String device() {
            return SdkContext.getInstance().device();
        }

        @JavascriptInterface
        public void dynamicClick() {
            ActionLauncher launcher = new ActionLauncher();
            launcher.openDynamic();
            launcher.launch(getOwnerActivity());
        }

        @JavascriptInterface
        public String gameKey() {
            return OperateCore.getInstance().getConfig().getGameKey();
        }

        @JavascriptInterface
        public String gameUnion() {
            return SdkContext.getInstance().gameInfo().union;
        }

        @JavascriptInterface
        public void giftClick(String params) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                String giftId = paramsJson.optString("action");
                ActionLauncher launcher = new ActionLauncher();
                launcher.openGift(giftId);
                launcher.launch(getOwnerActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public boolean isNewCouponState() {
            boolean isNew = SdkContext.getInstance().couponNotifier().isNew();
            SdkContext.getInstance().couponNotifier().setNew(false);
            return isNew;
        }

        @JavascriptInterface
        public void itemClick(String params) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                final String source = paramsJson.optString("source");

                ActionLauncher launcher;

                // Only the four listed sources act; any other value, including an empty one, is
                // silently ignored.
                switch (source) {
                    case "circle":
                        launcher = new ActionLauncher();
                        launcher.openCircle();
                        launcher.launch(getOwnerActivity());
                        break;
                    case "strategy":
                        launcher = new ActionLauncher();
                        launcher.openStrategy();
                        launcher.launch(getOwnerActivity());
                        break;
                    case "coupon":
                        // Building the coupon dialog needs the UI thread, unlike the launcher
                        // branches, which start from the calling thread.
                        getOwnerActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new CouponListDialog(getOwnerActivity(),
                                        SdkContext.getInstance().gameInfo().coupons).show();
                            }
                        });
                        break;
                    case "service":
                        // Called directly, so serviceClick runs on the bridge thread here as when
                        // the page calls it.
                        serviceClick();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void personalSettingClick() {
            getOwnerActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IdCardSettingHelper.show(getOwnerActivity());
                }
            });
        }

        @JavascriptInterface
        public void recommendItemClick(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String title = jsonObject.optString("name");
                final String url = jsonObject.optString("url");
                int id = jsonObject.optInt("id");
                // Opens the recommended game natively when the router action is available, and
                // otherwise shows the page's url in a WebPageDialog.
                if (ActionLauncher.isAvailable("com.m4399.gamecenter.action.ROUTER")) {
                    ActionLauncher launcher = new ActionLauncher();
                    launcher.openRecommend(id);
                    launcher.launch(getOwnerActivity());
                } else {
                    showPage(title, url, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void serviceClick() {
            String serviceUrl = SdkContext.getInstance().gameInfo().serviceUrl;

            HtmlFragment.Builder builder = HtmlFragment.builder();
            // A service URL under the game API path selects CustomerServiceFragment; any other
            // selects CustomerServiceFragment54.
            builder.fragment(serviceUrl.contains("https://m.gameapi.example/openapiv2/") ?
                    CustomerServiceFragment.class : CustomerServiceFragment54.class);
            builder.title(ResLookup.text(ResLookup.string("m4399_ope_index_customer_service_web_title")));
            builder.url(serviceUrl);
            builder.start(getOwnerActivity(), OperateActivity.class);
        }

        @JavascriptInterface
        public void switchAccount() {
            // Without the switch-user action an alert explains instead. On success, the page is
            // told to refresh and the new user is stored in SdkContext.
            if (ActionLauncher.isAvailable("com.m4399.gamecenter.action.SWITCH_USER")) {
                AccountManager.login(getOwnerActivity(), 22, new ResultCallback<UserInfo>() {
                    @Override
                    public void onResult(Result<UserInfo> result) {
                        if (result.success()) {
                            webView.runJs("javascript:window.userRefresh();");
                            SdkContext.getInstance().setUser(result.data());
                        }
                    }
                });
            } else {
                Alerts.show(getOwnerActivity(), ResLookup.string("m4399_ope_index_switch_account_msg"));
            }
        }

        @JavascriptInterface
        public String udId() {
            return SdkContext.getInstance().udId();
        }

        @JavascriptInterface
        public String user() {
            // Returns a JSON object with six user fields. If a put fails, the fields written
            // before it are still returned.
            UserInfo user = SdkContext.getInstance().user();

            JSONObject json = new JSONObject();

            try {
                json.put("uid", user.uid);
                json.put("accessToken", user.accessToken);
                json.put("state", user.state);
                json.put("avatar", user.avatar);
                json.put("nick", user.nick);
                json.put("name", user.name);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json.toString();
        }

        @JavascriptInterface
        public void websiteClick() {
            ActionLauncher launcher = new ActionLauncher();
            launcher.openWebsite();
            launcher.launch(getOwnerActivity());
        }
    }

    /**
     * Runs on the UI thread. Violation pages open a ReportViolationDialog with no extra params and
     * the SDK version appended to the URL; other pages open a WebPageDialog.
     */
    private void showPage(final String name, final String url, final boolean violation) {
        getOwnerActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (violation) {
                    new ReportViolationDialog(getOwnerActivity(),
                            null, name,
                            UrlUtils.appendQuery(url, "sdk_version=" + SdkContext.sdkVersion())).show();
                } else {
                    new WebPageDialog(getOwnerActivity(), name, url).show();
                }
            }
        });
    }
}
