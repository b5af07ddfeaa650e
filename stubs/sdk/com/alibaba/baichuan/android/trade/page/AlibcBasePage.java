// Stand-in for the Baichuan trade SDK's page: each page knows the URL it stands for. Store pages live
// under the base URL set by the system property "aitao.base.url" (default: the app's server on
// loopback).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    private final String mUrl;

    AlibcBasePage(String url) {
        mUrl = url;
    }

    static String base() {
        return System.getProperty("aitao.base.url", "http://127.0.0.1:8686/");
    }

    public String getUrl() {
        return mUrl;
    }
}
