/*
 * Lets the user search products by keyword, either typed or picked from a cloud of randomly
 * coloured hot tags, and shows the results in a two-column grid that loads more as the user
 * scrolls near the end. Hot tags come from App's in-memory list, else the "hot" cache entry, else
 * a built-in list. search() validates the text and calls SearchPresenter, which reports back
 * through the ISearchView methods; onResult appends each batch and swaps the tag view for the
 * grid. mLastKey and the current presenter instance decide whether a call starts over or
 * continues.
 */
package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.CommProductAdapter;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.SearchPresenter;
import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.view.ISearchView;
import com.calvomex.aitao.widget.GridDecoration;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchActivity extends Activity implements View.OnClickListener, ISearchView {
    @BindView(R.id.content)
    EditText mEditText;
    @BindView(R.id.back)
    View mBackView;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;


    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;

    LayoutInflater mInflater;
    private CommProductAdapter mCommAdapter;
    private SearchPresenter mPresenter;
    /**
     * Updated on every scroll and read when scrolling stops, to decide whether to load more.
     */
    private int mLastVisibleItem;
    /**
     * Keyword of the last accepted search; it stays null until the first search.
     */
    private String mLastKey;
    @BindView(R.id.tag)
    View mTagView;
    private List<String> mTag = new ArrayList<>(20);
    List<Integer> mColors = new ArrayList<>();
    List<String> mTags = new ArrayList<>();

    /**
     * Throttles the long-input tip to once per 60 s; the initial 0 lets the first tip show at
     * once.
     */
    private long mLastTipTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setStatusBase();
        // This first presenter serves the first search; search() replaces it whenever the keyword
        // changes.
        mPresenter = new SearchPresenter(this);
        // initTag must fill mTags before init builds the TagAdapter over that list.
        initTag();
        init();
        initRecycleView();
    }

    /**
     * Uses only the first non-empty source, in this order: App's in-memory hot list, the cached
     * "hot" list, then the built-in defaults. The sources are never merged.
     */
    private void initTag() {
        if (!CommonUtils.isEmptyList(App.getInstance().mHots)) {
            mTags.addAll(App.getInstance().mHots);
        } else {
            List<String> hots = Cache.get("hot", new ArrayList<String>());
            if (!CommonUtils.isEmptyList(hots)) {
                mTags.addAll(hots);
            } else {
                initDefaultTag();
            }
        }
    }


    private void initDefaultTag() {
        mTags.add("女装");
        mTags.add("男装");
        mTags.add("连衣裙");
        mTags.add("包包");
        mTags.add("外套");
        mTags.add("雪纺");
        mTags.add("韩版");
        mTags.add("卫衣");
        mTags.add("OPPO 手机壳");
        mTags.add("女鞋");
        mTags.add("男鞋");
    }

    /**
     * 沉浸模式
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    private void init() {
        mInflater = LayoutInflater.from(this);
        // Eleven text colours; createTag picks one at random for each tag view, so colours may
        // repeat and may change whenever the views are rebuilt.
        mColors.add(Color.parseColor("#00ffff"));
        mColors.add(Color.parseColor("#ff2200"));
        mColors.add(Color.parseColor("#f4a711"));
        mColors.add(Color.parseColor("#6af608"));
        mColors.add(Color.parseColor("#03fbda"));
        mColors.add(Color.parseColor("#03fb2b"));
        mColors.add(Color.parseColor("#0383fb"));
        mColors.add(Color.parseColor("#030afb"));
        mColors.add(Color.parseColor("#a11af0"));
        mColors.add(Color.parseColor("#f01aea"));
        mColors.add(Color.parseColor("#FF34B3"));
        mFlowLayout.setAdapter(new TagAdapter<String>(mTags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTag(s);
            }
        });
        // Tapping a tag writes it into the box and moves the cursor to its end before searching,
        // so search() reads the tag as the keyword.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String selectedTag = mTags.get(position);
                mEditText.setText(selectedTag);
                mEditText.setSelection(selectedTag.length());
                search();
                MobclickAgent.onEvent(SearchActivity.this, "tag");
                MobclickAgent.onEvent(SearchActivity.this, "search");
                return true;
            }
        });
    }

    private void initRecycleView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new GridDecoration(10, false));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mCommAdapter = new CommProductAdapter(this, null);
        mCommAdapter.setFrom("search");
        mRecycleView.setAdapter(mCommAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops near the end, the same keyword is searched again to fetch
                // more. Example: with 20 items loaded the threshold is 16, so stopping with item
                // 17, 18 or 19 as the last visible one triggers a load. With an empty grid, 0 > -4
                // holds, so any stop calls search(), which shows a toast if the box is empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem > mCommAdapter.getItemCount() - 4) {
                    search();
                }
                // Image loading pauses while the user drags and resumes once scrolling is idle;
                // the settling state leaves it unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resume();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text reaches 20 characters, the tip sheet appears at most once per
                // minute. Example: a tip shown at time t means the next one cannot appear before t
                // + 60000 ms, however much is typed meanwhile.
                if (mEditText.getText().length() >= 20) {
                    if (System.currentTimeMillis() - mLastTipTime > 60000) {
                        showBottomSheetDialog();
                        mLastTipTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds and inflates a new dialog on every call; none is kept for reuse.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.tip_botton_sheet, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        String tip = getResources().getString(R.string.tip_desc);
        content.setText(tip);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    private TextView createTag(String text) {
        TextView textView = (TextView) mInflater.inflate(R.layout.dialog_textview, mFlowLayout, false);
        textView.setText(text);
        textView.setTextColor(mColors.get(getPos()));
        return textView;
    }

    private Random mRandom = new Random();

    private int getPos() {
        return mRandom.nextInt(mColors.size());
    }

    /**
     * ButterKnife binds both the search button and the back view here; any view other than back is
     * treated as the search button.
     */
    @Override
    @OnClick({R.id.search, R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else {
            MobclickAgent.onEvent(this, "search");
            search();
        }
    }

    /**
     * Empty input is rejected with a toast. A new key clears the current results and starts again
     * from the first page with a new presenter. The same key keeps them, so the presenter's results
     * are appended as the next page. mLastKey is updated only after the comparison.
     */
    private void search() {
        String keys = mEditText.getText().toString();
        if (!checkContent(keys)) return;
        if (!keys.equals(mLastKey)) {
            mCommAdapter.cleanData();
            mPresenter = new SearchPresenter(this);
        }
        mLastKey = keys;
        CommonUtils.hideSoftKeyboard(mEditText);

        mPresenter.search(keys);
    }

    private boolean checkContent(String keys) {
        boolean flag = true;
        if (TextUtils.isEmpty(keys)) {
            ToastUtils.toast("请输入商品名称");
            flag = false;
        }
        return flag;
    }

    /**
     * An empty or null result leaves the adapter and visibility unchanged, so the tags stay
     * visible when a first search finds nothing.
     */
    @Override
    public void onResult(List<Product> products) {
        CommProductAdapter adapter = (CommProductAdapter) mRecycleView.getAdapter();
        if (!CommonUtils.isEmptyList(products)) {
            adapter.addLast(products);
            mTagView.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getDataSourceSize() {
        return mCommAdapter.getItemCount();
    }

    /**
     * The full-screen loader appears only while the grid is empty; later loads happen behind the
     * results already shown.
     */
    @Override
    public void showLoadingView() {
        if (mCommAdapter.getItemCount() == 0) {
            mLoadingLayout.showLoading();
        }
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

    /**
     * Together with onPause, marks for analytics when this activity comes to the foreground and
     * when it leaves it.
     */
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
