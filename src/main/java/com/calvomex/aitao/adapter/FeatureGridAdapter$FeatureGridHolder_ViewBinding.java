/*
 * Binds the four view fields of a FeatureGridAdapter.FeatureGridHolder to children of its cell
 * view, and clears them again. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has another type. unbind nulls each field and then the target, so a second call throws
 * IllegalStateException.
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

public class FeatureGridAdapter$FeatureGridHolder_ViewBinding<T extends FeatureGridAdapter.FeatureGridHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeatureGridAdapter$FeatureGridHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mPromotionPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotionPrice, "field 'mPromotionPriceTextView'", TextView.class);
    target.mVolumeTextView = Utils.findRequiredViewAsType(source, R.id.volume, "field 'mVolumeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mPromotionPriceTextView = null;
    target.mVolumeTextView = null;

    // Cleared last so the null check above detects a second unbind.
    this.target = null;
  }
}
