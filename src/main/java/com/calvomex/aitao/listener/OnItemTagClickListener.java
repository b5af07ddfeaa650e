/*
 * Single-method callback that hands one String tag to the implementer.
 */
package com.calvomex.aitao.listener;

public interface OnItemTagClickListener {
    void onItemClick(String tag);
}
