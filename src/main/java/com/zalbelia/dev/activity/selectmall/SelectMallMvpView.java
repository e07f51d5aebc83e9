/*
 * Declares what the mall-selection presenter may ask of its view: onward navigation and a Context.
 */
package com.zalbelia.dev.activity.selectmall;

import android.content.Context;

import com.zalbelia.dev.base.BaseView;

public interface SelectMallMvpView extends BaseView {
    void navigateToSignInActivity();

    Context getContext();

}
