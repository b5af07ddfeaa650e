/*
 * Rebate view with its own loading callbacks; each result says whether it is a refresh.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Rebate;

import java.util.List;

public interface IRebateView {

    void hideLoading();

    void showLoading();

    void onError();

    void onSuccess(List<Rebate> rebateList, boolean isRefresh);
}
