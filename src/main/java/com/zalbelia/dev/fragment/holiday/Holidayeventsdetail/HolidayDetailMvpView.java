/*
 * Empty view contract for the event detail screen, adding nothing to BaseView.
 */
package com.zalbelia.dev.fragment.holiday.Holidayeventsdetail;

import com.zalbelia.dev.base.BaseView;

public interface HolidayDetailMvpView extends BaseView {
}
