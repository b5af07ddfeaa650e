package com.calvomex.aitao.view;

/**
 * Not an IBaseView; a login reports the user's name and profile picture URL directly.
 */
public interface IUserView {

    void loginResult(String name,String profileUrl);

    void logout();

    void onResult();
}
