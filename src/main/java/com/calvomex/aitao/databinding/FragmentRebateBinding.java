/*
 * Binds the fragment_rebate layout: a root RelativeLayout holding a RecyclerView and a
 * LoadingLayout, with no included layouts and no variables. Its single flag bit is set by
 * invalidateAll and cleared by executeBindings, which has nothing else to bind, so the binding
 * mainly gives typed access to the two views.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class FragmentRebateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so only the two views with ids get slots: recycleview at 1 and loading at
        // 2, with the root at 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleview, 1);
        sViewsWithIds.put(R.id.loading, 2);
    }
    // views
    public final com.calvomex.aitao.widget.LoadingLayout loading;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycleview;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRebateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loading = (com.calvomex.aitao.widget.LoadingLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleview = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the flag so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no includes, invalidating only sets this binding's own bit and asks for a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags; a bind pass on this binding leaves the views untouched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRebateBinding>inflate(inflater, R.layout.fragment_rebate, root, attachToRoot, bindingComponent);
    }
    public static FragmentRebateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRebateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_rebate, null, false), bindingComponent);
    }
    public static FragmentRebateBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRebateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag set on the root at inflation must name fragment_rebate; if it does not, or the
        // constructor has already cleared it, this throws.
        if (!"layout/fragment_rebate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRebateBinding(bindingComponent, view);
    }
}
