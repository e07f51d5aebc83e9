/*
 * Presenter contract for the landing screen, typed by the view it drives. Each callXApi method
 * takes a request type and value, and the matching LandingMvpView setter receives that same pair
 * alongside the response. This lets the view tie results back to the request that produced them.
 */
package com.zalbelia.dev.activity.landing;

import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.DynamicMenuModel;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;

import java.util.List;

public interface LandingMvpPresenter<V extends LandingMvpView> {
    List<BannerAdsResponse> getBannerAds();

    void callGetDataApi();

    void setInboxBadgeCounter();

    List<String> getSpecialUniqueOfferIDs();

    /**
     * The index is passed straight through to the implementation; the contract sets no range for
     * it.
     */
    GetOffersListResponse getOfferObjectForUniqueSpecialOffer(int index);

    boolean isSpecialUniqueOfferAvailable();

    void setDrawerSignInOrOutText();

    void setDrawerGoToMallText();

    void setDrawerLanguageText();

    void setViewAccordingToTheme();

    void changeLanguage(String language);

    void changeTheme();

    void callTrendsListApi(String requestType, String requestValue);

    void callShopsApi(String requestType, String requestValue);

    void callEventsApi(String requestType, String requestValue);

    void callOffersApi(String requestType, String requestValue);

    void getMessagesListResponse(String requestType, String requestValue);

    /**
     * Unlike the other API calls it takes no request type or value, though
     * LandingMvpView.setLandingBackground receives both.
     */
    void callLandingBackgroundAPI();

    List<DynamicMenuModel> getDynamicBottomMenus();
}
