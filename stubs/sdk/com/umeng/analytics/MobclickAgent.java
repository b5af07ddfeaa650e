// Stand-in for the Umeng analytics SDK's MobclickAgent: keeps what it is told, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();
    public static final List<String> pages = new ArrayList<>();
    public static Context resumed;

    public static void onEvent(Context context, String eventId) {
        // Umeng queues the event for upload; this stub appends to a static list that lasts until
        // cleared.
        events.add(eventId);
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        resumed = null;
    }

    public static void onPageStart(String page) {
        pages.add(page);
    }

    public static void onPageEnd(String page) {
        pages.remove(page);
    }
}
