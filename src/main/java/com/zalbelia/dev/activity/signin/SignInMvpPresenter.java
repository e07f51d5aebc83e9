/*
 * Lists the sign-in presenter's actions: switching and applying the language, exchanging the OAuth
 * code for tokens, and data calls.
 */
package com.zalbelia.dev.activity.signin;

import com.zalbelia.dev.base.MvpPresenter;

public interface SignInMvpPresenter<V extends SignInMvpView> extends MvpPresenter<V> {

    void changeLanguage(String langCode);

    void setUiFromLanguageCode();

    void updateAttributes();

    void getAuthTokens(String uri);

    void callGetDataApi();

}
