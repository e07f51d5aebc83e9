/*
 * Contract the offers presenter reports to: a context, the loaded offers list, or an error
 * message.
 */
package com.zalbelia.dev.fragment.offers;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface OffersMvpView extends BaseView {

    Context getContext();

    void setOfferResponse(List<GetOffersListResponse> data);

    void onError(String message);
}
