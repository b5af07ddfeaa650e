/*
 * Generic callback delivering a selection of type T plus an isSearchAll flag.
 */
package com.calvomex.aitao.listener;

public interface OnSelectedComplete<T> {
    void onComplete(boolean isSearchAll, T selected);
}
