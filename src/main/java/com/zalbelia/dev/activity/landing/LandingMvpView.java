/*
 * Callbacks the landing screen implements for its presenter. Each data setter receives the request
 * type and value from the matching presenter call, together with the parsed response. The drawer,
 * theme-view and restart methods let the presenter change the screen after a language or theme
 * switch.
 */
package com.zalbelia.dev.activity.landing;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface LandingMvpView extends BaseView {
    void onError(String message);

    void setPdcView();

    void setPlaView();

    void setDrawerSignInOrOutText();

    void setDrawerGoToMallText();

    void setDrawerLanguageText();

    void restartActivity();

    void setShopResponse(String requestType, String requestValue, GetShopResponse response);

    /**
     * Dining results arrive in the same GetShopResponse type as shops, so the view tells them
     * apart only by which method is called.
     */
    void setDineResponse(String requestType, String requestValue, GetShopResponse response);

    void setEventResponse(String requestType, String requestValue, GetEventListResponse response);

    void setOfferResponse(String requestType, String requestValue, GetOffersListResponse response);

    Context getContext();

    void bindInboxMessages(String requestType, String requestValue, InboxMessagesResponse response);

    void setBannerAds(List<BannerAdsResponse> bannerAds);

    /**
     * Receives only the request type and value, with no response object, so any background data
     * must come from elsewhere.
     */
    void setLandingBackground(String requestType, String requestValue);

    void setTrendsResponse(String requestType, String requestValue, GetTrendsListResponse response);
}
