/*
 * Click listener that sends each click on its view to the web view activity it was constructed
 * with.
 */
package com.ali.auth.third.ui.webview;

import android.view.View;

class WebViewClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    WebViewClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    // Delegates the click to the activity's accessor
    @Override
    public void onClick(View view) {
        BaseWebViewActivity.access$3000(this.activity);
    }
}
