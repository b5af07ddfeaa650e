/*
 * Shows a channel's coupons as a vertical list that grows page by page from the network.
 * onCreateView binds the views, wires the scroll, refresh and retry listeners, then reads the
 * channel from the arguments and requests the first page. Every request goes through fetchData,
 * whose reply onResult applies on the main thread. Scrolling near the end asks for the next page,
 * while pull-to-refresh asks for page 0 and puts its items on top.
 */
package com.calvomex.aitao.ui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CouponAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Coupon;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.ListDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.calvomex.aitao.widget.RefreshLayout;
import com.calvomex.aitao.widget.ShopView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;

    private CouponAdapter mAdapter;
    /**
     * Next page to ask for when loading more; it starts at 0 and only the success callback in
     * fetchData raises it.
     */
    private int mPage = 0;
    private Channel mChannel;
    private int mLastVisibleItem;
    /**
     * One object is created when the class loads, and getInstance hands out that same one each
     * time, so its fields live across every view it creates.
     */
    private static CouponFragment INSTANCE = new CouponFragment();

    public static CouponFragment getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(false);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new CouponAdapter(getActivity(), null);
        mRecycleView.addItemDecoration(new ListDecoration(2));
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more once the list rests within the last four rows. With 20 items the
                // limit is 16, so a last visible position of 17 fetches and 16 does not. An empty
                // adapter gives a limit of -4, which every position passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mAdapter.getItemCount() - 4) {
                    fetchData(false);
                }
                // Image loading pauses while the finger drags and resumes when the list stops; the
                // settling state leaves it as it is.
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
                if (layoutM instanceof LinearLayoutManager) {
                    mLastVisibleItem = ((LinearLayoutManager) layoutM).findLastVisibleItemPosition();
                } else {
                    mLastVisibleItem = ((GridLayoutManager) layoutM).findLastVisibleItemPosition();
                }
            }
        });

        ShopView shopView = new ShopView(getActivity());
        mRefreshLayout.setRefreshHeader(shopView);
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData(true);
            }
        });

        // Unlike the listener set at the top, this one puts up the loading state before retrying.
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                fetchData(false);
            }
        });
    }

    private void initData() {
        // The arguments must hold a Channel under "channel" before the view is made, since every
        // request reads mChannel.id.
        mChannel = getArguments().getParcelable("channel");
        mLoadingLayout.showLoading();
        fetchData(false);
    }

    private void fetchData(final boolean refresh) {
        // A refresh always asks for page 0; otherwise the counter is used, so with mPage at 3 a
        // scroll load asks for page 3.
        final int page = refresh ? 0 : mPage;
        // The request runs on a new thread and its result arrives on the main thread, where both
        // callbacks touch views.
        NetService.getInstance().getBaseService().fetchCouponsByCid(mChannel.id, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Coupon>>>() {
                    @Override
                    public void call(Response<List<Coupon>> response) {
                        onResult(refresh, response);
                        // Only a reply with items for the page mPage points at moves it on, so
                        // neither a refresh nor a second request for the same page skips one.
                        if (page == mPage && !CommonUtils.isEmptyList(response.items)) {
                            mPage++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure ends any pull-to-refresh animation and switches to the
                        // no-network view, whatever was already listed.
                        throwable.printStackTrace();
                        mRefreshLayout.refreshComplete();
                        mLoadingLayout.showNoNetwork();
                    }
                });
    }

    private void onResult(boolean refresh, Response<List<Coupon>> response) {
        mLoadingLayout.hide();
        // Refreshed items go before the current ones and the list scrolls back to the top so they
        // are seen; items from further pages are appended.
        if (refresh) {
            mAdapter.addFirst(response.items);
            mRecycleView.smoothScrollToPosition(0);
        } else {
            mAdapter.addLast(response.items);
        }
        mRefreshLayout.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls in onResume and onPause pair up to time this page under
        // "coupon".
        MobclickAgent.onPageStart("coupon");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("coupon");
    }
}
