/*
 * Opens product detail screens from search results and from the compare screen, then checks the
 * web view URL, whether the compare button shows, back navigation through web history, and the
 * rebate sign-in and order upload that follow a trade callback. openDetail taps a row, takes the
 * started ProductDetailActivity and checks its title. listOf waits for an exact product count and
 * then lets layout run. The second test drives a payment by calling the trade library's callback
 * directly and then reads the uploaded rebates back through NetService.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.net.NetService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailActivityTest extends AppTestCase {

    private ProductDetailActivity openDetail(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ProductDetailActivity detail = launchStarted(ProductDetailActivity.class);
        assertEquals("商品详情", ((TextView) detail.findViewById(R.id.app_title)).getText().toString());
        return detail;
    }

    private static RecyclerView listOf(Activity activity, int size) {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil("products", () -> list.getAdapter().getItemCount() == size);
        // Rows get view holders only after layout, and idle() lets that run so
        // findViewHolderForAdapterPosition does not return null.
        idle();
        return list;
    }

    @Test
    public void detailLoadsThroughTradeWalksBackThenClosesAndOffersPriceCompare() {
        SearchActivity search = launch(SearchActivity.class, new Intent(App.getInstance(), SearchActivity.class));
        search.<EditText>findViewById(R.id.content).setText("夏季");
        search.findViewById(R.id.search).performClick();
        RecyclerView results = listOf(search, 10);

        ProductDetailActivity tk = openDetail(results, 0);
        // The first result loads its item URL with ?from=tk and hides the compare button; the
        // second loads the plain item URL and shows it.
        assertEquals(server.baseUrl() + "item/1001?from=tk", shadowOf((WebView) tk.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, tk.findViewById(R.id.comp_price).getVisibility());

        ProductDetailActivity detail = openDetail(results, 1);
        WebView web = detail.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "item/1005", shadowOf(web).getLastLoadedUrl());
        View compare = detail.findViewById(R.id.comp_price);
        assertEquals(View.VISIBLE, compare.getVisibility());
        compare.performClick();
        // Compare opens CompPriceActivity with 7 similar products.
        RecyclerView similar = listOf(launchStarted(CompPriceActivity.class), 7);
        assertEquals("经典 短袖T恤 2号", ((TextView) similar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // history: the product page, then a page the user followed from it
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "shop/5001");
        // While a history entry is left, back steps the web view back to item/1005 and keeps the
        // activity; the next back finishes it.
        detail.findViewById(R.id.back).performClick();
        assertEquals(server.baseUrl() + "item/1005", web.getUrl());
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rebateProductSignsInFirstThenOpensAndAPaidOrderUploadsOneRebatePerOrder() {
        Intent intent = new Intent(App.getInstance(), CompPriceActivity.class);
        intent.putExtra("product", new Product(1005L));
        RecyclerView similar = listOf(launch(CompPriceActivity.class, intent), 7);
        View rebate = similar.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 of the similar list carries a rebate label, and uid is empty, meaning no user is
        // signed in yet.
        assertEquals("购买返3.19元现金", ((TextView) rebate.findViewById(R.id.rebate)).getText().toString());
        assertEquals("", App.getInstance().uid);
        // ANDROID_ID is given a value before the tap that signs in.
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "5c1f2a9d7e3b4806");

        // A tap on a rebate product while signed out first signs in (uid becomes 10001 and a
        // success toast shows), then opens its detail for product 1002.
        rebate.performClick();
        assertEquals("10001", App.getInstance().uid);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        ProductDetailActivity detail = launchStarted(ProductDetailActivity.class);
        assertEquals(1002L, ((Product) detail.getIntent().getParcelableExtra("product")).productId);

        AlibcTradeResult paid = new AlibcTradeResult();
        paid.payResult.paySuccessOrders.add("T-1");
        paid.payResult.paySuccessOrders.add("T-2");
        // Fires the trade success callback with two paid orders, T-1 and T-2.
        AlibcTrade.callback.onTradeSuccess(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The payment toast shows at once, while the rebate toasts come later, one per order, so
        // the wait is for exactly two more.
        int shown = ShadowToast.shownToastCount();
        waitUntil("two rebate toasts", () -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("你收到3.19元预期返利，快去看看吧", ShadowToast.getTextOfLatestToast());
        List<String> orders = new ArrayList<>();
        // Blocks on the first result of fetchRebate for user 10001, so the check sees both orders
        // stored with a rebate of 3.19.
        for (Rebate r : NetService.getInstance().getBaseService().fetchRebate("10001", 0, 0).toBlocking().first().items) {
            orders.add(r.orderid + " " + r.rebate);
        }
        assertTrue(orders.toString(), orders.contains("T-1 3.19") && orders.contains("T-2 3.19"));
    }
}
