/*
 * Loads the coupon channel list once per view and turns it into a ViewPager of channel pages with
 * matching tabs. One static instance is handed out by getInstance. initData subscribes a network
 * request that runs on a new thread, delivers on the main thread and routes the response to
 * onResult, showing the loading view at subscription; failures and bad responses show the
 * no-network view, whose click starts the request again.
 */
package com.calvomex.aitao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.TabCouponAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TabCouponFragment extends Fragment {
    /**
     * Created when the class loads; every getInstance call returns this same object.
     */
    private static TabCouponFragment INSTANCE = new TabCouponFragment();

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTablayout;
    private Unbinder mUnbinder;
    private Subscription mSubscription;

    public static TabCouponFragment getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_boutique, null);
        // Kept so onDestroyView can clear the bound views.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }


    private void initView() {
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                // Each retry replaces mSubscription with the new request, and only that one is
                // cancelled in onDestroyView.
                initData();
            }
        });
    }

    private void initData() {
        mSubscription = NetService.getInstance().getBaseService().fetchCouponCategory("xxx").subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                         @Override
                         public void call() {
                             show();
                         }
                     })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Channel>>>() {
                    @Override
                    public void call(Response<List<Channel>> response) {
                        onResult(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors land on the main thread because of observeOn, so the toast and
                        // view change are made there.
                        throwable.printStackTrace();
                        ToastUtils.toast("获取数据失败，请重试");
                        mLoadingLayout.showNoNetwork();
                    }
                });
    }

    private void show() {
        mLoadingLayout.showLoading();
    }

    private void onResult(Response<List<Channel>> response) {
        // A non-200 code and an empty list are both treated as a failure, showing the same retry
        // view as a network error.
        if (response.code != 200 || CommonUtils.isEmptyList(response.items)) {
            mLoadingLayout.showNoNetwork();
            return;
        }
        mLoadingLayout.hide();
        List<Channel> list = response.items;
        // The child fragment manager owns the page fragments, so they follow this fragment's
        // lifecycle.
        mViewPager.setAdapter(new TabCouponAdapter(getChildFragmentManager(), list));
        mTablayout.setupWithViewPager(mViewPager);
        // Keeps every channel page alive: with 5 channels the limit is 5, so no page is dropped or
        // rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(list.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("tab_coupon");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("tab_coupon");
    }

    /**
     * The shared fragment outlives its activity, so it drops a request still loading and lets go
     * of that activity's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscription.unsubscribe();
        mUnbinder.unbind();
    }
}
