/*
 * Drives each presenter's paging against the test server, with the test itself acting as every
 * view those presenters call back. Each list callback records the list's size in pages, and each
 * error callback records -1. pages(call, untilHide) notes the current length of pages and the hide
 * count, runs one request, waits for a new entry (or, for ChannelPresenter, a new hide), and
 * returns only the entries that call added. The first test checks that an empty or failed page
 * does not move a presenter past it, so the next call asks for the same page again. The second
 * test checks that after an empty page the next call starts at page 0, and what comes back once a
 * page field is forced high by reflection.
 */
package com.calvomex.aitao.presenter;

import static org.junit.Assert.assertEquals;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.view.IChannelView;
import com.calvomex.aitao.view.IFeatureView;
import com.calvomex.aitao.view.IMainView;
import com.calvomex.aitao.view.IRebateView;
import com.calvomex.aitao.view.ISearchView;
import com.calvomex.aitao.view.ITabView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/** The test is the presenters' view: each delivered page adds its size, each failure -1. */
public class PresenterPagingTest extends AppTestCase
        implements IMainView, IFeatureView, ITabView, IChannelView, ISearchView, IRebateView {
    /**
     * Shared by every presenter in a test, so requests must run one after another for the slices
     * to belong to the right call.
     */
    private final List<Integer> pages = new ArrayList<>();
    /**
     * ChannelPresenter calls hide() at the end of each request, even when it delivers no list,
     * which is why its calls are waited on by this count.
     */
    private int hides;

    /** Runs the call and returns the sizes it delivered; ChannelPresenter's end is its hide(). */
    private List<Integer> pages(Runnable call, boolean untilHide) {
        // from and hidden mark the state before the call, so both the wait and the returned slice
        // see only what this call added.
        int from = pages.size(), hidden = hides;
        call.run();
        waitUntil("answer", () -> untilHide ? hides > hidden : pages.size() > from);
        // Copied, because subList is a view of pages, and later additions to pages would break it.
        return new ArrayList<>(pages.subList(from, pages.size()));
    }

    /**
     * Waits after every call before the next one, so requests never overlap and the sizes come
     * back in call order.
     */
    private List<Integer> pages(Runnable call, int times) {
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            sizes.addAll(pages(call, false));
        }
        return sizes;
    }

    /**
     * getDeclaredField only looks at the presenter's own class, so the named field must be
     * declared there and not in a superclass.
     */
    private static void setPage(Object presenter, String field, int page) throws Exception {
        Field f = presenter.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(presenter, page);
    }

    @Test
    public void emptyPageOrFailureKeepsThePage() {
        BannerPresenter banner = new BannerPresenter(this, 3);
        // Banner pages are 10, then 2, then 0 twice; the second 0 shows that after an empty page
        // the same page is asked for again.
        assertEquals(Arrays.asList(10, 2, 0, 0), pages(banner::fetchBannerProducts, 4));
        SearchPresenter search = new SearchPresenter(this);
        // Search follows the same pattern with two full pages of 10, then 2, then empty twice.
        assertEquals(Arrays.asList(10, 10, 2, 0, 0), pages(() -> search.search("夏季"), 5));

        MainPresenter main = new MainPresenter(this);
        assertEquals(Arrays.asList(10), pages(main::fetchRecommend, 1));
        int port = server.port();
        server.stop();
        // With the server down, the failure callback records -1.
        assertEquals(Arrays.asList(-1), pages(main::fetchRecommend, 1));
        server = StubServer.start(port);
        // After the restart the next page is 2, the one after the first 10, so the failed call did
        // not advance the page; an empty page follows.
        assertEquals(Arrays.asList(2, 0), pages(main::fetchRecommend, 2));

        App.getInstance().user = new User();
        App.getInstance().user.uid = "10001";
        RebatePresenter rebates = new RebatePresenter(this, 0);
        // A refresh asks for page 0; made first, it counts as that page, so paging goes on after it.
        Runnable refresh = () -> rebates.fetchDataFromServer(true);
        // The refresh returns 5 rebates for user 10001, and the following non-refresh calls get
        // empty pages.
        assertEquals(Arrays.asList(5), pages(refresh, 1));
        assertEquals(Arrays.asList(0, 0), pages(() -> rebates.fetchDataFromServer(false), 2));
        // A second refresh fetches page 0 again and returns the same 5.
        assertEquals(Arrays.asList(5), pages(refresh, 1));
    }

    @Test
    public void emptyPageRestartsAtZeroAndPagesWrap() throws Exception {
        FeaturePresenter feature = new FeaturePresenter(this, "2");
        // Feature pages are 6, then empty, then 6 again, because after the empty page the next
        // request starts at page 0.
        assertEquals(Arrays.asList(6, 0, 6), pages(feature::fetchProductByFeature, 3));
        setPage(feature, "mPage", 199);
        // With mPage at 199 the next call is empty, and the one after restarts at 0 and gets 6.
        assertEquals(Arrays.asList(0, 6), pages(feature::fetchProductByFeature, 2));
        setPage(feature, "mPage", 200);
        // With mPage at 200 the very first call already returns a full 6.
        assertEquals(Arrays.asList(6), pages(feature::fetchProductByFeature, 1));

        TabPresenter tab = new TabPresenter(this, new Channel("美食", "3"));
        // Tab pages are 10, then 3, then empty, then 10 from page 0 again; with mPage at 500 a
        // call still gets 10.
        assertEquals(Arrays.asList(10, 3, 0, 10), pages(() -> tab.fetchDataFromServer(false), 4));
        setPage(tab, "mPage", 500);
        assertEquals(Arrays.asList(10), pages(() -> tab.fetchDataFromServer(false), 1));

        TabBoutiquePresenter boutique = new TabBoutiquePresenter(this, new Channel("悦动数码", "102"));
        // Boutique pages are 10, 10, 2, then empty, then 10 again; mPage at 500 also gives 10.
        assertEquals(Arrays.asList(10, 10, 2, 0, 10), pages(() -> boutique.fetchDataFromServer(false), 5));
        setPage(boutique, "mPage", 500);
        assertEquals(Arrays.asList(10), pages(() -> boutique.fetchDataFromServer(false), 1));

        // This presenter's page field is named "page", not "mPage".
        ChannelPresenter channel = new ChannelPresenter(this, "2", "21", "");
        Runnable next = () -> channel.fetchDataFromServer(false);
        assertEquals(Arrays.asList(10), pages(next, true));
        assertEquals(Arrays.asList(1), pages(next, true));
        // The third call ends with hide() but calls none of the list callbacks, so its slice is
        // empty; the fourth call starts over with 10.
        assertEquals(Arrays.asList(), pages(next, true));
        assertEquals(Arrays.asList(10), pages(next, true));
        setPage(channel, "page", 500);
        assertEquals(Arrays.asList(10), pages(next, true));
    }

    /**
     * Callbacks that do not affect paging do nothing; hasData() and getDataSourceSize() report an
     * empty view to any presenter that asks.
     */
    @Override public void showLoadingView() {}
    @Override public void stopLoadingView() {}
    @Override public void showRetry() { pages.add(-1); }
    @Override public void hide() { hides++; }
    @Override public void showBanner(List<Banner> banners) {}
    @Override public void showFeature(List<Feature> features) {}
    @Override public void showRecommend(List<Recommend> recommends) { pages.add(recommends.size()); }
    @Override public void onError() { pages.add(-1); }
    @Override public void onComplete(List<Product> products) { pages.add(products.size()); }
    @Override public boolean hasData() { return false; }
    @Override public void onResult(boolean refresh, List<Product> products) { pages.add(products.size()); }
    @Override public List<Category> getCategoryDataSource() { return null; }
    @Override public void onResult(boolean refresh, List<Product> products, List<Channel> channels) { pages.add(products.size()); }
    @Override public void onResult(List<Product> products) { pages.add(products.size()); }
    @Override public int getDataSourceSize() { return 0; }
    @Override public void hideLoading() {}
    @Override public void showLoading() {}
    @Override public void onSuccess(List<Rebate> rebates, boolean refresh) { pages.add(rebates.size()); }
}
