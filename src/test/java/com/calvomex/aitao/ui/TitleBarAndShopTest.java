/*
 * Walks the MainActivity title bar: its search button leads to SearchActivity and its shop button
 * to ShopActivity. The stub server is stopped before the shop list loads, so ShopActivity shows
 * its no-network view. The server is then restarted on the same port and retry is tapped, which
 * loads the list. Finally the test opens the second shop's detail page and checks its title and
 * the URL its WebView loaded.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;

import org.junit.Test;

import stubserver.StubServer;

public class TitleBarAndShopTest extends AppTestCase {

    @Test
    public void titleBarOpensSearchAndShopsWhoseListRetriesAndOpensAShopPage() {
        MainActivity main = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        View titleBar = main.findViewById(R.id.layout_title);
        titleBar.findViewById(R.id.search).performClick();
        launchStarted(SearchActivity.class);

        titleBar.findViewById(R.id.shop).performClick();
        // The port is saved so that the restarted server is reachable at the address the app
        // already uses.
        int port = server.port();
        server.stop();
        ShopActivity shops = launchStarted(ShopActivity.class);
        View noNetwork = shops.findViewById(R.id.no_network);
        waitUntil("no-network view", () -> noNetwork.getVisibility() == View.VISIBLE);

        server = StubServer.start(port);
        shops.findViewById(R.id.retry).performClick();
        RecyclerView list = shops.findViewById(R.id.recycleview);
        // The test waits for any rows, then idles so that rows are laid out before it checks the
        // exact count of 4 and reads the holder at position 1.
        waitUntil("shops", () -> list.getAdapter().getItemCount() > 0);
        idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, shops.findViewById(R.id.loadingLayout).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("悦动数码旗舰店", ((TextView) second.findViewById(R.id.shop_name)).getText().toString());

        second.performClick();
        ShopDetailActivity shop = launchStarted(ShopDetailActivity.class);
        assertEquals("悦动数码旗舰店", ((TextView) shop.findViewById(R.id.app_title)).getText().toString());
        // The detail page loads the base URL plus "shop/" plus the id of the tapped shop, 5002 for
        // the second row.
        assertEquals(server.baseUrl() + "shop/5002",
                shadowOf((WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
