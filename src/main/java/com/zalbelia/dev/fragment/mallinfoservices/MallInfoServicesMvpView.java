/*
 * Callbacks the presenter uses to reach the screen. getContext feeds preferences and API calls,
 * setWeatherInfoToUi and onError receive weather results, and bindMallInfoData receives the
 * matched mall's data.
 */
package com.zalbelia.dev.fragment.mallinfoservices;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.WeatherResponse;
import com.zalbelia.dev.base.BaseView;
import com.zalbelia.dev.core.models.NetResponse;

public interface MallInfoServicesMvpView extends BaseView {

    Context getContext();

    void setWeatherInfoToUi(NetResponse<WeatherResponse> response);

    void onError(String errorMsg);

    void bindMallInfoData(MallInfoServicesResponse mallInfoServicesList);

}
