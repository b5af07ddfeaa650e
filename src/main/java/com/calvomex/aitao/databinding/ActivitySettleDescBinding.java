/*
 * Wraps the inflated activity_settle_desc layout and exposes its description TextView and its
 * included activity_title binding as fields, so callers need no view lookups. The two static
 * tables tell mapBindings where each view goes. The constructor casts the resulting array into the
 * fields, tags the root and marks everything dirty. Dirty state lives in mDirtyFlags, guarded by
 * this object's lock. Invalidation, pending checks and bind passes are all forwarded to the
 * included title binding so the two stay in step. The static inflate and bind methods are the
 * entry points, and bind rejects any view whose tag does not name this layout.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ActivitySettleDescBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. The view in slot 0 holds one activity_title include,
        // whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {1},
            new int[] {com.calvomex.aitao.R.layout.activity_title});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag; desc takes slot 2.
        sViewsWithIds.put(R.id.desc, 2);
    }
    // views
    public final android.widget.TextView desc;
    public final com.calvomex.aitao.databinding.ActivityTitleBinding titile;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 records a change reported by the title binding and bit 0x2 a full invalidate. The
     * all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettleDescBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the title
        // binding.
        super(bindingComponent, root, 1);
        // Index 0 is the root, index 1 the title binding and index 2 the desc view, matching the
        // tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.desc = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag now that mapping has used it to find the root.
        this.mboundView0.setTag(null);
        this.titile = (com.calvomex.aitao.databinding.ActivityTitleBinding) bindings[1];
        setRootTag(root);
        // Sets the full-invalidate bit so that the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included title rebinds in the same round.
        titile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own flags are clear.
        if (titile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared for this layout, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitile((com.calvomex.aitao.databinding.ActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitile(com.calvomex.aitao.databinding.ActivityTitleBinding Titile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0x0 become 0x1, and a pending 0x2 becomes 0x3.
                        // Returning true lets the base class schedule a rebind.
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
            // Snapshot and reset under the lock, so that changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no variables to apply, the pass only runs the title binding's pending work.
        titile.executePendingBindings();
    }
    public static ActivitySettleDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettleDescBinding>inflate(inflater, com.calvomex.aitao.R.layout.activity_settle_desc, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettleDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleDescBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calvomex.aitao.R.layout.activity_settle_desc, null, false), bindingComponent);
    }
    public static ActivitySettleDescBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleDescBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check, so only a root inflated from
        // activity_settle_desc is accepted.
        if (!"layout/activity_settle_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettleDescBinding(bindingComponent, view);
    }
}
