/*
 * Gives typed access to five identified views of one layout: a RelativeLayout container, a
 * RoundImageView and three TextViews. The id table maps those ids to indices 1 to 5, mapBindings
 * fills a six-slot array, and the constructor casts each slot into its field, with the root
 * RelativeLayout taking slot 0. No data is bound, so invalidateAll, hasPendingBindings and
 * executeBindings only manage a pending-rebind flag. Instances come from the static inflate and
 * bind overloads.
 */
package com.calvomex.aitao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvomex.aitao.R;
import com.calvomex.aitao.widget.RoundImageView;

public class PersonCenterHalftopBinding extends ViewDataBinding {
    public final RelativeLayout leftLayout;
    private final RelativeLayout mboundView0;
    public final TextView rebate;
    public final TextView userName;
    public final RoundImageView userProfile;
    public final TextView waitRebate;
    private long mDirtyFlags;

    private static final IncludedLayouts sIncludes = null;

    /**
     * Filled by the static block below, which runs after this initializer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Uses five ids with indices 1 to 5, matching the six-slot array in the constructor.
        sViewsWithIds.put(R.id.leftLayout, 1);
        sViewsWithIds.put(R.id.user_profile, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.rebate, 4);
        sViewsWithIds.put(R.id.wait_rebate, 5);
    }

    public PersonCenterHalftopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // For example, R.id.wait_rebate maps to index 5, so bindings[5] becomes waitRebate, while
        // slot 0 holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.leftLayout = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        this.rebate = (TextView) bindings[4];
        this.userName = (TextView) bindings[3];
        // Requires the user_profile view to be a RoundImageView, or the cast throws.
        this.userProfile = (RoundImageView) bindings[2];
        this.waitRebate = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit and schedules executeBindings through requestRebind.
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
     * Returns false for any variable id, since none are declared.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags ends the pending state; there are no bound values to push into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PersonCenterHalftopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonCenterHalftopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonCenterHalftopBinding>inflate(inflater, R.layout.person_center_halftop, root, attachToRoot, bindingComponent);
    }

    public static PersonCenterHalftopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then validates and wraps the result through bind.
     */
    public static PersonCenterHalftopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.person_center_halftop, null, false), bindingComponent);
    }

    public static PersonCenterHalftopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with this layout's marker string is accepted; any other tag, including
     * null, makes this throw.
     */
    public static PersonCenterHalftopBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/person_center_halftop_0".equals(view.getTag())) {
            return new PersonCenterHalftopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
