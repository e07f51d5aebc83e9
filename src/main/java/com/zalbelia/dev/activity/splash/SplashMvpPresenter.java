/*
 * Declares what SplashActivity can ask of its presenter: the token request it makes first, one
 * request per data set so that a single failed request can be retried alone, a shop-data check
 * used to choose the start route, and an attribute update.
 */
package com.zalbelia.dev.activity.splash;

import com.zalbelia.dev.base.MvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {

    void callTokenAPI();

    void callShopApi();

    void callMallDetailApi();

    void callMallHolidayHourApi();

    void callEventListApi();

    void callEventCategoryApi();

    void callOffersApi();

    void callMobileBackgroundAPI();

    void callLandingBackgroundAPI();

    void callMovieApiForPdc();

    void callMovieApiForPla();

    void callBannerAdsApi();

    void callInboxMessagesApi();

    void callMallInfoPagesAPI();

    void callDynamicBottomMenuAPI();

    void callMobileContentApi();

    void callTrendsApi();

    void callShopCategoryApi();

    boolean isShopDataAvailable();

    void updateAttributes();

}
