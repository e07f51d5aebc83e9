/*
 * Callbacks a login presenter uses to drive its screen: show messages, step through the recovery
 * dialogs, open the landing screen, and store or read the email.
 */
package com.zalbelia.dev.activity.login;

import android.content.Context;

import com.zalbelia.dev.base.BaseView;

public interface LoginMvpView extends BaseView {
    void  validationErrorMsg(String errorMsg);
    void navigateToLandingActivity();
    void forgotPasswordClick();
    void dismissForgotPasswordDialog();
    void dismissSetPasswordDialog();
    void dismissNewPasswordDialog();
    void setEmail (String emailId);
    void onError(String errorMsg);
    Context getContext();
    String getEmailId();
    void displayMessage(String msg);
}
