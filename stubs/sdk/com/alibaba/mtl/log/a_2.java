// Stand-in for the Alibaba log SDK's context holder: the context the trade stand-in was set up with.
package com.alibaba.mtl.log;

import android.content.Context;

import com.ali.auth.third.core.context.KernelContext;

public class a_2 {

    public static Context getContext() {
        return KernelContext.context;
    }
}
