/*
 * Operations LoginActivity calls on its presenter: boolean checks that gate the login,
 * forgot-password and reset-password API calls, plus hooks for stepping through the recovery
 * dialogs and a data fetch.
 */
package com.zalbelia.dev.activity.login;

import com.zalbelia.dev.base.MvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {
    boolean onPerformLogin(String strEmail, String strPwd);
    boolean checkValidation (String strEmail);
    boolean onVerifyPassword(String strEmail, String strPassword, String confirmedPassword);
    void dismissForgotPasswordDialog();
    void onDismissSentPasswordDialog();
    void onDismissNewPasswordDialog();
    void callForgotPasswordApi(String email);
    void callGetDataApi();
    void callResetPasswordApi(String email, String password);
    void callLoginApi(String email, String password);
}
