/*
 * Base fragment that gives subclasses short access to the SDK singleton and its current user
 * session.
 */
package cn.m4399.operate.component;

import cn.m4399.operate.SdkContext;
import cn.m4399.operate.UserSession;
import cn.m4399.operate.support.app.AbsFragment;

/**
 * 对 {@link AbsFragment} 的简单封装。
 */
public abstract class OperateFragment extends AbsFragment {

    protected final SdkContext getSdk() {
        return SdkContext.getInstance();
    }

    protected final UserSession getSession() {
        return getSdk().getUserSession();
    }
}
