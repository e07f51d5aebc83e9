/*
 * Declares what the registration presenter offers its view: checking the names and the whole
 * account form, calling the register API, and setting up the terms-and-conditions text on a
 * TextView.
 */
package com.zalbelia.dev.activity.register;

import android.widget.TextView;

import com.zalbelia.dev.base.MvpPresenter;

public interface RegisterMvpPresenter<V extends RegisterMvpView> extends MvpPresenter<V> {

    void callRegisterApi(String requestFirstName, String requestLastName, String requestEmail, String requestPassword, boolean sendEmail, String birthDate);

    boolean checkValidationForAccount(String firstNamePlaLogin, String lastNamePlaLogin, String etDOB, String email, String password, String verifyPassword, boolean isChecked, boolean isTermAndCondition);


    boolean checkValidationForFirstLastName(String requestFirstName, String requestLastName);

    void setTermsAndCondition(TextView tvTncClick, String checkBoxSeeText, String checkBoxSeeTNC);

}
