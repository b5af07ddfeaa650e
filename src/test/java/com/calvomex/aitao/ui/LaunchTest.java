/*
 * Start-up tests: App's init fills channels and hot words, MainActivity shows its five-tab bar
 * with the home tab selected, a "product" extra sent to MainActivity opens that product's detail,
 * and onCreate restores a signed-in user from Cache. Every test here runs through the App instance
 * started by AppTestCase.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.utils.Cache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestCase {

    @Test
    public void appStartsAndMainActivityShowsFiveTabsWithHomeSelected() {
        App app = App.getInstance();
        // Waits for the channels and for the server to have recorded at least one token, so the
        // checks below run only after start-up requests are done.
        waitUntil("init", () -> !app.channels.isEmpty() && !server.tokens().isEmpty());
        // The channel with id "0" comes first.
        assertEquals("0", app.channels.get(0).id);
        assertFalse(app.mHots.isEmpty());

        MainActivity activity = launch(MainActivity.class, new Intent(app, MainActivity.class));
        RadioGroup tabbar = activity.findViewById(R.id.tabbar);
        assertEquals(5, tabbar.getChildCount());
        RadioButton main = activity.findViewById(R.id.main);
        assertTrue(main.isChecked());
        // The selected tab shows main_color text, and its top compound drawable (index 1) is the
        // pressed icon.
        assertEquals(activity.getResources().getColor(R.color.main_color), main.getCurrentTextColor());
        assertEquals(R.mipmap.icon_main_pressed,
                shadowOf(main.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void productPassedToMainActivityOpensItsDetail() {
        // MainActivity, given a "product" extra, starts ProductDetailActivity with the same
        // product.
        Product product = new Product(42L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("product", product);
        launch(MainActivity.class, intent);
        ProductDetailActivity detail = launchStarted(ProductDetailActivity.class);
        assertEquals(42L, ((Product) detail.getIntent().getParcelableExtra("product")).productId);
    }

    @Test
    public void cachedUserIsRestoredOnStart() {
        // The values are put in Cache first; calling onCreate again on the running App makes it
        // read them into app.user.
        Cache.put("uid", "10001");
        Cache.put("name", "淘淘");
        Cache.put("profile", "avatar.png");
        App app = App.getInstance();
        app.onCreate();
        assertEquals("10001", app.user.uid);
        assertEquals("淘淘", app.user.name);
        assertEquals("avatar.png", app.user.profileUrl);
    }
}
