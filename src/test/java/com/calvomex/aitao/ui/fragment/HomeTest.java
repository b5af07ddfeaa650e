/*
 * Tests of the home tab in MainActivity: channel tabs built from App.channels, the first tab's
 * list of banner, features and recommended rows with paging, and channel tabs with categories,
 * refresh and paging, and recovery after the server was down. home() waits until the app's
 * start-up load has filled App.channels before launching. list() waits for an adapter holding more
 * than two rows. Tests that stop the stub server restart it on the same port, in a finally block
 * wherever a wait could fail first.
 */
package com.calvomex.aitao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.ChannelActivity;
import com.calvomex.aitao.ui.MainActivity;

import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

public class HomeTest extends AppTestCase {

    /**
     * Channels must be present before launch because MainFragment builds its tabs from
     * App.channels when it is created.
     */
    private MainActivity home() {
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        return launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
    }

    /**
     * The list counts as loaded only once it has an adapter with more than two rows. On the home
     * list, rows 0 and 1 are the banner and the feature grid.
     */
    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recycleview);
        waitUntil("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    /**
     * The row is scrolled into view and laid out first, because a row off screen has no view
     * holder and the lookup would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void channelTabsShowAfterRetryWhenServerWasDown() {
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        // With App.channels emptied, MainFragment must fetch the channels itself. Since the server
        // is stopped, its loading layout shows the no-network view.
        App.getInstance().channels.clear();
        int port = server.port();
        server.stop();
        launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        View root = MainFragment.getInstance().getView();
        View loading = root.findViewById(R.id.loadingLayout);
        waitUntil("no network", () -> loading.findViewById(R.id.no_network).getVisibility() == View.VISIBLE);

        server = StubServer.start(port);
        loading.findViewById(R.id.retry).performClick();
        TabLayout tabs = root.findViewById(R.id.tab);
        // Four tabs appear: "首页" for the shared TabMainFragment at page 0, then one TabFragment
        // per channel.
        waitUntil("channel tabs", () -> tabs.getTabCount() == 4);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.viewPager)).getAdapter();
        assertSame(TabMainFragment.getInstance(), pages.getItem(0));
        assertTrue(pages.getItem(3) instanceof TabFragment);
    }

    @Test
    public void homePageShowsBannersFeaturesAndRecommendsAndPagesOn() {
        home();
        RecyclerView list = list(TabMainFragment.getInstance().getView());
        // The 12 rows are the banner at position 0, the feature grid at 1, and recommended rows
        // from position 2 on.
        assertEquals(12, list.getAdapter().getItemCount());
        // The banner layout's first child is the ViewPager, whose adapter holds the 3 banner
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        GridView features = list.getChildAt(1).findViewById(R.id.feature);
        assertEquals(4, features.getAdapter().getCount());
        assertEquals("整点抢购", ((TextView) features.getChildAt(0).findViewById(R.id.text)).getText());
        View first = row(list, 2);
        assertEquals("悦动数码", ((TextView) first.findViewById(R.id.shop_name)).getText());
        assertEquals("满99减10", ((TextView) first.findViewById(R.id.count)).getText());
        assertEquals("剩余14小时", ((TextView) first.findViewById(R.id.remain_time)).getText());
        assertEquals("共有5件精品宝贝", ((TextView) row(list, 3).findViewById(R.id.count)).getText());

        // After scrolling down through further pages, the first visible row is no longer 0.
        // Tapping the indicator scrolls the list back to the top.
        scrollToEnd(list, 14);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertNotEquals(0, layout.findFirstVisibleItemPosition());
        TabMainFragment.getInstance().getView().findViewById(R.id.indicator).performClick();
        waitUntil("back to top", () -> layout.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void channelTabWithNoProductsOrNoServerShowsNoNetworkAndRetryLoads() {
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        // Adds channel "空" with id "9" as the fifth tab (index 4). Its page gets no products and
        // shows the no-network view even though the server is up.
        App.getInstance().channels.add(new Channel("空", "9"));
        MainActivity activity = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(4);
        View empty = page(activity, 4).findViewById(R.id.no_network);
        waitUntil("no network for an empty channel", empty::isShown);

        int port = server.port();
        server.stop();
        // With the server stopped, the channel page at index 1 fails to load. The restart sits in
        // finally so that a timed-out wait does not leave the server down for later tests.
        pager.setCurrentItem(1);
        View root = page(activity, 1);
        try {
            waitUntil("no network", () -> root.findViewById(R.id.no_network).isShown());
        } finally {
            server = StubServer.start(port);
        }
        root.findViewById(R.id.retry).performClick();
        // After retry the channel page holds 11 rows: the category grid at row 0 plus the first
        // page of products.
        assertEquals(11, list(root).getAdapter().getItemCount());
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the page
     * fragment can be found by tag. getView throws on a null fragment if the pager has not created
     * that page.
     */
    private static View page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    @Test
    public void channelTabShowsCategoriesAndProductsPagesRefreshesAndOpensChannel() {
        MainActivity activity = home();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        RecyclerView list = list(root);
        CommProductAdapter adapter = (CommProductAdapter) list.getAdapter();
        assertEquals(11, adapter.getItemCount());
        GridView categories = list.getChildAt(0).findViewById(R.id.category);
        assertEquals(3, categories.getAdapter().getCount());

        // A refresh asks for the first page again, which holds nothing new here; paging then goes
        // on with page 2 at the end.
        List<Product> firstPage = adapter.getDataSource();
        TextView header = (TextView) root.<ViewGroup>findViewById(R.id.refresh).getChildAt(1);
        pull(root.findViewById(R.id.refresh));
        assertEquals("正在刷新...", header.getText().toString());
        waitUntil("refresh done", () -> "下拉刷新".equals(header.getText().toString()));
        // The refreshed data source equals the first page held before the pull, element by
        // element.
        assertEquals(firstPage, adapter.getDataSource());

        scrollToEnd(list, 21);
        // After page 2 is appended, the first ten entries are still the first page, so paging adds
        // after it instead of replacing it.
        assertEquals(firstPage, adapter.getDataSource().subList(0, 10));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertNotEquals(0, layout.findFirstVisibleItemPosition());
        root.findViewById(R.id.back_top).performClick();
        waitUntil("back to top", () -> layout.findFirstVisibleItemPosition() == 0);

        // Clicking the category at position 1 opens ChannelActivity titled "T恤" with category
        // extra "12".
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        ChannelActivity channel = launchStarted(ChannelActivity.class);
        assertEquals("T恤", ((TextView) channel.findViewById(R.id.app_title)).getText());
        assertEquals("12", channel.getIntent().getStringExtra("category"));
    }
}
