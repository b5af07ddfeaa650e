/*
 * Binds and releases the four annotated views of TabBoutiqueFragment for ButterKnife.bind: the
 * constructor looks each one up by id in the inflated view and assigns it to the fragment's field,
 * and unbind clears those fields again.
 */
package com.calvomex.aitao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LoadingLayout;
import com.calvomex.aitao.widget.RefreshLayout;

public class TabBoutiqueFragment_ViewBinding<T extends TabBoutiqueFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabBoutiqueFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking the id or holding another view type fails here.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.back_top, "field 'mView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mLoadingLayout = null;
    target.mView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
