package cn.m4399.operate;

/** The session of the signed-in user. */
public class UserSession {

    /**
     * Public and mutable; SdkContext replaces the whole session rather than this field.
     */
    public UserInfo user;

    UserSession(UserInfo user) {
        this.user = user;
    }
}
