/*
 * Presenter contract: find an offer by its numeric id for the holiday detail view.
 */
package com.zalbelia.dev.fragment.holiday.holiday_detail;

import com.zalbelia.dev.base.MvpPresenter;

public interface HolidayDetailMvpPresenter<V extends HolidayDetailMvpView> extends MvpPresenter<V> {

    void getOfferObjectByID(int offerID);
}
