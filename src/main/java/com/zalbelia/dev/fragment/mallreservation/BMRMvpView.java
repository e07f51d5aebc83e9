/*
 * View contract for the mall reservation screen: it supplies a Context and receives the offer the
 * presenter resolves, so it can open the employee offer detail.
 */
package com.zalbelia.dev.fragment.mallreservation;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BaseView;

public interface BMRMvpView extends BaseView {

    Context getContext();

    void loadOfferDetailForEmployee(GetOffersListResponse offersListResponse);

}
