/*
 * Shows the products of one feature passed in the intent, as a single-column list or a two-column
 * grid chosen by the feature's showType, and loads more through FeaturePresenter as the user nears
 * the end. The activity acts as the presenter's IFeatureView: the presenter drives the loading
 * layout through showLoadingView and hide and hands each batch to onComplete. initParams creates
 * the presenter and starts the first fetch before the adapter exists. A scroll listener records
 * the last visible position in onScrolled and reads it when scrolling stops. onCreate also logs an
 * analytics event chosen by feature id.
 */
package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.calvomex.aitao.adapter.FeatureListAdapter;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.FeaturePresenter;
import com.calvomex.aitao.view.IFeatureView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.ListDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Description :点击tab之后进入的页面
 * <p/>
 */
public class FeatureActivity extends Activity implements View.OnClickListener, IFeatureView {

    @BindView(R.id.app_title)
    TextView mTitleTextView;

    @BindView(R.id.back_top_layout)
    View mBackTopLayout;

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    protected FeaturePresenter mPresenter;

    /**
     * 底部的推荐栏，可能显示列表或者网格
     */
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;

    /**
     * Position of the last visible item, updated on every scroll and read when scrolling goes idle
     * to decide whether to load more.
     */
    private int mLastVisibleItem;

    private BaseFeatureAdapter mAdapter;

    /**
     * Its name sets the title, its id keys the presenter and the analytics event, and its showType
     * picks list or grid.
     */
    private Feature mFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        setContentView(R.layout.activity_base_feature);

        ButterKnife.bind(this);

        setStatusBase();

        initParams();

        onEvent();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    private void initParams() {
        // The "feature" extra must be present, since its fields are read on the next lines and in
        // onEvent.
        mFeature = getIntent().getParcelableExtra("feature");
        mTitleTextView.setText(mFeature.name);

        mBackView.setVisibility(View.VISIBLE);
        // Tapping the loading layout asks the presenter to fetch again.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.fetchProductByFeature();
            }
        });

        // The presenter gets this activity as its view and the feature id; it must exist before
        // the retry click or the scroll listener can call it.
        mPresenter = new FeaturePresenter(this, mFeature.id);

        mPresenter.fetchProductByFeature();

        RecyclerView.LayoutManager mLayoutManager;
        // Only showType "0" gives the list with ListDecoration; any other value gives the
        // two-column grid with GridDecoration.
        if (mFeature.showType.equals("0")) { //列表展示
            mAdapter = new FeatureListAdapter(this, null);
            LinearLayoutManager llm = new LinearLayoutManager(FeatureActivity.this);
            llm.setOrientation(OrientationHelper.VERTICAL);
            mLayoutManager = llm;
            mRecycleView.addItemDecoration(new ListDecoration(2));
        } else {
            mAdapter = new FeatureGridAdapter(this, null);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(FeatureActivity.this, 2);
            mGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mLayoutManager = mGridLayoutManager;
            mRecycleView.addItemDecoration(new GridDecoration(10, false));
        }

        // Both adapters are BaseFeatureAdapter, so the code after this point works the same for
        // list and grid.
        mAdapter.setFrom("feature");

        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more once scrolling stops with one of the last three items visible; with
                // 20 items, getItemCount() - 4 is 16, so positions 17, 18 and 19 trigger a fetch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mAdapter.getItemCount() - 4) {
                    mPresenter.fetchProductByFeature();
                }
                // Image loading pauses while the finger drags and resumes when scrolling stops;
                // during a fling neither branch runs, so loading stays paused until idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resume();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a subclass of LinearLayoutManager, so this branch handles
                // both the list and the grid set up above.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                } else {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                }
            }
        });
    }

    private void onEvent() {
        // Ids "0" to "3" each map to a named event; any other id leaves event as this initial
        // value, which is still sent.
        String event = "";
        if ("0".equals(mFeature.id)) { //整点
            event = "time_limit";
        } else if ("1".equals(mFeature.id)) { //疯狂抢购
            event = "volume_limit";
        } else if ("2".equals(mFeature.id)) { //优品推荐
            event = "good";
        } else if ("3".equals(mFeature.id)) { //9块9包邮
            event = "9p9";
        }
        MobclickAgent.onEvent(this, event);
    }


    @Override
    @OnClick({R.id.back, R.id.back_top_layout})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.back_top_layout) {
            mRecycleView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onComplete(List<Product> itemModels) {
        // Called by the presenter with each delivered batch of products.
        mAdapter.addProduct(itemModels);
    }

    @Override
    public void onError() {

    }

    @Override
    public boolean hasData() {
        // The null check is needed because the first fetch starts before mAdapter is assigned in
        // initParams.
        return mAdapter != null && mAdapter.getItemCount() > 0;
    }

    @Override
    public void showLoadingView() {
        // Called by the presenter to show the loading state; hide below clears it.
        mLoadingLayout.showLoading();
    }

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
