// Stand-in for the Baichuan trade SDK's cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {

    public AlibcMyCartsPage() {
        super(base() + "carts");
    }
}
