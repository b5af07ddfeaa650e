/*
 * Butter Knife binding for FeatureFragment: the constructor copies four views from source into the
 * fragment, and unbind sets them back to null and drops target, after which any further unbind
 * throws.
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

public class FeatureFragment_ViewBinding<T extends FeatureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FeatureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The back-to-top view is kept as a plain View, so only its presence is checked, not its
    // class.
    target.mView = Utils.findRequiredView(source, R.id.back_top, "field 'mView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mLoadingLayout = null;
    target.mView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
