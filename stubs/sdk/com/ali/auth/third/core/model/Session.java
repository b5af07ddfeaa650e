// Stand-in for the Alibaba auth SDK's session: the signed-in account.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
}
