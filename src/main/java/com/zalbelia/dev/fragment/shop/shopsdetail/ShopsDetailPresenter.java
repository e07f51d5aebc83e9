/*
 * Sends an auto-complete search request. On success it searches the data handler's cached list of
 * search models for one whose id equals the shop id, and tells the view to show the all-products
 * button only when a match exists. Both success and failure record an API timing event with the
 * start time, end time and elapsed whole seconds, and the failure path also forwards the error
 * message to the view.
 */
package com.zalbelia.dev.fragment.shop.shopsdetail;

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

public class ShopsDetailPresenter<V extends ShopsDetailMvpView> extends BasePresenter<V> implements ShopsDetailMvpPresenter<V> {

    public ShopsDetailPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAdaptMindAutoCompleteSearchContent(String shopId, String query, boolean isByProduct) {
        // Captured before the request so the elapsed time covers the full network round trip.
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getAutoCompleteSearchContent(getMvpView().getContext(), query, isByProduct, new NetworkCallback<AutoCompleteSearchResponse>() {
            @Override
            public void onSuccess(NetResponse<AutoCompleteSearchResponse> response) {
                AdaptMindSearchModel searchModel = null;
                // Linear scan; the first model whose id equals shopId wins, and the loop stops
                // there.
                for (AdaptMindSearchModel adaptMindSearchModel : getDataManager().getDataHandler().getExpressImageIds()) {
                    if (adaptMindSearchModel.getExpressImageId().equals(shopId)) {
                        searchModel = adaptMindSearchModel;
                        break;
                    }
                }
                // When no model matches, null is passed with false, so the button stays hidden.
                getMvpView().toShowAllProductButton(searchModel, (searchModel != null));

                long ti = System.currentTimeMillis();
                long millis = ti - startTime;
                // toSeconds truncates, so 1999 ms becomes 1 and anything under 1000 ms becomes 0;
                // the value then passes through a String before Integer.parseInt.
                long l = TimeUnit.MILLISECONDS.toSeconds(millis);
                String time = String.valueOf(l);
                // A success is logged with status 200 and an empty message.
                AppUtils.trackAPIEvents(
                        "tenants",
                        startTime,
                        ti,
                        Integer.parseInt(time),
                        200,
                        "",
                        getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                // The fixed title names the request that failed; the message comes from the error
                // response.
                getMvpView().onError("AdaptMindAutoCompleteSearchContent", error.getResponseErrorMessage());
                long ti = System.currentTimeMillis();
                long millis = ti - startTime;
                long l = TimeUnit.MILLISECONDS.toSeconds(millis);
                String time = String.valueOf(l);
                // A failure is logged with the error's own code and response message instead of
                // 200.
                AppUtils.trackAPIEvents(
                        "tenants",
                        startTime,
                        ti,
                        Integer.parseInt(time),
                        error.getErrorCode(),
                        error.getResponseErrorMessage(),
                        getMvpView().getContext());
            }
        });
    }
}
