package cn.m4399.operate.aga.anti.view;

import android.text.Editable;

/** A rule that incoming text must keep; check returns the message to show, or empty to accept. */
public abstract class TextConstraint {

    /**
     * By default every change is checked; override to skip changes the rule does not concern.
     */
    public boolean shouldCheck(Editable editable, int start, String content) {
        return true;
    }

    public abstract String check(Editable editable, int start, String content);
}
