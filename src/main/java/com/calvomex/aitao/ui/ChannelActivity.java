package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.ChannelAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.presenter.ChannelPresenter;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IChannelView;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Shows a tabbed pager of channel pages for the channel and category ids passed in the intent.
 * ChannelPresenter fetches the channel list and drives the loading layout through the IChannelView
 * methods. onResult then builds the pager and links the tabs to it.
 */
public class ChannelActivity extends FragmentActivity implements IChannelView {

    @BindView(R.id.tab)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.app_title)
    TextView mTitleView;

    private String mChannelId;
    private String mCategoryId;
    private String mTitle;
    private ChannelPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);
        setStatusBase();
        // The ids and title come from intent extras and may be null; a missing or empty title
        // keeps the layout's own title text.
        mChannelId = getIntent().getStringExtra("channel");
        mCategoryId = getIntent().getStringExtra("category");
        mTitle = getIntent().getStringExtra("title");
        initView();
        // The retry listener set in initView reads mPresenter only when tapped, and by then it has
        // been assigned here.
        mPresenter = new ChannelPresenter(this, mChannelId, mCategoryId, "");
        mPresenter.fetchDataFromServer(false);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initView() {
        mBackView.setVisibility(View.VISIBLE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.fetchDataFromServer(false);
            }
        });

        if (!TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle);
        }
    }

    @Override
    public void showLoadingView() {
        mLoadingLayout.showLoading();
    }

    @Override
    public void stopLoadingView() {
        mLoadingLayout.hide();
    }

    /**
     * Shows the no-network view; tapping it reruns the fetch through the listener set in initView.
     */
    @Override
    public void showRetry() {
        mLoadingLayout.showNoNetwork();
    }

    @Override
    public void hide() {
        mLoadingLayout.hide();
    }

    /**
     * Only channels is used; isRefresh and data are ignored, and each call installs a fresh
     * adapter.
     */
    @Override
    public void onResult(boolean isRefresh, List<Product> data, List<Channel> channels) {
        mViewPager.setAdapter(new ChannelAdapter(getSupportFragmentManager(), channels, mChannelId, mCategoryId));
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the offscreen limit to the channel count keeps every page in memory; for
        // example, 5 channels give a limit of 5. With an empty list the ViewPager default of 1
        // stays.
        if (!CommonUtils.isEmptyList(channels)) {
            mViewPager.setOffscreenPageLimit(channels.size());
        }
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
