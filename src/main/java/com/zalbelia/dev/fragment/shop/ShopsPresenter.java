/*
 * Loads shop and shop-category lists for a ShopsMvpView. Each request first checks the data
 * handler held by ZALBELIACore. A cached list goes straight to the view; otherwise ApiManager
 * fetches it while a loading indicator is shown. Every network result, success or failure, hides
 * the indicator and sends the endpoint name, timing and status to analytics. The view must be
 * attached before either request, since the callbacks reach it through getMvpView().
 */
package com.zalbelia.dev.fragment.shop;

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

public class ShopsPresenter<V extends ShopsMvpView> extends BasePresenter<V> implements ShopsMvpPresenter<V> {

    /**
     * Package-private, so only classes in this package can create it.
     */
    ShopsPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void callShopsApi() {
        // A null cached list means the shops were never loaded. An empty list counts as loaded and
        // is shown without a request.
        if (getDataManager().getDataHandler().getShopResponse() == null) {
            getMvpView().showLoading();
            long requestTime = System.currentTimeMillis();
            ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetShopResponse>> shopResponses) {
                    getMvpView().hideLoading();
                    // The shop list is read back from the data handler, not from the callback's
                    // response, unlike in the category request.
                    postShopDataToView();

                    // The duration is whole seconds, truncated: 2,750 ms becomes 2. Parsing its
                    // string form turns the long into the int that trackAPIEvents takes.
                    long responseTime = System.currentTimeMillis();
                    long mills = responseTime - requestTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mills);
                    // Success is logged with status 200 and an empty message.
                    AppUtils.trackAPIEvents("tenants", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    long responseTime = System.currentTimeMillis();
                    long mills = responseTime - requestTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mills);
                    // Failures log the error's own code and message.
                    AppUtils.trackAPIEvents("tenants", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            postShopDataToView();
        }
    }

    private void postShopDataToView() {
        getMvpView().setShopResponse(getDataManager().getDataHandler().getShopResponse());
    }

    @Override
    public void callShopsCategoryApi() {
        if (getDataManager().getDataHandler().getGetShopCategoryResponse() == null) {
            getMvpView().showLoading();
            long requestTime = System.currentTimeMillis();
            ApiManager.getInstance().getShopCategoryList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopCategoryResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetShopCategoryResponse>> shopResponses) {
                    getMvpView().hideLoading();
                    // Categories go to the view straight from the response body.
                    getMvpView().setShopCategoryResponse(shopResponses.getResponse());

                    long responseTime = System.currentTimeMillis();
                    long mills = responseTime - requestTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mills);
                    AppUtils.trackAPIEvents("tenantcategories", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    long responseTime = System.currentTimeMillis();
                    long mills = responseTime - requestTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mills);
                    AppUtils.trackAPIEvents("tenantcategories", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            // Cached categories go to the view without showing the loading indicator.
            getMvpView().setShopCategoryResponse(getDataManager().getDataHandler().getGetShopCategoryResponse());
        }
    }
}
