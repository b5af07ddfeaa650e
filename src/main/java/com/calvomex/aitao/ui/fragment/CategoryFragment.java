/*
 * Shows every category of every channel held by App in a four-column grid, and opens
 * SearchActivity when the search view is clicked. A single shared instance is returned by
 * getInstance. On each view creation, the grid is built at once if App already has channels.
 * Otherwise initApp asks NetService to load them, then fills the grid, or shows the no-network
 * view whose tap retries. The views are bound in onCreateView and released in onDestroyView.
 */
package com.calvomex.aitao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CategoryRecycleViewAdapter;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.listener.OnCompleteListener;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.SearchActivity;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment implements View.OnClickListener{

    /**
     * Created eagerly and returned by every getInstance call, so one fragment serves every caller.
     */
    private static CategoryFragment INSTANCE = new CategoryFragment();

    public static CategoryFragment getInstance(){
        return INSTANCE;
    }

    @BindView(R.id.recycleview)RecyclerView mRecycleView;
    @BindView(R.id.loadingLayout)LoadingLayout mLoadingLayout;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_category,null);
        // Binding must come first, because the listener setup and initApp both use mLoadingLayout.
        mUnbinder = ButterKnife.bind(this,mRootView);
        mLoadingLayout.setOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the no-network view, and initApp shows loading again.
                mLoadingLayout.hide();
                initApp();
            }
        });
        // App's channel list acts as a cache, so once it is loaded later views skip the request.
        if(CommonUtils.isEmptyList(App.getInstance().channels)){
            initApp();
        }else{
            initParams();
        }
        return mRootView;
    }

    private void initApp(){
        mLoadingLayout.showLoading();
        // The callback receives nothing and reads App's channels afterwards, so those channels are
        // how the loaded data gets here.
        NetService.getInstance().initApp(CommonUtils.getChannel(),new OnCompleteListener() {
            @Override
            public void onComplete() {
                // The views are let go of when the view is destroyed before the answer comes.
                if(mLoadingLayout == null){
                    return;
                }
                // Channels still empty after completion count as a failure, and the no-network
                // view offers a retry.
                if(CommonUtils.isEmptyList(App.getInstance().channels)){
                    mLoadingLayout.showNoNetwork();
                }else{
                    mLoadingLayout.hide();
                    initParams();
                }
            }
        });
    }

    private void initParams(){
        List<Channel> channels = App.getInstance().channels;
        List<Category> categories = new ArrayList<>();
        // Flattens the channels' categories in channel order and skips channels with none.
        // Example: A has 3, B has 0 and C has 2, giving 5 cells with A's first.
        for(Channel channel : channels){
            if(!CommonUtils.isEmptyList(channel.mCategories)){
                categories.addAll(channel.mCategories);
            }
        }
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        CategoryRecycleViewAdapter adapter = new CategoryRecycleViewAdapter(getContext(),categories);
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Wired to the search view by the generated binding, which calls this method for each click.
     */
    @OnClick(R.id.search)
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(),SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking pairs this start with onPageEnd in onPause.
        MobclickAgent.onPageStart("category");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("category");
    }

    /**
     * The shared fragment outlives its activity, so it lets go of that activity's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
