/*
 * Binds the three views of a BoutiqueFragment layout to the fragment's fields and clears them
 * again. The constructor does a required, typed lookup by id in the given root view for each
 * field; unbind sets the same fields back to null and drops the target, which ends this binding.
 */
package com.calvomex.aitao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;

public class BoutiqueFragment_ViewBinding<T extends BoutiqueFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BoutiqueFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTablayout'", TabLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTablayout = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
