// Stand-in for the Umeng share SDK's ShareAction: open hands the link to Android's own share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    // The share sheet carries the link's own title and description; extra text is not sent.
    public ShareAction withText(String text) {
        return this;
    }

    // The share sheet lists the targets installed on the device.
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The share sheet does not say which target was picked, so the listener gets a null platform.
     */
    public void open(ShareBoardConfig config) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mWeb.title);
        send.putExtra(Intent.EXTRA_TEXT, mWeb.description + "\n" + mWeb.url);
        mListener.onStart(null);
        mActivity.startActivity(Intent.createChooser(send, mWeb.title));
        mListener.onResult(null);
    }
}
