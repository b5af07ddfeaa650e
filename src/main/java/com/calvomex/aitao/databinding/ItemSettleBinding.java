/*
 * Holds direct references to the three text views of the item_settle layout, so a settle row can
 * be filled without looking views up. The static inflate and bind methods all end in the
 * constructor. bind first checks the root's tag to confirm the view came from this layout. The
 * constructor then lets mapBindings collect the views into the public fields and marks everything
 * dirty. The layout declares no variables, so setVariable and onFieldChange refuse every call, and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ItemSettleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, so
        // settle_time, settle_money and settle_status take slots 1, 2 and 3, matching the casts in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settle_time, 1);
        sViewsWithIds.put(R.id.settle_money, 2);
        sViewsWithIds.put(R.id.settle_status, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView settleMoney;
    public final android.widget.TextView settleStatus;
    public final android.widget.TextView settleTime;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSettleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three ids in sViewsWithIds; a new id added above needs
        // this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0, so this clears the root's own tag once mapBindings has used it.
        // Calling bind again on the same view therefore fails the tag check.
        this.mboundView0.setTag(null);
        this.settleMoney = (android.widget.TextView) bindings[2];
        this.settleStatus = (android.widget.TextView) bindings[3];
        this.settleTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set because there are no variables to track; any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is under the same lock that invalidateAll and executeBindings write under,
            // so it never sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is refused with false, since the layout binds none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock, so an invalidateAll racing with
            // this call is either fully seen or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemSettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_settle into root and builds this binding from the
        // inflated view; the view is attached only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemSettleBinding>inflate(inflater, R.layout.item_settle, root, attachToRoot, bindingComponent);
    }
    public static ItemSettleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the XML root's layout params are not applied. The
        // result goes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_settle, null, false), bindingComponent);
    }
    public static ItemSettleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and ends in a
        // RuntimeException that prints the tag it found.
        if (!"layout/item_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettleBinding(bindingComponent, view);
    }
}
