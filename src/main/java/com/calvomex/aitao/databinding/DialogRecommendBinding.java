/*
 * Binds the dialog_recommend layout and exposes its title and desc text views, a divider, the
 * recommend_code EditText and a text view named view as fields. The static id table maps each of
 * the five views to slots 1 to 5. mapBindings returns them in an array, and the constructor casts
 * them into the final fields. No variables or observed fields exist, so the dirty flags only hold
 * the invalidate bit, which each bind pass clears. Instances come from the inflate overloads or
 * from bind on a root tagged for dialog_recommend.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class DialogRecommendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 5 here must line up with the array indexes read in the constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.recommend_code, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    public final android.widget.TextView desc;
    public final android.view.View divider;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.EditText recommendCode;
    public final android.widget.TextView title;
    public final android.widget.TextView view;
    /**
     * Only 0x1, meaning invalidate all, is ever set after construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Six slots: the root in 0 and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.desc = (android.widget.TextView) bindings[2];
        this.divider = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag after it has been used to locate the root.
        this.mboundView0.setTag(null);
        this.recommendCode = (android.widget.EditText) bindings[4];
        this.title = (android.widget.TextView) bindings[1];
        this.view = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Queues the first bind pass with flags set to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next bind pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so setting any id returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never ask for a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with the synchronized writes in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static DialogRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for the newly inflated layout, attached to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<DialogRecommendBinding>inflate(inflater, R.layout.dialog_recommend, root, attachToRoot, bindingComponent);
    }
    public static DialogRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRecommendBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the new view is detached until the caller adds it.
        return bind(inflater.inflate(R.layout.dialog_recommend, null, false), bindingComponent);
    }
    public static DialogRecommendBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRecommendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check fails on null or on a view from another layout, and the result is a
        // RuntimeException.
        if (!"layout/dialog_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRecommendBinding(bindingComponent, view);
    }
}
