/*
 * Binds the dialog_settle layout, exposing its title, desc, divider, settlable and label text
 * views, the settle_money and settle_tell EditTexts, and a text view named view as fields. The
 * static id table assigns the nine views to slots 1 to 9. The constructor reads them from the
 * array mapBindings returns, clears the root tag, attaches the binding to the root and requests
 * the first pass. Since no variables or observed fields exist, mDirtyFlags holds only the
 * invalidate bit, and each bind pass simply clears it. Callers get an instance from the inflate
 * overloads or from bind on a root tagged for dialog_settle.
 */
package com.calvomex.aitao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;

public class DialogSettleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view is located by id; slot 0 is left for the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.settlable, 4);
        sViewsWithIds.put(R.id.text_settle, 5);
        sViewsWithIds.put(R.id.settle_money, 6);
        sViewsWithIds.put(R.id.text_tell, 7);
        sViewsWithIds.put(R.id.settle_tell, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    public final android.widget.TextView desc;
    public final android.view.View divider;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView settlable;
    public final android.widget.EditText settleMoney;
    public final android.widget.EditText settleTell;
    public final android.widget.TextView textSettle;
    public final android.widget.TextView textTell;
    public final android.widget.TextView title;
    public final android.widget.TextView view;
    /**
     * After construction only bit 0x1, the full invalidate, is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSettleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange therefore always returns false.
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine id-mapped views in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.desc = (android.widget.TextView) bindings[2];
        this.divider = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag once mapping has found the root.
        this.mboundView0.setTag(null);
        this.settlable = (android.widget.TextView) bindings[4];
        // Slot 6 is settle_money and slot 8 is settle_tell, per the id table. A mismatch between
        // the table and these casts would put the wrong view in a field or throw
        // ClassCastException.
        this.settleMoney = (android.widget.EditText) bindings[6];
        this.settleTell = (android.widget.EditText) bindings[8];
        this.textSettle = (android.widget.TextView) bindings[5];
        this.textTell = (android.widget.TextView) bindings[7];
        this.title = (android.widget.TextView) bindings[1];
        this.view = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets 0x1 and schedules the initial bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the moment of invalidation until executeBindings resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Any variable id is refused, since the layout declares none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification reaches a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only consumes the flag; no view receives data from it.
            mDirtyFlags = 0;
        }
    }
    public static DialogSettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSettleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_settle and returns the binding it creates for the new
        // root.
        return android.databinding.DataBindingUtil.<DialogSettleBinding>inflate(inflater, R.layout.dialog_settle, root, attachToRoot, bindingComponent);
    }
    public static DialogSettleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSettleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.dialog_settle, null, false), bindingComponent);
    }
    public static DialogSettleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSettleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the dialog_settle root tag. Anything else, including null, throws with the
        // found tag in the message.
        if (!"layout/dialog_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSettleBinding(bindingComponent, view);
    }
}
