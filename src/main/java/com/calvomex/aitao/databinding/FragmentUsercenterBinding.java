/*
 * Binds the fragment_usercenter layout: a ScrollView root holding a LinearLayout that includes
 * person_center_halftop and person_center_halfdown, exposed as the header and footer bindings. The
 * constructor maps the tree into four slots, clears the layout tags on both container views and
 * invalidates everything. A rebind only forwards to the two nested bindings, header first, then
 * footer. mDirtyFlags uses 0x1 for a header change, 0x2 for a footer change and 0x4 for a full
 * invalidation.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class FragmentUsercenterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside slot 1, the LinearLayout, not the root, and their bindings take
        // slots 2 and 3 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"person_center_halftop", "person_center_halfdown"},
            new int[] {2, 3},
            new int[] {com.calvomex.aitao.R.layout.person_center_halftop, com.calvomex.aitao.R.layout.person_center_halfdown});
        // No views are found by id alone; every field comes from the include table or a container
        // slot.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final com.calvomex.aitao.databinding.PersonCenterHalftopBinding header;
    public final com.calvomex.aitao.databinding.PersonCenterHalfdownBinding footer;
    /**
     * All ones at start; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUsercenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is header and 1 is footer, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.footer = (com.calvomex.aitao.databinding.PersonCenterHalfdownBinding) bindings[3];
        this.header = (com.calvomex.aitao.databinding.PersonCenterHalftopBinding) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The layout tag is cleared on the inner LinearLayout as well as the root, and setRootTag
        // then ties this binding to the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two per-child bits, so a full invalidation is never confused
                // with a header (0x1) or footer (0x2) change.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work, and the checks stop at the first
        // true.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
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
        // Dispatches by the local field number given to super: 0 goes to the header handler, 1 to
        // the footer handler, and anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.calvomex.aitao.databinding.PersonCenterHalftopBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.calvomex.aitao.databinding.PersonCenterHalfdownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.calvomex.aitao.databinding.PersonCenterHalftopBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, a catch-all change (fieldId 0) in the header turns flags 0
                        // into 0x1, and a later footer change makes them 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooter(com.calvomex.aitao.databinding.PersonCenterHalfdownBinding Footer, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives while the children
        // rebind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so running the two children's pending bindings
        // is all the rebind does.
        header.executePendingBindings();
        footer.executePendingBindings();
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentUsercenterBinding>inflate(inflater, R.layout.fragment_usercenter, root, attachToRoot, bindingComponent);
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_usercenter, null, false), bindingComponent);
    }
    public static FragmentUsercenterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying the fragment_usercenter marker tag passes; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/fragment_usercenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUsercenterBinding(bindingComponent, view);
    }
}
