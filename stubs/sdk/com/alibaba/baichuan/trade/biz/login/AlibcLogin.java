// Stand-in for the Baichuan SDK's sign-in: showLogin signs in one local account whose nick, avatar URL
// and openId come from the system properties "aitao.login.nick", "aitao.login.avatar" and
// "aitao.login.openid".
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session mSession;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session session = new Session();
        session.nick = System.getProperty("aitao.login.nick", "aitao");
        session.avatarUrl = System.getProperty("aitao.login.avatar",
                System.getProperty("aitao.base.url", "http://127.0.0.1:8686/") + "img/avatar.png");
        session.openId = System.getProperty("aitao.login.openid", "10001");
        mSession = session;
        callback.onSuccess(0);
    }

    /**
     * Null until showLogin has signed in.
     */
    public Session getSession() {
        return mSession;
    }
}
