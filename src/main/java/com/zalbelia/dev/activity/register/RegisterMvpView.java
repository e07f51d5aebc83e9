/*
 * Declares how a registration presenter reaches its screen: context, messages, navigation and
 * terms actions.
 */
package com.zalbelia.dev.activity.register;

import android.content.Context;

import com.zalbelia.dev.base.BaseView;

public interface RegisterMvpView extends BaseView {

    Context getContext();

    void validationErrorMsg(String message);

    void navigateToLandingActivity();

    void performCheckBoxClick();

    void performTncClick();

    void onError(String regiterationError);

}
