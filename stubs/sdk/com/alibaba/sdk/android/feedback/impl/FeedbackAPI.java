// Stand-in for the Alibaba feedback SDK's FeedbackAPI: keeps what it is given; there is no feedback
// service to open.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class FeedbackAPI {
    public static String appKey;
    public static Map<String, String> uiCustomInfo;
    public static String customContact;
    public static boolean hideContact;
    public static JSONObject appExtInfo;
    public static Context openedFrom;

    public static void initAnnoy(Context context, String key) {
        appKey = key;
    }

    public static void setUICustomInfo(Map<String, String> info) {
        uiCustomInfo = info;
    }

    public static void setCustomContact(String contact, boolean hide) {
        customContact = contact;
        hideContact = hide;
    }

    public static void setAppExtInfo(JSONObject extInfo) {
        appExtInfo = extInfo;
    }

    /**
     * The Alibaba SDK opens its feedback screen here; this stub only records the context.
     */
    public static void openFeedbackActivity(Context context) {
        openedFrom = context;
    }
}
