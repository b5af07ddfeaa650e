/*
 * Assigns a CompPriceActivity its back view, RecyclerView and loading overlay on construction, and
 * clears them on unbind. unbind may be called only once.
 */
package com.calvomex.aitao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;

public class CompPriceActivity_ViewBinding<T extends CompPriceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompPriceActivity_ViewBinding(T target,View source){
        this.target = target;

        target.mBackView = Utils.findRequiredView(source,R.id.back,"field 'mBackView'");
        // Throws if recycleview is missing or is not a RecyclerView, quoting the field name.
        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'mRecycleView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulls each field so the activity's views can be released with it.
        target.mBackView = null;
        target.mRecycleView = null;
        target.mLoadingLayout = null;

        this.target = null;
    }
}
