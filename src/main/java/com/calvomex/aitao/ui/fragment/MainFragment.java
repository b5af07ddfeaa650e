/*
 * Hosts the channel tabs: a ViewPager with one page per channel and a TabLayout tied to it. The
 * channel list comes from App. When that list is empty, initData asks NetService to initialise the
 * app and builds the pager once that completes. If no channels arrive, the loading view offers a
 * retry.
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
import com.calvomex.aitao.adapter.MainPageAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.listener.OnCompleteListener;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainFragment extends Fragment {

    /**
     * Shared object handed out by getInstance. Reset replaces it, so later getInstance calls get a
     * fresh fragment and the old one is left as it was.
     */
    private static MainFragment INSTANCE = new MainFragment();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Unbinder for the current view, replaced each time onCreateView runs.
     */
    private Unbinder mUnbinder;

    public static MainFragment getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        INSTANCE = new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, null);
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        initChannel(App.getInstance().channels);
        return rootView;
    }

    private void initView() {
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                initData();
            }
        });
    }

    private void initChannel(List<Channel> channels) {
        // An empty or missing channel list starts the network setup instead of building pages.
        if (CommonUtils.isEmptyList(channels)) {
            initData();
        } else {
            mLoadingLayout.hide();
            mViewPager.setAdapter(new MainPageAdapter(getFragmentManager(), channels));
            mTabLayout.setupWithViewPager(mViewPager);
            // The offscreen limit equals the channel count, so with 5 channels every page is kept
            // alive rather than recreated on swipe.
            mViewPager.setOffscreenPageLimit(channels.size());
        }
    }

    private void initData() {
        mLoadingLayout.showLoading();
        // Completion is signalled with no data; the result is read back from
        // App.getInstance().channels.
        NetService.getInstance().initApp(CommonUtils.getChannel(), new OnCompleteListener() {
            @Override
            public void onComplete() {
                // The views are let go of when the view is destroyed before the answer comes.
                if (mLoadingLayout == null) {
                    return;
                }
                if (CommonUtils.isEmptyList(App.getInstance().channels)) {
                    mLoadingLayout.showNoNetwork();
                } else {
                    mLoadingLayout.hide();
                    // The list is non-empty here, so initChannel builds the pager and does not
                    // call initData again.
                    initChannel(App.getInstance().channels);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("main");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("main");
    }

    /**
     * The shared fragment outlives its activity, so it lets go of that activity's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the check in onComplete looks for.
        mUnbinder.unbind();
    }
}
