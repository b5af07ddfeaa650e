/*
 * Binds the five view fields of a CommProductAdapter.CommViewHolder to children of its item view,
 * and clears them again. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has another type. unbind
 * nulls every field and then drops the target, so a second unbind call throws.
 */
package com.calvomex.aitao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.LabelImageView;

public class CommProductAdapter$CommViewHolder_ViewBinding<T extends CommProductAdapter.CommViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommProductAdapter$CommViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when R.id.icon is absent or is not a
    // LabelImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mImageView'", LabelImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mPromotionPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotionPrice, "field 'mPromotionPriceTextView'", TextView.class);
    target.mVolumeTextView = Utils.findRequiredViewAsType(source, R.id.volume, "field 'mVolumeTextView'", TextView.class);
    target.mRebateTextView = Utils.findRequiredViewAsType(source, R.id.rebate, "field 'mRebateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mPromotionPriceTextView = null;
    target.mVolumeTextView = null;
    target.mRebateTextView = null;

    // Dropping the target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
