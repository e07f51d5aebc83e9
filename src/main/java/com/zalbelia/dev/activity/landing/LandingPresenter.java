/*
 * Drives the landing screen by reading cached responses from the data manager's data handler where
 * they exist, requesting them through ApiManager where they don't, and pushing results to the
 * attached LandingMvpView. Deep links for shops, offers, trends and events all follow one path:
 * load or fetch the list, filter it, find the entry whose id equals the numeric deep-link id, and
 * hand the view that entry or null. Most network callbacks time their request and report its name,
 * start, end, whole seconds and status through AppUtils.trackAPIEvents. The currentMillis field is
 * set once at construction and is the cut-off for expired events. Special offer ids are merged
 * from user data and stored redeemed offers, each checked against the cached offer's display
 * window.
 */
package com.zalbelia.dev.activity.landing;

import android.content.Context;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.BottomMenuResponse;
import com.zalbelia.dev.adapter.models.response.DefaultMobileBackgroundResponse;
import com.zalbelia.dev.adapter.models.response.DynamicMenuModel;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.fragment.inbox.InboxHelper;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Description: Performs all presenter's actions
 **/
public class LandingPresenter<V extends LandingMvpView> extends BasePresenter<V>
        implements LandingMvpPresenter<V> {
    /**
     * Midnight of the day the presenter was built, in milliseconds; it is not refreshed later, so
     * a presenter kept past midnight still compares event end dates against the earlier day.
     */
    private long currentMillis;

    /**
     * Computes the day cut-off right away, so the event filter has a value before any events call
     * arrives.
     */
    LandingPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        calculateCurrentMillis();
    }

    /**
     * The PLA flag read from AppUtils decides between the two layouts; when it is false the PDC
     * view is chosen.
     */
    @Override
    public void setViewAccordingToTheme() {
        boolean isPlA = AppUtils.isPLASelected(getMvpView().getContext());
        if (!isPlA) {
            getMvpView().setPdcView();
        } else {
            getMvpView().setPlaView();
        }
    }

    /**
     * Only persists the code under "user_language_code"; nothing on screen is refreshed here, so
     * the caller has to reload text or restart the view itself.
     */
    @Override
    public void changeLanguage(String languageCode) {
        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(),
                "user_language_code", languageCode);
    }

    /**
     * Switching theme is done by restarting the activity, which makes every theme-dependent
     * resource load again.
     */
    @Override
    public void changeTheme() {
        getMvpView().restartActivity();
    }

    @Override
    public void setDrawerLanguageText() {
        getMvpView().setDrawerLanguageText();
    }

    @Override
    public void setDrawerSignInOrOutText() {
        getMvpView().setDrawerSignInOrOutText();
    }

    @Override
    public void setDrawerGoToMallText() {
        getMvpView().setDrawerGoToMallText();
    }

    /**
     * Sets the landing background from the cached background list when it has entries; otherwise
     * it asks the seasonal endpoint first and falls back to the default endpoint through
     * callMobileBackgroundAPI.
     */
    @Override
    public void callLandingBackgroundAPI() {
        List<DefaultMobileBackgroundResponse> backgroundResponse = getDataManager().getDataHandler().
                getMobileBackgroundResponse();
        // A null or empty cache both lead to the network path, so an empty cached list never
        // yields a background by itself.
        if (backgroundResponse != null && backgroundResponse.size() > 0) {
            String backgroundImage = getDataManager().getDataHandler().
                    getMallWiseImage(getMvpView().getContext(), backgroundResponse);
            getMvpView().setLandingBackground(backgroundImage, "");
        } else {
            // Start time captured before the request so both callbacks can compute the elapsed
            // time they report.
            final long serviceStartTime = System.currentTimeMillis();
            //Seasonal Mobile Background API call
            ApiManager.getInstance().callSeasonalMobileBackgroundAPI(getMvpView().getContext(), new NetworkCallback<List<DefaultMobileBackgroundResponse>>() {
                @Override
                public void onSuccess(NetResponse<List<DefaultMobileBackgroundResponse>> response) {
                    List<DefaultMobileBackgroundResponse> mobileBackgrounds = response.getResponse();
                    // An empty seasonal list goes straight to the default-background request.
                    if (mobileBackgrounds.size() > 0) {
                        for (DefaultMobileBackgroundResponse item : mobileBackgrounds) {
                            DefaultMobileBackgroundResponse.MallDetails mallDetails = item.getMallDetails();
                            if (mallDetails != null) {
                                // The stored integer under "app_theme" is compared with each
                                // item's mall id, with -1 when nothing is stored; -1 only matches
                                // an item whose id is also -1.
                                int userMallId = SharedPreferenceManager.getInstance()
                                        .getInteger(getMvpView().getContext(), "app_theme", -1);
                                // Items for other ids are skipped silently, so if no item matches
                                // and every item has mall details, neither a background is set nor
                                // the fallback called.
                                if (userMallId == mallDetails.getId()) {
                                    boolean isValidDate = TimeUtils.checkIsCurrentDateBetweenTwoDates
                                            (item.getStartDate(), item.getEndDate());
                                    // Inside its date window the matching item's image URL is
                                    // used, or an empty string when it has no image; outside the
                                    // window the default-background request runs instead.
                                    if (isValidDate) {
                                        DefaultMobileBackgroundResponse.BackgroundImage backgroundImage = item.getBackgroundImage();
                                        getMvpView().setLandingBackground((backgroundImage != null) ? backgroundImage.getUrl() : "", "");
                                    } else {
                                        callMobileBackgroundAPI();
                                    }
                                }
                            } else {
                                // The fallback fires once per item lacking mall details, so a list
                                // with several such items starts several default-background
                                // requests.
                                callMobileBackgroundAPI();
                            }
                        }

                    } else {
                        callMobileBackgroundAPI();
                    }

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    // Elapsed time is truncated to whole seconds, e.g. 2,999 ms gives 2 and 3,000
                    // ms gives 3, then narrowed to int for tracking.
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("seasonalmobilebackgrounds", serviceStartTime, serviceEndTime, iSeconds, 200,
                            "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {

                    // Any seasonal failure falls back to the default-background request before the
                    // failure is tracked.
                    callMobileBackgroundAPI();

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("seasonalmobilebackgrounds", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        }
    }

    /**
     * Returns null when the cached bottom-menu response is null or empty or the view is gone;
     * otherwise the full menu list from AppUtils with matching entries marked for the bottom bar.
     */
    @Override
    public List<DynamicMenuModel> getDynamicBottomMenus() {
        List<BottomMenuResponse> dynamicBottomMenuResponse = getDataManager().getDataHandler().getDynamicBottomMenuResponse();
        List<DynamicMenuModel> menuList = null;
        if (dynamicBottomMenuResponse != null && dynamicBottomMenuResponse.size() > 0) {
            if (getMvpView() != null) {
                menuList = AppUtils.prepareMenuList(getMvpView().getContext());
                prepareAndFilterBottomMenus(menuList, dynamicBottomMenuResponse);
            } else
                return null;
        }

        return menuList;
    }

    /**
     * Pushes non-empty cached banner ads to an attached view and always returns null, so callers
     * must take the ads from the view callback, not the return value.
     */
    @Override
    public List<BannerAdsResponse> getBannerAds() {
        List<BannerAdsResponse> bannerAdsResponse = getDataManager().getDataHandler().getBannerAdsResponse();
        if (bannerAdsResponse != null && bannerAdsResponse.size() > 0 && getMvpView() != null) {
            getMvpView().setBannerAds(bannerAdsResponse);
        }
        return null;
    }

    /**
     * Does nothing without a view; otherwise it hands InboxHelper the current user's read ids and
     * the message list built from the cached inbox response.
     */
    @Override
    public void setInboxBadgeCounter() {
        if (getMvpView() != null) {
            List<InboxMessagesResponse> inboxMessagesResponse = getDataManager().getDataHandler().getInboxMessagesResponse();
            if (inboxMessagesResponse != null && inboxMessagesResponse.size() > 0) {
                List<String> updatedReadMessageIdList = InboxHelper.getInstance().getReadMsgIdsOfCurrentUser(getMvpView().getContext());
                List<InboxMessagesResponse> messagesList = InboxHelper.getInstance().getInboxMessagesList(getMvpView().getContext(), inboxMessagesResponse);

                InboxHelper.getInstance().getReadMsgBadgeCounter(getMvpView().getContext(), messagesList, updatedReadMessageIdList);
            } else {

                // With no cached messages the counter is computed from two empty lists, so there
                // is no message left to count as unread.
                InboxHelper.getInstance().getReadMsgBadgeCounter(getMvpView().getContext(), new ArrayList<>(), new ArrayList<>());
            }

        }
    }

    /**
     * Nested scan over the menus and server entries: every menu whose English compare title equals
     * a server item, ignoring case, is marked for the bottom bar and gets that entry's order as
     * priority. If two server entries name the same menu, the later one's order wins; menus with
     * no match keep whatever AppUtils gave them.
     */
    private void prepareAndFilterBottomMenus(List<DynamicMenuModel> menuList, List<BottomMenuResponse> dynamicBottomMenuResponse) {
        for (BottomMenuResponse bottomItem : dynamicBottomMenuResponse) {
            for (DynamicMenuModel item : menuList) {
                if (bottomItem.getItem().equalsIgnoreCase(item.getEngCompareTitle())) {
                    item.setShowMenuInBottom(true);
                    item.setPriority(bottomItem.getOrder());
                }
            }
        }
    }

    /**
     * Requests the default background list; on success with entries the data handler picks the
     * image, and on an empty list or error the view gets empty strings so it can fall back to no
     * image.
     */
    private void callMobileBackgroundAPI() {
        final long serviceStartTime = System.currentTimeMillis();
        ApiManager.getInstance().callMobileBackgroundAPI(getMvpView().getContext(), new NetworkCallback<List<DefaultMobileBackgroundResponse>>() {

            @Override
            public void onSuccess(NetResponse<List<DefaultMobileBackgroundResponse>> response) {
                if (response.getResponse() != null && response.getResponse().size() > 0) {
                    String backgroundImage = getDataManager().getDataHandler().
                            getMallWiseImage(getMvpView().getContext(), response.getResponse());
                    getMvpView().setLandingBackground(backgroundImage, "");
                } else
                    getMvpView().setLandingBackground("", "");

                final long serviceEndTime = System.currentTimeMillis();
                final long diff = serviceEndTime - serviceStartTime;
                final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                int iSeconds = Integer.parseInt(String.valueOf(seconds));
                AppUtils.trackAPIEvents("defaultmobilebackgrounds", serviceStartTime, serviceEndTime, iSeconds, 200,
                        "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().setLandingBackground("", "");

                final long serviceEndTime = System.currentTimeMillis();
                final long diff = serviceEndTime - serviceStartTime;
                final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                int iSeconds = Integer.parseInt(String.valueOf(seconds));
                AppUtils.trackAPIEvents("defaultmobilebackgrounds", serviceStartTime, serviceEndTime, iSeconds,
                        error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });

    }

    /**
     * Resolves an inbox deep link against the cached inbox messages by case-insensitive id match
     * and binds the result to the view.
     */
    @Override
    public void getMessagesListResponse(String deepLinkTitle, String deepLinkShopId) {
        if (deepLinkShopId != null && !deepLinkShopId.isEmpty()) {
            if (getMvpView() != null) {
                List<InboxMessagesResponse> inboxMessagesResponse = getDataManager().getDataHandler().getInboxMessagesResponse();
                if (inboxMessagesResponse != null && inboxMessagesResponse.size() > 0) {
                    for (InboxMessagesResponse item : inboxMessagesResponse) {
                        // Stops at the first match; if the cache has messages but none matches,
                        // bindInboxMessages is not called at all.
                        if (item.id.equalsIgnoreCase(deepLinkShopId)) {
                            getMvpView().bindInboxMessages(deepLinkTitle, deepLinkShopId, item);
                            break;
                        }
                    }
                } else {
                    // An empty cache still binds, with a null message, so the view can handle the
                    // missing item.
                    getMvpView().bindInboxMessages(deepLinkTitle, deepLinkShopId, null);
                }
            }
        } else
            getMvpView().bindInboxMessages(deepLinkTitle, deepLinkShopId, null);
    }

    /**
     * Uses cached shop data whenever it is non-null, even if empty; only a null cache triggers the
     * tenants request with a loading indicator.
     */
    @Override
    public void callShopsApi(final String deepLinkTitle, final String deepLinkShopId) {
        if (getDataManager().getDataHandler().getShopData() != null) {
            List<GetShopResponse> shopResponse = getDataManager().getDataHandler().getShopData();
            postShopDataToView(deepLinkTitle, deepLinkShopId, shopResponse);
        } else {
            getMvpView().showLoading();
            final long serviceStartTime = System.currentTimeMillis();
            ApiManager.getInstance().getShopList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetShopResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetShopResponse>> response) {
                    getMvpView().hideLoading();
                    // A null body is swapped for an empty list so postShopDataToView can loop over
                    // it without a null check.
                    List<GetShopResponse> shopResponse = response.getResponse() != null ? response.getResponse() : new ArrayList<>();
                    postShopDataToView(deepLinkTitle, deepLinkShopId, shopResponse);

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("tenants", serviceStartTime, serviceEndTime, iSeconds,
                            200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    // On failure the view gets the server's error message and no shop response is
                    // posted for the deep link.
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("tenants", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        }
    }

    /**
     * deepLinkTitle must be non-null, as equalsIgnoreCase is called on it. "dine", "dinepla" and
     * "dinepdc" look for a restaurant, "shop", "shoppla" and "shoppdc" for any other type, and any
     * other title posts nothing.
     */
    private void postShopDataToView(String deepLinkTitle, String deepLinkShopId, List<GetShopResponse> shopResponse) {
        GetShopResponse msgResponse = null;
        if (getMvpView() != null) {
            boolean isDineRedurectEnunus = deepLinkTitle.equalsIgnoreCase("dine");
            boolean isDineRedurectPlaNonPdc = deepLinkTitle.equalsIgnoreCase("dinepla");
            boolean isDineRedurectPdcNoPla = deepLinkTitle.equalsIgnoreCase("dinepdc");

            boolean isShopReDirectionEnunus = deepLinkTitle.equalsIgnoreCase("shop");
            boolean isShopReDirectionNonZalbeLia = deepLinkTitle.equalsIgnoreCase("shoppla");
            boolean isShopReDirectionPdcNoPla = deepLinkTitle.equalsIgnoreCase("shoppdc");

            // With a non-empty id, that id must parse as an int or Integer.parseInt throws
            // NumberFormatException; e.g. "42" matches the shop with id 42.
            if (deepLinkShopId != null && !deepLinkShopId.isEmpty()) {
                if (isDineRedurectEnunus || isDineRedurectPlaNonPdc || isDineRedurectPdcNoPla) {
                    for (GetShopResponse item : shopResponse) {
                        // A dine link needs an id match and a type of "Restaurant"; a matching id
                        // with a different or null type leaves the result null.
                        if (item.getId() == Integer.parseInt(deepLinkShopId)) {
                            if (!AppUtils.isValueNull(item.getType()) && item.getType().equalsIgnoreCase("Restaurant")) {
                                msgResponse = item;  //Setting GetShop Response as Message Response .
                                break;
                            }
                        }
                    }
                    //pass data to view..
                    getMvpView().setDineResponse(deepLinkTitle, deepLinkShopId, msgResponse);
                } else if (isShopReDirectionEnunus || isShopReDirectionNonZalbeLia || isShopReDirectionPdcNoPla) {
                    for (GetShopResponse item : shopResponse) {
                        if (item.getId() == Integer.parseInt(deepLinkShopId)) {
                            // Shop links take the reverse rule: the matching entry must have a
                            // non-null type other than "Restaurant".
                            if (!AppUtils.isValueNull(item.getType()) && !item.getType().equalsIgnoreCase("Restaurant")) {
                                msgResponse = item;  //Setting GetShop Response as Message Response .
                                break;
                            }
                        }
                    }
                    getMvpView().setShopResponse(deepLinkTitle, deepLinkShopId, msgResponse);
                }
            } else {
                // An empty or null id still reaches the view, with a null shop, so the correct
                // screen opens without a selected item.
                if (isDineRedurectEnunus || isDineRedurectPlaNonPdc || isDineRedurectPdcNoPla) {
                    getMvpView().setDineResponse(deepLinkTitle, deepLinkShopId, null);
                } else if (isShopReDirectionEnunus || isShopReDirectionNonZalbeLia || isShopReDirectionPdcNoPla)
                    getMvpView().setShopResponse(deepLinkTitle, deepLinkShopId, null);
            }
        }
    }

    /**
     * A null offer cache triggers the offers request; a non-empty cache is filtered directly; an
     * empty but non-null cache does nothing and the view receives no callback.
     */
    @Override
    public void callOffersApi(final String deepLinkTitle, final String deepLinkShopId) {
        List<GetOffersListResponse> offerData = getDataManager().getDataHandler().getOfferData();
        if (offerData == null) {
            getMvpView().showLoading();
            final long serviceStartTime = System.currentTimeMillis();
            ApiManager.getInstance().getOfferList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetOffersListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetOffersListResponse>> response) {
                    if (response.getResponse() == null) {
                        getMvpView().hideLoading();
                        getMvpView().setOfferResponse(deepLinkTitle, deepLinkShopId, null);
                    } else {
                        getMvpView().hideLoading();
                        filterObsoleteRecordsAndSendToView(deepLinkTitle, deepLinkShopId, getMvpView().getContext(), response.getResponse());
                    }

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("offers", serviceStartTime, serviceEndTime, iSeconds,
                            200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("offers", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else if (offerData.size() > 0) {
            filterObsoleteRecordsAndSendToView(deepLinkTitle, deepLinkShopId, getMvpView().getContext(), offerData);
        }
    }

    /**
     * Builds the displayable offer list, sorts it by localised name and posts the offer whose id
     * matches the deep-link id, or null.
     */
    private void filterObsoleteRecordsAndSendToView(String deepLinkTitle, String deepLinkShopId, Context context, List<GetOffersListResponse> listOfOffers) {

        List<GetOffersListResponse> mallWiseOfferList = new ArrayList<>();
        GetOffersListResponse response = null;

        for (GetOffersListResponse item : listOfOffers) {
            // Offers with both dates are kept only if AppUtils judges them eligible now; offers
            // missing either date are kept without any date check.
            if (!AppUtils.isValueNull(item.getDisplayDate()) &&
                    !AppUtils.isValueNull(item.getEndDate())) {
                if (AppUtils.isOfferEligibleToDisplay(context, item.getDisplayDate(), item.getEndDate())) {
                    // Duplicates are dropped through List.contains, which relies on the offer
                    // model's equals; employee-only offers are always excluded.
                    if (!mallWiseOfferList.contains(item)) {
                        if (!item.getEmployee_only()) {
                            mallWiseOfferList.add(item);
                        }
                    }
                }
            } else {
                if (!mallWiseOfferList.contains(item)) {
                    if (!item.getEmployee_only()) {
                        mallWiseOfferList.add(item);
                    }
                }
            }
        }

        // Case-insensitive alphabetical order by localised name, e.g. "apple" sorts before
        // "Banana".
        Collections.sort(mallWiseOfferList, (v1, v2) ->
                v1.getLocalisedName(context).compareToIgnoreCase(v2.getLocalisedName(context)));

        // The id must be numeric here; if it matches no kept offer the view gets null, including
        // when the offer was filtered out as expired or employee-only.
        if (deepLinkShopId != null && !deepLinkShopId.isEmpty()) {
            for (GetOffersListResponse item : mallWiseOfferList) {
                if (item.getId() == Integer.parseInt(deepLinkShopId)) {
                    response = item;  //Setting Offer Response as Message Response .
                    break;
                }
            }
            //pass data to view..
            getMvpView().setOfferResponse(deepLinkTitle, deepLinkShopId, response);
        } else {
            getMvpView().setOfferResponse(deepLinkTitle, deepLinkShopId, null);
        }
    }

    /**
     * A null trends cache triggers the trends request; any non-null cache, empty included, is
     * passed straight to setTrendsResponse.
     */
    @Override
    public void callTrendsListApi(final String deepLinkTitle, final String deepLinkShopId) {
        if (getDataManager().getDataHandler().getTrendsData() == null) {
            getMvpView().showLoading();
            final long serviceStartTime = System.currentTimeMillis();
            ApiManager.getInstance().getTrendsList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetTrendsListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetTrendsListResponse>> response) {
                    getMvpView().hideLoading();
                    setTrendsResponse(deepLinkTitle, deepLinkShopId, response.getResponse());

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("trends", serviceStartTime, serviceEndTime, iSeconds,
                            200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("trends", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            setTrendsResponse(deepLinkTitle, deepLinkShopId, getDataManager().getDataHandler().getTrendsData());
        }
    }

    /**
     * Finds the trend whose id equals the numeric deep-link id, tolerating a null list, and always
     * posts a result to the view, null when nothing matches or the id is empty.
     */
    private void setTrendsResponse(String deepLinkTitle, String deepLinkShopId, List<GetTrendsListResponse> trendListResponse) {
        GetTrendsListResponse messageResponse = null;
        if (deepLinkShopId != null && !deepLinkShopId.isEmpty()) {
            if (trendListResponse != null) {
                for (GetTrendsListResponse item : trendListResponse) {
                    if (item.getId() == Integer.parseInt(deepLinkShopId)) {
                        messageResponse = item;  //Setting TrendsList Response as Message Response .
                        break;
                    }
                }
            }
            //pass data to view..
            getMvpView().setTrendsResponse(deepLinkTitle, deepLinkShopId, messageResponse);
        } else {
            getMvpView().setTrendsResponse(deepLinkTitle, deepLinkShopId, null);
        }
    }


    /**
     * Same caching rule as offers: null fetches, non-empty filters, and an empty non-null cache
     * leaves the view without a callback.
     */
    @Override
    public void callEventsApi(final String deepLinkTitle, final String deepLinkShopId) {
        List<GetEventListResponse> eventData = getDataManager().getDataHandler().getEventData();
        if (eventData == null) {
            getMvpView().showLoading();
            final long serviceStartTime = System.currentTimeMillis();
            ApiManager.getInstance().getEventList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> response) {
                    if (response.getResponse() == null) {
                        getMvpView().hideLoading();
                        getMvpView().setEventResponse(deepLinkTitle, deepLinkShopId, null);
                    } else {
                        // The successful, non-null path goes to the event filter, which posts the
                        // result to the view itself.
                        filterObsoleteRecordsAndSendToViewEvent(getMvpView().getContext(), response.getResponse(), deepLinkTitle, deepLinkShopId);
                    }

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("events", serviceStartTime, serviceEndTime, iSeconds,
                            200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("events", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else if (eventData.size() > 0) {
            filterObsoleteRecordsAndSendToViewEvent(getMvpView().getContext(), eventData, deepLinkTitle, deepLinkShopId);
        }
    }

    /**
     * Keeps events whose end day is today or later, sorts them by start date and posts the one
     * matching the deep-link id, or null.
     */
    private void filterObsoleteRecordsAndSendToViewEvent(Context context, List<GetEventListResponse> listOfEvents, String deepLinkTitle, String deepLinkShopId) {
        List<GetEventListResponse> currentEventList = new ArrayList<>();
        GetEventListResponse response = null;

        for (GetEventListResponse item : listOfEvents) {
            // Events with no end date are dropped, unlike offers, which are kept when a date is
            // missing.
            if (!AppUtils.isValueNull(item.getEndDate())) {
                // The end timestamp is cut to its day, so an event ending later today still
                // counts, e.g. an end of 18:00 today equals currentMillis and passes the >= test.
                String convertedFormat = AppUtils.changeDateFormat(context, item.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
                long milliSecondDateEndDate = AppUtils.getMilliFromDateAndFormat(convertedFormat, "yyyy-MM-dd");
                // A zero result is treated as a failed conversion and the event is skipped.
                if (milliSecondDateEndDate != 0) {
                    if (milliSecondDateEndDate >= currentMillis) {
                        if (!currentEventList.contains(item)) {
                            currentEventList.add(item);
                        }
                    }
                }
            }
        }

        // Ascending order of start date as compared by the start-date value's compareTo.
        Collections.sort(currentEventList, (v1, v2) -> v1.getStartDate().compareTo(v2.getStartDate()));
        if (deepLinkShopId != null && !deepLinkShopId.isEmpty()) {
            for (GetEventListResponse item : currentEventList) {
                if (item.getId() == Integer.parseInt(deepLinkShopId)) {
                    response = item;  //Setting Event Response as Message Response .
                    break;
                }
            }

            getMvpView().setEventResponse(deepLinkTitle, deepLinkShopId, response);
        } else {
            getMvpView().setEventResponse(deepLinkTitle, deepLinkShopId, null);
        }
    }

    /**
     * Rebuilds today's date at midnight from the calendar fields so later comparisons ignore the
     * time of day.
     */
    private void calculateCurrentMillis() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Timber.i("Setting Y: %s, M: %s, D: %s", year, month, day);

        // Calendar months run from 0, so 1 is added; e.g. Calendar month 2 becomes "3". Day and
        // month are not zero-padded here.
        String currentDate = year + "-" + (month + 1) + "-" + day;
        currentMillis = AppUtils.getMilliFromDateAndFormat(currentDate, "yyyy-MM-dd");
    }

    /**
     * True only when user data exists and holds a non-empty list of unique offer ids; dates and
     * redemptions are not checked here.
     */
    @Override
    public boolean isSpecialUniqueOfferAvailable() {
        return getDataManager().getDataHandler().getUserData() != null
                && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs() != null
                && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs().size() > 0;
    }

    /**
     * Returns an empty list when no view or context is attached; otherwise ids from user data that
     * pass the date check, adjusted by the current user's stored redeemed offers.
     */
    @Override
    public List<String> getSpecialUniqueOfferIDs() {
        List<String> specialOfferIDs = new ArrayList<>();
        if (getMvpView() != null && getMvpView().getContext() != null) {

            //From user data ...
            if (getDataManager().getDataHandler().getUserData() != null
                    && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs() != null
                    && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs().size() > 0) {

                // Each id must parse as an int; ids whose offer is missing from the cached offers
                // list fail validation and are left out.
                for (String item : getDataManager().getDataHandler().getUserData().getUniqueOfferIDs()) {
                    if (validateOfferDateTime(Integer.parseInt(item))) {
                        specialOfferIDs.add(item);
                    }
                }
            }

            //From redeemed offers ...
            UserData userData = getDataManager().getDataHandler().getUserData();
            // Without user data in memory the signed-in id comes from the stored USER_ID.
            String currentUserId = userData != null ? userData.getCognito_id()
                    : SharedPreferenceManager.getInstance().getUserID(getMvpView().getContext());

            // Redeemed offers override the first pass: for the current user, a redeemed or
            // expired-redemption offer is removed and an active one is added once.
            List<RedeemedOffer> redeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(getMvpView().getContext());

            if (redeemedOfferList != null && redeemedOfferList.size() > 0) {
                for (RedeemedOffer item : redeemedOfferList) {
                    //validate date and time for each offer..
                    if (validateOfferDateTime(item.getOfferId())) {
                        String userID = item.getUserId();
                        // Stored user ids may carry a "USER|" prefix, stripped before comparing,
                        // e.g. "USER|abc" becomes "abc".
                        if (item.getUserId().contains("USER|")) {
                            userID = userID.replace("USER|", "");
                        }

                        // Entries for other users are ignored; if both user data and the stored
                        // USER_ID are missing, currentUserId is null and no entry matches.
                        if (userID.equals(currentUserId)) {
                            if (item.getIsRedeemed() || isOfferRedeemed(item)) {
                                // Removes by String value, so the int offer id is turned into its
                                // decimal text, e.g. 15 removes "15".
                                if (specialOfferIDs.size() > 0) specialOfferIDs.remove(String.valueOf(item.getOfferId()));
                            } else {
                                // The contains check keeps the list free of duplicates when an id
                                // came from both sources. Example: user ids "12" and "15" both
                                // valid, offer 15 redeemed, offer 20 active, gives "12" then "20".
                                if (!specialOfferIDs.contains(String.valueOf(item.getOfferId())))
                                    specialOfferIDs.add(String.valueOf(item.getOfferId()));
                            }
                        }
                    }
                }
            }

        }
        return specialOfferIDs;
    }

    /**
     * True only when the offer is cached with both a display date and end date and Utility reports
     * it visible now, including its start and end times; otherwise false.
     */
    private boolean validateOfferDateTime(int offerID) {
        boolean isOfferStillAvailable = false;
        GetOffersListResponse offersListResponse = getOfferObjectByID(offerID);
        if (offersListResponse != null && !AppUtils.isValueNull(offersListResponse.getDisplayDate())
                && !AppUtils.isValueNull(offersListResponse.getEndDate())) {
            isOfferStillAvailable = Utility.isOfferEligibleForEmployeeToDisplay(getMvpView().getContext(),
                    offersListResponse.getDisplayDate(), offersListResponse.getEndDate(), offersListResponse.getStartTime(), offersListResponse.getEnd_time());
        }
        return isOfferStillAvailable;
    }

    /**
     * Linear search of the cached offers list by id; returns null when the list is null, empty or
     * has no match.
     */
    private GetOffersListResponse getOfferObjectByID(int offerID) {
        List<GetOffersListResponse> offersListResponse = getDataManager().getDataHandler().getOffersListResponse();
        if (offersListResponse != null && offersListResponse.size() > 0) {
            for (GetOffersListResponse item : offersListResponse) {
                if (item.getId() == offerID) return item;
            }
        }
        return null;
    }

    /**
     * Treats the redemption window as over when its stored end time, parsed as milliseconds, is at
     * or before now; e.g. an end of 1,000 with now at 2,000 returns true.
     */
    public boolean isOfferRedeemed(RedeemedOffer offer) {
        long currentMillis = System.currentTimeMillis();
        return Double.parseDouble(offer.getEndRedeemedAt()) <= currentMillis;
    }

    /**
     * Asks the data handler for offer data for the id and returns the first entry whose id equals
     * it, or null.
     */
    @Override
    public GetOffersListResponse getOfferObjectForUniqueSpecialOffer(int specialOfferID) {

        List<GetOffersListResponse> offerDataObject = getDataManager().getDataHandler().getOfferDataObject(specialOfferID);

        if (offerDataObject != null && offerDataObject.size() > 0) {
            for (GetOffersListResponse item : offerDataObject) {
                if (item.getId() == specialOfferID) return item;
            }
        }

        return null;
    }

    /**
     * Requests user data only to track the call; the response is not stored or passed to the view
     * here.
     */
    @Override
    public void callGetDataApi() {
        final long serviceStartTime = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {
                // Tracking on success happens only when a view with a context is still attached
                // and the response message is "Success", ignoring case.
                if (getMvpView() != null && getMvpView().getContext() != null && response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {

                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("getData", serviceStartTime, serviceEndTime, iSeconds,
                            200,
                            response.getResponse().getResponseMessage(), getMvpView().getContext());
                }
            }

            @Override
            public void onError(NetError error) {
                // Failures are tracked only while a view with a context is attached, since the
                // context is needed for the tracking call.
                if (getMvpView() != null && getMvpView().getContext() != null) {
                    final long serviceEndTime = System.currentTimeMillis();
                    final long diff = serviceEndTime - serviceStartTime;
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    int iSeconds = Integer.parseInt(String.valueOf(seconds));
                    AppUtils.trackAPIEvents("getData", serviceStartTime, serviceEndTime, iSeconds,
                            error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            }
        });
    }
}
