/*
 * Contract for the loading, retry and hide states shared by screen views.
 */
package com.calvomex.aitao.view;

public interface IBaseView {

    void showLoadingView();

    void stopLoadingView();

    void showRetry();

    void hide();
}
