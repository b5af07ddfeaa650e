package com.calvomex.aitao.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container: a fragment is added the first time, and after
 * that it is shown again while the one shown before is hidden, so each keeps its state.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private int mFragmentContainerId;

    private Fragment mCurrentFragment;

    public void setFragmentContainerId(int containerId) {
        mFragmentContainerId = containerId;
    }

    public void showFragmentInContainer(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null && mCurrentFragment != fragment) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Runs at once, so isAdded is already true when the same fragment comes back.
        transaction.commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
    }
}
