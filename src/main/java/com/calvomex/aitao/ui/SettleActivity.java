/*
 * Shows the current user's withdrawal records in a list with a fixed column header. onCreate sets
 * the data-bound layout, then initView builds an empty SettleAdapter, then initData requests the
 * user's records. The response is delivered on the main thread to onResult, which appends only the
 * records not already listed. The request's subscription is kept so onDestroy can cancel it.
 * Analytics sessions are opened in onResume and closed in onPause.
 */
package com.calvomex.aitao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.SettleAdapter;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.Settle;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.databinding.ActivitySettleBinding;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.ListDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettleActivity extends BaseFragmentActivity{

    private ActivitySettleBinding mDataBinding;
    private SettleAdapter mAdapter;
    /**
     * Set in initData, which onCreate always calls, so onDestroy can rely on it being non-null.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_settle);
        // initView must come first, because results from initData are added to the mAdapter that
        // initView creates.
        initView();
        initData();
    }

    private void initView(){
        mDataBinding.title.back.setVisibility(View.VISIBLE);
        mDataBinding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.title.appTitle.setText("我的提现");
        mDataBinding.header.settleTime.setText("提现时间");
        mDataBinding.header.settleMoney.setText("提现金额(元)");
        mDataBinding.header.settleStatus.setText("状态");
        // The adapter starts with no data; every row arrives through onResult.
        mAdapter = new SettleAdapter(this,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recycleView.setLayoutManager(layoutManager);
        mDataBinding.recycleView.addItemDecoration(new ListDecoration(1));
        mDataBinding.recycleView.setAdapter(mAdapter);
    }

    private void initData(){
        mDataBinding.loading.showLoading();
        // Reads the uid of the user held by App, so a user must already be stored there before
        // this screen opens.
        User user = App.getInstance().user;
        // The request runs on a new thread and its callbacks run on the main thread, so they can
        // touch the views directly.
        mSubscription = NetService.getInstance().getBaseService().getSettles(user.uid,"-1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Settle>>>() {
                    @Override
                    public void call(Response<List<Settle>> response) {
                        // The loading view is hidden before the result is handled, so the
                        // empty-list toast is not shown over it.
                        mDataBinding.loading.hide();
                        onResult(response.items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the loading view is hidden and a toast tells of it; the list
                        // keeps its current rows.
                        throwable.printStackTrace();
                        mDataBinding.loading.hide();
                        ToastUtils.toast("获取数据失败，请重试");
                    }
                });
    }

    private void onResult(List<Settle> beans){
        // The "no records" toast appears only when both the response and the list are empty. A
        // non-empty list with an empty response goes to the else branch and adds nothing.
        if(CommonUtils.isEmptyList(beans) && mAdapter.getItemCount() == 0){
            ToastUtils.toast("你还没有提现记录哦");
        }else{
            List<Settle> settles = mAdapter.getDataSource();
            // Drops records that are already listed, using Settle's equals, and changes the
            // response's own list. Example: the list holds A and B and the response has B and C,
            // so only C is appended.
            beans.removeAll(settles);
            if(!CommonUtils.isEmptyList(beans)){
                mAdapter.add(beans);
            }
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

    @Override
    protected void onDestroy() {
        // A request still loading is dropped with the activity.
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}
