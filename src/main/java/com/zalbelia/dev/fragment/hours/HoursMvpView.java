/*
 * Lists the callbacks a presenter uses to give the hours screen mall details, holiday hours or an
 * error message, plus the Context it needs for requests and tracking.
 */
package com.zalbelia.dev.fragment.hours;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface HoursMvpView extends BaseView {

    Context getContext();

    void setMallDetailResponse(GetMallDetailResponse mallDetailResponse);

    void setMallHoursResponse(List<GetMallHolidayHourResponse> mallHoursResponse);

    void onError(String message);

}
