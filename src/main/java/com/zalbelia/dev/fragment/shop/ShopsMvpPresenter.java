/*
 * Contract for presenters that load shop and shop-category lists for a ShopsMvpView.
 */
package com.zalbelia.dev.fragment.shop;

import com.zalbelia.dev.base.MvpPresenter;

public interface ShopsMvpPresenter<V extends ShopsMvpView> extends MvpPresenter<V> {
    public void callShopsApi();

    public void callShopsCategoryApi();
}
