// Stand-in for the Baichuan trade SDK's orders page for one order state.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int type, boolean allOrders) {
        super(base() + "orders?type=" + type + "&all=" + allOrders);
    }
}
