/*
 * Robolectric UI tests that walk from the home screen into the channel, banner, feature and
 * recommend screens, with all content served by the test server. home() waits for App's channels,
 * then launches MainActivity. list() waits until a view's recycleview adapter holds an exact row
 * count. page() returns a ViewPager page's view through the tag FragmentPagerAdapter gives it, and
 * text() reads a TextView by id. Each test taps a view, takes the activity it started with
 * launchStarted, and waits on row counts. scrollToEnd is given the total expected after the next
 * page loads. Stopping the server and restarting it on the same port lets a test fail requests and
 * then recover.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.ui.fragment.TabMainFragment;

import org.junit.Test;

import stubserver.StubServer;

public class ChannelScreensTest extends AppTestCase {

    /**
     * MainActivity builds its tabs from App's channels, so init has to finish before launch.
     */
    private MainActivity home() {
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        return launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
    }

    private static RecyclerView list(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recycleview);
        // The count must match exactly, so a page that loaded twice, giving twice the rows, never
        // satisfies the wait.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * The tag is "android:switcher:" + pager id + ":" + position; findFragmentByTag returns null
     * until that page's fragment has been made, so callers select the page first.
     */
    private static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryOpensChannelWithOneGridPerSubChannel() {
        MainActivity activity = home();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The category page shows 11 rows; the first row holds the category GridView, whose first
        // cell opens ChannelActivity.
        GridView categories = list(page(activity, 1), 11).getChildAt(0).findViewById(R.id.category);
        categories.performItemClick(categories.getChildAt(0), 0, 0);

        ChannelActivity channel = launchStarted(ChannelActivity.class);
        TabLayout tabs = channel.findViewById(R.id.tab);
        waitUntil("sub-channel tabs", () -> tabs.getTabCount() == 2);
        assertEquals("连衣裙", text(channel.getWindow().getDecorView(), R.id.app_title));
        assertEquals("长裙", tabs.getTabAt(0).getText());
        assertEquals("短裙", tabs.getTabAt(1).getText());
        // The first sub-channel page shows 10 products in a grid, and scrolling to the end loads a
        // second page of 1, for 11 in all.
        RecyclerView first = list(page(channel, 0), 10);
        assertEquals("夏季新款 长裙连衣裙 1号", text(first.getChildAt(0), R.id.title));
        assertTrue(first.getLayoutManager() instanceof GridLayoutManager);
        scrollToEnd(first, 11);
        tabs.getTabAt(1).select();
        // The second tab loads its own 4 products, independent of the first tab.
        list(page(channel, 1), 4);

        // The pager takes the page's view down and builds it again; the grid loads anew.
        Fragment sub = channel.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // commitNow applies the detach and the attach at once, so sub.getView() below is already
        // the rebuilt view; its count of 4 shows the reload neither doubled the rows nor lost
        // them.
        sub.getFragmentManager().beginTransaction().detach(sub).commitNow();
        sub.getFragmentManager().beginTransaction().attach(sub).commitNow();
        list(sub.getView(), 4);
    }

    /** The home list once recommends, banners and features (three parallel requests) are all shown. */
    private RecyclerView homeList() {
        home();
        // The 12 rows come from the recommend request; row 0 holds a ViewGroup whose first child
        // is the banner pager, and row 1 holds the feature grid.
        RecyclerView home = list(TabMainFragment.getInstance().getView(), 12);
        ViewGroup banner = (ViewGroup) home.<ViewGroup>findViewById(R.id.banner).getChildAt(0);
        // Banners and features arrive by their own requests, so 12 rows alone do not mean they are
        // shown yet.
        waitUntil("banners and features", () -> banner.getChildCount() > 0 && home.<GridView>findViewById(R.id.feature).getChildCount() == 4);
        return home;
    }

    @Test
    public void bannerTapShowsItsProductsPaged() {
        RecyclerView home = homeList();
        ViewPager banner = (ViewPager) ((ViewGroup) home.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();

        BannerActivity activity = launchStarted(BannerActivity.class);
        RecyclerView grid = list(activity.getWindow().getDecorView(), 10);
        assertEquals("夏季新款 长裙连衣裙 1号", text(grid.getChildAt(0), R.id.title));
        // Banner products page from 10 to 20 to 24: a second page of 10, then a last page of 4.
        scrollToEnd(grid, 20);
        scrollToEnd(grid, 24);
    }

    @Test
    public void featureTapsOpenListGridOrCategoryTabs() {
        RecyclerView home = homeList();
        GridView features = home.getChildAt(1).findViewById(R.id.feature);

        // The first feature opens FeatureActivity as a plain list of 10 rows, and scrolling loads
        // 10 more.
        features.performItemClick(features.getChildAt(0), 0, 0);
        FeatureActivity list = launchStarted(FeatureActivity.class);
        assertEquals("整点抢购", text(list.getWindow().getDecorView(), R.id.app_title));
        RecyclerView rows = list(list.getWindow().getDecorView(), 10);
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);
        scrollToEnd(rows, 20);

        // The second feature opens FeatureActivity laid out as a grid.
        features.performItemClick(features.getChildAt(1), 1, 1);
        FeatureActivity grid = launchStarted(FeatureActivity.class);
        assertTrue(list(grid.getWindow().getDecorView(), 10).getLayoutManager() instanceof GridLayoutManager);

        // The third feature opens ChannelFeatureActivity, which has four category tabs.
        features.performItemClick(features.getChildAt(2), 2, 2);
        ChannelFeatureActivity channels = launchStarted(ChannelFeatureActivity.class);
        TabLayout tabs = channels.findViewById(R.id.tab);
        waitUntil("category tabs", () -> tabs.getTabCount() == 4);
        assertEquals("连衣裙", tabs.getTabAt(0).getText());
        assertEquals("茶饮", tabs.getTabAt(3).getText());
        tabs.getTabAt(3).select();
        RecyclerView products = list(page(channels, 3), 2);
        assertEquals("夏季新款 绿茶茶饮 2号", text(products.getChildAt(0), R.id.title));
        ViewGroup refresh = page(channels, 3).findViewById(R.id.refresh);
        // Child 1 of the refresh layout is its header, whose text shows the pull state.
        TextView header = (TextView) refresh.getChildAt(1);
        // While the refresh runs, the header reads 正在刷新...; it returns to 下拉刷新 when done, and the
        // count stays 2, so a refresh replaces the rows rather than adding to them.
        pull(refresh);
        assertEquals("正在刷新...", header.getText().toString());
        waitUntil("refresh done", () -> "下拉刷新".equals(header.getText().toString()));
        assertEquals(2, products.getAdapter().getItemCount());
        // A refresh that fails because the server is down must still return the header to idle and
        // keep the 2 products.
        int port = server.port();
        server.stop();
        try {
            pull(refresh);
            waitUntil("failed refresh done", () -> "下拉刷新".equals(header.getText().toString()));
        } finally {
            server = StubServer.start(port);
        }
        assertEquals(2, products.getAdapter().getItemCount());

        // Ids are numbers: "10" opens the category tabs as "2" does.
        ((Feature) features.getAdapter().getItem(3)).id = "10";
        features.performItemClick(features.getChildAt(3), 3, 3);
        launchStarted(ChannelFeatureActivity.class);
    }

    @Test
    public void recommendTapShowsHeaderAndProductsThatOpenDetail() {
        home();
        RecyclerView home = list(TabMainFragment.getInstance().getView(), 12);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row 2
        // is scrolled into view and idle() lets layout run before the tap.
        home.scrollToPosition(2);
        idle();
        home.findViewHolderForAdapterPosition(2).itemView.performClick();

        RecommendActivity activity = launchStarted(RecommendActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("悦动数码", text(root, R.id.app_title));
        // 6 rows: row 0 is the header with the description and the time left, and the products
        // follow it.
        RecyclerView rows = list(root, 6);
        assertEquals("悦动数码 精选专场第1期", text(rows.getChildAt(0), R.id.desc));
        assertEquals("14小时后将结束", text(rows.getChildAt(0), R.id.remian_time));
        assertEquals("夏季新款 长裙连衣裙 1号", text(rows.getChildAt(1), R.id.title));

        rows.getChildAt(1).performClick();
        ProductDetailActivity detail = launchStarted(ProductDetailActivity.class);
        // A product row tap passes that Product as the "product" extra.
        assertEquals(1001L, ((Product) detail.getIntent().getParcelableExtra("product")).productId);
    }

    private static void waitForNoNetwork(View root) {
        // Searching inside loadingLayout finds the no_network view of this screen's own loading
        // layout.
        View noNetwork = root.findViewById(R.id.loadingLayout).findViewById(R.id.no_network);
        waitUntil("no-network view", () -> noNetwork.getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverDownShowsNoNetworkAndRetryLoads() {
        // Init must finish while the server is up; only the home screen's own requests should
        // fail.
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        int port = server.port();
        server.stop();
        MainActivity activity = home();
        View homeRoot = TabMainFragment.getInstance().getView();
        waitForNoNetwork(homeRoot);
        server = StubServer.start(port);
        // After the restart, retry loads the full 12-row home list.
        homeRoot.findViewById(R.id.retry).performClick();
        GridView features = list(homeRoot, 12).getChildAt(1).findViewById(R.id.feature);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        GridView categories = list(page(activity, 1), 11).getChildAt(0).findViewById(R.id.category);

        // Stopped again so the two screens opened next both fail their first load.
        server.stop();
        features.performItemClick(features.getChildAt(2), 2, 2);
        ChannelFeatureActivity feature = launchStarted(ChannelFeatureActivity.class);
        waitForNoNetwork(feature.getWindow().getDecorView());
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        ChannelActivity channel = launchStarted(ChannelActivity.class);
        waitForNoNetwork(channel.getWindow().getDecorView());

        server = StubServer.start(port);
        // The feature screen retries through its retry button, and the channel screen through a
        // click on its whole loadingLayout; both must then build their tabs.
        feature.findViewById(R.id.retry).performClick();
        channel.findViewById(R.id.loadingLayout).performClick();
        TabLayout featureTabs = feature.findViewById(R.id.tab);
        TabLayout channelTabs = channel.findViewById(R.id.tab);
        waitUntil("tabs after retry", () -> featureTabs.getTabCount() == 4 && channelTabs.getTabCount() == 2);
    }
}
