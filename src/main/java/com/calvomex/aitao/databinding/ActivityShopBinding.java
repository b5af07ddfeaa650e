/*
 * Binds the activity_shop layout and exposes its list RecyclerView, its LoadingLayout and its
 * included title bar as ready-cast fields. Static tables route each view into a slot. mapBindings
 * fills those slots, and the constructor copies them into fields before requesting the first bind.
 * No variables are bound, so the dirty flags in mDirtyFlags only track a full invalidate and
 * changes reported by layoutTitle. Each invalidate, pending check and bind pass is also passed
 * down to that include. Callers obtain instances through the static inflate overloads or through
 * bind on an existing root carrying the activity_shop tag.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ActivityShopBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in 0 and the activity_title include in 1, with two id-found views
        // after them.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {1},
            new int[] {com.calvomex.aitao.R.layout.activity_title});
        sViewsWithIds = new SparseIntArray();
        // recycleview takes slot 2 and loadingLayout takes slot 3; both are found by id.
        sViewsWithIds.put(R.id.recycleview, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
    }
    // views
    public final com.calvomex.aitao.widget.LoadingLayout loadingLayout;
    public final android.support.v7.widget.RecyclerView recycleview;
    public final com.calvomex.aitao.databinding.ActivityTitleBinding layoutTitle;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 means layoutTitle reported a change and bit 0x2 means invalidate all. The all-ones
     * start value is overwritten in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange maps to layoutTitle.
        super(bindingComponent, root, 1);
        // The array is indexed by the slot numbers above; the casts rely on that layout holding
        // these view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutTitle = (com.calvomex.aitao.databinding.ActivityTitleBinding) bindings[1];
        this.loadingLayout = (com.calvomex.aitao.widget.LoadingLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag after mapping has consumed it.
        this.mboundView0.setTag(null);
        this.recycleview = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Puts 0x2 in the flags and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when its included title still has work queued.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so any id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, so any other id falls through to false.
                return onChangeLayoutTitle((com.calvomex.aitao.databinding.ActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvomex.aitao.databinding.ActivityTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, 0x0 becomes 0x1; with a full invalidate queued, 0x2 becomes
                        // 0x3. True asks the base class to rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change that lands mid-pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is the included title's, because nothing here is data-driven.
        layoutTitle.executePendingBindings();
    }
    public static ActivityShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding created for it.
        return android.databinding.DataBindingUtil.<ActivityShopBinding>inflate(inflater, com.calvomex.aitao.R.layout.activity_shop, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout params from a container are not applied before bind
        // checks the tag.
        return bind(inflater.inflate(com.calvomex.aitao.R.layout.activity_shop, null, false), bindingComponent);
    }
    public static ActivityShopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals on the literal tolerates a null tag, which then throws with the tag shown as
        // null.
        if (!"layout/activity_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopBinding(bindingComponent, view);
    }
}
