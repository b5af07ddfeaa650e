/*
 * Drives the withdrawal dialog from the user center tab: the sign-in guard, a balance label, the
 * order of the input checks, a successful request that lowers the balance, and both sides of the
 * 20 threshold. userCenter launches MainActivity, fixes the secure ANDROID_ID, opens the tab and
 * returns its view; submit fills amount and phone and taps the confirm view.
 */
package com.calvomex.aitao.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.MainActivity;
import com.calvomex.aitao.ui.fragment.UserCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettleDialogTest extends AppTestCase {

    private View userCenter() {
        MainActivity activity = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        // The ANDROID_ID is fixed before the tab opens, so code reading it sees the same value on
        // every run.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1f2a9d7e3b4806");
        activity.findViewById(R.id.user_center).performClick();
        return UserCenterFragment.getInstance().getView();
    }

    private static void submit(Dialog dialog, String money, String tell) {
        ((TextView) dialog.findViewById(R.id.settle_money)).setText(money);
        ((TextView) dialog.findViewById(R.id.settle_tell)).setText(tell);
        dialog.findViewById(R.id.view).performClick();
    }

    @Test
    public void withdrawalIsCheckedInOrderThenSentAndLowersTheBalance() {
        View v = userCenter();
        v.findViewById(R.id.cash).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.user_profile).performClick();
        waitUntil("synced user", () -> App.getInstance().user != null && App.getInstance().user.rebate != null);
        v.findViewById(R.id.cash).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SettleDialog && dialog.isShowing());
        assertEquals("可提现 38.80", ((TextView) dialog.findViewById(R.id.settlable)).getText().toString());
        // The first failing check wins, in this order: empty, decimal, non-digit (a letter O), not
        // a multiple of 20, then too small; 0 and -20 are multiples of 20, so they reach the size
        // check, and 20 passes every amount check before the empty phone is caught.
        String[][] checks = {{"", "请输入提现金额"}, {"20.5", "提现金额只能为整数哦"},
                {"2O", "输入的提现金额有误，请输入整数金额"}, {"30", "提现金额只能是20的整数倍哦"},
                {"0", "提现金额必须大于20元哦"}, {"-20", "提现金额必须大于20元哦"}, {"20", "请输入提现预留手机号码"}};
        for (String[] check : checks) {
            submit(dialog, check[0], "");
            // The input is the failure message, so a wrong toast names the amount that caused it.
            assertEquals(check[0], check[1], ShadowToast.getTextOfLatestToast());
        }

        submit(dialog, "20", "13800000000");
        waitUntil("withdrawal sent", () -> !dialog.isShowing());
        assertEquals("申请提现成功，正在人工审核中~", ShadowToast.getTextOfLatestToast());
        // The balance is lowered locally after success: 38.80 − 20 = 18.80, kept as text with two
        // decimals.
        assertEquals("18.80", App.getInstance().user.rebate);

        v.findViewById(R.id.cash).performClick();
        assertEquals("你的可提现金额未达到20元，不能申请提现哦", ShadowToast.getTextOfLatestToast());
        // At 18.80 the tap is refused before a dialog is built, so the latest dialog is still the
        // closed one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void twentyIsEnoughAndARefusedRequestKeepsTheBalance() {
        View v = userCenter();
        User user = new User();
        user.uid = "10002";
        user.rebate = "19.99";
        App.getInstance().user = user;
        v.findViewById(R.id.cash).performClick();
        assertEquals("你的可提现金额未达到20元，不能申请提现哦", ShadowToast.getTextOfLatestToast());
        // At 19.99 no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Exactly 20.00 is enough, so the threshold is inclusive.
        user.rebate = "20.00";
        v.findViewById(R.id.cash).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the server holds nothing to withdraw for this account
        submit(dialog, "20", "13800000000");
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast().startsWith("可提现金额不足"));
        assertTrue(dialog.isShowing());
        // After a server refusal the dialog stays open and the local balance is unchanged.
        assertEquals("20.00", user.rebate);
    }
}
