package cn.m4399.operate.support.app;

import android.app.Activity;
import android.widget.TextView;

import cn.m4399.operate.ResLookup;

/** Shows a spinner with a text while the SDK waits for its server. */
public class LoadingDialog extends AbsDialog {

    private final int text;

    public LoadingDialog(Activity activity, int text) {
        super(activity, new Options().layout(ResLookup.layout("m4399_ope_support_dialog_loading")));
        this.text = text;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(ResLookup.id("m4399_ope_id_tv_loading"))).setText(text);
    }
}
