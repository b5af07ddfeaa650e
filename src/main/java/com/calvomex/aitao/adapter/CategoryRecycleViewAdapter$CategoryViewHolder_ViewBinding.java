/*
 * Fills a CategoryViewHolder's imageView and textView from R.id.icon and R.id.text when
 * ButterKnife binds it, and clears both again on unbind.
 */
package com.calvomex.aitao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;

public class CategoryRecycleViewAdapter$CategoryViewHolder_ViewBinding<T extends CategoryRecycleViewAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryRecycleViewAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or of another type, naming the field in
    // its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.textView = null;

    this.target = null;
  }
}
