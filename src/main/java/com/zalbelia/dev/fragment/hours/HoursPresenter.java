/*
 * Fetches the data for the hours screen: mall details and holiday hours. Each is either taken from
 * the data handler held by the data manager or requested through ApiManager. A cached value is
 * passed to the view at once. Otherwise the presenter shows loading and makes the request; its
 * callback then hides loading, passes the result or the error message to the view, and records the
 * call with AppUtils.trackAPIEvents. The two calls are independent, so each one shows and hides
 * the loading indicator by itself. Mall details arrive as a list, and getMallDetailByMall picks
 * the entry for the current theme.
 */
package com.zalbelia.dev.fragment.hours;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HoursPresenter<V extends HoursMvpView> extends BasePresenter<V> implements HoursMvpPresenter<V> {

    HoursPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void callMallDetailApi() {
        // Only a null cached detail triggers a request, and this method does not store the network
        // result.
        if (getDataManager().getDataHandler().getMallDetailResponse() == null) {
            getMvpView().showLoading();
            // The start time is captured before the request and read by both callbacks to measure
            // latency.
            long startTime = System.currentTimeMillis();
            ApiManager.getInstance().getMallDetail(getMvpView().getContext(), new NetworkCallback<ArrayList<GetMallDetailResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetMallDetailResponse>> mallDetailResponse) {
                    getMvpView().hideLoading();
                    // The selected detail may be null if no entry matches, and HoursFragment then
                    // leaves its mall hours views unchanged.
                    getMvpView().setMallDetailResponse(getMallDetailByMall(mallDetailResponse.getResponse()));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    // The duration is cut to whole seconds, so 2750 ms gives 2. The success path
                    // reports status 200 with an empty message.
                    long apiLatencyTime = TimeUnit.MILLISECONDS.toSeconds(duration);
                    AppUtils.trackAPIEvents("malldetails", startTime, endTime, Integer.parseInt(String.valueOf(apiLatencyTime)), 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    long apiLatencyTime = TimeUnit.MILLISECONDS.toSeconds(duration);
                    // On failure, the error's own code and message are tracked instead.
                    AppUtils.trackAPIEvents("malldetails", startTime, endTime, Integer.parseInt(String.valueOf(apiLatencyTime)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            getMvpView().setMallDetailResponse(getDataManager().getDataHandler().getMallDetailResponse());
        }
    }

    // Picks the mall detail whose id matches the selected app theme
    private GetMallDetailResponse getMallDetailByMall(ArrayList<GetMallDetailResponse> getMallDetailResponseList) {
        // A theme value of 2 selects id 2. Any other value, including the default -1 when none is
        // saved, selects id 1.
        boolean isRiver = SharedPreferenceManager.getInstance().getInteger(getMvpView().getContext(), "app_theme", -1) == 2;
        GetMallDetailResponse response = null;
        if (getMallDetailResponseList != null) {
            // The whole list is scanned, so if several entries share the id, the last one wins. A
            // null list or no match gives null.
            for (GetMallDetailResponse detailResponse : getMallDetailResponseList) {
                if (isRiver) {
                    if (detailResponse.getId() == 2)
                        response = detailResponse;
                } else {
                    if (detailResponse.getId() == 1)
                        response = detailResponse;
                }
            }
        }
        return response;
    }

    @Override
    public void callMallHoursApi() {
        // This follows the same cache-or-request flow as callMallDetailApi, but the list goes to
        // the view without filtering.
        if (getDataManager().getDataHandler().getMallHolidayHourReponse() == null) {
            getMvpView().showLoading();
            long startTime = System.currentTimeMillis();
            ApiManager.getInstance().getMallHolidayHour(getMvpView().getContext(), new NetworkCallback<ArrayList<GetMallHolidayHourResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetMallHolidayHourResponse>> mallHourDetailResponse) {
                    getMvpView().hideLoading();
                    // Filtering and sorting of the returned list are left to the view.
                    getMvpView().setMallHoursResponse(mallHourDetailResponse.getResponse());
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    long apiLatencyTime = TimeUnit.MILLISECONDS.toSeconds(duration);
                    AppUtils.trackAPIEvents("mallholidayhours", startTime, endTime, Integer.parseInt(String.valueOf(apiLatencyTime)), 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    long apiLatencyTime = TimeUnit.MILLISECONDS.toSeconds(duration);
                    AppUtils.trackAPIEvents("mallholidayhours", startTime, endTime, Integer.parseInt(String.valueOf(apiLatencyTime)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            getMvpView().setMallHoursResponse(getDataManager().getDataHandler().getMallHolidayHourReponse());
        }
    }


}
