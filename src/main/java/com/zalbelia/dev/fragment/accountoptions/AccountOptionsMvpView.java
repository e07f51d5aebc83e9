/*
 * Callbacks that the account options presenter uses to report validation and server messages,
 * close the password dialog, leave after account deletion and fill the screen with fetched user
 * data.
 */
package com.zalbelia.dev.fragment.accountoptions;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.base.BaseView;

public interface AccountOptionsMvpView extends BaseView {

    void dismissEditPasswordDialog();

    void displayMessage(String string);

    void validationErrorMsg(String string);

    Context getContext();

    void onError(String localizedMessage);

    void navigateToSignInScreen();

    void setData(UserDataResponse response);
}
