/*
 * Declares the presenter contract for mall selection, whose one action is changeTheme.
 */
package com.zalbelia.dev.activity.selectmall;

import com.zalbelia.dev.base.MvpPresenter;

public interface SelectMallMvpPresenter<V extends SelectMallMvpView> extends MvpPresenter<V> {
    void changeTheme();
}
