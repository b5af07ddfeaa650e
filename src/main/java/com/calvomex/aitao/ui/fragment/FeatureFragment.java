/*
 * Shows a feature's products in a two-column grid, loaded from the network for the channel and
 * feature id taken from the arguments. onCreateView binds the views and sets up listeners but
 * fetches nothing. The first load starts in setUserVisibleHint once the page is visible with
 * nothing listed. Later loads come from scrolling near the end, pull-to-refresh and the retry
 * view, and all of them go through fetchDataFromServer, whose reply onResult applies on the main
 * thread.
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
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.calvomex.aitao.widget.RefreshLayout;
import com.calvomex.aitao.widget.ShopView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeatureFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.back_top)
    View mView;
    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;

    private Channel mChannel;
    private CommProductAdapter mCommAdapter;
    /**
     * Feature id sent with each request, read from the "fid" argument.
     */
    private String mFid;
    private int mLastVisibleItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, null);
        ButterKnife.bind(this, view);
        mChannel = getArguments().getParcelable("channel");
        mFid = getArguments().getString("fid");
        initEvent();
        // The adapter starts with no products; data arrives only through fetchDataFromServer.
        initRecycleView(null);
        return view;
    }

    private void initRecycleView(List<Product> products) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new GridDecoration(10, false, false));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mCommAdapter = new CommProductAdapter(getContext(), products);
        mCommAdapter.setFrom("feature");
        mRecycleView.setAdapter(mCommAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Same near-end rule as the coupon list: with 30 products, a last visible position
                // above 26 sends another request when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mCommAdapter.getItemCount() - 4) {
                    fetchDataFromServer(false);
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
                // The grid manager is captured from the enclosing method, so the position is read
                // straight from it.
                mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
        ShopView shopView = new ShopView(getActivity());
        mRefreshLayout.setRefreshHeader(shopView);
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchDataFromServer(true);
            }
        });
    }

    private void initEvent() {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecycleView.smoothScrollToPosition(0);
            }
        });
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                fetchDataFromServer(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only a list that is empty or not yet created is loaded, so returning to a page that
            // already shows products sends no request.
            if (mCommAdapter == null || mCommAdapter.getItemCount() <= 0) {
                // This hint may arrive before onCreateView has set mChannel, in which case the
                // arguments are read here.
                if (mChannel == null) {
                    mChannel = getArguments().getParcelable("channel");
                    mFid = getArguments().getString("fid");
                }
                fetchDataFromServer(false);
            }
        }
    }

    private void fetchDataFromServer(final boolean refresh) {
        // The loading view is shown only while nothing is listed. The null check lets a call from
        // setUserVisibleHint pass before onCreateView has bound the views.
        if ((mCommAdapter == null || mCommAdapter.getItemCount() == 0) && mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
        // The request carries no page number, so every call asks for the same feature and channel;
        // refresh only decides where the reply is placed.
        NetService.getInstance().getBaseService().fetchFeatureProductsByFid(mFid, mChannel.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Product>>>() {
                    @Override
                    public void call(Response<List<Product>> response) {
                        onResult(refresh, response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the refresh header is closed. An empty list then shows the
                        // no-network view, while a filled one keeps its items and shows a toast.
                        mRefreshLayout.refreshComplete();
                        if (mCommAdapter.getItemCount() == 0) {
                            mLoadingLayout.showNoNetwork();
                        } else {
                            ToastUtils.toast("加载失败啦，请重试~");
                        }
                    }
                });
    }

    private void onResult(boolean refresh, Response<List<Product>> response) {
        mLoadingLayout.hide();
        mRefreshLayout.refreshComplete();
        // Items are used only with code 200 and a non-empty list; any other reply is handled like
        // a failure.
        if (response.code == 200 && !CommonUtils.isEmptyList(response.items)) {
            if (refresh) {
                mCommAdapter.addFirst(response.items);
            } else {
                mCommAdapter.addLast(response.items);
            }
        } else {
            if (mCommAdapter.getItemCount() == 0) {
                mLoadingLayout.showNoNetwork();
            } else {
                ToastUtils.toast("加载失败啦，请重试~");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is tracked under "feature" between onResume and onPause.
        MobclickAgent.onPageStart("feature");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("feature");
    }
}
