/*
 * Contract for the account options screen's logic. The validation methods return a pass/fail
 * result. The call methods start server requests whose outcomes come back through the view.
 */
package com.zalbelia.dev.fragment.accountoptions;

import com.zalbelia.dev.base.MvpPresenter;

import java.util.List;

public interface AccountOptionsMvpPresenter<V extends AccountOptionsMvpView> extends MvpPresenter<V> {

    /**
     * Returns false as soon as one of the three passwords fails a check, after the view has been
     * given one message.
     */
    boolean onVerifyEditPassword(String originalPassword, String newPassword, String confirmaPassword);

    void callEditPasswordApi(String originalPassword, String newPassword);

    void updateUserDetails(String firstName, String lastName, boolean isAddEmailAddress, List<String> favouriteList, String birthDate);

    void callGetDataApi();

    boolean checkValidationForFirstLastName(String firstName, String lastName);

    void callDeleteUserApi();
}
