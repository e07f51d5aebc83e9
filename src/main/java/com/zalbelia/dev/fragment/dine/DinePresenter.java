/*
 * Loads the shop list and the shop category list for a DineMvpView, in two methods that share one
 * pattern. When the data handler already holds the list, it goes straight to the view with no
 * loading indicator and no network call. Otherwise a loading indicator is shown, ApiManager
 * fetches the list, and the callback hides the indicator, passes the list or the error message to
 * the view, and records a tracking event. The event carries the request and response times, the
 * elapsed whole seconds, a status code and a message, tagged "tenants" or "tenantcategories".
 */
package com.zalbelia.dev.fragment.dine;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DinePresenter<V extends DineMvpView> extends BasePresenter<V> implements DineMvpPresenter<V> {

    public DinePresenter(ZALBELIACore zalbeliaCore, CompositeDisposable compositeDisposable) {
        super(zalbeliaCore, compositeDisposable);
    }

    @Override
    public void callShopsApi() {
        // Only a null cached value triggers the request; a cached empty list is passed on as it
        // is.
        if (getDataManager().getDataHandler().getShopResponse() == null) {
            getMvpView().showLoading();

            // Captured before the call so both callbacks can measure the round trip from it.
            final long requestTime = System.currentTimeMillis();
            ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetShopResponse>> netResponse) {
                    getMvpView().hideLoading();
                    // The view is updated before tracking runs, so a slow tracking call does not
                    // delay the list.
                    getMvpView().setDineResponse(netResponse.getResponse());


                    /*Tracking Api success responses*/
                    final long responseTime = System.currentTimeMillis();
                    long difference = responseTime - requestTime;
                    // Conversion truncates, so 1999 ms counts as 1 second.
                    long getDiffrenceInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                    // The value goes through a string and back unchanged, so 1 stays 1.
                    long getSecond = Integer.parseInt(String.valueOf(getDiffrenceInSecond));
                    // Success is recorded with status 200 and an empty message.
                    AppUtils.trackAPIEvents("tenants", requestTime, responseTime, (int) getSecond, 200, "", getMvpView().getContext());

                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    // The loading indicator is hidden on error as well, so it never stays up after
                    // a failed call.
                    getMvpView().onError(error.getResponseErrorMessage());

                    /*Tracking Api error responses*/
                    final long responseTime = System.currentTimeMillis();
                    long difference = responseTime - requestTime;
                    long getDiffrenceInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                    long getSecond = Integer.parseInt(String.valueOf(getDiffrenceInSecond));
                    // Errors record the code and message from NetError, unlike success, which
                    // records a fixed 200.
                    AppUtils.trackAPIEvents("tenants", requestTime, responseTime, (int) getSecond, error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());

                }
            });
        } else {
            // The cached path shows no loading and records no tracking event.
            getMvpView().setDineResponse(getDataManager().getDataHandler().getShopResponse());
        }
    }

    @Override
    public void callShopsCategoryApi() {
        // Same cache check as callShopsApi, using the category response held by the data handler.
        if (getDataManager().getDataHandler().getGetShopCategoryResponse() == null) {
            getMvpView().showLoading();

            final long requestTime = System.currentTimeMillis();
            ApiManager.getInstance().getShopCategoryList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopCategoryResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetShopCategoryResponse>> netResponse) {
                    getMvpView().hideLoading();
                    // The category list goes to setDineCategoryResponse, not to the shop-list
                    // setter.
                    getMvpView().setDineCategoryResponse(netResponse.getResponse());

                    /*Tracking Api success responses*/
                    final long responseTime = System.currentTimeMillis();
                    long difference = responseTime - requestTime;
                    long getDiffrenceInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                    long getSecond = Integer.parseInt(String.valueOf(getDiffrenceInSecond));
                    // Same timing and tracking as the shop list, under the "tenantcategories" tag.
                    AppUtils.trackAPIEvents("tenantcategories", requestTime, responseTime, (int) getSecond, 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    /*Tracking Api error responses*/
                    final long responseTime = System.currentTimeMillis();
                    long difference = responseTime - requestTime;
                    long getDiffrenceInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                    long getSecond = Integer.parseInt(String.valueOf(getDiffrenceInSecond));
                    AppUtils.trackAPIEvents("tenantcategories", requestTime, responseTime, (int) getSecond, error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());

                }
            });
        } else {
            // Cached categories go to the view directly, with no request and no tracking event.
            getMvpView().setDineCategoryResponse(getDataManager().getDataHandler().getGetShopCategoryResponse());
        }
    }
}
