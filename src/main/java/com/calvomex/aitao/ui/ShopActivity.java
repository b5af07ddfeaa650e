/*
 * Lists shops fetched from the server under a fixed title. onCreate reports app start to the push
 * agent, sets the data-bound layout, makes the status bar translucent, builds the list with an
 * empty ShopAdapter, and then starts initData. onResult appends the shops when the answer is good.
 * Every other outcome shows the no-network view, and tapping that view hides it and fetches again.
 */
package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.ShopAdapter;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.Shop;
import com.calvomex.aitao.databinding.ActivityShopBinding;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.ListDecoration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShopActivity extends Activity {

    private ActivityShopBinding mDataBinding;
    private ShopAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng push is told of app start before the layout is set.
        PushAgent.getInstance(this).onAppStart();
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop);
        setStatusBase();
        initRecycleView();
        initData();
    }

    /**
     * Adds the translucent-status flag so the layout draws beneath the status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initRecycleView() {
        mDataBinding.layoutTitle.appTitle.setText("热门旗舰店");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration is added before the layout manager and adapter are set.
        mDataBinding.recycleview.addItemDecoration(new ListDecoration(2));
        mDataBinding.recycleview.setLayoutManager(layoutManager);
        mDataBinding.recycleview.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; shops are added only by onResult.
        mAdapter = new ShopAdapter(this,null);
        mDataBinding.recycleview.setAdapter(mAdapter);
        mDataBinding.layoutTitle.back.setVisibility(View.VISIBLE);
        mDataBinding.layoutTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopActivity.this.finish();
            }
        });
        // Retry path: the no-network view is hidden and initData shows the loading state again.
        mDataBinding.loadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.loadingLayout.hide();
                initData();
            }
        });
    }

    private void initData(){
        // Loading is shown before the request starts, and each callback replaces it.
        mDataBinding.loadingLayout.showLoading();
        NetService.getInstance().getBaseService().fetchShops()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Shop>>>() {
                    @Override
                    public void call(Response<List<Shop>> listResponse) {
                        onResult(listResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A network error ends in the same view as a bad answer, so the user's tap
                        // retries in both cases.
                        mDataBinding.loadingLayout.showNoNetwork();
                    }
                });
    }

    private void onResult(Response<List<Shop>> response){
        // Both a status of 200 and at least one item are needed. Example: 200 with 0 items shows
        // no-network; 200 with 5 items hides loading and appends the 5 after any existing rows.
        if(response.code == 200 && !CommonUtils.isEmptyList(response.items)){
            mDataBinding.loadingLayout.hide();
            mAdapter.addLast(response.items);
        }else{
            mDataBinding.loadingLayout.showNoNetwork();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so Umeng records this activity's visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
