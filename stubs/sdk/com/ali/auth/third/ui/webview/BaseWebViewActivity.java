// Stand-in for the Alibaba auth SDK's web view activity: the accessor WebViewClickListener calls,
// which closes the activity.
package com.ali.auth.third.ui.webview;

import android.app.Activity;

public class BaseWebViewActivity extends Activity {

    static void access$3000(BaseWebViewActivity activity) {
        activity.finish();
    }
}
