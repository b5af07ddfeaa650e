/*
 * Binds the activity_settle layout: a root RelativeLayout with two included bindings,
 * activity_title as title and item_settle as header, plus a RecyclerView and a LoadingLayout. Each
 * include has its own dirty bit, set when it reports a change, and a third bit marks a full
 * invalidation. executeBindings clears all bits at once and then binds the title and the header in
 * that order; hasPendingBindings returns true if its own flags or either include are still
 * pending.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ActivitySettleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0 includes activity_title at 1 and item_settle at 2; recycle_view is 3
        // and loading is 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title", "item_settle"},
            new int[] {1, 2},
            new int[] {com.calvomex.aitao.R.layout.activity_title, com.calvomex.aitao.R.layout.item_settle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    public final com.calvomex.aitao.widget.LoadingLayout loading;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycleView;
    public final com.calvomex.aitao.databinding.ActivityTitleBinding title;
    public final com.calvomex.aitao.databinding.ItemSettleBinding header;
    /**
     * Bits: 0x1 title changed, 0x2 header changed, 0x4 full invalidation; for example, a header
     * report after a full invalidation leaves 0x6.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the title include and 1 the header include, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (com.calvomex.aitao.databinding.ItemSettleBinding) bindings[2];
        this.loading = (com.calvomex.aitao.widget.LoadingLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.title = (com.calvomex.aitao.databinding.ActivityTitleBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier include bits are replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        // Both includes are invalidated too, so a full rebind reaches title and header.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        // Checked after the title; either include still pending keeps the answer true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to onChangeTitle and 1 to onChangeHeader; any other id is unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.calvomex.aitao.databinding.ActivityTitleBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.calvomex.aitao.databinding.ItemSettleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.calvomex.aitao.databinding.ActivityTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(com.calvomex.aitao.databinding.ItemSettleBinding Header, int fieldId) {
        // Only field id 0 from the header sets bit 0x2; other ids return false and leave the flags
        // as they were.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title.executePendingBindings();
        // The header binds second, after the title's pending bindings have run.
        header.executePendingBindings();
    }
    public static ActivitySettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettleBinding>inflate(inflater, R.layout.activity_settle, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Creates the view with no parent and checks it through bind.
        return bind(inflater.inflate(R.layout.activity_settle, null, false), bindingComponent);
    }
    public static ActivitySettleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the activity_settle marker, including one whose tag the
        // constructor has already cleared.
        if (!"layout/activity_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettleBinding(bindingComponent, view);
    }
}
