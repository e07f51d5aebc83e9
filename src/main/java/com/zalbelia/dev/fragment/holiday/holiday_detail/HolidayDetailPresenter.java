/*
 * Looks up an offer in the offers list cached by the data handler and hands it to the attached
 * view. getOfferObjectByID scans for the first offer whose id equals the requested one. Nothing
 * happens when the list is null or empty, when no id matches, or when no view is attached.
 */
package com.zalbelia.dev.fragment.holiday.holiday_detail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class HolidayDetailPresenter<V extends HolidayDetailMvpView> extends BasePresenter<V> implements HolidayDetailMvpPresenter<V> {

    HolidayDetailPresenter(ZALBELIACore core, CompositeDisposable disposable) {
        super(core, disposable);
    }

    @Override
    public void getOfferObjectByID(int offerID) {
        List<GetOffersListResponse> offersListResponse = getDataManager().getDataHandler().getOffersListResponse();
        GetOffersListResponse response = null;

        if (offersListResponse != null && offersListResponse.size() > 0) {
            for (GetOffersListResponse offer : offersListResponse) {
                // The first match wins: for id 7 with offers 3, 7, 7, the second entry is
                // returned.
                if (offer.getId() == offerID) {
                    response = offer;
                    break;
                }
            }

            if (getMvpView() != null && response != null) {
                getMvpView().loadOfferDetailForEmployee(response);
            }
        }
    }
}
