/*
 * Receives notice content as one string, plus the base loading states.
 */
package com.calvomex.aitao.view;

public interface INoticeView extends IBaseView{

    void onComplete(String content);
}
