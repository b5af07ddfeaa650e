/*
 * Binds CategoryFragment's list and loading layout, and sends clicks on the search view to its
 * onClick through a debouncing listener. unbind clears the fields, detaches the listener, and can
 * run only once.
 */
package com.calvomex.aitao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener; the view is not stored on the target.
     */
    private View searchView;

    @UiThread
    public CategoryFragment_ViewBinding(final T target,View source){
        this.target = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'mRecycleView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
        View view = Utils.findRequiredView(source,R.id.search,"method 'onClick'");
        searchView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onClick.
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
        // target is nulled at the end, so a second unbind fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecycleView = null;
        target.mLoadingLayout = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
