/*
 * Supplies the trends screen with the trends that can be shown now. callTrendsListApi either
 * filters a list the data handler already holds or, when it holds none, fetches one through
 * ApiManager while a loading indicator is shown. Both paths keep only entries with non-empty start
 * and end dates that AppUtils.isOfferEligibleToDisplay accepts, and pass the result to
 * setTrendsResponse. Each network call is also reported to AppUtils.trackAPIEvents with its timing
 * and outcome.
 */
package com.zalbelia.dev.fragment.trends;

import android.text.TextUtils;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrendsPresenter<V extends TrendsMvpView> extends BasePresenter<V> implements TrendsMvpPresenter<V> {

    /**
     * Package-private, so only code in this package creates it; both arguments go straight to
     * BasePresenter.
     */
    TrendsPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }

    @Override
    public void callTrendsListApi() {
        // Only a null list triggers the request; a held but empty list takes the else branch and
        // produces an empty result.
        if (getDataManager().getDataHandler().getTrendsListResponse() == null) {
            getMvpView().showLoading();
            // Taken before the request so both callbacks can measure the round trip from it.
            long startTime = System.currentTimeMillis();
            ApiManager.getInstance().getTrendsList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetTrendsListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetTrendsListResponse>> response) {
                    getMvpView().hideLoading();
                    // Results are passed on only while the view and its context are non-null.
                    if (getMvpView() != null && getMvpView().getContext() != null) {
                        List<GetTrendsListResponse> liveEventList1 = new ArrayList<>();
                        // A null body still leads to setTrendsResponse, with an empty list.
                        if (response.getResponse() != null) {
                            for (GetTrendsListResponse getTrendsList : response.getResponse()) {
                                // Entries missing either date are dropped before the eligibility
                                // check sees them.
                                if (!TextUtils.isEmpty(getTrendsList.getStartDate()) && !TextUtils.isEmpty(getTrendsList.getEndDate())) {
                                    if (AppUtils.isOfferEligibleToDisplay(getMvpView().getContext(), getTrendsList.getStartDate(), getTrendsList.getEndDate())) {
                                        liveEventList1.add(getTrendsList);
                                    }
                                }
                            }
                        }
                        getMvpView().setTrendsResponse(liveEventList1);
                    }
                    long endTime = System.currentTimeMillis();
                    long timeDifferenceInMilliseconds = endTime - startTime;
                    // Converts elapsed milliseconds to whole seconds, truncating; for example
                    // 2,750 ms becomes 2.
                    long timems = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceInMilliseconds);
                    int seconds = Integer.parseInt(String.valueOf(timems));
                    // Success is reported with status 200 and an empty message.
                    AppUtils.trackAPIEvents("trends", startTime, endTime, seconds, 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    long endTime = System.currentTimeMillis();
                    long timeDifferenceInMilliseconds = endTime - startTime;
                    long timems = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceInMilliseconds);
                    int seconds = Integer.parseInt(String.valueOf(timems));
                    // Errors report the error's own code and message instead.
                    AppUtils.trackAPIEvents("trends", startTime, endTime, seconds, error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else if (getMvpView() != null && getMvpView().getContext() != null) {
            List<GetTrendsListResponse> liveEventList1 = new ArrayList<>();
            for (GetTrendsListResponse getTrendsList : getDataManager().getDataHandler().getTrendsListResponse()) {
                if (!TextUtils.isEmpty(getTrendsList.getStartDate()) && !TextUtils.isEmpty(getTrendsList.getEndDate())) {
                    if (AppUtils.isOfferEligibleToDisplay(getMvpView().getContext(), getTrendsList.getStartDate(), getTrendsList.getEndDate())) {
                        liveEventList1.add(getTrendsList);
                    }
                }
            }
            getMvpView().setTrendsResponse(liveEventList1);
        }

    }
}
