/*
 * Binds the five child views of the product_item layout, one of them a LabelImageView, to public
 * fields for an adapter to fill. Construction runs through bind's tag check or DataBindingUtil.
 * mapBindings places the root and the five ids into a six-slot array, and the constructor copies
 * them out by index. There are no layout variables, so invalidateAll, hasPendingBindings and
 * executeBindings only cycle the single dirty flag, and setVariable refuses every id.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ProductItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 go to icon, title, promotionPrice, volume and rebate in that order. The
        // constructor reads them back by these same numbers, so both places must change together.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.promotionPrice, 3);
        sViewsWithIds.put(R.id.volume, 4);
        sViewsWithIds.put(R.id.rebate, 5);
    }
    // views
    public final com.calvomex.aitao.widget.LabelImageView icon;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView promotionPrice;
    public final android.widget.TextView rebate;
    public final android.widget.TextView title;
    public final android.widget.TextView volume;
    /**
     * Every bit is set until the first executeBindings clears it, so a fresh binding reports
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 6 is the root plus five ids; fewer slots than the highest index used
        // above would break the mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (com.calvomex.aitao.widget.LabelImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared; the same view cannot be passed to bind
        // a second time.
        this.mboundView0.setTag(null);
        this.promotionPrice = (android.widget.TextView) bindings[3];
        this.rebate = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[2];
        this.volume = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole binding dirty because there are no per-variable
                // bits.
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
            // The layout has no variables, so every variableId returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock means concurrent invalidations are not dropped; no
            // expressions follow, so nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates R.layout.product_item and returns this
        // binding for the new view.
        return android.databinding.DataBindingUtil.<ProductItemBinding>inflate(inflater, R.layout.product_item, root, attachToRoot, bindingComponent);
    }
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Built with a null parent and then checked by bind.
        return bind(inflater.inflate(R.layout.product_item, null, false), bindingComponent);
    }
    public static ProductItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when the view is not the root of
        // product_item.
        if (!"layout/product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductItemBinding(bindingComponent, view);
    }
}
