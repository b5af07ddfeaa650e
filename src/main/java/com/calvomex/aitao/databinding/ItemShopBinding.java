/*
 * Gives typed access to the icon, name and description views of the item_shop layout. Every
 * inflate overload resolves a DataBindingComponent, defaulting to DataBindingUtil's, and reaches
 * the constructor, directly or through bind's tag check. The constructor maps the views and marks
 * the binding dirty. No layout variables exist, so a rebind changes nothing on screen and only
 * resets mDirtyFlags; callers set the text and image through the public fields themselves.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ItemShopBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // shop_icon, shop_name and shop_desc land in slots 1, 2 and 3, which the constructor casts
        // to ImageView, TextView and TextView; a mismatch would fail with a ClassCastException.
        sViewsWithIds.put(R.id.shop_icon, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.shop_desc, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView shopDesc;
    public final android.widget.ImageView shopIcon;
    public final android.widget.TextView shopName;
    /**
     * All bits set at first, so the binding counts as pending until executeBindings runs once.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 4 covers the root at slot 0 plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; a later bind on this same view fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.shopDesc = (android.widget.TextView) bindings[3];
        this.shopIcon = (android.widget.ImageView) bindings[1];
        this.shopName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable has its own flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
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
            // No variable ids exist for this layout, so false is returned for all of them.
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
            // Swapping the flags out under the lock keeps an invalidateAll that arrives meanwhile
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The caller's root becomes the parent; attachToRoot decides whether the row is also added
        // to it.
        return android.databinding.DataBindingUtil.<ItemShopBinding>inflate(inflater, R.layout.item_shop, root, attachToRoot, bindingComponent);
    }
    public static ItemShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so XML layout params on the root are dropped.
        return bind(inflater.inflate(R.layout.item_shop, null, false), bindingComponent);
    }
    public static ItemShopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the item_shop marker is accepted; any other view, including
        // one whose tag was cleared by an earlier bind, throws.
        if (!"layout/item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopBinding(bindingComponent, view);
    }
}
