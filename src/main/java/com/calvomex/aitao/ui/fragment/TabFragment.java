/*
 * Shows one channel's products as a two-column grid under a full-width header of that channel's
 * categories, acting as the view for a TabPresenter. The channel arrives as the "channel"
 * Parcelable argument. onCreateView builds the header and list before it creates the presenter,
 * and runs the first load only if the tab is already visible; otherwise setUserVisibleHint starts
 * that load later. Scrolling near the end, pull-to-refresh and tapping the loading layout each
 * call fetchDataFromServer, and onResult puts refreshed products at the top and paged ones at the
 * bottom. The category header is always adapter position 0, so an item count of 1 means no
 * products have loaded yet.
 */
package com.calvomex.aitao.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CategoryAdapter;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.TabPresenter;
import com.calvomex.aitao.ui.ChannelActivity;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.ITabView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.calvomex.aitao.widget.RefreshLayout;
import com.calvomex.aitao.widget.ShopView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TabFragment extends Fragment implements ITabView {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.back_top)
    View mView;

    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;

    private CommProductAdapter mCommAdapter;
    private TabPresenter mPresenter;

    /**
     * Last visible adapter position, updated on each scroll and read when scrolling stops to
     * decide whether to load the next page.
     */
    private int mLastVisibleItem;
    private Channel mChannel;
    /**
     * Category grid adapter created in createHeader; getCategoryDataSource reads from it, so it is
     * only set once the view exists.
     */
    private CategoryAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, null);
        ButterKnife.bind(this, view);

        // Must be read before initRecycleView, because createHeader uses mChannel.mCategories and
        // mChannel.id.
        mChannel = getArguments().getParcelable("channel");
        initEvent();
        initRecycleView();
        // Created after the listeners are installed; they read mPresenter only when they fire, so
        // by then they see this instance.
        mPresenter = new TabPresenter(this, mChannel);

        // Loads only if this tab is visible now; a tab created off screen waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            mPresenter.fetchDataFromServer(false);
        }

        return view;
    }

    private void initRecycleView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Position 0 is the category header and spans both columns; each product takes one column,
        // giving two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? 2 : 1;
            }
        });
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new GridDecoration(10, false, true));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mCommAdapter = new CommProductAdapter(getContext(), null);
        mCommAdapter.setFrom("tab");
        mCommAdapter.addHeader(createHeader());
        mRecycleView.setAdapter(mCommAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages when the last visible position is within the final three items: with
                    // 21 items (header plus 20 products) the limit is 17, so stopping with
                    // position 18 visible fetches more. false means append, not refresh.
                    if (mLastVisibleItem > mCommAdapter.getItemCount() - 4) {
                        mPresenter.fetchDataFromServer(false);
                    }
                }

                // Image loading pauses while the finger drags and resumes on idle; during a fling
                // (settling) neither call is made, so it keeps its current state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resume();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
        ShopView shopView = new ShopView(getActivity());
        mRefreshLayout.setRefreshHeader(shopView);

        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true marks a refresh, so onResult inserts the returned products at the top with
                // addFirst.
                mPresenter.fetchDataFromServer(true);
            }
        });
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-network view: shows the spinner again and requests products as
                // a normal, non-refresh load.
                mLoadingLayout.showLoading();
                mPresenter.fetchDataFromServer(false);
            }
        });
    }

    private void initEvent() {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to the category header at position 0.
                mRecycleView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void showLoadingView() {

        /*
        size为1的时候表示只有category在显示，数据第一次加载的时候显示加载动画
         */
        if (mCommAdapter == null || mCommAdapter.getItemCount() <= 1) {
            mLoadingLayout.showLoading();
        }
    }

    @Override
    public void stopLoadingView() {

    }

    @Override
    public void showRetry() {
        // Ends any pull-to-refresh animation first so the refresh header does not keep spinning
        // behind the error view.
        mRefreshLayout.refreshComplete();
        mLoadingLayout.showNoNetwork();
    }

    @Override
    public void hide() {
        // Same order as showRetry: the refresh header closes before the loading layout is hidden.
        mRefreshLayout.refreshComplete();
        mLoadingLayout.hide();
    }

    @Override
    public void onResult(boolean refresh, List<Product> products) {
        mRefreshLayout.refreshComplete();

        // The cast holds because initRecycleView installs mCommAdapter as the list's adapter.
        CommProductAdapter adapter = (CommProductAdapter) mRecycleView.getAdapter();
        if (CommonUtils.isEmptyList(products)) {
            // The category header alone counts as empty. The presenter has already hidden the
            // layout, so it is made visible again for the no-network view.
            if (adapter.getItemCount() <= 1) {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.showNoNetwork();
            }
        } else {
            // Refreshed products go before the existing items; paged products go after them.
            if (refresh) {
                adapter.addFirst(products);
            } else {
                adapter.addLast(products);
            }
        }
    }

    @Override
    public List<Category> getCategoryDataSource() {
        // mAdapter is the category grid adapter created in createHeader during onCreateView.
        return mAdapter.getDataSource();
    }

    private View createHeader() {

        View header = LayoutInflater.from(getContext()).inflate(R.layout.category_header, null);
        GridView category = (GridView) header.findViewById(R.id.category);
        // Four categories per row; the white selector replaces the grid's default press highlight.
        category.setNumColumns(4);
        category.setSelector(new ColorDrawable(Color.WHITE));
        // The click handler below indexes this same mCategories list, so a grid position maps to
        // the tapped category.
        mAdapter = new CategoryAdapter(getContext(), mChannel.mCategories);
        category.setAdapter(mAdapter);
        category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChannelActivity.class);
                // The channel id, plus the tapped category's cid and text, become the channel,
                // category and title extras for ChannelActivity.
                intent.putExtra("channel", mChannel.id);
                intent.putExtra("category", mChannel.mCategories.get(position).cid);
                intent.putExtra("title", mChannel.mCategories.get(position).text);
                getActivity().startActivity(intent);
            }
        });
        return header;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // mPresenter is null before onCreateView, which does the first load itself. After that, a
        // tab that becomes visible with only the header (count 1) fetches its first page, and a
        // null adapter counts as empty.
        if (mPresenter != null && isVisibleToUser && (mCommAdapter == null || mCommAdapter.getItemCount() == 1)) {
            mPresenter.fetchDataFromServer(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts "tab" page timing in analytics; onPause ends it.
        MobclickAgent.onPageStart("tab");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("tab");
    }
}
