/*
 * Presenter contract for the holiday screen; only callEventsApi does work in HolidayPresenter.
 */
package com.zalbelia.dev.fragment.holiday;

import com.zalbelia.dev.base.MvpPresenter;

public interface HolidyMvpPresenter<V extends HolidayMvpView> extends MvpPresenter<V> {
    /**category list api*/
    void callEventCategoryList();

    void callEventsApi();
}
