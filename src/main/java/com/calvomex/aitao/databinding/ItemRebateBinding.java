/*
 * Wraps an inflated rebate item row so callers can reach its nine identified child views as typed
 * fields instead of looking each one up. The static id table gives every view id a slot in the
 * array that mapBindings fills from the view tree. The constructor casts those slots into fields,
 * with slot 0 holding the root. No variables or observables are bound, so the dirty-flag methods
 * only track whether a rebind pass is still pending. The static inflate and bind overloads are the
 * ways to obtain an instance.
 */
package com.calvomex.aitao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvomex.aitao.R;

public class ItemRebateBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. The values 1 to 9 are distinct,
     * and the constructor allocates 10 slots, so slot 0 stays free for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags;
    public final View divider;
    private final RelativeLayout mboundView0;
    public final TextView orderId;
    public final TextView orderTime;
    public final RelativeLayout product;
    public final ImageView productImage;
    public final TextView productPrice;
    public final TextView productTitle;
    public final TextView rebate;
    public final TextView rebateStatus;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.product_title, 3);
        sViewsWithIds.put(R.id.product_price, 4);
        sViewsWithIds.put(R.id.order_time, 5);
        sViewsWithIds.put(R.id.order_id, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rebate, 8);
        sViewsWithIds.put(R.id.rebate_status, 9);
    }

    public ItemRebateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending from construction.
        // invalidateAll below then narrows it to 1.
        this.mDirtyFlags = -1;
        // Walks the root's hierarchy and stores each view whose id is in sViewsWithIds at its
        // mapped index, e.g. R.id.product goes to bindings[1]. The size 10 must exceed the largest
        // index, which is 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so the layout marker string that bind
        // checks no longer sits there.
        this.mboundView0.setTag(null);
        this.orderId = (TextView) bindings[6];
        this.orderTime = (TextView) bindings[5];
        this.product = (RelativeLayout) bindings[1];
        this.productImage = (ImageView) bindings[2];
        this.productPrice = (TextView) bindings[4];
        this.productTitle = (TextView) bindings[3];
        this.rebate = (TextView) bindings[8];
        this.rebateStatus = (TextView) bindings[9];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind pass, which later calls executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags under the lock. With no bound expressions there are no view
     * updates to apply, and hasPendingBindings turns false after this runs.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the library inflate the layout and, when attachToRoot is true, add it to root.
     */
    public static ItemRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRebateBinding>inflate(inflater, R.layout.item_rebate, root, attachToRoot, bindingComponent);
    }

    public static ItemRebateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then passes the result through bind for the tag check.
     */
    public static ItemRebateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rebate, null, false), bindingComponent);
    }

    public static ItemRebateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's root marker tag, so a view
     * inflated from another layout is rejected.
     */
    public static ItemRebateBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_rebate_0".equals(view.getTag())) {
            return new ItemRebateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
