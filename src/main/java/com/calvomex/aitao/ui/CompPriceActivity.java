/*
 * Shows a two-column grid of products fetched for price comparison against the product passed in
 * the intent. onCreate binds views, reads that product and makes the status bar translucent, then
 * initView wires the back button, builds the grid, starts the first fetch and lets the loading
 * layout retry on tap. fetchData runs the request on a new thread and delivers the response on the
 * main thread to onResult. onResult fills the grid, or shows the no-network state when the code is
 * not 200 or the list is empty; request errors show that state too.
 */
package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description :价格对比Activity
 */
public class CompPriceActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    private CommProductAdapter mCommAdapter;

    private Product mProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(CompPriceActivity.this).onAppStart();
        setContentView(R.layout.activity_comp_price);
        ButterKnife.bind(this);
        // fetchData reads mProduct.productId to build the request, so the intent must carry a
        // "product" extra.
        mProduct = getIntent().getParcelableExtra("product");
        setStatusBase();
        initView();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        // Lets the content extend under a translucent status bar; the flag exists from API 19,
        // which the annotation marks.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mBackView.setVisibility(View.VISIBLE);
        mBackView = findViewById(R.id.back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 初始化Grid容器
         */
        initRecycleView();
        fetchData();
        // Tapping the loading layout, for example in its no-network state, runs the same fetch
        // again.
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
    }

    /**
     * 网格显示
     */
    private void initRecycleView() {
        // Two spans per row, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(CompPriceActivity.this, 2);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.addItemDecoration(new GridDecoration(10, false));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with null data; items arrive only through addFirst in onResult.
        mCommAdapter = new CommProductAdapter(CompPriceActivity.this, null);
        mCommAdapter.setFrom("comp");
        mRecycleView.setAdapter(mCommAdapter);
    }

    private void fetchData() {
        // The loading state is shown before every request, including retries.
        mLoadingLayout.showLoading();
        // Subscribing on a new thread keeps the network call off the UI thread, and observing on
        // the main thread lets onResult touch views directly.
        NetService.getInstance()
                .getBaseService()
                .fetchCompPrice(String.valueOf(mProduct.productId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Product>>>() {
                    @Override
                    public void call(Response<List<Product>> listResponse) {
                        onResult(listResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure of the request ends in the no-network state, whose tap
                        // handler retries.
                        throwable.printStackTrace();
                        mLoadingLayout.showNoNetwork();
                    }
                });
    }

    private void onResult(Response<List<Product>> response) {
        // Both conditions must hold to show data; for example, code 200 with an empty list still
        // shows the no-network state.
        if (response.code == 200 && !CommonUtils.isEmptyList(response.items)) {
            mLoadingLayout.hide();
            mCommAdapter.addFirst(response.items);
        } else {
            mLoadingLayout.showNoNetwork();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with the lifecycle: onResume starts the page session
        // and onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
