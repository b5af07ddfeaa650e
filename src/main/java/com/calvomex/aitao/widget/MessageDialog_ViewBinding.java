/*
 * Binds a MessageDialog's image, title and price views to its fields and sends clicks on the close
 * view to the dialog's onClick. unbind undoes each step in turn: it nulls the three fields,
 * removes the click listener from the close view it kept, and drops the target, so a second unbind
 * throws.
 */
package com.calvomex.aitao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;

public class MessageDialog_ViewBinding<T extends MessageDialog> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener; the dialog has no field for it.
     */
    private View closeView;

    @UiThread
    public MessageDialog_ViewBinding(final T target,View source){
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source,R.id.image,"field 'mImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source,R.id.product_title,"field 'mTitleTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source,R.id.price,"field 'mPriceTextView'", TextView.class);
        View view = Utils.findRequiredView(source,R.id.close,"method 'onClick'");
        closeView = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled
        // clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mImageView = null;
        target.mTitleTextView = null;
        target.mPriceTextView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
