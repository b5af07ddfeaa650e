/*
 * Shows one status's list of rebate items in a vertical RecyclerView and serves as the view that
 * RebatePresenter reports back to. The status given to getInstance travels through the arguments
 * Bundle into both the adapter and the presenter, and also picks the empty-list tip. Scrolling
 * records the last visible row; when scrolling stops near the end another fetch starts, and
 * results arrive through onSuccess, which drops rows already listed before adding the rest. Image
 * loading pauses while the user drags and resumes once the list settles.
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
import com.calvomex.aitao.adapter.RebateAdapter;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.databinding.FragmentRebateBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.RebatePresenter;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IRebateView;
import com.calvomex.aitao.widget.ListDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RebateFragment extends Fragment implements IRebateView {


    private FragmentRebateBinding mDataBinding = null;
    private RebateAdapter mAdapter;
    private RebatePresenter mPresenter;
    private int mStatus = 0;
    private int mLastVisibleItem;

    /**
     * Stores the status under the "status" key in the arguments, so it survives fragment
     * recreation; onCreateView reads it back from there.
     */
    public static RebateFragment getInstance(int status) {
        RebateFragment rebateFragment = new RebateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        rebateFragment.setArguments(bundle);
        return rebateFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rebate, null);
        mDataBinding = DataBindingUtil.bind(view);
        // The status must be read before initView and initData, since both hand it to the objects
        // they create.
        mStatus = getArguments().getInt("status");
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The adapter starts with no data; rows arrive later through onSuccess.
        mAdapter = new RebateAdapter(getActivity(), null,mStatus);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recycleview.setLayoutManager(layoutManager);
        mDataBinding.recycleview.addItemDecoration(new ListDecoration(5));
        mDataBinding.recycleview.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.recycleview.setAdapter(mAdapter);

        mDataBinding.recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more once the list settles with the last visible position within five of
                // the end: with 20 items the threshold is 15, so a last visible position of 16
                // triggers a fetch, while 15 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mAdapter.getItemCount() - 5) {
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
                RecyclerView.LayoutManager layoutM = recyclerView.getLayoutManager();
                if (layoutM instanceof LinearLayoutManager) {
                    // Only recorded here; the fetch check runs when scrolling stops.
                    mLastVisibleItem = ((LinearLayoutManager) layoutM).findLastVisibleItemPosition();
                } else {
                    mLastVisibleItem = ((GridLayoutManager) layoutM).findLastVisibleItemPosition();
                }
            }
        });
    }

    private void initData() {
        mPresenter = new RebatePresenter(this,mStatus);
        fetchDataFromServer(false);

    }

    /**
     * Hides the loading layout before each request; showLoading can show it again while nothing is
     * listed. Every call in this class passes false, so results go to the footer.
     */
    private void fetchDataFromServer(boolean isFirst) {
        mDataBinding.loading.hide();
        mPresenter.fetchDataFromServer(isFirst);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("rebate");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("rebate");
    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only while the list is empty, so paging requests
        // don't cover rows already shown.
        if (mAdapter.getItemCount() == 0) {
            mDataBinding.loading.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        mDataBinding.loading.hide();
    }

    @Override
    public void onSuccess(List<Rebate> list, boolean isFirst) {
        // An empty result shows its tip, and only when nothing is listed.
        if (CommonUtils.isEmptyList(list)) {
            if (mAdapter.getItemCount() == 0) {
                if(mStatus == 0){
                    mDataBinding.loading.setEmptyTip("你暂时还没有返利商品哦");
                }else{
                    mDataBinding.loading.setEmptyTip("还没有收到好友的返利，快去邀请好友增加返利吧");
                }
                mDataBinding.loading.showEmptyTipView();
            }
        } else {

            // Removes, by Rebate equality, entries already in the adapter, changing the passed
            // list; if every entry was a duplicate, nothing is added.
            list.removeAll(mAdapter.getDataSource());
            if (!CommonUtils.isEmptyList(list)) {
                // isFirst results go to the top, others to the bottom.
                if (isFirst) {
                    mAdapter.addToHeader(list);
                } else {
                    mAdapter.addToFooter(list);
                }
            }

        }
    }

    @Override
    public void onError() {
        // Like an empty result, an error shows the tip view.
        mDataBinding.loading.setEmptyTip("请求发生错误，正在抢修中...");
        mDataBinding.loading.showEmptyTipView();
    }


}
