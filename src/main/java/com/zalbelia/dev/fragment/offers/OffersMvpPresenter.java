/*
 * Presenter contract for offers: one call that requests the offers list.
 */
package com.zalbelia.dev.fragment.offers;

import com.zalbelia.dev.base.MvpPresenter;

public interface OffersMvpPresenter<V extends OffersMvpView> extends MvpPresenter<V> {

    void callOffersApi();
}
