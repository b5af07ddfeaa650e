/*
 * Shows one channel's products in a two-column grid, with the channel chosen by the pid, cid and
 * sid arguments. New pages are loaded when scrolling stops near the end. getInstance stores the
 * three ids as arguments. onCreateView reads them, creates a ChannelPresenter, and fetches at once
 * only if the page is visible. Otherwise setUserVisibleHint fetches later, when the page becomes
 * visible with no rows. The presenter calls back through the IChannelView methods: the first
 * non-empty onResult builds the grid, and later results append only new products. Image loading is
 * paused while the user drags.
 */
package com.calvomex.aitao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.ChannelPresenter;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IChannelView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChannelFragment extends Fragment implements IChannelView{

    /**
     * Filled from the arguments by initParams on every onCreateView, then passed to the presenter.
     */
    private String pid,cid,sid;
    @BindView(R.id.recycleview)RecyclerView mRecycleView;
    @BindView(R.id.loading)LoadingLayout mLoadingLayout;
    private CommProductAdapter mAdapter;
    private ChannelPresenter mPresenter;
    /**
     * Updated on each scroll step and read when scrolling stops, to decide whether to load more.
     */
    private int mLastVisibleItem;

    /**
     * The ids travel in the arguments bundle, so a fragment recreated by the system can read them
     * again.
     */
    public static ChannelFragment getInstance(String pid,String cid,String sid){
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        bundle.putString("cid",cid);
        bundle.putString("sid",sid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel,null);
        ButterKnife.bind(this,view);
        // A recreated view has no grid yet, so the first result builds it again.
        mAdapter = null;
        // The ids must be read before the presenter is built, because the presenter receives them.
        initParams();
        mPresenter = new ChannelPresenter(this,pid,cid,sid);
        // Only the visible page fetches here; other pages wait for setUserVisibleHint.
        if(getUserVisibleHint()){
            mPresenter.fetchDataFromServer(false);
        }
        return view;
    }

    private void initRecycleView(List<Product> products){
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new GridDecoration(10,false));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CommProductAdapter(getContext(),products);
        mAdapter.setFrom("channel");
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops with one of the last 3 positions visible.
                // Example: with 20 items the test is greater than 16, so positions 17 to 19
                // trigger a fetch.
                if(newState == RecyclerView.SCROLL_STATE_IDLE
                   && mLastVisibleItem > mAdapter.getItemCount() - 4){
                    mPresenter.fetchDataFromServer(false);
                }
                // Images pause while the finger drags and resume at rest; the settling state
                // leaves them as they are.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    ImageLoader.resume();
                }else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    ImageLoader.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the position of the last item visible on screen, ready for the idle
                // check above.
                mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initParams(){
        Bundle bundle = getArguments();
        pid = bundle.getString("pid");
        cid = bundle.getString("cid");
        sid = bundle.getString("sid");
    }

    @Override
    public void onResult(boolean refresh, List<Product> products, List<Channel> channels) {
        // There are three cases. With no grid yet and some products, the grid is built. When the
        // grid exists, duplicates are dropped and the rest appended, which may be nothing. With no
        // grid and no products, the retry view is shown.
        if(mAdapter == null && !CommonUtils.isEmptyList(products)){
            initRecycleView(products);
        }else if(mAdapter != null){
            // Removes products already shown, using Product's equals, and changes the list the
            // presenter passed in.
            products.removeAll(mAdapter.getDataSource());
            mAdapter.addLast(products);
        }else{
            showRetry();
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

    @Override
    public void showRetry() {
        mLoadingLayout.showNoNetwork();
    }

    @Override
    public void hide() {
        mLoadingLayout.hide();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter is null until the first onCreateView, so hints that arrive earlier are
        // skipped, and onCreateView's own visibility check covers them.
        if(mPresenter != null){
            // Fetches only when the page has no rows, so swiping back to a filled page does not
            // reload it.
            if(isVisibleToUser && (null == mAdapter || 0 == mAdapter.getItemCount())){
                mPresenter.fetchDataFromServer(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking pairs this start with onPageEnd in onPause.
        MobclickAgent.onPageStart("channel");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("channel");
    }
}
