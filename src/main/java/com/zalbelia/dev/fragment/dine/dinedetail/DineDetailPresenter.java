/*
 * Requests autocomplete search content for a tenant name. On success it scans the data handler's
 * stored express image list for the entry whose id equals the external reference id, then tells
 * the view the match and whether one was found. Both success and failure measure the time from the
 * request to the callback and report it as a "tenants" API event. Success reports status 200, and
 * failure reports the error's code and message. Both callbacks call getMvpView(), so the view must
 * still be attached when the response arrives.
 */
package com.zalbelia.dev.fragment.dine.dinedetail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.adaptmind.response.AutoCompleteSearchResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class DineDetailPresenter<V extends DineDetailMvpView> extends BasePresenter<V> implements DineDetailMvpPresenter<V>{


    public DineDetailPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * To get the ad content from Ad mind
     *
     * @param externalReferenceId  The external reference id for the tenant
     * @param name The name of the tenant
     * @param isPLASelection The selected track PLA/PDC
     */
    @Override
    public void getAdaptMindAutoCompleteSearchContent(String externalReferenceId, String name,
                                                      boolean isPLASelection) {

        // Taken before the request so the reported duration covers the whole round trip.
        final long startTime = System.currentTimeMillis();

        ApiManager.getInstance().getAutoCompleteSearchContent(getMvpView().getContext(),name, isPLASelection,
                new NetworkCallback<AutoCompleteSearchResponse>() {
            @Override
            public void onSuccess(NetResponse<AutoCompleteSearchResponse> response) {

                // Stays null when no stored entry matches, so the view then receives null together
                // with false.
                AdaptMindSearchModel adaptMindSearchModel = null;

                // The match comes from the stored list, not from the response body; the first
                // equal id wins because of the break.
                for (AdaptMindSearchModel tenant: getDataManager().getDataHandler().getExpressImageIds()) {
                    if (tenant.getExpressImageId().equals(externalReferenceId)) {
                        adaptMindSearchModel = tenant;
                        break;
                    }
                }

                getMvpView().toShowAllProductButton(adaptMindSearchModel, adaptMindSearchModel != null);

                final long endTime = System.currentTimeMillis();
                final long diffInMs = (endTime - startTime);
                // Whole seconds, truncated: 2750 ms gives 2.
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);

                // The long is turned into an int through its string form; the status is fixed at
                // 200 and the message is empty on this path.
                AppUtils.trackAPIEvents("tenants", startTime, endTime,
                        Integer.parseInt(String.valueOf(diffInSec)), 200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                // The view gets a fixed error type naming this request, so it can tell this
                // failure apart from others.
                getMvpView().onError("AdaptMindAutoCompleteSearchContent",error.getResponseErrorMessage());

                final long endTime = System.currentTimeMillis();
                final long diffInMs = (endTime - startTime);
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);

                AppUtils.trackAPIEvents("tenants", startTime, endTime,
                        Integer.parseInt(String.valueOf(diffInSec)), error.getErrorCode(),
                        error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });

    }

}
