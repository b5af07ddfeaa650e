package com.calvomex.aitao.ui;

import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.calvomex.aitao.bean.Shop;

/**
 * Opens the page of the "shop" extra, by its id, inside the WebView the way CouponActivity opens a
 * coupon.
 */
public class ShopDetailActivity extends CouponActivity {

    @Override
    protected String getPageTitle() {
        Shop shop = getIntent().getParcelableExtra("shop");
        return shop.name;
    }

    @Override
    protected AlibcBasePage getPage() {
        Shop shop = getIntent().getParcelableExtra("shop");
        return new AlibcShopPage(shop.id);
    }
}
