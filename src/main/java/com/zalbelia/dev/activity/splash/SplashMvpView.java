/*
 * Lists what the splash presenter can ask of its screen: open landing, route on to the mall
 * picker, sign-in or landing, supply a Context, or report a failure. Each request that can fail
 * has its own error method, so SplashActivity can offer a retry that repeats only that request.
 */
package com.zalbelia.dev.activity.splash;

import android.content.Context;

import com.zalbelia.dev.base.BaseView;

public interface SplashMvpView extends BaseView {

    void onError(String message);

    void openLandingActivity();

    Context getContext();

    void navigateToSelectMallActivity();

    void showShopError(String message);

    void showEventListError(String message);

    void showEventCategoryError(String message);

    void showOffersError(String message);

    void showMallDetailError(String message);

    void showMallHolidayError(String message);

    void showPDCMovieError(String message);

    void showPLAMovieError(String message);

    void showLandingBackgroundError(String message);

    void showMobileBackgroundError(String message);

    void showUpdateAttributesError(String message);

    void showBannerAdsError(String message);

    void showInboxMessagesError(String message);

    void showMallInfoPagesError(String message);

    void showTrendsError(String message);

    void showShopCategoryError(String message);
}
