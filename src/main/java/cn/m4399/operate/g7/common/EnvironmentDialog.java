/*
 * Adds a label naming the server environment stored under server_environment_key in Prefs; the
 * default 0 and any other value add none.
 */
package cn.m4399.operate.g7.common;

import cn.m4399.operate.Prefs;
import cn.m4399.operate.core.ui.dialog.LabeledDialog;

public class EnvironmentDialog extends LabeledDialog {

    // Labels the test (1) and Lct (2) server environments.
    public EnvironmentDialog() {

        int server = Prefs.getInt("server_environment_key", 0);
        if (server == 1) {
            appendLabel(" Environment:Test");
        } else if (server == 2) {
            appendLabel(" Environment:Lct");
        }
    }
}
