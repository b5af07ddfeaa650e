/*
 * Tests for the bottom tabs of MainActivity other than home (boutique, coupon and category), and
 * for how the shared tab fragments behave across two MainActivity instances. openTab launches
 * MainActivity, taps a tab in the tab bar and idles. Each tab fragment is reached through
 * getInstance(), and its first page through the FragmentPagerAdapter tag in that fragment's child
 * manager. Because getInstance() returns one fragment that outlives an activity, the last test
 * checks that the fragments drop their views when the activity is destroyed and rebuild them in
 * the next activity.
 */
package com.calvomex.aitao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.ChannelActivity;
import com.calvomex.aitao.ui.CouponActivity;
import com.calvomex.aitao.ui.MainActivity;
import com.calvomex.aitao.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TabsTest extends AppTestCase {

    /**
     * Idling lets the tab's fragment transaction and view creation run, so getInstance().getView()
     * is set when the test reads it.
     */
    private void openTab(int tabId) {
        launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class))
                .findViewById(R.id.tabbar).findViewById(tabId).performClick();
        idle();
    }

    /** The page fragment of the first tab, by the tag FragmentPagerAdapter gives it. */
    private static View firstPage(Fragment tabs) {
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
    }

    /**
     * Joins the tab titles with commas, without a trailing separator.
     */
    private static String tabTitles(View root) {
        TabLayout tabs = root.findViewById(R.id.tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /**
     * The row is scrolled into view and the looper idled so that a view holder exists at that
     * position; otherwise the lookup returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The count is taken before scrolling. The wait passes only once the next page has been
     * appended, and it times out if no further page comes.
     */
    private static void scrollToEnd(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        list.smoothScrollToPosition(count - 1);
        waitUntil("next page", () -> list.getAdapter().getItemCount() > count);
    }

    @Test
    public void boutiqueTabShowsChannelTabsWithPagedRefreshableGrids() {
        openTab(R.id.boutique);
        View root = BoutiqueFragment.getInstance().getView();
        waitUntil("boutique channels", () -> root.<TabLayout>findViewById(R.id.tab).getTabCount() > 0);
        assertEquals("简衣社,悦动数码", tabTitles(root));

        View page = firstPage(BoutiqueFragment.getInstance());
        waitUntil("first page", () -> page.<RecyclerView>findViewById(R.id.recycleview).getAdapter() != null);
        idle();
        RecyclerView grid = page.findViewById(R.id.recycleview);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("夏季新款 长裙连衣裙 1号", text(grid, 0, R.id.title));

        // A refresh asks for the first page again, which holds nothing new here.
        refresh(page);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("夏季新款 长裙连衣裙 1号", text(grid, 0, R.id.title));

        // The first page load puts the eleventh item at row 10. After a second load, the grid
        // holds 25 rows.
        scrollToEnd(grid);
        assertEquals("轻薄 长袖T恤 11号", text(grid, 10, R.id.title));
        scrollToEnd(grid);
        assertEquals(25, grid.getAdapter().getItemCount());

        // The pager takes the page's view down and builds it again; the grid loads anew.
        Fragment tab = BoutiqueFragment.getInstance().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // Detaching and then attaching with commitNow tears down and rebuilds the page's view
        // right away. The new grid starts over at the 10 rows of page one instead of keeping 25.
        tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
        RecyclerView again = tab.getView().findViewById(R.id.recycleview);
        waitUntil("grid again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 10);
    }

    /** Pulls the page's refresh layout and waits until its header is back at rest. */
    private static void refresh(View page) {
        TextView header = (TextView) page.<ViewGroup>findViewById(R.id.refresh).getChildAt(1);
        pull(page.findViewById(R.id.refresh));
        assertEquals("正在刷新...", header.getText().toString());
        waitUntil("refresh done", () -> "下拉刷新".equals(header.getText().toString()));
    }

    @Test
    public void couponTabShowsCategoryTabsWithPagedListsAndATapOpensTheCouponPage() {
        openTab(R.id.coupon);
        View root = TabCouponFragment.getInstance().getView();
        waitUntil("coupon categories", () -> root.<TabLayout>findViewById(R.id.tab).getTabCount() > 0);
        assertEquals("女装,数码,美食", tabTitles(root));

        View page = firstPage(TabCouponFragment.getInstance());
        RecyclerView list = page.findViewById(R.id.recycleview);
        waitUntil("first page", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        idle();
        // Row 0 of the coupon list shows the coupon amount and the price after the coupon, as
        // formatted strings.
        assertEquals("可领5元优惠券", text(list, 0, R.id.coupon_money));
        assertEquals("券后42.90", text(list, 0, R.id.promotion_price));

        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());

        // The list goes back to row 0 before the pull. After the refresh the count stays at 20, so
        // refreshing the first page leaves the page loaded later in place.
        list.scrollToPosition(0);
        idle();
        refresh(page);
        assertEquals(20, list.getAdapter().getItemCount());

        // Tapping the first coupon opens CouponActivity, whose WebView loads the base URL plus
        // "coupon/" plus the item id, here 1001.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CouponActivity coupon = launchStarted(CouponActivity.class);
        assertEquals("领取优惠券", ((TextView) coupon.findViewById(R.id.app_title)).getText().toString());
        assertEquals(server.baseUrl() + "coupon/1001",
                shadowOf((WebView) coupon.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void categoryTabGridsEveryChannelsCategoriesAndOpensChannelOrSearch() {
        openTab(R.id.category);
        View root = CategoryFragment.getInstance().getView();
        RecyclerView grid = root.findViewById(R.id.recycleview);
        waitUntil("categories", () -> grid.getAdapter() != null);
        idle();
        // The grid lists all 7 categories across every channel; the last one, at position 6, is
        // "茶饮".
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals("茶饮", text(grid, 6, R.id.text));

        // The row at position 3 is category "21" of channel "2", and both are passed to
        // ChannelActivity as string extras.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        ChannelActivity channel = launchStarted(ChannelActivity.class);
        assertEquals("2", channel.getIntent().getStringExtra("channel"));
        assertEquals("21", channel.getIntent().getStringExtra("category"));
        assertEquals("耳机", ((TextView) channel.findViewById(R.id.app_title)).getText().toString());

        root.findViewById(R.id.search).performClick();
        launchStarted(SearchActivity.class);
    }

    @Test
    public void sharedTabsLetGoOfAClosedMainActivityAndShowAgainInTheNext() {
        waitUntil("init", () -> !App.getInstance().channels.isEmpty());
        // The activity is built directly instead of through launch, so that the test holds its
        // controller and can destroy this one activity later.
        ActivityController<MainActivity> first = Robolectric
                .buildActivity(MainActivity.class, new Intent(App.getInstance(), MainActivity.class)).setup();
        // home() returns -1 while the home list has no adapter, so the wait passes only once all
        // 12 rows are present.
        waitUntil("home", () -> home() == 12);
        for (int tab : new int[] {R.id.boutique, R.id.category}) {
            first.get().findViewById(R.id.tabbar).findViewById(tab).performClick();
            idle();
        }
        // The fields of the shared fragments are read directly to confirm that both tabs have
        // built their views before the activity is destroyed.
        waitUntil("tabs", () -> BoutiqueFragment.getInstance().mTablayout.getTabCount() == 2
                && CategoryFragment.getInstance().mRecycleView.getAdapter() != null);
        // After the activity is destroyed and the looper idles, the shared fragments have set
        // their view fields to null, so they hold no views of the closed activity.
        first.pause().stop().destroy();
        idle();
        assertNull(MainFragment.getInstance().mViewPager);
        assertNull(BoutiqueFragment.getInstance().mViewPager);
        assertNull(CategoryFragment.getInstance().mRecycleView);

        // A new MainActivity reuses the same fragment instances, and both the home list and the
        // boutique tabs fill again.
        openTab(R.id.boutique);
        waitUntil("home again", () -> home() == 12);
        waitUntil("boutique again", () -> BoutiqueFragment.getInstance().mTablayout.getTabCount() == 2);
    }

    /** The rows the shared home list shows, or -1 while it has no adapter. */
    private static int home() {
        RecyclerView list = TabMainFragment.getInstance().getView().findViewById(R.id.recycleview);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
