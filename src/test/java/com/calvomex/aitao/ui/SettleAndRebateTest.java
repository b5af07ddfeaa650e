/*
 * Tests for the withdrawal-record screen and the rebate-order pages, both reached from the user
 * center in MainActivity. tapInUserCenter sets the signed-in user's uid and then taps a
 * user-center item, so the screen opened queries the stub server with that uid. Uid 10001 has data
 * and 10002 has none. The user-center view is kept in a field, so MainActivity is launched only
 * once per test and later taps reuse it. The error test stops the server and restarts it on the
 * same port in a finally block.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.fragment.UserCenterFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SettleAndRebateTest extends AppTestCase {

    /**
     * Holds the user-center view of the MainActivity launched in the current test; it is null
     * until the first tap.
     */
    private View mUserCenter;

    /**
     * The App user is replaced before every tap, so each screen opened reads whichever uid was set
     * just before it.
     */
    private void tapInUserCenter(String uid, int item) {
        User user = new User();
        user.uid = uid;
        App.getInstance().user = user;
        if (mUserCenter == null) {
            launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class))
                    .findViewById(R.id.user_center).performClick();
            mUserCenter = UserCenterFragment.getInstance().getView();
        }
        mUserCenter.findViewById(item).performClick();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The fragments come back in the order the RebateActivity pager adds them: index 0 is the
     * "mine" tab and index 1 is the friends tab, matching the tab titles checked below.
     */
    private List<Fragment> rebatePages(String uid) {
        tapInUserCenter(uid, R.id.rebate_list);
        return launchStarted(RebateActivity.class).getSupportFragmentManager().getFragments();
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycleview);
    }

    private static TextView tip(Fragment page) {
        return page.getView().findViewById(R.id.empty);
    }

    @Test
    public void withdrawalRecordsAreListedOrToastedWhenNone() {
        tapInUserCenter("10001", R.id.settle);
        RecyclerView list = launchStarted(SettleActivity.class).findViewById(R.id.recycle_view);
        // Uid 10001 has two records: row 0 is a failed withdrawal, and row 1 is a successful one
        // of 20 with its timestamp.
        waitUntil("records", () -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("提现失败", text(list, 0, R.id.settle_status));
        assertEquals("提现成功", text(list, 1, R.id.settle_status));
        assertEquals("20", text(list, 1, R.id.settle_money));
        assertEquals("2024-05-10 12:00:00", text(list, 1, R.id.settle_time));

        // Uid 10002 has no records, so SettleActivity shows a toast instead of a list; the test
        // waits because the toast follows the asynchronous response.
        tapInUserCenter("10002", R.id.settle);
        launchStarted(SettleActivity.class);
        waitUntil("toast", () -> "你还没有提现记录哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rebateOrdersShowMineAndFriendsTabsAndPageOn() {
        // Six orders, P0 to P5, are uploaded for uid 10001. Each call blocks on
        // toBlocking().first(), so all of them are stored before the pages load.
        for (int i = 0; i < 6; i++) {
            NetService.getInstance().getBaseService().uploadRebateInfo("{\"orderid\":\"P" + i
                    + "\",\"uid\":\"10001\",\"pid\":1001,\"rebate\":\"1.00\"}").toBlocking().first();
        }
        List<Fragment> pages = rebatePages("10001");
        TabLayout tabs = pages.get(0).getActivity().findViewById(R.id.tab);
        assertEquals("我的返利订单", tabs.getTabAt(0).getText().toString());
        assertEquals("好友返利订单", tabs.getTabAt(1).getText().toString());
        RecyclerView mine = list(pages.get(0));
        RecyclerView friends = list(pages.get(1));
        waitUntil("first pages", () -> mine.getAdapter().getItemCount() == 10 && friends.getAdapter().getItemCount() == 2);
        idle();
        // Friend rows hide the product title behind a fixed notice, while the newest of the mine
        // rows (P5) comes first.
        assertEquals("这是好友购买的商品，不能偷偷查看哦~", text(friends, 0, R.id.product_title));
        assertEquals("订单编号：P5", text(mine, 0, R.id.order_id));

        // Scrolling to position 9, the last row of the first page, loads the next page, which
        // brings the count from 10 to 11.
        mine.smoothScrollToPosition(9);
        waitUntil("next page", () -> mine.getAdapter().getItemCount() == 11);
    }

    @Test
    public void emptyListsTellWhyAndAnErrorShowsItsTip() {
        List<Fragment> pages = rebatePages("10002");
        waitUntil("empty tips", () -> tip(pages.get(0)).isShown() && tip(pages.get(1)).isShown());
        assertEquals("你暂时还没有返利商品哦", tip(pages.get(0)).getText().toString());
        assertEquals("还没有收到好友的返利，快去邀请好友增加返利吧", tip(pages.get(1)).getText().toString());

        // The port is kept so that the restarted server listens at the same address the app
        // already uses.
        int port = server.port();
        server.stop();
        try {
            // A fresh RebateActivity for 10001 opens while the server is down, and the mine page
            // shows its error text in the same view that shows the empty tip.
            Fragment mine = rebatePages("10001").get(0);
            waitUntil("error tip", () -> tip(mine).isShown());
            assertEquals("请求发生错误，正在抢修中...", tip(mine).getText().toString());
        } finally {
            server = StubServer.start(port);
        }
    }
}
