/*
 * Binds the five view fields of a FeatureListAdapter.FeatureListHolder to children of its row
 * view, and clears them again. The image and text fields are looked up with a type check. The buy
 * view uses Utils.findRequiredView, which only requires the id to exist and keeps it as a plain
 * View. unbind nulls all fields and the target, so a second call throws IllegalStateException.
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

public class FeatureListAdapter$FeatureListHolder_ViewBinding<T extends FeatureListAdapter.FeatureListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeatureListAdapter$FeatureListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mTitleTextView'", TextView.class);
    target.mSellCountTextView = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCountTextView'", TextView.class);
    target.mPromotionPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'mPromotionPriceTextView'", TextView.class);
    // Only presence is checked here; any View type is accepted for the buy button.
    target.mBuyView = Utils.findRequiredView(source, R.id.buy, "field 'mBuyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mSellCountTextView = null;
    target.mPromotionPriceTextView = null;
    target.mBuyView = null;

    // Cleared last so the check above can detect a second unbind.
    this.target = null;
  }
}
