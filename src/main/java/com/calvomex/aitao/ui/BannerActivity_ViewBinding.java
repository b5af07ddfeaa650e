/*
 * Looks up the list, loading overlay, title and two clickable views of a BannerActivity and stores
 * them in its fields. Clicks on the back view and the back-to-top area are both sent to the
 * activity's single onClick. This binding keeps its own references to the two clickable views, so
 * unbind can detach their listeners after the target's fields are nulled. unbind may run only
 * once.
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

public class BannerActivity_ViewBinding<T extends BannerActivity> implements Unbinder {
    protected T target;

    /**
     * Held here as well as on the target, so unbind still reaches the views after it nulls the
     * target's fields.
     */
    private View backView;
    private View backTopLayoutView;

    @UiThread
    public BannerActivity_ViewBinding(final T target,View source){
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'mRecycleView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
        // The description names both the field and the method, so a missing back_top_layout
        // reports what needed it.
        View view = Utils.findRequiredView(source,R.id.back_top_layout,"field 'mBackTopLayout' and method 'onClick'");
        target.mBackTopLayout = view;
        backTopLayoutView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so onClick does not fire twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the tapped view, so onClick can tell the back-to-top area from the back
                // button by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.back,"field 'mBackView' and method 'onClick'");
        target.mBackView = view;
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTextView = Utils.findRequiredViewAsType(source,R.id.app_title,"field 'mTitleTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecycleView = null;
        target.mLoadingLayout = null;
        target.mBackTopLayout = null;
        target.mBackView = null;
        target.mTitleTextView = null;

        // Listeners are removed so the views stop calling into the released activity; this must
        // come after the null check, or a second unbind would fail here.
        backView.setOnClickListener(null);
        backView = null;
        backTopLayoutView.setOnClickListener(null);
        backTopLayoutView = null;

        this.target = null;
    }
}
