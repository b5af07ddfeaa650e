// Stand-in for the Baichuan trade SDK's item detail page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    public AlibcDetailPage(String itemId) {
        super(base() + "item/" + itemId);
    }
}
