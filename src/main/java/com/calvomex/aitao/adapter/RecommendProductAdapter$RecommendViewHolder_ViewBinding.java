/*
 * Connects a RecommendProductAdapter.RecommendViewHolder to its layout. The constructor looks up
 * the icon, title and promotion price views inside the source view and assigns them to the
 * holder's fields. unbind clears those fields and the held target. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field.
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

public class RecommendProductAdapter$RecommendViewHolder_ViewBinding<T extends RecommendProductAdapter.RecommendViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendProductAdapter$RecommendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mPromotionPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotionPrice, "field 'mPromotionPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mPromotionPriceTextView = null;

    this.target = null;
  }
}
