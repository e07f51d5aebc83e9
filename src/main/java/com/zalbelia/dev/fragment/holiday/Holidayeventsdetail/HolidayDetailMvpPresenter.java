/*
 * Empty presenter contract for the event detail screen, typed by its view.
 */
package com.zalbelia.dev.fragment.holiday.Holidayeventsdetail;

public interface HolidayDetailMvpPresenter<V extends HolidayDetailMvpView> {
}
