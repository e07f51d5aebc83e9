/*
 * Loads this screen's data for the selected mall. callWeatherApi sends a weather request for "pla"
 * or "pdc" through ApiManager, passes the result or error to the view, and logs timing through
 * AppUtils.trackAPIEvents. getMallInfo scans the data handler's stored mall info list and binds
 * the first entry whose mall id matches the selection. Both methods reach the view through
 * getMvpView, so onAttach must be called before either.
 */
package com.zalbelia.dev.fragment.mallinfoservices;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.WeatherRequest;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.WeatherResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MallInfoServicesPresenter<V extends MallInfoServicesMvpView> extends BasePresenter<V> implements MallInfoServicesMvpPresenter<V> {

    MallInfoServicesPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void callWeatherApi() {
        // Taken before the request, and both callbacks below measure elapsed time from it.
        long requestTime = System.currentTimeMillis();
        // Theme value 2 selects the PLA mall, anything else PDC
        WeatherRequest request = new WeatherRequest(SharedPreferenceManager.getInstance().getInteger(getMvpView().getContext(), "app_theme", -1) == 2 ? "pla" : "pdc");
        ApiManager.getInstance().callWeatherAPI(getMvpView().getContext(), request, new NetworkCallback<WeatherResponse>() {
            @Override
            public void onSuccess(NetResponse<WeatherResponse> response) {
                // Only a message equal to "Success", ignoring case, counts as success. Any other
                // message is passed to the view's onError as the alert text.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    getMvpView().setWeatherInfoToUi(response);
                } else {
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }
                long responseTime = System.currentTimeMillis();
                // toSeconds truncates, so 1999 ms of elapsed time gives 1.
                long secondsResponse = TimeUnit.MILLISECONDS.toSeconds(responseTime - requestTime);
                // Converts the long to an int by parsing its decimal string.
                int responseTimeSeconds = Integer.parseInt(String.valueOf(secondsResponse));
                // A success callback is logged with code 200 and an empty message, even when the
                // response message was not "Success".
                AppUtils.trackAPIEvents("weather", requestTime, responseTime, responseTimeSeconds, 200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().onError(error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long secondsResponse = TimeUnit.MILLISECONDS.toSeconds(responseTime - requestTime);
                int responseTimeSeconds = Integer.parseInt(String.valueOf(secondsResponse));
                // Failures are logged with the error's own code and message.
                AppUtils.trackAPIEvents("weather", requestTime, responseTime, responseTimeSeconds, error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public void getMallInfo() {
        // Does nothing when no view is attached.
        if (getMvpView() != null) {
            List<MallInfoServicesResponse> list = getDataManager().getDataHandler().getMallInfoPagesResponse();
            // A null or empty list binds nothing, so the fragment's tiles stay inert.
            if (list != null && list.size() > 0) {
                // Mall id 2 is PLA, mall id 1 is PDC
                for (MallInfoServicesResponse mallInfoServicesResponse : list
                ) {
                    // The PLA check runs again for every entry, and the first matching entry ends
                    // the loop through break.
                    if (AppUtils.isPLASelected(getMvpView().getContext())) {
                        // Entries without mall detail are skipped. If no entry has the wanted id,
                        // nothing is bound.
                        if (mallInfoServicesResponse.getMalldetail() != null && mallInfoServicesResponse.getMalldetail().getId().intValue() == 2) {
                            getMvpView().bindMallInfoData(mallInfoServicesResponse);
                            break;
                        }
                    } else {
                        if (mallInfoServicesResponse.getMalldetail() != null && mallInfoServicesResponse.getMalldetail().getId().intValue() == 1) {
                            getMvpView().bindMallInfoData(mallInfoServicesResponse);
                            break;
                        }
                    }
                }
            }
        }
    }
}
