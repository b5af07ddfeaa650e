/*
 * Checks adapter and bean rules against the StubServer started by AppTestCase: remaining-time
 * texts of two adapters, header offset and duplicate dropping in CommProductAdapter, and equality
 * and hash of Product and Coupon after a Parcel round trip. Adapter cases are bound by hand,
 * without a RecyclerView.
 */
package com.calvomex.aitao.adapter;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Coupon;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdapterRulesTest extends AppTestCase {
    private static final long HOUR = 3600_000L;

    /**
     * Creates a holder for the item's view type in a throwaway parent, binds it, and reads one
     * TextView; no layout pass is involved.
     */
    private static String bind(RecyclerView.Adapter adapter, int position, int textId) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(App.getInstance()),
                adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    private static Recommend endingIn(long millis) {
        Recommend recommend = new Recommend();
        // End times are relative to now, and the half hour added in the tests keeps the seconds a
        // run takes from dropping a value to the next lower hour.
        recommend.endTime = System.currentTimeMillis() + millis;
        return recommend;
    }

    private static String mainTime(long millis) {
        MainAdapter adapter = new MainAdapter(App.getInstance());
        adapter.addRecommend(Arrays.asList(endingIn(millis)));
        // Position 2 is where the test expects the one added recommendation.
        return bind(adapter, 2, R.id.remain_time);
    }

    private static String recommendTime(long millis) {
        return bind(new RecommendAdapter(App.getInstance(), endingIn(millis)), 0, R.id.remian_time);
    }

    @Test
    public void timeLeftTexts() {
        // Traced: 50.5 h shows 2 days 2 hours, 24.5 h shows only the day since the hour part is 0,
        // and under an hour or past the end gives the same text.
        assertEquals("剩余2天2小时", mainTime(50 * HOUR + HOUR / 2));
        assertEquals("剩余1天", mainTime(24 * HOUR + HOUR / 2));
        assertEquals("剩余5小时", mainTime(5 * HOUR + HOUR / 2));
        assertEquals("即将过期", mainTime(HOUR / 2));
        assertEquals("即将过期", mainTime(-HOUR));

        // This adapter keeps a zero hour part, as at 48.5 h, and uses other texts below a day and
        // below an hour.
        assertEquals("剩余2天2小时", recommendTime(50 * HOUR + HOUR / 2));
        assertEquals("剩余2天0小时", recommendTime(48 * HOUR + HOUR / 2));
        assertEquals("5小时后将结束", recommendTime(5 * HOUR + HOUR / 2));
        assertEquals("即将已过期", recommendTime(HOUR / 2));
        assertEquals("即将已过期", recommendTime(-HOUR));
    }

    private static List<Product> products(long... ids) {
        List<Product> list = new ArrayList<>();
        for (long id : ids) {
            Product product = new Product(id);
            product.productTitle = "p" + id;
            list.add(product);
        }
        return list;
    }

    @Test
    public void commProductAdapterOffsetsByHeaderAndDropsDuplicates() {
        CommProductAdapter adapter = new CommProductAdapter(App.getInstance(), products(1, 2));
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        assertEquals("p1", bind(adapter, 0, R.id.title));
        adapter.addHeader(new View(App.getInstance()));
        assertEquals(3, adapter.getItemCount());
        // With a header at position 0 every product row moves down by one.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals("p1", bind(adapter, 1, R.id.title));

        // Trace from p1, p2 behind the header: adding 2 and 3 appends only 3, one row inserted at
        // 3; adding 4, 3, 1, 5 in front keeps 4 and 5 in order, two rows at 1; adding 5 and 1 at
        // the end adds and reports nothing.
        adapter.addLast(products(2, 3));
        adapter.addFirst(products(4, 3, 1, 5));
        adapter.addLast(products(5, 1));
        // products builds new objects, so this list check relies on Product.equals.
        assertEquals(products(4, 5, 1, 2, 3), adapter.getDataSource());
        assertEquals(Arrays.asList(3, 1, 1, 2), inserted);
        assertEquals("p4", bind(adapter, 1, R.id.title));
        assertEquals("p3", bind(adapter, 5, R.id.title));
    }

    private static <T extends Parcelable> T throughAParcel(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The lists tell items apart by equals; a copy sent through an Intent must still match and hash alike. */
    @Test
    public void productsAndCouponsStayEqualWithTheSameHashThroughAParcel() {
        Product product = NetService.getInstance().getNetService().fetchChannelProduct("3", 1).toBlocking().first().get(0);
        Product productCopy = throughAParcel(product, Product.CREATOR);
        assertEquals(product, productCopy);
        assertEquals(product.hashCode(), productCopy.hashCode());

        Coupon coupon = NetService.getInstance().getBaseService().fetchCouponsByCid("1", 0).toBlocking().first().items.get(0);
        Coupon couponCopy = throughAParcel(coupon, Coupon.CREATOR);
        assertEquals(coupon, couponCopy);
        // Clearing pic must leave the hash unchanged, so Coupon's hash ignores the picture.
        couponCopy.pic = null;
        assertEquals(coupon.hashCode(), couponCopy.hashCode());
    }
}
