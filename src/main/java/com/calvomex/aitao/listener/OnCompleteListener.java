/*
 * Argument-free callback; NetService.initApp fires it whether the init request succeeds or fails.
 */
package com.calvomex.aitao.listener;

public interface OnCompleteListener {
    void onComplete();
}
