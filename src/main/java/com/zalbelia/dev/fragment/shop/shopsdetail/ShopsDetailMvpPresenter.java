/*
 * Declares the shop detail presenter contract: one auto-complete search request for a shop.
 */
package com.zalbelia.dev.fragment.shop.shopsdetail;

import com.zalbelia.dev.base.MvpPresenter;

public interface ShopsDetailMvpPresenter<V extends ShopsDetailMvpView> extends MvpPresenter<V> {

    void getAdaptMindAutoCompleteSearchContent(String shopId, String query, boolean isByProduct);
}
