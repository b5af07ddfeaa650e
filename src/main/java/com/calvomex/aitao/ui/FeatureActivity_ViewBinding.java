/*
 * Binds a FeatureActivity's title, back-to-top area, back view, loading overlay and RecyclerView
 * to its fields. It routes clicks on the two clickable views to the activity's onClick through
 * debouncing listeners. It keeps its own references to those two views so unbind can remove their
 * listeners after clearing the target. unbind may be called once; after that target is null and
 * another call throws.
 */
package com.calvomex.aitao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;

public class FeatureActivity_ViewBinding<T extends FeatureActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields because those are nulled before the listeners are
     * removed.
     */
    private View backView;
    private View backTopLayoutView;

    @UiThread
    public FeatureActivity_ViewBinding(final T target,View source){
        this.target = target;

        target.mTitleTextView = Utils.findRequiredViewAsType(source,R.id.app_title,"field 'mTitleTextView'", TextView.class);
        View view = Utils.findRequiredView(source,R.id.back_top_layout,"field 'mBackTopLayout' and method 'onClick'");
        target.mBackTopLayout = view;
        backTopLayoutView = view;
        // Repeat taps in quick succession are filtered, so onClick runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on, so one onClick serves both views and can tell them
                // apart by id.
                target.onClick(v);
            }
        });
        // The same local is reused for the second clickable view, after its first value was saved
        // to backTopLayoutView.
        view = Utils.findRequiredView(source,R.id.back,"field 'mBackView' and method 'onClick'");
        target.mBackView = view;
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'mRecycleView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleTextView = null;
        target.mBackTopLayout = null;
        target.mBackView = null;
        target.mLoadingLayout = null;
        target.mRecycleView = null;

        // Detaching the listeners ends the references from the views back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        backTopLayoutView.setOnClickListener(null);
        backTopLayoutView = null;

        this.target = null;
    }
}
