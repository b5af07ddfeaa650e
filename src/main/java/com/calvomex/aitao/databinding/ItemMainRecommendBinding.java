/*
 * Binds item_main_recommend: a RelativeLayout root holding an ImageView and four TextViews for
 * shop name, remaining time, description and count, located through the id map into six slots. No
 * variables or observed fields exist, so the class sets no view content and only exposes the typed
 * fields. Its dirty state is one bit, set by invalidateAll and cleared by executeBindings, and
 * bind guards construction by checking the root's layout tag.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ItemMainRecommendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots: recommend_img 1, shop_name 2, remain_time 3, desc 4, count 5, and the
        // constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_img, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.remain_time, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.count, 5);
    }
    // views
    public final android.widget.TextView count;
    public final android.widget.TextView desc;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView recommendImg;
    public final android.widget.TextView remainTime;
    public final android.widget.TextView shopName;
    /**
     * All ones until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMainRecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.count = (android.widget.TextView) bindings[5];
        this.desc = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's layout tag is reset, which blocks a second bind on it.
        this.mboundView0.setTag(null);
        this.recommendImg = (android.widget.ImageView) bindings[1];
        this.remainTime = (android.widget.TextView) bindings[3];
        this.shopName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole bit and marks a full refresh; requestRebind schedules
                // executeBindings to consume it.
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
        // No observed fields were registered with super, so every change report answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; with no expressions in the layout, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMainRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMainRecommendBinding>inflate(inflater, R.layout.item_main_recommend, root, attachToRoot, bindingComponent);
    }
    public static ItemMainRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainRecommendBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then binds with the tag
        // check.
        return bind(inflater.inflate(R.layout.item_main_recommend, null, false), bindingComponent);
    }
    public static ItemMainRecommendBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainRecommendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking the item_main_recommend marker tag, such as one already bound, throws a
        // RuntimeException that shows the tag.
        if (!"layout/item_main_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainRecommendBinding(bindingComponent, view);
    }
}
