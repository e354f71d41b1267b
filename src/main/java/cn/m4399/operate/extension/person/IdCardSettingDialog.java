/*
 * Shows the user-center settings dialog for an ID-card setting loaded by IdCardSettingHelper. The
 * ID-card row is hidden when the server sent no idcard object. Otherwise the row shows the status
 * label, and a tap either shows the server's toast or opens the bind page at the given url with no
 * result callback. On each window focus change where the current user's phone is empty, the
 * bind-phone row is filled and its prompt tinted with the primary color.
 */
package cn.m4399.operate.extension.person;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.SdkContext;
import cn.m4399.operate.TextHelper;
import cn.m4399.operate.Toaster;
import cn.m4399.operate.UserInfo;
import cn.m4399.operate.support.app.AbsDialog;

public class IdCardSettingDialog extends UserCenterBaseDialog {
    private IdCardSettingHelper.IdCardSetting setting;

    public IdCardSettingDialog(
            @NonNull Activity activity,
            IdCardSettingHelper.IdCardSetting idCardSetting) {
        // The row tap opens the bind page through getOwnerActivity(), which relies on this owner.
        super(activity, createOptions());
        setOwnerActivity(activity);
        this.setting = idCardSetting;
    }

    private static AbsDialog.Options createOptions() {
        AbsDialog.Options options = new AbsDialog.Options();
        options.layout(ResLookup.layout("m4399_ope_uc_setting_dialog"));
        return options;
    }

    /**
     * Sets the row label from a string resource id and shows the prompt view only for a non-null
     * prompt; an empty string still counts and makes the view visible. Returns the row so callers
     * can attach a listener.
     */
    private ViewGroup fillSettingRow(int rowId, int textId, String prompt) {
        ViewGroup viewGroup = findViewById(rowId);
        ((TextView) viewGroup.findViewById(ResLookup.id("m4399_ope_id_user_center_setting")))
                .setText(textId);
        if (prompt != null) {
            TextView textView =
                    viewGroup.findViewById(
                            ResLookup.id("m4399_ope_id_user_setting_prompt"));
            textView.setText(prompt);
            textView.setVisibility(View.VISIBLE);
        }
        return viewGroup;
    }

    /**
     * Runs only when TextHelper reports the phone empty, so the prompt is that null or empty
     * value: with null the prompt stays hidden, yet its color is still set.
     */
    private void tintBindPhone() {
        UserInfo userInfo = currentUserInfo();
        ViewGroup row =
                fillSettingRow(
                        ResLookup.id("m4399_ope_id_ll_bind_phone"),
                        ResLookup.string("m4399_ope_uc_action_bind_phone"),
                        userInfo.phone);
        ((TextView)
                        row.findViewById(
                                ResLookup.id("m4399_ope_id_user_setting_prompt")))
                .setTextColor(ResLookup.color(ResLookup.colorId("m4399_color_primary")));
    }

    private UserInfo currentUserInfo() {
        return SdkContext.getInstance().user();
    }

    /**
     * Binds the ID-card row from the setting: hidden when absent; a tap shows the setting's toast
     * when it has one, else opens its url in the bind page.
     */
    @Override
    protected void bindData() {
        int rowId = ResLookup.id("m4399_ope_id_ll_id_card");
        // The parser sets absent only when the response has no idcard object.
        if (setting.absent) {
            findViewById(rowId).setVisibility(View.GONE);
            return;
        }
        fillSettingRow(rowId, ResLookup.string("m4399_ope_setting_id_bind"), setting.statusLabel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-empty toast takes priority, and the bind page is not opened.
                        if (!TextUtils.isEmpty(setting.toast)) {
                            Toaster.show(setting.toast);
                        } else {
                            // With a null callback, a finished binding reports nothing back to
                            // this dialog.
                            BindIdCardFragment.open(getOwnerActivity(), setting.url, setting.urlTitle, null);
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes fire on both gaining and losing focus, so the row is refilled each time
        // while the phone stays empty.
        if (TextHelper.isEmpty(currentUserInfo().phone)) {
            tintBindPhone();
        }
    }
}
