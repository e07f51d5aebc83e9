/*
 * Presenter contract: load the shop list and the shop category list.
 */
package com.zalbelia.dev.fragment.dine;

import com.zalbelia.dev.base.MvpPresenter;

public interface DineMvpPresenter<V extends DineMvpView> extends MvpPresenter<V> {
    void callShopsApi();

    void callShopsCategoryApi();
}
