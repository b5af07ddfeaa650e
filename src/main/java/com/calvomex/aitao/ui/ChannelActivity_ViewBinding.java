/*
 * Fills a ChannelActivity's tab strip, pager, loading overlay, back view and title fields from its
 * layout when constructed, and sets them back to null on unbind. No listeners are attached here,
 * so unbind only has fields to clear. A second unbind throws because target is already null.
 */
package com.calvomex.aitao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;

public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChannelActivity_ViewBinding(T target,View source){
        this.target = target;

        // Each findRequiredViewAsType both finds the id and casts it. A missing view or a view of
        // the wrong class throws with the quoted field name.
        target.mTabLayout = Utils.findRequiredViewAsType(source,R.id.tab,"field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.viewPager,"field 'mViewPager'", ViewPager.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source,R.id.loadingLayout,"field 'mLoadingLayout'", LoadingLayout.class);
        target.mBackView = Utils.findRequiredView(source,R.id.back,"field 'mBackView'");
        target.mTitleView = Utils.findRequiredViewAsType(source,R.id.app_title,"field 'mTitleView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLoadingLayout = null;
        target.mBackView = null;
        target.mTitleView = null;

        this.target = null;
    }
}
