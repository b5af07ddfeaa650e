/*
 * Binds SearchActivity's views and click handlers, with the same effect a ButterKnife binding has.
 * The constructor looks up each required view in source by id, stores it in the target's fields,
 * and sends clicks on the back and search views to target.onClick. unbind undoes all of this and
 * can run only once per binding.
 */
package com.calvomex.aitao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Only the two views that carry listeners are kept here, so unbind can detach those listeners
     * even though the target's fields are cleared separately.
     */
    private View backView;
    private View searchView;

    @UiThread
    public SearchActivity_ViewBinding(final T target,View source){
        this.target = target;

        target.mFlowLayout = Utils.findRequiredViewAsType(source,R.id.flowlayout,"field 'mFlowLayout'", TagFlowLayout.class);
        // The description text names both the field and the click method, so the error raised when
        // R.id.back is missing reports both uses.
        View view = Utils.findRequiredView(source,R.id.back,"field 'mBackView' and method 'onClick'");
        target.mBackView = view;
        backView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'mRecycleView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source,R.id.content,"field 'mEditText'", EditText.class);
        target.mTagView = Utils.findRequiredView(source, R.id.tag, "field 'mTagView'");

        // The search view is bound only for its click, so no target field receives it.
        view = Utils.findRequiredView(source,R.id.search,"method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mFlowLayout = null;
        target.mBackView = null;
        target.mRecycleView = null;
        target.mLoadingLayout = null;
        target.mEditText = null;
        target.mTagView = null;

        // Detaching the listeners drops the anonymous classes' hold on target, so the activity is
        // not kept alive through its views.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
