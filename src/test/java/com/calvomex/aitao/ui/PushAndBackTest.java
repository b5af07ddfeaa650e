/*
 * Covers the push notification click handler obtained from PushAgent, and the first back press on
 * the home screen. The "data" extra is JSON: with a productId the click opens that product's
 * detail, and the first click also shows MainActivity started. With empty data only MainActivity
 * is started, without a "product" extra. One UMessage is reused, with its data replaced before
 * each click.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.bean.Product;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PushAndBackTest extends AppTestCase {

    private static long productOf(ProductDetailActivity detail) {
        return ((Product) detail.getIntent().getParcelableExtra("product")).productId;
    }

    @Test
    public void notificationClickOpensItsProductOrLaunchesTheApp() {
        App app = App.getInstance();
        UmengNotificationClickHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();
        UMessage message = new UMessage();
        // productTitle is optional; the second message carries only productId.
        message.extra.put("data", "{\"productId\":1001,\"productTitle\":\"夏季新款 长裙连衣裙 1号\"}");
        handler.launchApp(app, message);
        launchStarted(MainActivity.class);
        assertEquals(1001L, productOf(launchStarted(ProductDetailActivity.class)));

        message.extra.put("data", "{\"productId\":1002}");
        handler.launchApp(app, message);
        assertEquals(1002L, productOf(launchStarted(ProductDetailActivity.class)));

        message.extra.put("data", "");
        handler.launchApp(app, message);
        // Reads the started intent straight from the application shadow, to check its component
        // and that it has no "product" extra.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertFalse(launch.hasExtra("product"));
    }

    @Test
    public void firstBackOnHomeOnlyToasts() {
        MainActivity activity = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        // true means MainActivity consumed the key; the first back only shows a toast and does not
        // finish the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
