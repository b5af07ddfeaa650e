/*
 * Binds the fragment_tab_main layout to typed fields: the root RelativeLayout, a RecyclerView, a
 * LoadingLayout and an IndicatorLayoutBinding for the included indicator_layout. The constructor
 * walks the view tree once through mapBindings, casts each slot to its field and then marks
 * everything dirty so a first rebind is scheduled. No variables exist, so a rebind only forwards
 * pending work to the nested indicator binding. mDirtyFlags records a change reported by that
 * child (0x1) or a full invalidation (0x2), and it is read and cleared under the object's lock.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class FragmentTabMainBinding extends ViewDataBinding  {

    /**
     * Root slot 0 holds one include, tagged indicator_layout, and its binding lands in slot 1 of
     * the four-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"indicator_layout"},
            new int[] {1},
            new int[] {com.calvomex.aitao.R.layout.indicator_layout});
        // Maps ids to slots for plain views: recycleview goes to 2 and loadingLayout to 3, and the
        // constructor's casts depend on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleview, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
    }
    // views
    public final com.calvomex.aitao.widget.LoadingLayout loadingLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycleview;
    public final com.calvomex.aitao.databinding.IndicatorLayoutBinding indicator;
    /**
     * All bits are set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, number 0, which is the included indicator binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (com.calvomex.aitao.databinding.IndicatorLayoutBinding) bindings[1];
        this.loadingLayout = (com.calvomex.aitao.widget.LoadingLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check;
        // setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.recycleview = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1, which only marks a change
                // inside the indicator.
                mDirtyFlags = 0x2L;
        }
        indicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (indicator.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeIndicator((com.calvomex.aitao.databinding.IndicatorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndicator(com.calvomex.aitao.databinding.IndicatorLayoutBinding Indicator, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for any change of the object. Setting 0x1 and returning true makes
            // the base class request a rebind, and other ids are ignored.
            case 0: {
                synchronized(this) {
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
        // Copy and clear under the lock, so a change arriving during the rebind sets fresh bits
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        indicator.executePendingBindings();
    }
    public static FragmentTabMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTabMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTabMainBinding>inflate(inflater, R.layout.fragment_tab_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentTabMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTabMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tab_main, null, false), bindingComponent);
    }
    public static FragmentTabMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTabMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or this root after an earlier bind cleared its tag, fails
        // here with a RuntimeException showing the tag found.
        if (!"layout/fragment_tab_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabMainBinding(bindingComponent, view);
    }
}
