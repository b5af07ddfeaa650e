/*
 * Fills the back view and text view fields of an AboutUsActivity from its view tree, and clears
 * them on unbind. unbind may run only once, since it nulls target and a second call throws.
 */
package com.calvomex.aitao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvomex.aitao.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AboutUsActivity_ViewBinding(T target,View source){
        this.target = target;

        // findRequiredView throws if the back id is absent, naming the field in the message.
        target.mBackView = Utils.findRequiredView(source,R.id.back,"field 'mBackView'");
        target.mTextView = Utils.findRequiredViewAsType(source,R.id.text,"field 'mTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is read into a local so the null check and the clearing use the same
        // reference.
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBackView = null;
        target.mTextView = null;

        this.target = null;
    }
}
