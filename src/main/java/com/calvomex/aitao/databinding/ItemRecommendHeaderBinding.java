/*
 * Holds typed references to the five identified child views of the recommendation header layout,
 * including a RoundImageView used as the logo. The static id table assigns each view a slot,
 * mapBindings fills a six-slot array from the inflated tree, and the constructor casts each slot
 * into its field, with slot 0 as the root. Since nothing is bound to data, the dirty flag only
 * records whether a rebind pass is still pending. Instances come from the static inflate and bind
 * overloads.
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
import com.calvomex.aitao.widget.RoundImageView;

public class ItemRecommendHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array index for the five children. Indices 1 to 5 leave index 0 for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final TextView desc;
    public final View divider;
    public final RoundImageView logo;
    private final RelativeLayout mboundView0;
    public final ImageView recommendImageView;
    public final TextView remianTime;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_imageView, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.remian_time, 5);
    }

    public ItemRecommendHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set at first, so a rebind counts as pending. invalidateAll then narrows the
        // value to 1.
        this.mDirtyFlags = -1;
        // Six slots are needed because the largest mapped index is 5, e.g. R.id.remian_time lands
        // in bindings[5] and becomes remianTime.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[4];
        this.divider = (View) bindings[3];
        // The cast requires the logo view in the layout to be a RoundImageView; otherwise
        // construction fails with a ClassCastException.
        this.logo = (RoundImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's plain marker tag once the views are mapped.
        this.mboundView0.setTag(null);
        this.recommendImageView = (ImageView) bindings[1];
        this.remianTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind, which runs executeBindings later.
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
     * No variables exist for this layout, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags is the whole pass here, since no expressions feed these views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecommendHeaderBinding>inflate(inflater, R.layout.item_recommend_header, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, then validates the view
     * through bind.
     */
    public static ItemRecommendHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recommend_header, null, false), bindingComponent);
    }

    public static ItemRecommendHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker string; any other view causes a
     * throw that quotes the tag it found.
     */
    public static ItemRecommendHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_recommend_header_0".equals(view.getTag())) {
            return new ItemRecommendHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
