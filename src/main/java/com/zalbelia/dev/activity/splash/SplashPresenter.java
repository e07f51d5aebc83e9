/*
 * Runs the splash-screen startup by chaining remote requests through ApiManager, then sends the
 * view either to the landing screen or to mall selection. The entry point callTokenAPI fetches a
 * JWT and, on success, starts the mobile-content, shop and offers requests. Mobile content stores
 * per-mall reservation flags, starts both movie requests and runs the login check in
 * navigateToLandingMall. The other chains (trends through event and shop categories to offers,
 * mall details through holiday hours to movies, backgrounds through bottom menu, banners and inbox
 * to mall info pages) move on only when the previous step succeeds, and any failure stops its
 * chain and reports through a view error method. Each request records its start time so its
 * callbacks can report elapsed whole seconds, status code and message to AppUtils.trackAPIEvents.
 */
package com.zalbelia.dev.activity.splash;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.JwtTokenRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.BottomMenuResponse;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.adapter.models.response.DefaultMobileBackgroundResponse;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.adapter.models.response.JwtTokenResponse;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.MobileContentResponse;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Generic over the view type V so each getMvpView() call returns a SplashMvpView; the data manager
 * and the disposable container are held by BasePresenter.
 */
public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V> {

    /**
     * Package-private, so only code in this package can create the presenter; both arguments go
     * straight to BasePresenter, which supplies the getMvpView and getDataManager used below.
     */
    SplashPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Starts the startup sequence; the three requests issued on success begin separate paths, and
     * only the mobile-content path goes on to navigation.
     */
    @Override
    public void callTokenAPI() {
        JwtTokenRequest jwtTokenRequest = new JwtTokenRequest("mobileapp", "YOUR_API_PASSWORD");
        // Captured before the request is sent; the callbacks close over this local, so the
        // measured span runs from dispatch to callback. Every request method in this class repeats
        // this pattern with its own start time.
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getJwtToken(getMvpView().getContext(), jwtTokenRequest, new NetworkCallback<JwtTokenResponse>() {

            @Override
            public void onSuccess(NetResponse<JwtTokenResponse> netResponse) {
                JwtTokenResponse jwtToken = netResponse.getResponse();
                // Only a non-null token body counts as success. A null body is shown as the
                // generic common_error_message and no further requests are made, yet the call is
                // still tracked with status 200.
                if (jwtToken != null) {
                    Timber.e("Call  mobile content");
                    // The three requests are issued back to back from this callback; shop and
                    // offers only report timing or errors, while mobile content leads on to
                    // routing.
                    callMobileContentApi();
                    callShopApi();
                    callOffersApi();

                } else {
                    // The failure text comes from a string resource, so it follows the device
                    // language.
                    getMvpView().onError(getMvpView().getContext().getString(R.string.common_error_message));
                }
                // The end time is read after the follow-up requests have been issued, so the
                // tracked span includes the time spent starting them.
                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                // toSeconds truncates: 2750 ms becomes 2, and anything under 1000 ms becomes 0.
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                // The long is turned into an int by printing and re-parsing it. Success is
                // reported with status 200 and an empty message, regardless of the body contents.
                AppUtils.trackAPIEvents("auth/local", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                // The server message reaches the view and the startup sequence stops here; no
                // other request is issued from this path.
                getMvpView().onError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("auth/local", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }

        });
    }

    /**
     * Requests the shop list; success triggers no further call and only timing is recorded.
     */
    @Override
    public void callShopApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetShopResponse>> netResponse) {

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                // The shop list itself is not read in this callback.
                AppUtils.trackAPIEvents("tenants", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());

            }

            @Override
            public void onError(NetError netError) {
                // Shop failures use their own view method, so the view can tell which load failed.
                getMvpView().showShopError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("tenants", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

            }

        });

    }

    /**
     * Reached from callEventCategoryApi on success; it forms the second-to-last link of the trends
     * chain.
     */
    @Override
    public void callShopCategoryApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getShopCategoryList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopCategoryResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetShopCategoryResponse>> netResponse) {
                // The offers request is issued before timing is recorded, so the category duration
                // includes the time spent starting it.
                callOffersApi();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("tenantcategories", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                // A category failure stops the chain before offers are requested.
                getMvpView().showShopCategoryError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("tenantcategories", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }

        });
    }

    /**
     * Head of the chain trends → events → event categories → shop categories → offers. Each link
     * runs only after the previous one succeeds, and nothing in this class starts this chain.
     */
    @Override
    public void callTrendsApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getTrendsList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetTrendsListResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetTrendsListResponse>> netResponse) {
                // Events are requested only after trends succeed; a trends failure ends the chain
                // here.
                callEventListApi();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("trends", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showTrendsError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("trends", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }

        });
    }

    /**
     * Second link of the trends chain; success moves on to event categories.
     */
    @Override
    public void callEventListApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getEventList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventListResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> netResponse) {
                // Issued before timing is recorded, so the events duration includes starting the
                // next request.
                callEventCategoryApi();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("events", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());

            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showEventListError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("events", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }

        });
    }

    /**
     * Third link of the trends chain; success moves on to shop categories.
     */
    @Override
    public void callEventCategoryApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getEventCategoryList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventsCategoryResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetEventsCategoryResponse>> netResponse) {
                // Shop categories are fetched only once both events and event categories have
                // succeeded.
                callShopCategoryApi();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("eventcategories", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showEventCategoryError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("eventcategories", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }

        });
    }

    /**
     * Last link of the trends chain, and also issued directly after the token request. Success
     * ends here, with only timing tracked.
     */
    @Override
    public void callOffersApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getOfferList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetOffersListResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetOffersListResponse>> netResponse) {

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("offers", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showOffersError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("offers", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

            }

        });
    }

    /**
     * Head of the chain mall details → holiday hours → PDC movies; this class does not start it.
     */
    @Override
    public void callMallDetailApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getMallDetail(getMvpView().getContext(), new NetworkCallback<ArrayList<GetMallDetailResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetMallDetailResponse>> netResponse) {
                // Holiday hours are requested only after mall details succeed.
                callMallHolidayHourApi();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("malldetails", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showMallDetailError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("malldetails", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * Success continues to the PDC movie list only; the PLA list is requested only from
     * callMobileContentApi.
     */
    @Override
    public void callMallHolidayHourApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getMallHolidayHour(getMvpView().getContext(), new NetworkCallback<ArrayList<GetMallHolidayHourResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetMallHolidayHourResponse>> netResponse) {

                // Called before timing is recorded, so the holiday-hours span includes starting
                // the movie request.
                callMovieApiForPdc();

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("mallholidayhours", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showMallHolidayError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents("mallholidayhours", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * Requests the PDC movie list. It is called from two places: the holiday-hours success and the
     * mobile-content success.
     */
    @Override
    public void callMovieApiForPdc() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getPDCCmxMoviesList(getMvpView().getContext(), new NetworkCallback<CmxZalbeLiaMoviesListResponse>() {
            @Override
            public void onSuccess(NetResponse<CmxZalbeLiaMoviesListResponse> netResponse) {

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                // The endpoint name for tracking comes from AppConstant.CMX_MOVIE_API_PDC rather
                // than a literal, unlike most requests here.
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PDC, startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showPDCMovieError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PDC, startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * PLA counterpart of callMovieApiForPdc, called only from the mobile-content success path;
     * errors go to showPLAMovieError.
     */
    @Override
    public void callMovieApiForPla() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getPLACMXMoviesList(getMvpView().getContext(), new NetworkCallback<CmxZalbeLiaMoviesListResponse>() {
            @Override
            public void onSuccess(NetResponse<CmxZalbeLiaMoviesListResponse> netResponse) {

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PLA, startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().showPLAMovieError(netError.getResponseErrorMessage());

                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PLA, startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * Head of the chain seasonal background → default background → bottom menu → banner ads →
     * inbox → mall info pages, whose final success decides routing. Nothing in this class starts
     * it.
     */
    @Override
    public void callLandingBackgroundAPI() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().callSeasonalMobileBackgroundAPI(getMvpView().getContext(),
                new NetworkCallback<List<DefaultMobileBackgroundResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<DefaultMobileBackgroundResponse>> netResponse) {
                        // Default backgrounds are requested only after the seasonal ones succeed;
                        // a seasonal failure stops the chain before routing is reached.
                        callMobileBackgroundAPI();

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("seasonaltmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());
                    }

                    @Override
                    public void onError(NetError netError) {
                        getMvpView().showLandingBackgroundError(netError.getResponseErrorMessage());

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("seasonaltmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                    }
                });
    }

    /**
     * Second link of the background chain; success continues to the bottom navigation menu.
     */
    @Override
    public void callMobileBackgroundAPI() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().callMobileBackgroundAPI(getMvpView().getContext(),
                new NetworkCallback<List<DefaultMobileBackgroundResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<DefaultMobileBackgroundResponse>> netResponse) {
                        // Issued before timing is recorded, so this span includes starting the
                        // menu request.
                        callDynamicBottomMenuAPI();

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("defaultmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());
                    }

                    @Override
                    public void onError(NetError netError) {
                        getMvpView().showMobileBackgroundError(netError.getResponseErrorMessage());

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("defaultmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                    }
                });
    }

    /**
     * Third link of the background chain. Here timing is recorded before the next request is
     * issued, so the menu span excludes starting the banner request.
     */
    @Override
    public void callDynamicBottomMenuAPI() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().callMobileDynamicBottomMenuAPI(getMvpView().getContext(),
                new NetworkCallback<List<BottomMenuResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<BottomMenuResponse>> netResponse) {
                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("Mobileappbottomnavbaritem", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());

                        // Banner ads are requested only after the menu loads; a menu failure ends
                        // the chain with no routing.
                        callBannerAdsApi();
                    }

                    @Override
                    public void onError(NetError netError) {
                        // Bottom-menu failures are reported through showMobileBackgroundError, the
                        // same view method used by callMobileBackgroundAPI.
                        getMvpView().showMobileBackgroundError(netError.getResponseErrorMessage());

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("Mobileappbottomnavbaritem", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                    }
                });
    }

    /**
     * Fourth link of the background chain; success continues to the inbox.
     */
    @Override
    public void callBannerAdsApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().bannerAdsAPI(getMvpView().getContext(),
                new NetworkCallback<List<BannerAdsResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<BannerAdsResponse>> netResponse) {

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("bannerads", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());

                        // Called after tracking, so the banner span excludes starting the inbox
                        // request.
                        callInboxMessagesApi();
                    }

                    @Override
                    public void onError(NetError netError) {
                        // A banner failure stops the chain before mall info pages, so no routing
                        // happens from this path.
                        getMvpView().showBannerAdsError(netError.getResponseErrorMessage());
                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("bannerads", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                    }
                });
    }

    /**
     * Fifth link of the background chain; success continues to mall info pages.
     */
    @Override
    public void callInboxMessagesApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().callInboxApi(getMvpView().getContext(),
                new NetworkCallback<List<InboxMessagesResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<InboxMessagesResponse>> netResponse) {

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("messages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());

                        // The mall-info request is the last one before the routing decision.
                        callMallInfoPagesAPI();
                    }

                    @Override
                    public void onError(NetError netError) {
                        getMvpView().showInboxMessagesError(netError.getResponseErrorMessage());
                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("messages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                    }
                });
    }

    /**
     * Last link of the background chain. On success it runs the same three-way login check as
     * navigateToLandingMall, so both places route the same way.
     */
    @Override
    public void callMallInfoPagesAPI() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().mallInfoPagesAPI(getMvpView().getContext(),
                new NetworkCallback<List<MallInfoServicesResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<List<MallInfoServicesResponse>> netResponse) {
                        // Routing needs all three: the is_user_login flag true (false when
                        // absent), an id_token key present, and a value that AppUtils.isValueNull
                        // does not reject. Any miss sends the user to mall selection.
                        if (SharedPreferenceManager.getInstance().getBoolean(
                                getMvpView().getContext(), "is_user_login", false)) {

                            if (SharedPreferenceManager.getInstance().getPreferences(
                                    getMvpView().getContext()).contains("id_token")) {

                                String idToken = SharedPreferenceManager.getInstance().getString(
                                        getMvpView().getContext(), "id_token", "");

                                if (!AppUtils.isValueNull(idToken)) {
                                    // The token is passed to ApiManager before updateAttributes
                                    // runs, so it is already set when the attribute request is
                                    // built.
                                    ApiManager.setHashMapAuthenticate(idToken);
                                    updateAttributes();
                                } else {
                                    if (getMvpView() != null) {
                                        getMvpView().navigateToSelectMallActivity();
                                    }
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().navigateToSelectMallActivity();
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().navigateToSelectMallActivity();
                            }
                        }

                        // Timing is tracked after routing has started, so this span includes the
                        // login check and the start of any attribute update.
                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("mallinfopages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                200, "", getMvpView().getContext());
                    }

                    @Override
                    public void onError(NetError netError) {
                        // A mall-info failure ends the chain, and no routing happens from this
                        // path.
                        getMvpView().showMallInfoPagesError(netError.getResponseErrorMessage());

                        long endTime = System.currentTimeMillis();
                        long apiTime = (endTime - startTime);
                        long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                        AppUtils.trackAPIEvents("mallinfopages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                    }
                });
    }

    /**
     * Called after the token request succeeds. Its success handler stores per-mall reservation
     * flags, starts both movie requests and then routes through navigateToLandingMall; it records
     * no timing on success.
     */
    @Override
    public void callMobileContentApi() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getMobileContent(getMvpView().getContext(), new NetworkCallback<MobileContentResponse>() {
            @Override
            public void onSuccess(NetResponse<MobileContentResponse> netResponse) {
                // A null body ends the handler with no effect: no flags are set, no movies are
                // fetched and no routing happens from this path.
                if (netResponse.getResponse() != null) {

                    // When mall details are missing, the flags keep whatever values they already
                    // hold, and the movie requests and routing still run.
                    if (netResponse.getResponse().getMallDetails() != null) {
                        for (GetMallDetailResponse detailResponse : netResponse.getResponse().getMallDetails()) {
                            // Mall id 1 sets the PDC flag and id 2 the PLA flag, both from
                            // isEnable_holiday_events; any other id is skipped. With details [id 1
                            // enabled, id 2 disabled], PDC ends true and PLA false. The flags are
                            // static fields on AppConstant, so they are visible app-wide until the
                            // next load.
                            if (detailResponse.getId() == 1) {
                                AppConstant.isPDC_MALLReservationButtonEnable = detailResponse.isEnable_holiday_events();
                            } else if (detailResponse.getId() == 2) {
                                AppConstant.isPLA_MALLReservationButtonEnable = detailResponse.isEnable_holiday_events();
                            }
                        }
                    }

                    // Both movie lists are requested first, and navigateToLandingMall is called
                    // right after they are issued, without this method waiting for their
                    // callbacks.
                    callMovieApiForPdc();
                    callMovieApiForPla();
                    navigateToLandingMall();

                }
            }

            @Override
            public void onError(NetError netError) {
                // A mobile-content failure is shown through showShopError, the same method the
                // shop request uses.
                getMvpView().showShopError(netError.getResponseErrorMessage());


                // The single failure is logged under thirteen endpoint names, each with the same
                // times, code and message.
                long endTime = System.currentTimeMillis();
                long apiTime = (endTime - startTime);
                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);
                //tenants
                AppUtils.trackAPIEvents("tenants", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //events
                AppUtils.trackAPIEvents("events", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                //trends
                AppUtils.trackAPIEvents("trends", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                //eventcategories
                AppUtils.trackAPIEvents("eventcategories", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //offers
                AppUtils.trackAPIEvents("offers", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //malldetails
                AppUtils.trackAPIEvents("malldetails", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //mallholidayhours
                AppUtils.trackAPIEvents("mallholidayhours", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //seasonaltmobilebackgrounds
                AppUtils.trackAPIEvents("seasonaltmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //defaultmobilebackgrounds
                AppUtils.trackAPIEvents("defaultmobilebackgrounds", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());


                //bottomNavMenu
                AppUtils.trackAPIEvents("Mobileappbottomnavbaritem", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //banners
                AppUtils.trackAPIEvents("bannerads", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //messages
                AppUtils.trackAPIEvents("messages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

                //mallinfopages
                AppUtils.trackAPIEvents("mallinfopages", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());

            }
        });
    }

    /**
     * True only for a non-null list with at least one shop; both null and empty count as
     * unavailable. It reads whatever shop list the data manager's data handler currently holds.
     */
    @Override
    public boolean isShopDataAvailable() {

        List<GetShopResponse> shopResponseArrayList = getDataManager().getDataHandler().getShopResponse();
        return shopResponseArrayList != null && shopResponseArrayList.size() > 0;

    }

    /**
     * Builds the attribute list sent to the server and hands it to callUpdateAttributeApi. The
     * order mall, fcmToken, lang matters: the success handler looks for mall at index 0 and
     * fcmToken at index 1 when it saves what was sent.
     */
    @Override
    public void updateAttributes() {

        // Without a view or a context nothing is sent, and no routing follows from this call.
        if (getMvpView() != null && getMvpView().getContext() != null) {

            String userMall;
            // The mall is one of two literals: pla when AppUtils.isPLASelected returns true,
            // otherwise pdc.
            if (AppUtils.isPLASelected(getMvpView().getContext())) {
                userMall = "pla";
            } else {
                userMall = "pdc";
            }
            // A missing FCM token reads as an empty string and is sent as such; the language
            // defaults to ES and is lowercased below, so it goes out as es.
            String fcmToken = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "fcm_token", "");
            String lang = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(),
                    "user_language_code", "ES");

            // NEW_MALL and NEW_FCM_TOKEN hold the values saved after the last confirmed update.
            // Only when both keys exist can this run skip resending mall and token.
            if (SharedPreferenceManager.getInstance().isContainsKey(getMvpView().getContext(), "NEW_MALL") &&
                    SharedPreferenceManager.getInstance().isContainsKey(getMvpView().getContext(), "NEW_FCM_TOKEN")) {
                String newMallValue = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(),
                        "NEW_MALL", "");
                String newFcmToken = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(),
                        "NEW_FCM_TOKEN", "");

                List<UpdateAttributesRequest.AttributeUpdate> attributeUpdates = new ArrayList<>();
                // Both values unchanged means only lang is sent. Example: saved pla and abc,
                // current pla and abc, gives a single lang entry, which the success handler's size
                // check then passes over.
                if (userMall.equals(newMallValue) && fcmToken.equals(newFcmToken)) {
                    attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("lang",
                            lang.toLowerCase()));
                    callUpdateAttributeApi(attributeUpdates);
                } else {
                    // Either value changed, for example a switch from pdc to pla: all three are
                    // resent so the saved copies are refreshed on success.
                    attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("mall",
                            userMall));
                    attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("fcmToken",
                            fcmToken));
                    attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("lang",
                            lang.toLowerCase()));
                    callUpdateAttributeApi(attributeUpdates);
                }

            } else {
                // No saved copies yet, as on a first login: all three attributes are sent in the
                // order the success handler expects.
                List<UpdateAttributesRequest.AttributeUpdate> attributeUpdates = new ArrayList<>();
                attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("mall",
                        userMall));
                attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("fcmToken",
                        fcmToken));
                attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("lang",
                        lang.toLowerCase()));
                callUpdateAttributeApi(attributeUpdates);
            }
        }
    }

    /**
     * Wraps the list in an UpdateAttributesRequest and sends it. On confirmed success it saves
     * what was sent and opens the landing screen; otherwise it shows an error. Each branch that
     * reaches the view hides the loading indicator.
     */
    private void callUpdateAttributeApi(final List<UpdateAttributesRequest.AttributeUpdate> attributeUpdates) {
        UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(attributeUpdates);

        long startTime = System.currentTimeMillis();

        ApiManager.getInstance().updateAttributes(getMvpView().getContext(), updateAttributesRequest,
                new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> netResponse) {

                        // Success depends on the body's response message equalling Success in any
                        // letter case; any other message is shown to the user as an error.
                        if (netResponse.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {

                            if (getMvpView() != null) {

                                long endTime = System.currentTimeMillis();
                                long apiTime = (endTime - startTime);
                                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);

                                // Unlike the other requests, the status code and message tracked
                                // here come from the response body.
                                AppUtils.trackAPIEvents("updateAttributes", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                        netResponse.getResponse().getErrorCode(), netResponse.getResponse().getResponseMessage(), getMvpView().getContext());

                                // Remember the mall and FCM token that were sent, so they are not sent again next time
                                if (attributeUpdates != null && attributeUpdates.size() >= 2) {

                                    // Saved only if the first entry is mall; the same value also
                                    // becomes the Firebase Analytics user property mall.
                                    if (attributeUpdates.get(0).getName().equals("mall")) {
                                        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(),
                                                "NEW_MALL", String.valueOf(attributeUpdates.get(0).getValue()));

                                        FirebaseAnalytics.getInstance(getMvpView().getContext())
                                                .setUserProperty("mall", String.valueOf(attributeUpdates.get(0).getValue()));
                                    }
                                    // The saved NEW_FCM_TOKEN is re-read from fcm_token at this
                                    // moment rather than taken from the value that was sent.
                                    if (attributeUpdates.get(1).getName().equals("fcmToken")) {
                                        String fcmToken = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "fcm_token", "");
                                        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(), "NEW_FCM_TOKEN", fcmToken);
                                    }
                                }

                                // The landing screen opens only after the saved values are
                                // written, so the next launch compares against them.
                                getMvpView().hideLoading();
                                getMvpView().openLandingActivity();
                            }
                        } else {
                            // A non-Success message is not tracked and leaves the user on the
                            // splash screen with the error shown.
                            if (getMvpView() != null) {
                                getMvpView().hideLoading();
                                getMvpView().onError(netResponse.getResponse().getResponseMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(NetError netError) {
                        // Nothing is shown or tracked unless both the view and its context exist,
                        // since the context is needed for both.
                        if (getMvpView() != null) {
                            if (getMvpView().getContext() != null) {
                                getMvpView().hideLoading();

                                // A 401 whose detail matches The incoming token has expired
                                // (ignoring case) shows the localized token_has_expired text; any
                                // other failure shows the raw error detail.
                                if (netError.getErrorCode() == 401 && netError.getErrorDetail()
                                        .equalsIgnoreCase("The incoming token has expired")) {
                                    getMvpView().showUpdateAttributesError(getMvpView().getContext().getString(R.string.token_has_expired));
                                } else {
                                    getMvpView().showUpdateAttributesError(netError.getErrorDetail());
                                }

                                // Tracking uses the network error's code and message, not the
                                // detail text shown to the user.
                                long endTime = System.currentTimeMillis();
                                long apiTime = (endTime - startTime);
                                long timeTaken = TimeUnit.MILLISECONDS.toSeconds(apiTime);

                                AppUtils.trackAPIEvents("updateAttributes", startTime, endTime, Integer.parseInt(String.valueOf(timeTaken)),
                                        netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                            }
                        }
                    }

                });
    }


    /**
     * Routes after mobile content loads. A logged-in user with a usable id token goes through
     * updateAttributes, which ends in openLandingActivity on success; anyone else goes to mall
     * selection. callMallInfoPagesAPI repeats the same check.
     */
    public void navigateToLandingMall() {
        // is_user_login defaults to false, so a missing flag sends the user straight to mall
        // selection.
        if (SharedPreferenceManager.getInstance().getBoolean(getMvpView().getContext(), "is_user_login", false)) {

            if (SharedPreferenceManager.getInstance().getPreferences(
                    getMvpView().getContext()).contains("id_token")) {

                String idToken = SharedPreferenceManager.getInstance().getString(
                        getMvpView().getContext(), "id_token", "");

                // AppUtils.isValueNull decides whether the stored token is usable; a rejected
                // value takes the same route as a missing key.
                if (!AppUtils.isValueNull(idToken)) {
                    // The token is passed to ApiManager before updateAttributes, so it is already
                    // set when the attribute request is sent.
                    ApiManager.setHashMapAuthenticate(idToken);
                    updateAttributes();
                } else {
                    if (getMvpView() != null) {
                        getMvpView().navigateToSelectMallActivity();
                    }
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().navigateToSelectMallActivity();
                }
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().navigateToSelectMallActivity();
            }
        }
    }

}
