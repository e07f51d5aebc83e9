package com.zalbelia.dev.base;

import android.app.Activity;

/**
 * What every screen offers its presenter, beside its own MvpView methods.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    /**
     * Hides the soft keyboard of the given activity's window.
     */
    void hideKeyboard(Activity activity);
}
