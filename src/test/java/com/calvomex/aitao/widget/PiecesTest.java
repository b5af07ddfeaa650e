/*
 * Exercises small UI pieces and network calls against the test server: the product dialog, the
 * more-actions popup, the join toast, the recommended-products adapter, the notice presenter and
 * fetchMain. Products are built with image URLs on that server, AboutUsActivity serves as the
 * window owner, and asynchronous answers are awaited with waitUntil before any assertion.
 */
package com.calvomex.aitao.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.RecommendProductAdapter;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.listener.OnMainListener;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.presenter.NoticePresenter;
import com.calvomex.aitao.ui.AboutUsActivity;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.ProductDetailActivity;
import com.calvomex.aitao.view.INoticeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PiecesTest extends AppTestCase {

    /**
     * The image URL points at the test server, so image loads are answered there.
     */
    private static Product product(long id, String title, float promotionPrice) {
        Product product = new Product(id);
        product.productTitle = title;
        product.promotionPrice = promotionPrice;
        product.url = server.baseUrl() + "img/p/" + id + ".png";
        return product;
    }

    private AboutUsActivity host() {
        return launch(AboutUsActivity.class, new Intent(App.getInstance(), AboutUsActivity.class));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void messageDialogShowsTheProductAndCloses() {
        MessageDialog dialog = new MessageDialog(host());
        dialog.bindProduct(product(1001, "夏季新款 长裙连衣裙 1号", 47.9f));
        dialog.show();
        assertEquals("夏季新款 长裙连衣裙 1号", text(dialog.getWindow().getDecorView(), R.id.product_title));
        // The dialog prefixes ￥ and shows 47.9f as "47.9", without padding to two decimals.
        assertEquals("￥47.9", text(dialog.getWindow().getDecorView(), R.id.price));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void morePopupWindowSharesFeedsBackAndBuysThenCloses() {
        AboutUsActivity activity = host();
        MorePopupWindow popup = new MorePopupWindow(activity, product(1001, "p", 1f));
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] feedback = {false};
        popup.bindFeedbackListener(() -> feedback[0] = true);
        // The analytics event list is static and keeps growing across tests, so it is emptied
        // before counting.
        MobclickAgent.events.clear();
        for (int id : new int[]{R.id.share, R.id.feedback_buy, R.id.feedback}) {
            // Each button closes the popup, so it is shown again before every click.
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            popup.getContentView().findViewById(id).performClick();
            assertFalse(popup.isShowing());
        }
        assertTrue(feedback[0]);
        // Share and buy log one event each; feedback logs none but calls the bound listener, which
        // sets the flag.
        assertEquals(Arrays.asList("share", "buy_server"), MobclickAgent.events);
    }

    @Test
    public void customToastTellsWhoJoinedSecondsAgo() {
        CustomToast toast = new CustomToast(App.getInstance());
        toast.bindData(server.baseUrl() + "img/avatar/10001.png", "淘淘");
        toast.show();
        String info = text(ShadowToast.getLatestToast().getView(), R.id.info);
        // The text expects the name, two spaces, then a single digit of seconds before 秒前开团了>.
        assertTrue(info, info.matches("淘淘  在[0-9]秒前开团了>"));
    }

    @Test
    public void recommendProductAdapterShowsProductsAndOpensTheirDetail() {
        AboutUsActivity activity = host();
        RecommendProductAdapter adapter = new RecommendProductAdapter(activity, null);
        adapter.add(new ArrayList<>(Arrays.asList(product(1001, "一号", 47.9f), product(1002, "二号", 39.9f))));
        assertEquals(2, adapter.getItemCount());
        RecommendProductAdapter.RecommendViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("二号", text(holder.itemView, R.id.title));
        // The list row shows the promotion price without the ￥ sign the dialog adds.
        assertEquals("39.9", text(holder.itemView, R.id.promotionPrice));
        holder.itemView.performClick();
        // The click at position 1 is expected to start the detail screen with that row's product,
        // id 1002, as the "product" extra.
        ProductDetailActivity detail = launchStarted(ProductDetailActivity.class);
        assertEquals(1002L, ((Product) detail.getIntent().getParcelableExtra("product")).productId);
    }

    @Test
    public void noticePresenterDeliversTheNoticeText() {
        List<String> notice = new ArrayList<>();
        new NoticePresenter(new INoticeView() {
            public void onComplete(String content) { notice.add(content); }
            public void showLoadingView() { }
            public void stopLoadingView() { }
            // Recording "retry" ends the wait on failure too, and the equality below then fails.
            public void showRetry() { notice.add("retry"); }
            public void hide() { }
        }).fetchNotice();
        waitUntil("notice", () -> !notice.isEmpty());
        assertEquals(Arrays.asList("欢迎使用：购买返利商品，订单结算后可申请提现，提现金额为20元的整数倍。"), notice);
    }

    @Test
    public void fetchMainDeliversBannersFeaturesAndProducts() {
        List<Object> answer = new ArrayList<>();
        NetService.getInstance().fetchMain(new OnMainListener() {
            public void onComplete(List<Banner> banners, List<Feature> features, List<Product> products) {
                answer.addAll(Arrays.asList(banners, features, products));
            }

            // Recording "error" ends the wait on failure, and the size check of 3 then fails.
            public void onError() { answer.add("error"); }
        });
        waitUntil("home data", () -> !answer.isEmpty());
        assertEquals(3, answer.size());
        // The three lists were appended in order, so these unchecked casts follow banners,
        // features, products.
        assertEquals(server.baseUrl() + "img/banner/1.png", ((List<Banner>) answer.get(0)).get(0).imgUrl);
        assertEquals("疯狂抢购", ((List<Feature>) answer.get(1)).get(1).name);
        assertEquals(10, ((List<Product>) answer.get(2)).size());
    }
}
