/*
 * Single-method callback with no arguments and no return value.
 */
package com.calvomex.aitao.listener;

public interface OnFeedbackListener {
    void onFeedback();
}
