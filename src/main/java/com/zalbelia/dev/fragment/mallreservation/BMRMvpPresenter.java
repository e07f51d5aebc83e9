/*
 * Contract for presenters that resolve an offer id for a BMRMvpView.
 */
package com.zalbelia.dev.fragment.mallreservation;

import com.zalbelia.dev.base.MvpPresenter;

public interface BMRMvpPresenter<V extends BMRMvpView> extends MvpPresenter<V> {

    void getOfferObjectByID(int id);

}
