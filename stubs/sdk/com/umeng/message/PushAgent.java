// Stand-in for the Umeng push SDK's PushAgent. There is no push service: register gives this install
// one token (made once and kept in SharedPreferences) and the click handler is kept here.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private Context mContext;
    private UmengNotificationClickHandler mClickHandler;

    public static PushAgent getInstance(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    // Start statistics belong to the push service, which is not here.
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }
}
