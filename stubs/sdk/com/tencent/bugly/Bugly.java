// Stand-in for the Bugly SDK's setup: crash reports go nowhere, the app id is kept.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;

    public static void init(Context context, String id, boolean debug) {
        appId = id;
    }
}
