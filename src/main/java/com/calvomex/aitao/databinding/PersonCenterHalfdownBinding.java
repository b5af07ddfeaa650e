/*
 * Gives typed access to 34 identified views of one layout: LinearLayout and RelativeLayout
 * containers, ImageView icons, plain View dividers and two TextViews. The static id table gives
 * these views indices 1 to 34, mapBindings fills a 35-slot array from the inflated tree, and the
 * constructor casts each slot into a typed field, with index 0 holding the root LinearLayout. No
 * data expressions or variables are bound, so the dirty flag only says whether a rebind pass is
 * pending. Callers get instances from the static inflate and bind overloads.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvomex.aitao.R;

public class PersonCenterHalfdownBinding extends ViewDataBinding {
    public final RelativeLayout aboutUs;
    public final RelativeLayout car;
    public final RelativeLayout cash;
    public final RelativeLayout checkUpgrade;
    public final View divider0;
    public final View divider7;
    public final View divider8;
    public final RelativeLayout feedback;
    public final ImageView iconAboutUs;
    public final ImageView iconCheckUpgrade;
    public final ImageView iconFav;
    public final ImageView iconFeedback;
    public final ImageView iconRebate;
    public final ImageView iconRecommend;
    public final ImageView iconSe;
    public final ImageView iconSettle;
    public final ImageView iconSettleDesc;
    public final ImageView iconShare;
    public final ImageView imgFahuo;
    public final ImageView imgReceive;
    public final ImageView imgTuan;
    public final TextView logout;
    public final RelativeLayout mark;
    public final ImageView markIcon;
    private final LinearLayout mboundView0;
    public final TextView myOrder;
    public final LinearLayout order;
    public final RelativeLayout rebateList;
    public final RelativeLayout recommend;
    public final RelativeLayout settle;
    public final RelativeLayout settleDesc;
    public final RelativeLayout share;
    public final LinearLayout waitPay;
    public final LinearLayout waitReceive;
    public final LinearLayout waitSend;
    /**
     * Zero when no rebind is pending. Construction sets it to -1 and then to 1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags;

    private static final IncludedLayouts sIncludes = null;

    /**
     * Initialized at its declaration so the static block below can fill it. Static initializers
     * run in textual order, so this line must come before that block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices run from 1 to 34 with no gaps or repeats, and each must stay below the 35 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.my_order, 1);
        sViewsWithIds.put(R.id.order, 2);
        sViewsWithIds.put(R.id.wait_pay, 3);
        sViewsWithIds.put(R.id.img_tuan, 4);
        sViewsWithIds.put(R.id.wait_send, 5);
        sViewsWithIds.put(R.id.img_fahuo, 6);
        sViewsWithIds.put(R.id.wait_receive, 7);
        sViewsWithIds.put(R.id.img_receive, 8);
        sViewsWithIds.put(R.id.divider0, 9);
        sViewsWithIds.put(R.id.cash, 10);
        sViewsWithIds.put(R.id.icon_se, 11);
        sViewsWithIds.put(R.id.car, 12);
        sViewsWithIds.put(R.id.icon_fav, 13);
        sViewsWithIds.put(R.id.settle, 14);
        sViewsWithIds.put(R.id.icon_settle, 15);
        sViewsWithIds.put(R.id.rebate_list, 16);
        sViewsWithIds.put(R.id.icon_rebate, 17);
        sViewsWithIds.put(R.id.settle_desc, 18);
        sViewsWithIds.put(R.id.icon_settle_desc, 19);
        sViewsWithIds.put(R.id.divider7, 20);
        sViewsWithIds.put(R.id.recommend, 21);
        sViewsWithIds.put(R.id.icon_recommend, 22);
        sViewsWithIds.put(R.id.share, 23);
        sViewsWithIds.put(R.id.icon_share, 24);
        sViewsWithIds.put(R.id.feedback, 25);
        sViewsWithIds.put(R.id.icon_feedback, 26);
        sViewsWithIds.put(R.id.mark, 27);
        sViewsWithIds.put(R.id.mark_icon, 28);
        sViewsWithIds.put(R.id.check_upgrade, 29);
        sViewsWithIds.put(R.id.icon_check_upgrade, 30);
        sViewsWithIds.put(R.id.divider8, 31);
        sViewsWithIds.put(R.id.about_us, 32);
        sViewsWithIds.put(R.id.icon_about_us, 33);
        sViewsWithIds.put(R.id.logout, 34);
    }

    public PersonCenterHalfdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Each id in sViewsWithIds is looked up in the tree and its view is stored at the mapped
        // index, e.g. R.id.logout goes to index 34. The 35 slots cover indices 0 to 34.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout; a mismatch, such as about_us not
        // being a RelativeLayout, fails here with a ClassCastException.
        this.aboutUs = (RelativeLayout) bindings[32];
        this.car = (RelativeLayout) bindings[12];
        this.cash = (RelativeLayout) bindings[10];
        this.checkUpgrade = (RelativeLayout) bindings[29];
        this.divider0 = (View) bindings[9];
        this.divider7 = (View) bindings[20];
        this.divider8 = (View) bindings[31];
        this.feedback = (RelativeLayout) bindings[25];
        this.iconAboutUs = (ImageView) bindings[33];
        this.iconCheckUpgrade = (ImageView) bindings[30];
        this.iconFav = (ImageView) bindings[13];
        this.iconFeedback = (ImageView) bindings[26];
        this.iconRebate = (ImageView) bindings[17];
        this.iconRecommend = (ImageView) bindings[22];
        this.iconSe = (ImageView) bindings[11];
        this.iconSettle = (ImageView) bindings[15];
        this.iconSettleDesc = (ImageView) bindings[19];
        this.iconShare = (ImageView) bindings[24];
        this.imgFahuo = (ImageView) bindings[6];
        this.imgReceive = (ImageView) bindings[8];
        this.imgTuan = (ImageView) bindings[4];
        this.logout = (TextView) bindings[34];
        this.mark = (RelativeLayout) bindings[27];
        this.markIcon = (ImageView) bindings[28];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag from the root LinearLayout after mapping, so the marker string
        // that bind checks is no longer on it.
        this.mboundView0.setTag(null);
        this.myOrder = (TextView) bindings[1];
        this.order = (LinearLayout) bindings[2];
        this.rebateList = (RelativeLayout) bindings[16];
        this.recommend = (RelativeLayout) bindings[21];
        this.settle = (RelativeLayout) bindings[14];
        this.settleDesc = (RelativeLayout) bindings[18];
        this.share = (RelativeLayout) bindings[23];
        this.waitPay = (LinearLayout) bindings[3];
        this.waitReceive = (LinearLayout) bindings[7];
        this.waitSend = (LinearLayout) bindings[5];
        // Links this binding to its root view.
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes 1 under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, e.g. right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always returns false because this layout has no variables to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and then zeroes the flags in one synchronized block. No view updates follow because
     * nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static PersonCenterHalfdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonCenterHalfdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonCenterHalfdownBinding>inflate(inflater, R.layout.person_center_halfdown, root, attachToRoot, bindingComponent);
    }

    public static PersonCenterHalfdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root is inflated and returned detached.
     */
    public static PersonCenterHalfdownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.person_center_halfdown, null, false), bindingComponent);
    }

    public static PersonCenterHalfdownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker, throwing a RuntimeException that
     * includes the tag found.
     */
    public static PersonCenterHalfdownBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/person_center_halfdown_0".equals(view.getTag())) {
            return new PersonCenterHalfdownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
