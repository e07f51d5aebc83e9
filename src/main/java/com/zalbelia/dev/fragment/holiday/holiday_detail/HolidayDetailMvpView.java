/*
 * View contract the presenter calls back: it gives a Context and opens a matched offer's employee
 * detail screen.
 */
package com.zalbelia.dev.fragment.holiday.holiday_detail;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BaseView;

public interface HolidayDetailMvpView extends BaseView {

    Context getContext();

    void loadOfferDetailForEmployee(GetOffersListResponse offerObject);
}
