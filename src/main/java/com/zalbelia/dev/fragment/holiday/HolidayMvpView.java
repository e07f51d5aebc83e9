/*
 * Screen callbacks the holiday presenter uses: a Context, the filtered event list, and an error
 * message to show.
 */
package com.zalbelia.dev.fragment.holiday;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface HolidayMvpView extends BaseView {
    Context getContext();

    void setEventResponse(List<GetEventListResponse> eventList);

    void onError(String errorMessage);
}
