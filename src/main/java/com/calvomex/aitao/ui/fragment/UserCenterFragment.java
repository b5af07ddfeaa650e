/*
 * A user-center tab screen that shows the cached login state, a header with cashable and expected
 * rebate amounts, and a footer of actions. Clicks from the header and footer all go to one
 * handler, which branches by view id to order and cart pages, share and recommend dialogs,
 * settlement screens, upgrade checks and login or logout through the presenter. The presenter
 * reports back through the IUserView callbacks, which redraw the header. The logged-in user is
 * read from the application-wide App instance, and a null user there means no one is logged in.
 * Each time the tab is shown again, the user info is re-synced.
 */
package com.calvomex.aitao.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.databinding.FragmentUsercenterBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.UserPresenter;
import com.calvomex.aitao.ui.AboutUsActivity;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.RebateActivity;
import com.calvomex.aitao.ui.SettleActivity;
import com.calvomex.aitao.ui.SettleDescActivity;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.view.IUserView;
import com.calvomex.aitao.widget.RecommendDialog;
import com.calvomex.aitao.widget.SettleDialog;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Random;

public class UserCenterFragment extends Fragment implements View.OnClickListener, IUserView {

    private FragmentUsercenterBinding mDataBinding;

    /**
     * Created eagerly, so getInstance always returns this same object. Its binding and presenter
     * fields are replaced whenever onCreateView runs again.
     */
    private static UserCenterFragment INSTANCE = new UserCenterFragment();
    private UserPresenter mPresenter;

    public static UserCenterFragment getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent and bound afterwards with DataBindingUtil.bind.
        // Later code reaches the header and footer views through mDataBinding.
        View v = inflater.inflate(R.layout.fragment_usercenter, null);
        mDataBinding = DataBindingUtil.bind(v);
        // The presenter holds this fragment as its view, so it can call loginResult, logout and
        // onResult. Until this line runs, mPresenter is null, which is why onHiddenChanged checks
        // it.
        mPresenter = new UserPresenter(this);
        initParams();
        return v;
    }

    private void initParams() {

        User user = App.getInstance().user;
        // The name and avatar are filled only for a cached user with a non-empty uid. Otherwise
        // the header keeps whatever the layout defines.
        if (user != null && !TextUtils.isEmpty(user.uid)) {
            mDataBinding.header.userName.setText(user.name);
            ImageLoader.displayIconImage(user.profileUrl, mDataBinding.header.userProfile);
        }
        // Every clickable header and footer view shares this fragment as its listener, so adding a
        // button means adding a branch to onClick as well.
        mDataBinding.header.userProfile.setOnClickListener(this);
        mDataBinding.footer.checkUpgrade.setOnClickListener(this);
        mDataBinding.footer.aboutUs.setOnClickListener(this);
        mDataBinding.footer.waitPay.setOnClickListener(this);
        mDataBinding.footer.waitReceive.setOnClickListener(this);
        mDataBinding.footer.waitSend.setOnClickListener(this);
        mDataBinding.footer.car.setOnClickListener(this);
        mDataBinding.footer.feedback.setOnClickListener(this);
        mDataBinding.footer.mark.setOnClickListener(this);
        mDataBinding.header.rebate.setOnClickListener(this);
        mDataBinding.footer.logout.setOnClickListener(this);

        mDataBinding.footer.settleDesc.setOnClickListener(this);
        mDataBinding.footer.settle.setOnClickListener(this);

        mDataBinding.footer.rebateList.setOnClickListener(this);
        mDataBinding.footer.recommend.setOnClickListener(this);

        mDataBinding.footer.share.setOnClickListener(this);
        mDataBinding.footer.cash.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both the rebate header view and the cash footer button lead to settle.
        int i = v.getId();
        if (i == R.id.user_profile) {
            mPresenter.login();
        } else if (R.id.check_upgrade == i) {
            MobclickAgent.onEvent(getActivity(), "check_upgrade");
            Beta.checkUpgrade();
        } else if (R.id.about_us == i) {
            Intent intent = new Intent(getActivity(), AboutUsActivity.class);
            getActivity().startActivity(intent);
        } else if (R.id.wait_pay == i) {
            // The buttons map to order types as follows: wait_pay gives 1, wait_send gives 2 and
            // wait_receive gives 3. Each value goes straight into AlibcMyOrdersPage.
            showOrder(1);
        } else if (R.id.wait_send == i) {
            showOrder(2);
        } else if (R.id.wait_receive == i) {
            showOrder(3);
        } else if (R.id.car == i) {
            showCar();
        } else if (R.id.feedback == i) {
            feedback();
        } else if (R.id.mark == i) {
            CommonUtils.mark();
        } else if (R.id.rebate == i) {
            settle();
        } else if (R.id.logout == i) {
            mPresenter.logout();

        } else if (R.id.settle_desc == i) {
            settleDesc();
        } else if (R.id.settle == i) {
            gotoSettleList();
        } else if (R.id.rebate_list == i) {
            gotoRebateList();
        } else if (R.id.recommend == i) {
            showRecommendDialog();
        } else if (R.id.share == i) {
            share();
        } else if (R.id.cash == i) {
            settle();
        }
    }

    private void share() {
        User user = App.getInstance().user;
        // Sharing needs a non-empty recommend code, not just a user. getShareContent dereferences
        // the user without its own check, so it relies on this guard.
        if (user == null || TextUtils.isEmpty(user.recommendCode)) {
            ToastUtils.toast("请先登录获取推荐码");
            return;
        }
        ShareBoardConfig config = new ShareBoardConfig();
        UMWeb web = new UMWeb("http://store.oppomobile.com/product/0010/970/910_1.html?from=1152_1");
        web.setTitle("爱淘淘");//标题
        web.setDescription(getShareContent());
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
        web.setThumb(image);
        // Both arguments get the same color, so menu items look the same whether pressed or not.
        config.setMenuItemBackgroundColor(Color.parseColor("#E9EfF2"), Color.parseColor("#E9EfF2"));
        // Only four platforms appear on the board. The listener shows a toast for success, error
        // and cancel, and does nothing on start.
        new ShareAction(getActivity())
                .withMedia(web)
                .withText("test")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.toast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.toast("分享出错");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.toast("取消分享");
                    }
                }).open(config);
    }

    private void showRecommendDialog() {
        // Only a null user is checked here, unlike share, which also needs a recommend code.
        if (App.getInstance().user == null) {
            ToastUtils.toast("请先登录");
        } else {
            RecommendDialog dialog = new RecommendDialog(getActivity());
            dialog.show();
        }
    }

    private String getShareContent() {
        String strings[] = {
                "天啦噜，我买了件东西居然能返现。下载的好友记得填写我的邀请码。"
                , "折扣多多，返利多多，现金领取多多，填写我的邀请码帮我返现吧。"
                , "东西很划算，各种折扣，输入邀请码帮我返现。"
                , "东西不贵，价格美丽，各种返利。填写我的邀请码哇。"
                , "都是傲娇的品牌，全是呆呆的价格。注册记得输入我的邀请码哦。"
                , "终于领到返现现金了，快来加入吧。"
        };


        Random random = new Random();

        User user = App.getInstance().user;

        // nextInt(strings.length) gives 0 to 5 for the six entries, so each call picks one
        // sentence at random.
        int index = random.nextInt(strings.length);
        StringBuilder builder = new StringBuilder();
        // For example, code ABC and index 0 give the label, then ABC, then a full stop, then the
        // first sentence.
        builder.append("邀请码：")
                .append(user.recommendCode)
                .append("。").append(strings[index]);
        return builder.toString();
    }

    private void gotoRebateList() {
        if (App.getInstance().user == null) {
            ToastUtils.toast("请先登录");
        } else {
            Intent intent = new Intent(getActivity(), RebateActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void gotoSettleList() {
        if (App.getInstance().user == null) {
            ToastUtils.toast("请先登录");
        } else {
            Intent intent = new Intent(getActivity(), SettleActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void settleDesc() {
        Intent intent = new Intent(getActivity(), SettleDescActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * The settle dialog opens only when a user exists and validSettle passes. Each failing step
     * shows its own toast.
     */
    private void settle() {
        if (App.getInstance().user == null) {
            ToastUtils.toast("请先登录");
        } else {
            if (validSettle()) {
                SettleDialog dialog = new SettleDialog(getActivity());
                dialog.show();
            }
        }
    }

    private boolean validSettle() {
        User user = App.getInstance().user;
        boolean value = true;
        // The rebate string is parsed on every call. "19.99" shows the toast and returns false,
        // while "20" passes. A string that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        if (Float.parseFloat(user.rebate) < 20.0f) {
            ToastUtils.toast("你的可提现金额未达到20元，不能申请提现哦");
            value = false;
        }
        return value;
    }

    private void feedback() {
        CommonUtils.feedback();
    }


    private void showCar() {
        final AlibcMyCartsPage myCartsPage = new AlibcMyCartsPage();

        String pid = "YOUR_TAOKE_PID";
        // The taoke params take the pid with the other two arguments null. The show params use
        // OpenType.Auto, and the callback matches the one in showOrder.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid, null, null);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);

        AlibcTrade.show(getActivity(), myCartsPage, showParams, taokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                ToastUtils.toast("支付成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.toast("支付失败");
            }
        });
    }

    private void showOrder(int orderType) {
        // orderType comes from onClick as 1, 2 or 3.
        AlibcMyOrdersPage myOrdersPage = new AlibcMyOrdersPage(orderType, false);

        String pid = "YOUR_TAOKE_PID";

        AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid, null, null);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);

        AlibcTrade.show(getActivity(), myOrdersPage, showParams, taokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                ToastUtils.toast("支付成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.toast("支付失败");
            }
        });
    }

    @Override
    public void loginResult(String nickName, String profileUrl) {
        // Only the name and avatar change here. The rebate amounts appear later, through onResult.
        mDataBinding.header.userName.setText(nickName);
        ImageLoader.displayIconImage(profileUrl, mDataBinding.header.userProfile);
    }

    @Override
    public void logout() {
        // The header goes back to the guest label and default avatar, and both amounts are hidden
        // until onResult shows them again.
        mDataBinding.header.userName.setText("游客");
        mDataBinding.header.userProfile.setImageResource(R.mipmap.ic_default_profile);
        mDataBinding.header.rebate.setVisibility(View.GONE);
        mDataBinding.header.waitRebate.setVisibility(View.GONE);
    }

    @Override
    public void onResult() {
        // The views hidden by logout are made visible before their text is set. The user is read
        // without a null check, so this callback assumes a cached user.
        mDataBinding.header.rebate.setVisibility(View.VISIBLE);
        mDataBinding.header.waitRebate.setVisibility(View.VISIBLE);
        User user = App.getInstance().user;
        setItemRateText(mDataBinding.header.rebate, "可提现 ", user.rebate);
        setItemRateText(mDataBinding.header.waitRebate, "预计收益 ", user.waitRebate);

    }

    private void setItemRateText(TextView textView, String tips, String rebate) {
        StringBuilder builder = new StringBuilder(tips);
        // start marks where the amount begins. For "可提现 " it is 4: three characters plus the
        // space.
        int start = tips.length();
        builder.append(rebate).append(" 元");
        // end stops one before the final character, so "元" gets its own span. For example, tips
        // "可提现 " and rebate "25.5" build "可提现 25.5 元" of length 10, so start is 4 and end is 9.
        int end = builder.length() - 1;
        SpannableString spannableString = new SpannableString(builder.toString());
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the example, indices 4 to 9 cover "25.5 ", the amount and the space before the unit.
        // That range is drawn at 18sp in white.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing unit character, index 9 to 10 in the example, returns to 14sp like the
        // label.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must be the same string as in onPause below, so start and end
        // pair up as one page visit.
        MobclickAgent.onPageStart("tab_user");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("tab_user");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        User user = App.getInstance().user;

        if (!hidden && mPresenter != null && user != null) {
            // Re-syncing on every show keeps the header amounts current. It is skipped before
            // onCreateView has created the presenter, and when no user is cached.
            mPresenter.synUserInfo(user.uid);
        }
    }
}
