/*
 * Fetches the boutique channel list and turns it into tabbed ViewPager pages, one per channel. A
 * single shared instance is handed out by getInstance. Each onCreateView inflates and binds the
 * views, installs a retry on the loading layout, and starts initData. initData shows loading when
 * the request is subscribed and hands the answer to onResult on the main thread. onResult builds
 * the pages or falls back to the no-network view. onDestroyView releases both the request and the
 * bindings.
 */
package com.calvomex.aitao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.BoutiqueAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BoutiqueFragment extends Fragment {

    /**
     * Created eagerly and returned by every getInstance call, so its fields carry over from one
     * view creation to the next.
     */
    private static BoutiqueFragment INSTANCE = new BoutiqueFragment();

    public static BoutiqueFragment getInstance(){
        return INSTANCE;
    }

    @BindView(R.id.viewPager)ViewPager mViewPager;
    @BindView(R.id.tab)TabLayout mTablayout;
    @BindView(R.id.loadingLayout)LoadingLayout mLoadingLayout;
    private Unbinder mUnbinder;
    private Subscription mSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means no container applies the root's layout params during
        // inflation.
        View rootView = inflater.inflate(R.layout.fragment_boutique,null);
        // Binding must come before initView and initData, because both use the bound fields.
        mUnbinder = ButterKnife.bind(this,rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView(){
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading at once, and initData replaces mSubscription with the new
                // request.
                mLoadingLayout.showLoading();
                initData();
            }
        });
    }

    private void initData(){
        mSubscription = NetService.getInstance().getChannelService().fetchBoutique("0")
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        show();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse>() {
            @Override
            public void call(CustomResponse response) {
                // Loading is hidden first; onResult may put the no-network view back.
                mLoadingLayout.hide();
                onResult(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.toast("获取数据失败，请重试");
                mLoadingLayout.showNoNetwork();
            }
        });
    }

    private void show(){
        mLoadingLayout.showLoading();
    }

    private void onResult(CustomResponse response){
        // An empty channel list is treated like a failure, so the user can tap to retry.
        if(CommonUtils.isEmptyList(response.channels)){
            mLoadingLayout.showNoNetwork();
        }else{
            mLoadingLayout.hide();
            List<Channel> channels = response.channels;
            // Pages are nested in this fragment, so their fragments use the child manager.
            mViewPager.setAdapter(new BoutiqueAdapter(getChildFragmentManager(),channels));
            mTablayout.setupWithViewPager(mViewPager);
            // The limit equals the channel count, so every page stays created. Example: with 6
            // channels and a limit of 6, no page is destroyed when it is swiped away.
            mViewPager.setOffscreenPageLimit(channels.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking pairs this start with onPageEnd in onPause.
        MobclickAgent.onPageStart("boutique");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("boutique");
    }

    /**
     * The shared fragment outlives its activity, so it drops a request still loading and lets go
     * of that activity's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscription.unsubscribe();
        mUnbinder.unbind();
    }
}
