/*
 * Looks up an offer by id in the offers list cached by the data handler and hands the match to the
 * attached view. The search is linear and stops at the first offer whose id matches. If the list
 * is null or empty, no offer matches, or no view is attached, nothing is called and the request
 * ends silently.
 */
package com.zalbelia.dev.fragment.mallreservation;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class BMRPresenter<V extends BMRMvpView> extends BasePresenter<V> implements BMRMvpPresenter<V> {

    BMRPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void getOfferObjectByID(int id) {
        List<GetOffersListResponse> offersListResponses = getDataManager().getDataHandler().getOffersListResponse();
        GetOffersListResponse filteredOffers = null;
        if ((offersListResponses != null && offersListResponses.size() > 0)) {

            for (GetOffersListResponse offersListResponse : offersListResponses) {
                if (offersListResponse.getId() == id) {
                    filteredOffers = offersListResponse;
                    break;
                }
            }

            if (getMvpView() != null && filteredOffers != null)
                getMvpView().loadOfferDetailForEmployee(filteredOffers);
        }
    }

}
