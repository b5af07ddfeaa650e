/*
 * Home tab that lists banners, features and recommendations through one MainAdapter, with a
 * MainPresenter supplying each part through the IMainView callbacks. If the app's channel list is
 * still empty, onCreateView first runs NetService.initApp and fetches data only when that
 * completes; otherwise it fetches at once. The RecyclerView gets no layout manager or adapter
 * until the first showRecommend, which attaches them along with the paging scroll listener.
 * Scrolling near the end asks only for more recommendations, while the retry tap on the loading
 * layout refetches everything.
 */
package com.calvomex.aitao.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.MainAdapter;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.databinding.FragmentTabMainBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.listener.OnCompleteListener;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.presenter.MainPresenter;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IMainView;
import com.calvomex.aitao.widget.ListDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TabMainFragment extends Fragment implements IMainView {

    private FragmentTabMainBinding mDataBinding;

    private MainAdapter mAdapter;
    private boolean initRecycleView = false;
    private MainPresenter mPresenter;
    private int mLastVisibleItem = 0;

    /**
     * One shared instance per process: getInstance returns it until reset swaps in a new fragment,
     * after which callers receive the new one.
     */
    private static TabMainFragment INSTANCE = new TabMainFragment();

    public static TabMainFragment getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        INSTANCE = new TabMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_main, null);
        // Binds the inflated layout to FragmentTabMainBinding, through which every view in this
        // fragment is reached.
        mDataBinding = DataBindingUtil.bind(rootView);
        // A recreated view gets its list set up again on the first recommend result.
        initRecycleView = false;

        // A fresh adapter for each created view; the presenter's callbacks fill it before it is
        // attached to the list.
        initAdapter();

        mPresenter = new MainPresenter(this);
        // Channels are filled by app initialisation, so an empty list means that step has not
        // finished and must run before any page data is requested.
        if (CommonUtils.isEmptyList(App.getInstance().channels)) {
            initApp();
        } else {
            mPresenter.fetchData();
        }
        mDataBinding.loadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.fetchData();
            }
        });
        return rootView;
    }

    private void initAdapter() {
        mAdapter = new MainAdapter(getActivity());
    }

    /**
     * Runs once per view, on its first recommend result, so the adapter is attached only after
     * data exists.
     * The flag blocks repeated setup and duplicate scroll listeners.
     */
    private void initRecycleView() {
        initRecycleView = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recycleview.setLayoutManager(layoutManager);
        mDataBinding.recycleview.addItemDecoration(new ListDecoration(15, 2));
        mDataBinding.recycleview.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.recycleview.setAdapter(mAdapter);
        mDataBinding.indicator.indicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the top without animation.
                mDataBinding.recycleview.scrollToPosition(0);
            }
        });

        // Sets a retry listener that also shows the spinner before refetching all page data.
        mDataBinding.loadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.loadingLayout.showLoading();
                mPresenter.fetchData();
            }
        });
        mDataBinding.recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Here the margin is four items: with 12 items the limit is 7, so stopping
                    // with position 8 visible fetches more recommendations only; banners and
                    // features are not reloaded.
                    if (mLastVisibleItem > mAdapter.getItemCount() - 5) {
                        mPresenter.fetchRecommend();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resume();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutM = recyclerView.getLayoutManager();
                // The manager set above is a LinearLayoutManager, and GridLayoutManager is its
                // subclass, so a grid manager also takes this branch.
                if (layoutM instanceof LinearLayoutManager) {
                    mLastVisibleItem = ((LinearLayoutManager)layoutM).findLastVisibleItemPosition();
                } else {
                    mLastVisibleItem = ((GridLayoutManager)layoutM).findLastVisibleItemPosition();
                }
            }
        });
    }

    private void initApp() {
        showLoadingView();
        // Passes the value from CommonUtils.getChannel(); the completion callback then shows the
        // spinner and loads the page data.
        NetService.getInstance().initApp(CommonUtils.getChannel(), new OnCompleteListener() {
            @Override
            public void onComplete() {
                showLoadingView();
                mPresenter.fetchData();
            }
        });
    }

    @Override
    public void showLoadingView() {
        mDataBinding.loadingLayout.showLoading();
    }

    @Override
    public void stopLoadingView() {
        mDataBinding.loadingLayout.hide();
    }

    @Override
    public void showRetry() {
        mDataBinding.loadingLayout.showNoNetwork();
    }

    @Override
    public void hide() {
        mDataBinding.loadingLayout.hide();
    }

    @Override
    public void showBanner(List<Banner> banners) {
        mAdapter.addBanners(banners);
    }

    @Override
    public void showFeature(List<Feature> features) {
        mAdapter.addFeature(features);
    }

    @Override
    public void showRecommend(List<Recommend> recommends) {
        // Hides the loading layout on the first recommendation result, and again on each later
        // page.
        hide();
        mAdapter.addRecommend(recommends);
        if (!initRecycleView) {
            initRecycleView();
        }
    }

    @Override
    public void onError() {
        // Shows the no-network view; tapping it calls fetchData again.
        showRetry();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts "tab_main" page timing in analytics; onPause ends it.
        MobclickAgent.onPageStart("tab_main");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("tab_main");
    }
}
