package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.ChannelFeatureAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows the categories of one feature as tabs over a pager. The Feature comes from the intent: its
 * name becomes the title, and its id drives a category request that runs on a new thread and
 * delivers to the main thread. An empty list or an error shows the no-network view, and tapping it
 * hides that view and requests again. A non-empty list builds the pager through onResult.
 */
public class ChannelFeatureActivity extends BaseFragmentActivity {

    @BindView(R.id.tab)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.app_title)
    TextView mTitleTextView;

    private Feature mFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_channer_feature);
        ButterKnife.bind(this);
        setStatusBase();
        initParams();
        fetchCategory();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initParams() {
        // The "feature" extra is required: its name and id are read right away, so a missing extra
        // throws here.
        mFeature = getIntent().getParcelableExtra("feature");
        mTitleTextView.setText(mFeature.name);
        // Hiding first clears the error view, then fetchCategory shows the loading state again.
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.hide();
                fetchCategory();
            }
        });

        mBackView.setVisibility(View.VISIBLE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void fetchCategory() {
        mLoadingLayout.showLoading();
        // The request runs on a new thread, and observeOn moves both callbacks to the main thread
        // because they touch views.
        NetService.getInstance().getBaseService()
                .fetchFeatureCategory("category", mFeature.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Channel>>>() {
                    @Override
                    public void call(Response<List<Channel>> response) {
                        // An empty item list gets the same no-network view as a failed request.
                        if (CommonUtils.isEmptyList(response.items)) {
                            mLoadingLayout.showNoNetwork();
                        } else {
                            onResult(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLoadingLayout.showNoNetwork();
                    }
                });
    }

    /**
     * Reached only with a non-empty list, so nav.size() is at least 1. Every category page is kept
     * offscreen; for example, 4 categories give a limit of 4.
     */
    private void onResult(Response<List<Channel>> response) {
        mLoadingLayout.hide();
        List<Channel> nav = response.items;
        mViewPager.setAdapter(new ChannelFeatureAdapter(getSupportFragmentManager(), nav, mFeature.id));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(nav.size());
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
