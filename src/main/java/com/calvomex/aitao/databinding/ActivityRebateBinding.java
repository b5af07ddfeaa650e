/*
 * Binds the activity_rebate layout: a root LinearLayout holding the included activity_title
 * binding, a TabLayout and a ViewPager. The binding has no variables of its own; its only work is
 * tracking when the title include needs rebinding and running that include's pending bindings. The
 * constructor maps four slots, attaches the binding to the root and invalidates all, so the first
 * pass binds the title; hasPendingBindings and executeBindings both consult the include after the
 * local flags.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class ActivityRebateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title include 1, tab 2, view_pager 3; the constructor casts each
        // index to its view type, so these numbers and those casts must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {1},
            new int[] {com.calvomex.aitao.R.layout.activity_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tab;
    public final android.support.v4.view.ViewPager viewPager;
    public final com.calvomex.aitao.databinding.ActivityTitleBinding title;
    /**
     * 0x1 is set when the title reports field 0 changed, 0x2 by invalidateAll; any nonzero value
     * means work is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRebateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, the title include at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab = (android.support.design.widget.TabLayout) bindings[2];
        this.title = (com.calvomex.aitao.databinding.ActivityTitleBinding) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include, so a full rebind reaches the title as well.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags can be clear while the include still waits to bind, so it is asked too.
        if (title.hasPendingBindings()) {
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
                return onChangeTitle((com.calvomex.aitao.databinding.ActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.calvomex.aitao.databinding.ActivityTitleBinding Title, int fieldId) {
        // Only field 0 of the include marks this binding dirty; any other field id is ignored and
        // reported as unhandled by returning false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title.executePendingBindings();
    }
    public static ActivityRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRebateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRebateBinding>inflate(inflater, R.layout.activity_rebate, root, attachToRoot, bindingComponent);
    }
    public static ActivityRebateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRebateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_rebate, null, false), bindingComponent);
    }
    public static ActivityRebateBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRebateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is the layout marker left on the root at inflation; the constructor clears it,
        // so a view can be bound once.
        if (!"layout/activity_rebate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRebateBinding(bindingComponent, view);
    }
}
