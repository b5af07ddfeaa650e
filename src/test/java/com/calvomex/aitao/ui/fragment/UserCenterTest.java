/*
 * Tests for the user-center tab of MainActivity: what it shows after signing in and out, sharing
 * the recommend code, and the footer items that start intents or open screens. showUserCenter
 * launches MainActivity, taps the user-center tab and returns the fragment's view. It keeps the
 * activity in mActivity so later steps can switch tabs and use its content resolver. started()
 * removes the next recorded activity intent from the shadow application's queue, so each call must
 * follow the click it checks, in order.
 */
package com.calvomex.aitao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.ui.AboutUsActivity;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.MainActivity;
import com.calvomex.aitao.ui.SettleDescActivity;
import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.CommonUtils;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserCenterTest extends AppTestCase {

    private MainActivity mActivity;

    private View showUserCenter() {
        mActivity = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        mActivity.findViewById(R.id.user_center).performClick();
        return UserCenterFragment.getInstance().getView();
    }

    /**
     * getNextStartedActivity removes the intent from the queue and returns null when no activity
     * was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signInShowsSyncedUserSignOutShowsGuestAndShowingTheTabResyncs() {
        View v = showUserCenter();
        TextView name = v.findViewById(R.id.user_name);
        TextView rebate = v.findViewById(R.id.rebate);
        TextView waitRebate = v.findViewById(R.id.wait_rebate);
        ImageView profile = v.findViewById(R.id.user_profile);
        assertEquals("游客", name.getText().toString());

        // Tapping the profile signs in against the stub server. The amounts arrive in a later
        // response, so the test waits until the rebate text is visible.
        profile.performClick();
        waitUntil("synced amounts", () -> rebate.getVisibility() == View.VISIBLE);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("aitao", name.getText().toString());
        assertEquals("可提现 38.80 元", rebate.getText().toString());
        assertEquals("预计收益 8.00 元", waitRebate.getText().toString());
        // getCreatedFromResId returns -1 once the drawable no longer comes from a resource,
        // meaning the downloaded avatar has replaced the default image.
        waitUntil("avatar", () -> shadowOf(profile.getDrawable()).getCreatedFromResId() == -1);

        v.findViewById(R.id.logout).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("游客", name.getText().toString());
        assertEquals(View.GONE, rebate.getVisibility());
        assertEquals(View.GONE, waitRebate.getVisibility());
        assertEquals(R.mipmap.ic_default_profile, shadowOf(profile.getDrawable()).getCreatedFromResId());

        // a user restored from the cache carries no amounts until the tab is shown again
        User cached = new User();
        // Only the uid is taken from the cache. Switching to the main tab and back to the user
        // center fetches the amounts again.
        cached.uid = Cache.get("uid");
        App.getInstance().user = cached;
        mActivity.findViewById(R.id.main).performClick();
        mActivity.findViewById(R.id.user_center).performClick();
        waitUntil("re-synced amounts", () -> rebate.getVisibility() == View.VISIBLE);
        assertEquals("可提现 38.80 元", rebate.getText().toString());
    }

    @Test
    public void shareNeedsARecommendCodeAndSendsIt() {
        View v = showUserCenter();
        v.findViewById(R.id.share).performClick();
        // Before sign-in there is no recommend code, so sharing only shows a toast and starts
        // nothing.
        assertEquals("请先登录获取推荐码", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.user_profile).performClick();
        waitUntil("recommend code", () -> App.getInstance().user != null && App.getInstance().user.recommendCode != null);
        v.findViewById(R.id.share).performClick();
        // Sharing wraps an ACTION_SEND intent in a chooser, and the text to send starts with the
        // invitation code.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("邀请码：A7K2Q9。"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void footerOpensOrdersCartFeedbackMarketUpgradeAboutAndRules() {
        View v = showUserCenter();
        // The base URL comes from the "aitao.base.url" system property. The order items map to
        // types 1 to 3 in order; for example, wait_send gives "orders?type=2&all=false".
        String base = System.getProperty("aitao.base.url");
        int[] orders = {R.id.wait_pay, R.id.wait_send, R.id.wait_receive};
        for (int i = 0; i < orders.length; i++) {
            v.findViewById(orders[i]).performClick();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(base + "orders?type=" + (i + 1) + "&all=false", intent.getDataString());
        }
        v.findViewById(R.id.car).performClick();
        assertEquals(base + "carts", started().getDataString());

        // appExtInfo is cleared first so the assertion shows that the click set it. ANDROID_ID is
        // given a value so that getDeviceId has something to return.
        FeedbackAPI.appExtInfo = null;
        Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1f2a9d7e3b4806");
        v.findViewById(R.id.feedback).performClick();
        assertEquals(CommonUtils.getDeviceId(), FeedbackAPI.appExtInfo.optString("deviceId"));
        assertEquals("4.9", FeedbackAPI.appExtInfo.optString("version"));

        v.findViewById(R.id.mark).performClick();
        assertEquals("market://details?id=com.calvomex.aitao", started().getDataString());

        // The counter is read before the click and must grow by exactly one, showing that the
        // upgrade item ran one check.
        int checks = Beta.checks;
        v.findViewById(R.id.check_upgrade).performClick();
        assertEquals(checks + 1, Beta.checks);

        v.findViewById(R.id.about_us).performClick();
        TextView about = launchStarted(AboutUsActivity.class).findViewById(R.id.text);
        assertTrue(about.getText().toString().contains("爱淘淘致力于给广大用户提供精品好货"));
        // The settle description item opens SettleDescActivity with the title "提现说明".
        v.findViewById(R.id.settle_desc).performClick();
        SettleDescActivity desc = launchStarted(SettleDescActivity.class);
        assertEquals("提现说明", ((TextView) desc.findViewById(R.id.app_title)).getText().toString());
    }
}
