/*
 * Drives the recommend-code dialog opened from the user center tab of MainActivity. userCenter
 * launches the activity and returns the fragment's view, and submit types a code and taps the
 * confirm view. The first test signs in through the profile, waits until the user has a recommend
 * code, then checks the local refusals and an accepted code; the second checks the sign-in guard
 * and three refusals that come back from the server.
 */
package com.calvomex.aitao.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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

public class RecommendDialogTest extends AppTestCase {

    private View userCenter() {
        MainActivity activity = launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        activity.findViewById(R.id.user_center).performClick();
        return UserCenterFragment.getInstance().getView();
    }

    private static void submit(Dialog dialog, String code) {
        ((TextView) dialog.findViewById(R.id.recommend_code)).setText(code);
        dialog.findViewById(R.id.view).performClick();
    }

    @Test
    public void codeIsCheckedThenAcceptedByTheServer() {
        View v = userCenter();
        v.findViewById(R.id.user_profile).performClick();
        // The wait ends only once the user has its own recommend code, which the local self check
        // compares against.
        waitUntil("recommend code", () -> App.getInstance().user != null && App.getInstance().user.recommendCode != null);
        v.findViewById(R.id.recommend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecommendDialog && dialog.isShowing());
        // These toasts are read right after the click, so the checks run locally: an empty code, a
        // code of four characters, and the user's own code.
        String[][] checks = {{"", "请填写好友的推荐码"}, {"AB12", "推荐码长度不合法"}, {"A7K2Q9", "不能推荐自己哦"}};
        for (String[] check : checks) {
            submit(dialog, check[0]);
            assertEquals(check[1], ShadowToast.getTextOfLatestToast());
        }
        // Only on the server's acceptance does the dialog close, so the wait is on its visibility.
        submit(dialog, "B3M8X5");
        waitUntil("accepted", () -> !dialog.isShowing());
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsKeepTheDialogOpenWithTheirToasts() {
        View v = userCenter();
        // With no user signed in, the tap only shows a sign-in toast.
        v.findViewById(R.id.recommend).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // restored from the cache: no code of its own yet; 10003 was recommended by 10001
        User user = new User();
        user.uid = "10003";
        // This user has no recommend code, so the local self check cannot match and every code
        // reaches the server.
        App.getInstance().user = user;
        v.findViewById(R.id.recommend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[][] answers = {{"ZZZZZZ", "用户不存在，请联系管理员"}, {"B3M8X5", "您已经填写过推荐人，如需修改请联系管理员"},
                {"C5P1R7", "不能自己推荐自己哦"}};
        for (String[] answer : answers) {
            submit(dialog, answer[0]);
            // Server answers arrive asynchronously, so the wait is on the toast text; after each
            // refusal the same dialog stays open and is reused.
            waitUntil(answer[1], () -> answer[1].equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());
        }
    }
}
