/*
 * Binds the activity_title layout, the header bar reused as an include by other screens. It
 * exposes the back, more, fav, shop and search icons and the title and comp_price text views as
 * fields. The static id table sends each of the seven views to a slot after the root, and there
 * are no nested includes. With no variables and no observed fields, a bind pass does nothing
 * beyond clearing the single invalidate bit in mDirtyFlags. The parent bindings still forward
 * invalidateAll, hasPendingBindings and executePendingBindings here. Instances come from the
 * inflate overloads or from bind on a root tagged for activity_title.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ActivityTitleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout contains no include tags, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are filled by id, in the order the mapping uses; slot 0 is the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.app_title, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.fav, 4);
        sViewsWithIds.put(R.id.comp_price, 5);
        sViewsWithIds.put(R.id.shop, 6);
        sViewsWithIds.put(R.id.search, 7);
    }
    // views
    public final android.widget.TextView appTitle;
    public final android.widget.ImageView back;
    public final android.widget.TextView compPrice;
    public final android.widget.ImageView fav;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView more;
    public final android.widget.ImageView search;
    public final android.widget.ImageView shop;
    /**
     * Only bit 0x1, the full-invalidate bit, is ever set, because there are no observed fields.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange never handles an id.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appTitle = (android.widget.TextView) bindings[2];
        this.back = (android.widget.ImageView) bindings[1];
        this.compPrice = (android.widget.TextView) bindings[5];
        this.fav = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag once the root has been identified.
        this.mboundView0.setTag(null);
        this.more = (android.widget.ImageView) bindings[3];
        this.search = (android.widget.ImageView) bindings[7];
        this.shop = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // Sets 0x1 and queues the first pass. A parent that includes this layout invalidates it
        // again later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any prior bits rather than OR-ing, since 0x1 is the only meaningful
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, in practice 0x1, means a pass is still owed.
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
        // No fields are observed, so no notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass consists only of consuming the flags; no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    public static ActivityTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTitleBinding>inflate(inflater, R.layout.activity_title, root, attachToRoot, bindingComponent);
    }
    public static ActivityTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind against the layout tag.
        return bind(inflater.inflate(R.layout.activity_title, null, false), bindingComponent);
    }
    public static ActivityTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws, and the message includes the actual tag to aid
        // diagnosis.
        if (!"layout/activity_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTitleBinding(bindingComponent, view);
    }
}
