/*
 * Callbacks the sign-in presenter uses: styling the language toggle, restarting, moving to the
 * landing screen, showing errors and supplying a Context.
 */
package com.zalbelia.dev.activity.signin;

import android.content.Context;

import com.zalbelia.dev.base.BaseView;

public interface SignInMvpView extends BaseView {

    void setEnglishLanguage();

    void setSpanishLanguage();

    void restartActivity();

    void navigateToLandingActivity();

    void onError(String errorMsg);

    Context getContext();

}
