/*
 * Shows short toasts through the application context, so no Activity is needed; the int overload
 * takes a string resource id.
 */
package com.calvomex.aitao.utils;

import android.widget.Toast;

import com.calvomex.aitao.ui.App;

public class ToastUtils {
    public static void toast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();

    }

}
