package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.BaseFeatureAdapter;
import com.calvomex.aitao.adapter.FeatureGridAdapter;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.BannerPresenter;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.view.IFeatureView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Shows a banner's products in a two-column grid that loads more as the user nears the end.
 * BannerPresenter is built from the banner type in the intent and reports back through the
 * IFeatureView methods, with onComplete appending each batch to the adapter. A scroll listener
 * tracks the last visible position to trigger more fetches and pauses image loading while the list
 * is dragged. The back and back-to-top views are wired through ButterKnife's OnClick.
 */
public class BannerActivity extends Activity implements View.OnClickListener, IFeatureView {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.back_top_layout)
    View mBackTopLayout;

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.app_title)
    TextView mTitleTextView;

    private Banner mBanner;
    protected BannerPresenter mPresenter;
    private BaseFeatureAdapter mAdapter;
    /**
     * Refreshed on every scroll and read when scrolling stops, to decide whether to fetch the next
     * batch.
     */
    private int mLastVisibleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_base_feature);
        ButterKnife.bind(this);
        setStatusBase();
        initParams();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initParams() {
        // The "banner" extra is required: its type is read when the presenter is built below, so a
        // missing extra throws there.
        mBanner = getIntent().getParcelableExtra("banner");
        mBackView.setVisibility(View.VISIBLE);
        // Tapping the loading layout retries the fetch.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.fetchBannerProducts();
            }
        });
        // The presenter starts fetching before mAdapter is assigned, which is why hasData checks
        // for null.
        mPresenter = new BannerPresenter(this, mBanner.type);
        mPresenter.fetchBannerProducts();
        // Starts with no products; every batch arrives through onComplete.
        mAdapter = new FeatureGridAdapter(this, null);
        mAdapter.setFrom("banner");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.addItemDecoration(new GridDecoration(10, true));
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // More products are requested when scrolling stops with the last visible position
                // inside the final four items. With 20 items the threshold is 16, so position 17
                // triggers a fetch and position 16 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem > mAdapter.getItemCount() - 4) {
                    mPresenter.fetchBannerProducts();
                }
                // Image loads pause only while the finger drags and resume when scrolling stops;
                // the settling state changes nothing.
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
                // GridLayoutManager is a subclass of LinearLayoutManager, so this branch handles
                // the grid set above.
                if (layoutM instanceof LinearLayoutManager) {
                    mLastVisibleItem = ((LinearLayoutManager) layoutM).findLastVisibleItemPosition();
                } else {
                    mLastVisibleItem = ((GridLayoutManager) layoutM).findLastVisibleItemPosition();
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on both views here: back closes the screen, and the other view
     * scrolls smoothly to the first item.
     */
    @OnClick({R.id.back, R.id.back_top_layout})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.back_top_layout) {
            mRecycleView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onComplete(List<Product> products) {
        mAdapter.addProduct(products);
    }

    @Override
    public void onError() {
        ToastUtils.toast("onError");
    }

    @Override
    public boolean hasData() {
        return mAdapter != null && mAdapter.getItemCount() > 0;
    }

    @Override
    public void showLoadingView() {
        mLoadingLayout.showLoading();
    }

    /**
     * Left empty, so the loading layout changes only through showLoadingView and hide.
     */
    @Override
    public void stopLoadingView() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hide() {
        mLoadingLayout.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
