// Stand-in for the Alibaba auth SDK's KernelContext: the context the trade stand-in was set up with
// and the activity it last showed a page from.
package com.ali.auth.third.core.context;

import android.app.Activity;
import android.content.Context;

public class KernelContext {
    public static Context context;
    public static Activity activity;
}
