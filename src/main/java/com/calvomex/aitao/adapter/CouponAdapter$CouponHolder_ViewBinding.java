/*
 * Binds the four view fields of a CouponAdapter.CouponHolder to children of its item view, and
 * clears them again. Each field is looked up by id with Utils.findRequiredViewAsType, which throws
 * if the view is missing or has the wrong type. unbind nulls the fields and the target, so a
 * second call throws IllegalStateException.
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

public class CouponAdapter$CouponHolder_ViewBinding<T extends CouponAdapter.CouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$CouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mTitleTextView'", TextView.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'mCouponTextView'", TextView.class);
    target.mPromotionTextView = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'mPromotionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mCouponTextView = null;
    target.mPromotionTextView = null;

    // Cleared last so the check above can detect a second unbind.
    this.target = null;
  }
}
