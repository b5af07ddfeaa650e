/*
 * Shows one channel's products in a two-column grid with pull-to-refresh and acts as the view that
 * TabBoutiquePresenter reports back to. The grid, its scroll listener and the refresh header are
 * built lazily by the first non-empty result, so a null mCommAdapter means nothing has been shown
 * yet. Loading starts in onCreateView when the tab is already visible, or in setUserVisibleHint
 * when it becomes visible; later pages load as the grid nears its end, and a pull-to-refresh fetch
 * adds results at the top. onResult, showRetry and hide each end the refresh animation.
 */
package com.calvomex.aitao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CategoryAdapter;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.TabBoutiquePresenter;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.ITabView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.calvomex.aitao.widget.RefreshLayout;
import com.calvomex.aitao.widget.ShopView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TabBoutiqueFragment extends Fragment implements ITabView {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.back_top)
    View mView;
    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;


    private CommProductAdapter mCommAdapter;
    private CategoryAdapter mAdapter;
    private Channel mChannel;
    private TabBoutiquePresenter mPresenter;
    private int mLastVisibleItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, null);
        ButterKnife.bind(this, view);
        // Expects a Parcelable Channel under "channel" in the arguments; the presenter is built
        // with it.
        mChannel = getArguments().getParcelable("channel");
        // A recreated view has no grid yet, so the first result builds it again.
        mCommAdapter = null;
        initEvent();

        mPresenter = new TabBoutiquePresenter(this, mChannel);
        // Tabs not yet visible wait for setUserVisibleHint, so off-screen pages don't load here.
        if (getUserVisibleHint()) {
            mPresenter.fetchDataFromServer(false);
        }
        return view;
    }


    private void initRecycleView(List<Product> list) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // Runs once per adapter, since initRecycleView is only reached while mCommAdapter is null.
        mRecycleView.addItemDecoration(new GridDecoration(10, false, false));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mCommAdapter = new CommProductAdapter(getContext(), list);
        mCommAdapter.setFrom("boutique");
        mRecycleView.setAdapter(mCommAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Two columns per row, so the margin is four: with 20 items the threshold is 16,
                // and last visible positions 17 to 19 fetch the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mCommAdapter.getItemCount() - 4) {
                    mPresenter.fetchDataFromServer(false);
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
                // Uses the grid manager captured above rather than asking the RecyclerView.
                mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });

        ShopView shopView = new ShopView(getActivity());
        mRefreshLayout.setRefreshHeader(shopView);
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for fresh items, which onResult puts at the top.
                mPresenter.fetchDataFromServer(true);
            }
        });
    }

    private void initEvent() {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecycleView.smoothScrollToPosition(0);
            }
        });
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view shows the spinner and repeats a normal page fetch.
                mLoadingLayout.showLoading();
                mPresenter.fetchDataFromServer(false);
            }
        });
    }

    @Override
    public void showLoadingView() {
        // Only covers the screen when nothing is listed, so paging and refresh keep current items
        // visible.
        if (mCommAdapter == null || mCommAdapter.getItemCount() == 0)
            mLoadingLayout.showLoading();
    }

    @Override
    public void stopLoadingView() {
    }

    @Override
    public void showRetry() {
        mRefreshLayout.refreshComplete();
        mLoadingLayout.showNoNetwork();
    }

    @Override
    public void hide() {
        mRefreshLayout.refreshComplete();
        mLoadingLayout.hide();
    }

    @Override
    public void onResult(boolean isFirst, List<Product> list) {
        mRefreshLayout.refreshComplete();
        // An empty list leaves everything as it is; the first non-empty one builds the grid with
        // that list as its initial data.
        if (mCommAdapter == null && !CommonUtils.isEmptyList(list)) {
            initRecycleView(list);
        } else if (!CommonUtils.isEmptyList(list)) {
            if (isFirst) {
                mCommAdapter.addFirst(list);
            } else {
                mCommAdapter.addLast(list);
            }
        }
    }

    @Override
    public List<Category> getCategoryDataSource() {
        // This tab lists no categories, so it returns null.
        return null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter is null until onCreateView, since this hint can arrive before the view
        // exists. It refetches when the grid is not built or holds exactly one item.
        if (mPresenter != null && isVisibleToUser) {
            if (mCommAdapter == null || mCommAdapter.getItemCount() == 1) {
                mPresenter.fetchDataFromServer(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("tab_boutique");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("tab_boutique");
    }
}
