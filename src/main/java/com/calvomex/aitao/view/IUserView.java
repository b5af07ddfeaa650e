package com.calvomex.aitao.view;

/**
 * Not an IBaseView; a login reports uid and name directly.
 */
public interface IUserView {

    void loginResult(String uid,String name);

    void logout();

    void onResult();
}
