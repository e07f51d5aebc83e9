/*
 * Presenter for a favorites screen: it reads the favorites saved in shared preferences, keeps
 * those for the selected mall and hands them to the view. When a favorite is tapped, it opens the
 * matching detail screen, fetching the needed list first if the data handler holds none. Each
 * fetch is timed and reported through AppUtils.trackAPIEvents, with status 200 on success or the
 * error's code on failure. callGetDataApi refreshes user data and, when the reply message is
 * "Success", rebuilds the filtered list. Callbacks can arrive after the view is gone, so each one
 * checks for a null view before touching it.
 */
package com.zalbelia.dev.fragment.favorites;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type parameter lets any FavoritesMvpView subtype be driven by this presenter, while data
 * access and the disposable container come from BasePresenter.
 */
public class FavoritesPresenter<V extends FavoritesMvpView> extends BasePresenter<V> implements FavoritesMvpPresenter<V> {
    /**
     * Package-private, so only code in this package can create the presenter; both arguments pass
     * unchanged to BasePresenter.
     */
    FavoritesPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void navigateToRelatedDetailPage(GetFavouriteBaseClass gfbc) {
        // Dispatches on the favorite's type string, and each case follows one pattern: use the
        // cached list if present, otherwise fetch it, then navigate. A type matching no case falls
        // to default and is treated as a shop; a null type would throw NullPointerException, as
        // Java's string switch requires a non-null value.
        switch (gfbc.getType()) {

            case "type_trends":

                // Captured before the cache check so the callbacks can measure elapsed time; it
                // must be final because the anonymous callback reads it. On the cached path it is
                // taken but never used.
                final long reequestTieStampTrends = System.currentTimeMillis();
                // Only a missing list triggers a request. The success callback ignores its
                // argument and reads the list back from the data handler, so navigation depends on
                // the fetch having stored its result there.
                if (getDataManager().getDataHandler().getTrendsListResponse() == null) {
                    getMvpView().showLoading();
                    ApiManager.getInstance().getTrendsList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetTrendsListResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetTrendsListResponse>> shopResponse) {
                            // The request may finish after the view has detached; returning here
                            // avoids calling into a null view, and no tracking event is sent in
                            // that case.
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToTrendsDetailActivity(getDataManager().getDataHandler().getTrendsListResponse(), gfbc);
                            long responseTieStampTrends = System.currentTimeMillis();
                            long deltaTrends = responseTieStampTrends - reequestTieStampTrends;
                            // toSeconds truncates, so 2750 ms becomes 2 seconds and anything under
                            // 1000 ms becomes 0.
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaTrends);
                            // The long is turned into an int by going through its decimal string;
                            // success is reported with status 200 and an empty message under the
                            // "trends" label.
                            AppUtils.trackAPIEvents("trends", reequestTieStampTrends, responseTieStampTrends, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampTrends = System.currentTimeMillis();
                            long deltaTrends = responseTieStampTrends - reequestTieStampTrends;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaTrends);
                            // Failures report the error's own code and message instead of 200,
                            // after the view has already been told of the error.
                            AppUtils.trackAPIEvents("trends", reequestTieStampTrends, responseTieStampTrends, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    // Cached path: no loading indicator, no request and no tracking event, just
                    // immediate navigation.
                    getMvpView().navigateToTrendsDetailActivity(getDataManager().getDataHandler().getTrendsListResponse(), gfbc);
                }


                break;

            // Dine favorites reuse the shop list, both for the cache check and the request, and
            // are tracked under "tenants", but open the dine detail screen.
            case "type_dine":

                final long reequestTieStampDine = System.currentTimeMillis();
                if (getDataManager().getDataHandler().getShopResponse() == null) {
                    getMvpView().showLoading();
                    // Same shop request as the shop and default cases; its result becomes the
                    // shared shop response that those cases also read.
                    ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetShopResponse>> shopResponse) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToDineDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                            long responseTieStampDine = System.currentTimeMillis();
                            long deltaDine = responseTieStampDine - reequestTieStampDine;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaDine);
                            AppUtils.trackAPIEvents("tenants", reequestTieStampDine, responseTieStampDine, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampDine = System.currentTimeMillis();
                            long deltaDine = responseTieStampDine - reequestTieStampDine;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaDine);
                            AppUtils.trackAPIEvents("tenants", reequestTieStampDine, responseTieStampDine, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    getMvpView().navigateToDineDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                }
                break;

            // Offers are checked against the offers cache but fetched with the event-list request
            // and tracked as "events"; after success the offers cache is read again for
            // navigation.
            case "type_offers":

                final long reequestTieStampOffers = System.currentTimeMillis();
                if (getDataManager().getDataHandler().getOffersListResponse() == null) {
                    getMvpView().showLoading();
                    ApiManager.getInstance().getEventList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventListResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> shopResponse) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToOffersDetailActivity(getDataManager().getDataHandler().getOffersListResponse(), gfbc);
                            long responseTieStampOffers = System.currentTimeMillis();
                            long deltaDine = responseTieStampOffers - reequestTieStampOffers;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaDine);
                            AppUtils.trackAPIEvents("events", reequestTieStampOffers, responseTieStampOffers, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampOffers = System.currentTimeMillis();
                            long deltaOffers = responseTieStampOffers - reequestTieStampOffers;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaOffers);
                            AppUtils.trackAPIEvents("events", reequestTieStampOffers, responseTieStampOffers, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    getMvpView().navigateToOffersDetailActivity(getDataManager().getDataHandler().getOffersListResponse(), gfbc);
                }

                break;

            case "type_shop":

                // Identical in flow to the dine case except that the shop detail screen is opened.
                final long requestTieStampShop = System.currentTimeMillis();
                if (getDataManager().getDataHandler().getShopResponse() == null) {
                    getMvpView().showLoading();
                    ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetShopResponse>> shopResponse) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToShopDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                            long responseTieStampShop = System.currentTimeMillis();
                            long deltaShop = responseTieStampShop - requestTieStampShop;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaShop);
                            AppUtils.trackAPIEvents("tenants", requestTieStampShop, responseTieStampShop, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampShop = System.currentTimeMillis();
                            long deltaShop = responseTieStampShop - requestTieStampShop;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaShop);
                            AppUtils.trackAPIEvents("tenants", requestTieStampShop, responseTieStampShop, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    getMvpView().navigateToShopDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                }
                break;

            // Events use their own cache slot, are fetched with the event-list request and are
            // tracked under "events".
            case "type_events":

                final long requestTieStampEvent = System.currentTimeMillis();
                if (getDataManager().getDataHandler().getEventsResponse() == null) {
                    getMvpView().showLoading();
                    ApiManager.getInstance().getEventList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventListResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> shopResponse) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToEventsDetailActivity(getDataManager().getDataHandler().getEventsResponse(), gfbc);
                            long responseTieStampEvent = System.currentTimeMillis();
                            long deltaEvent = responseTieStampEvent - requestTieStampEvent;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaEvent);
                            AppUtils.trackAPIEvents("events", requestTieStampEvent, responseTieStampEvent, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampEvent = System.currentTimeMillis();
                            long deltaEvent = responseTieStampEvent - requestTieStampEvent;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaEvent);
                            AppUtils.trackAPIEvents("events", requestTieStampEvent, responseTieStampEvent, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    getMvpView().navigateToEventsDetailActivity(getDataManager().getDataHandler().getEventsResponse(), gfbc);
                }
                break;

            // Any unrecognised type takes the shop path: same cache, same request, same "tenants"
            // label and the shop detail screen.
            default:
                final long requestTieStampDefault = System.currentTimeMillis();
                if (getDataManager().getDataHandler().getShopResponse() == null) {
                    getMvpView().showLoading();
                    ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                        @Override
                        public void onSuccess(NetResponse<ArrayList<GetShopResponse>> shopResponse) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().navigateToShopDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                            long responseTieStampDefault = System.currentTimeMillis();
                            long deltaDefault = responseTieStampDefault - requestTieStampDefault;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaDefault);
                            AppUtils.trackAPIEvents("tenants", requestTieStampDefault, responseTieStampDefault, Integer.parseInt(String.valueOf(seconds)), 200, "", getMvpView().getContext());
                        }

                        @Override
                        public void onError(NetError error) {
                            if (getMvpView() == null) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(error.getResponseErrorMessage());
                            long responseTieStampDefault = System.currentTimeMillis();
                            long deltaDefault = responseTieStampDefault - requestTieStampDefault;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(deltaDefault);
                            AppUtils.trackAPIEvents("tenants", requestTieStampDefault, responseTieStampDefault, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                        }
                    });
                } else {
                    getMvpView().navigateToShopDetailActivity(getDataManager().getDataHandler().getShopResponse(), gfbc);
                }
                break;
        }

    }

    @Override
    public void retrieveFavs() {
        // Without an attached view there is no context for reading preferences and no target for
        // the result, so nothing happens.
        if (!isViewAttached())
            return;

        // Two steps: gather every saved favorite, then keep only those for the currently selected
        // mall before handing the list to the view.
        getMvpView().onFavRetrieval(filterFavListAccordingToMall(getFavouriteList()));
    }

    /**
     * Builds one flat list in fixed order: tenants, trends, events, offers, products. Absent or
     * empty categories are skipped, and items present in several categories are kept each time,
     * with no de-duplication.
     */
    private List<GetFavouriteBaseClass> getFavouriteList() {

        // A fresh empty list rather than null, so the filter step sees the same empty case either
        // way.
        if (getMvpView() == null)
            return new ArrayList<>();

        // The map is keyed by category name; the code calls get on it directly, so it expects a
        // map object even when nothing is saved.
        HashMap<String, List<GetFavouriteBaseClass>> favouriteListFromSharedPreference = AppUtils.getFavouriteListFromSharedPreference(getMvpView().getContext());

        List<GetFavouriteBaseClass> finalFavList = new ArrayList<>();
        List<GetFavouriteBaseClass> shops = favouriteListFromSharedPreference.get("favorite_tenants");
        if (shops != null && shops.size() > 0) {
            finalFavList.addAll(shops);
        }
        List<GetFavouriteBaseClass> trends = favouriteListFromSharedPreference.get("favorite_trends");
        if (trends != null && trends.size() > 0) {
            finalFavList.addAll(trends);
        }
        List<GetFavouriteBaseClass> events = favouriteListFromSharedPreference.get("favorite_events");
        if (events != null && events.size() > 0) {
            finalFavList.addAll(events);
        }
        List<GetFavouriteBaseClass> offers = favouriteListFromSharedPreference.get("favorite_offers");
        if (offers != null && offers.size() > 0) {
            finalFavList.addAll(offers);
        }
        List<GetFavouriteBaseClass> products = favouriteListFromSharedPreference.get("favorite_products");
        if (products != null && products.size() > 0) {
            finalFavList.addAll(products);
        }

        return finalFavList;
    }


    /**
     * Returns a new list and leaves the input untouched; a null or empty input gives an empty list
     * without reading the mall selection.
     */
    private List<GetFavouriteBaseClass> filterFavListAccordingToMall(List<GetFavouriteBaseClass> list) {
        List<GetFavouriteBaseClass> listT = new ArrayList<>();


        if (list == null || list.size() == 0)
            return listT;

        // The selected mall is encoded as 2 when isPLASelected returns true, otherwise 1. For
        // example, with that selection on, items with mall id 2 or -1 are kept and items with id 1
        // are dropped.
        int mallID = AppUtils.isPLASelected(getMvpView().getContext()) ? 2 : 1;

        // A mall id of -1 marks items shown in both malls
        for (GetFavouriteBaseClass item : list) {
            // Order of the input is preserved, since items are appended in the order they are met.
            if (item.getMallId() == mallID || item.getMallId() == -1) {
                listT.add(item);
            }
        }

        return listT;
    }

    /**
     * Requests user data and, on success, re-reads favorites from preferences. No loading
     * indicator is shown here, yet both callbacks hide one, so a caller may show it first.
     */
    @Override
    public void callGetDataApi() {
        final long reequestTimeStamp = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {

                // Both checks guard the same danger: touching a view that has detached before the
                // reply arrived.
                if (!isViewAttached() || getMvpView() == null)
                    return;

                getMvpView().hideLoading();
                // Case-insensitive match on the server's message, so "SUCCESS" also counts. Any
                // other message still hides loading and is tracked, but the favorites list is not
                // refreshed.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    getMvpView().onFavRetrieval(filterFavListAccordingToMall(getFavouriteList()));
                }

                long responseTimeStamp = System.currentTimeMillis();
                long delta = responseTimeStamp - reequestTimeStamp;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(delta);
                // Unlike the navigation fetches, the success event carries the server's message
                // rather than an empty string.
                AppUtils.trackAPIEvents("getData", reequestTimeStamp, responseTimeStamp, Integer.parseInt(String.valueOf(seconds)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {

                // Nothing is tracked once the view is gone, since the tracking call below reads the
                // view's context.
                if (getMvpView() == null)
                    return;
                // The error path only hides loading and records the event; it does not pass the
                // error message to the view, unlike the navigation fetches.
                getMvpView().hideLoading();

                long responseTimeStamp = System.currentTimeMillis();
                long delta = responseTimeStamp - reequestTimeStamp;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(delta);
                AppUtils.trackAPIEvents("getData", reequestTimeStamp, responseTimeStamp, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());

            }

        });

    }
}
