/*
 * Keeps an in-memory cache of server responses for a mall app, so screens can read data again
 * without another fetch. Package-private setters store each response, and most of them also record
 * the time of the call in a shared timestamp map. Public getters then return null once a stamped
 * entry is older than its timeout, which tells the caller to fetch again. Several getters also
 * filter the stored list down to one mall, chosen by reading the "app_theme" integer preference
 * through the Context on each call. A second group of final lists holds search-suggestion results;
 * these lists are refilled in place and never expire.
 */
package com.zalbelia.dev.adapter.manager;

import android.content.Context;

import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.adaptmind.response.AutoCompleteSearchResponse;
import com.zalbelia.dev.adapter.models.adaptmind.response.ExpressImageId;
import com.zalbelia.dev.adapter.models.adaptmind.response.Product;
import com.zalbelia.dev.adapter.models.adaptmind.response.QuerySuggestion;
import com.zalbelia.dev.adapter.models.adaptmind.response.Restaurant;
import com.zalbelia.dev.adapter.models.adaptmind.response.Service;
import com.zalbelia.dev.adapter.models.adaptmind.response.Store;
import com.zalbelia.dev.adapter.models.adaptmind.response.Suggestions;
import com.zalbelia.dev.adapter.models.commons.AuthTokens;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.BottomMenuResponse;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.adapter.models.response.DefaultMobileBackgroundResponse;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.GetUserDataResponse;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.OfferTenantIdData;
import com.zalbelia.dev.adapter.utils.MainType;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one reference per response kind. The mall-filtered getters build a new list on every call,
 * while the raw getters such as getShopData return the stored field as it is.
 */
public class ZALBELIADataHandler {
    /**
     * Used only to read the "app_theme" preference while filtering, so a change to that preference
     * affects the next getter call without any new fetch.
     */
    private Context mContext;
    private LoginResponse.Creds creds;
    private AuthTokens authTokens;
    private UserData userData;
    private GetUserDataResponse getUserDataResponse;
    private List<GetShopResponse> getShopResponse;
    private List<GetEventListResponse> getEventsResponse;
    private List<GetOffersListResponse> getOffersListResponse;
    private List<GetMallDetailResponse> getMallDetailResponses;
    private List<GetMallHolidayHourResponse> getMallHolidayHourResponses;
    private List<GetSearchDataHolder> getSearchDataList;
    private List<GetTrendsListResponse> getTrendsListResponse;
    private List<LoginResponse.UserAttribute> userAttributes;
    private List<GetShopCategoryResponse> getShopCategoryResponse;
    private List<GetEventsCategoryResponse> getEventsCategoryResponse;
    private List<OfferTenantIdData> getOfferTenantIdData;
    private List<DefaultMobileBackgroundResponse> mobileBackgroundResponse;
    private List<DefaultMobileBackgroundResponse> seasonalBackgroundResponse;
    private List<BottomMenuResponse> dynamicMenuResponse;
    private List<BannerAdsResponse> bannerAdsResponses;
    private List<InboxMessagesResponse> inboxMessagesResponse;
    private List<MallInfoServicesResponse> mallInfoPagesResponse;

    private CmxZalbeLiaMoviesListResponse getCmxPdcMoviesListResponse;
    private CmxZalbeLiaMoviesListResponse getCmxPlaMoviesListResponse;
    /**
     * Lifetime of most stamped entries: 1000 * 60 * 60 = 3,600,000 ms.
     */
    private long timeoutTime = 1000 * 60 * 60L;//60 min
    /**
     * Lifetime of the user-data entry: 1000 * 60 * 5 = 300,000 ms.
     */
    private long timeoutUserData = 1000 * 60 * 5L;//5 min
    /**
     * Maps TimeStamp keys to the System.currentTimeMillis() value of the last matching setter
     * call. A key that is absent means the entry has never expired, so its getter returns whatever
     * is stored, null included.
     */
    private HashMap<String, Long> timeStamp = new HashMap<>();

    /**
     * These lists are final and are refilled in place by their setters, so a reference obtained
     * from a getter earlier keeps seeing later contents.
     */
    private final List<AdaptMindSearchModel> expressImageIds = new ArrayList<>();
    private final List<QuerySuggestion> querySuggestionList = new ArrayList<>();
    private final List<Product> productList = new ArrayList<>();
    private final List<Service> serviceList = new ArrayList<>();
    private final List<Store> storeList = new ArrayList<>();
    private final List<Restaurant> restaurantList = new ArrayList<>();

    public List<AdaptMindSearchModel> getExpressImageIds() {
        return expressImageIds;
    }

    public List<QuerySuggestion> getQuerySuggestionList() {
        return querySuggestionList;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Unlike the other list setters here, this one has no null check, so a null argument throws
     * after the list has already been cleared.
     */
    public void setProductList(List<Product> products) {
        this.productList.clear();
        this.productList.addAll(products);
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    public List<Restaurant> getRestaurantList() {
        return restaurantList;
    }

    public void setStoreList(List<Store> stores) {
        this.storeList.clear();
        if (stores != null)
            this.storeList.addAll(stores);
    }

    public void setRestaurantList(List<Restaurant> restaurants) {
        this.restaurantList.clear();
        if (restaurants != null)
            this.restaurantList.addAll(restaurants);
    }

    public List<Service> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Service> services) {
        this.serviceList.clear();
        if (services != null)
            this.serviceList.addAll(services);
    }

    public void setQuerySuggestionList(List<QuerySuggestion> querySuggestions) {
        this.querySuggestionList.clear();
        if (querySuggestions != null)
            this.querySuggestionList.addAll(querySuggestions);
    }

    /**
     * Flattens the autocomplete response into one AdaptMindSearchModel per ExpressImageId, each
     * paired with the id of the Store that contains it. For example, two stores holding 3 and 0
     * image ids yield 3 models, all carrying the first store's id.
     */
    public void setExpressImageIds(AutoCompleteSearchResponse searchResponse) {
        // Clearing first means a null response, or one with no suggestions or stores, leaves the
        // list empty rather than holding stale results.
        expressImageIds.clear();
        if (searchResponse != null) {
            Suggestions suggestions = searchResponse.getSuggestions();
            if (suggestions != null) {
                List<Store> stores = suggestions.getStore();
                if (stores != null && !stores.isEmpty()) {
                    for (Store expressImage : stores) {
                        List<ExpressImageId> expressImageIds1 = expressImage.getStores();
                        if (expressImageIds1 != null && !expressImageIds1.isEmpty()) {
                            for (ExpressImageId eImageId : expressImageIds1) {
                                AdaptMindSearchModel adaptMindSearchModel = new AdaptMindSearchModel();
                                adaptMindSearchModel.setExpressImageId(eImageId.getExpressImageId());
                                adaptMindSearchModel.setId(expressImage.getId());
                                expressImageIds.add(adaptMindSearchModel);
                            }
                        }
                    }
                }
            }
        }
    }

    public ZALBELIADataHandler(Context context) {
        mContext = context;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * This stamp is the one that getGetUserDataResponse checks, so that response expires 5 minutes
     * after the last setUserData call, not after its own setter.
     */
    void setUserData(final UserData data) {
        userData = data;
        timeStamp.put(TimeStamp._USER_DATA, System.currentTimeMillis());
    }

    /**
     * Only the field is cleared; the _USER_DATA stamp stays.
     */
    public void clearUserData() {
        userData = null;
    }

    /**
     * Returns null once more than 300,000 ms have passed since setUserData last ran. Otherwise it
     * returns whatever setGetUserDataResponse stored, which may be null.
     */
    public GetUserDataResponse getGetUserDataResponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._USER_DATA)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._USER_DATA) + (timeoutUserData);
            // The difference must be strictly positive. With a stamp at 10,000 ms and a 300,000 ms
            // timeout, futureTime is 310,000: a read at 310,000 still returns the data, and a read
            // at 310,001 returns null.
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getUserDataResponse;
    }

    protected void setGetUserDataResponse(GetUserDataResponse getUserDataResponse) {
        this.getUserDataResponse = getUserDataResponse;
    }

    /**
     * Once the one-hour window has passed this returns null. Before that, including before any
     * shop data was set, it returns a freshly filtered list, which is empty when nothing is
     * stored.
     */
    public List<GetShopResponse> getShopResponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._SHOP)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._SHOP) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getShopDataByMall();
    }

    /**
     * Keeps shops whose mall id matches the theme preference: 2 when the preference is 2,
     * otherwise 1, which includes the default of -1. Shops with no MallDetails are kept for either
     * mall.
     */
    private List<GetShopResponse> getShopDataByMall() {
        // -1 is the fallback when the preference is missing, and it selects mall 1 through the
        // else branch.
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        List<GetShopResponse> mallWiseShopList = new ArrayList<>();
        if (getShopResponse != null) {
            for (GetShopResponse getShopResponse : getShopResponse) {
                GetShopResponse.MallDetails mallDetails = getShopResponse.getMallDetails();
                if (mallDetails != null) {
                    if (colorCode == 2) {
                        if (mallDetails.getId() == 2) {
                            mallWiseShopList.add(getShopResponse);
                        }
                    } else {
                        if (mallDetails.getId() == 1) {
                            mallWiseShopList.add(getShopResponse);
                        }
                    }
                } else {
                    // A shop without mall details counts as belonging to every mall.
                    mallWiseShopList.add(getShopResponse);
                }
            }
        }
        return mallWiseShopList;
    }

    /**
     * Unfiltered and not checked for expiry; returns the stored reference, or null before the
     * first set.
     */
    public List<GetShopResponse> getShopData() {
        return getShopResponse;
    }

    /**
     * Stores the caller's list itself rather than a copy, and restarts the one-hour window.
     */
    void setShopResponse(final ArrayList<GetShopResponse> getShopResponse) {
        this.getShopResponse = getShopResponse;
        timeStamp.put(TimeStamp._SHOP, System.currentTimeMillis());

    }

    public List<GetEventListResponse> getEventsResponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._EVENT)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._EVENT) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getEventDataByMall();
    }

    /**
     * An event is tested against each of its MallDetails entries and added once for every entry
     * that matches. Events with a null or empty MallDetails list are left out, unlike shops.
     */
    private List<GetEventListResponse> getEventDataByMall() {
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        List<GetEventListResponse> mallWiseEventList = new ArrayList<>();
        if (getEventsResponse != null) {
            for (GetEventListResponse getEventsListResponse : getEventsResponse) {
                List<GetEventListResponse.MallDetails> mallDetails = getEventsListResponse.getMallDetails();
                if (mallDetails != null && mallDetails.size() > 0) {
                    for (GetEventListResponse.MallDetails mallDetail : mallDetails) {
                        if (colorCode == 2) {
                            if (mallDetail.getId() == 2) {
                                mallWiseEventList.add(getEventsListResponse);
                            }
                        } else {
                            if (mallDetail.getId() == 1) {
                                mallWiseEventList.add(getEventsListResponse);
                            }
                        }
                    }
                }
            }
        }
        return mallWiseEventList;
    }

    /**
     * Raw stored events, with no mall filter and no expiry check.
     */
    public List<GetEventListResponse> getEventData() {
        return getEventsResponse;
    }

    void setEventsResponse(final ArrayList<GetEventListResponse> eventsListResponse) {
        this.getEventsResponse = eventsListResponse;
        timeStamp.put(TimeStamp._EVENT, System.currentTimeMillis());
    }

    /**
     * Same expiry rule as shops, keyed on _OFFER. That key is also restarted by
     * setGetOfferTenantIdData, so either setter extends the life of both offer caches.
     */
    public List<GetOffersListResponse> getOffersListResponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._OFFER)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._OFFER) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getOfferDataByMall();
    }

    /**
     * Follows the same rules as the event filter: the offer is added once per matching MallDetails
     * entry, and offers without mall details are dropped.
     */
    private List<GetOffersListResponse> getOfferDataByMall() {
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        List<GetOffersListResponse> mallWiseOfferList = new ArrayList<>();
        if (getOffersListResponse != null) {
            for (GetOffersListResponse getOffersListResponse : getOffersListResponse) {
                List<GetOffersListResponse.MallDetails> mallDetails = getOffersListResponse.getMallDetails();
                if (mallDetails != null && mallDetails.size() > 0) {
                    for (GetOffersListResponse.MallDetails mallDetail : mallDetails) {
                        if (colorCode == 2) {
                            if (mallDetail.getId() == 2) {
                                mallWiseOfferList.add(getOffersListResponse);
                            }
                        } else {
                            if (mallDetail.getId() == 1) {
                                mallWiseOfferList.add(getOffersListResponse);
                            }
                        }
                    }
                }
            }
        }
        return mallWiseOfferList;
    }

    /**
     * Looks up an offer by matching its own id against tenantId, with no mall filter and no expiry
     * check. The returned list holds at most one entry, and it is empty when nothing matches or
     * nothing is stored.
     */
    public List<GetOffersListResponse> getOfferDataObject(int tenantId) {
        List<GetOffersListResponse> mallWiseOfferList = new ArrayList<>();
        if (getOffersListResponse != null) {
            for (GetOffersListResponse getOffersListResponse : getOffersListResponse) {
                List<GetOffersListResponse.MallDetails> mallDetails = getOffersListResponse.getMallDetails();
                if (mallDetails != null && mallDetails.size() > 0) {
                    // An offer whose MallDetails is null or empty is never matched, even when its
                    // id equals tenantId.
                    if (getOffersListResponse.getId() == tenantId) {
                        mallWiseOfferList.add(getOffersListResponse);
                        // Stops at the first match, so a later offer with the same id is never
                        // returned.
                        break;
                    }
                }
            }
        }
        return mallWiseOfferList;
    }

    public List<GetOffersListResponse> getOfferData() {
        return getOffersListResponse;
    }

    /**
     * Restarts the shared _OFFER stamp, which getGetOfferTenantIdData reads as well.
     */
    void setOffersListResponse(final ArrayList<GetOffersListResponse> offersListResponse) {
        this.getOffersListResponse = offersListResponse;
        timeStamp.put(TimeStamp._OFFER, System.currentTimeMillis());
    }

    /**
     * Returns null when the entry has expired. Otherwise it returns the single detail for the
     * current mall, or null when nothing matches.
     */
    public GetMallDetailResponse getMallDetailResponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._MALL_DETAIL)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._MALL_DETAIL) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getMallDetailByMall();
    }

    /**
     * Scans the whole list without stopping, so when several details carry the selected id, the
     * last one wins.
     */
    private GetMallDetailResponse getMallDetailByMall() {
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        GetMallDetailResponse mallWiseMallDetail = null;
        if (getMallDetailResponses != null) {
            for (GetMallDetailResponse getMallDetailResponse : getMallDetailResponses) {
                if (colorCode == 2) {
                    if (getMallDetailResponse.getId() == 2) {
                        mallWiseMallDetail = getMallDetailResponse;
                    }
                } else {
                    if (getMallDetailResponse.getId() == 1) {
                        mallWiseMallDetail = getMallDetailResponse;
                    }
                }
            }
        }
        return mallWiseMallDetail;
    }

    void setMallDetailResponse(final ArrayList<GetMallDetailResponse> mallDetailResponses) {
        this.getMallDetailResponses = mallDetailResponses;
        timeStamp.put(TimeStamp._MALL_DETAIL, System.currentTimeMillis());
    }

    /**
     * One-hour expiry, then the mall filter applies.
     */
    public List<GetMallHolidayHourResponse> getMallHolidayHourReponse() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._MALL_HOLIDAY_HOUR)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._MALL_HOLIDAY_HOUR) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getMallHolidayHourByMall();
    }

    /**
     * Adds a holiday-hour entry once for each matching MallDetail entry. An entry whose
     * mall-detail list is null or empty is kept for every mall.
     */
    private List<GetMallHolidayHourResponse> getMallHolidayHourByMall() {
        List<GetMallHolidayHourResponse> mallWiseHouseHoldList = new ArrayList<>();
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        if (getMallHolidayHourResponses != null) {
            for (GetMallHolidayHourResponse getMallHolidayHourResponse : getMallHolidayHourResponses) {
                List<GetMallHolidayHourResponse.MallDetail> mallDetails = getMallHolidayHourResponse.getMallDetails();
                if (mallDetails != null && mallDetails.size() > 0) {
                    for (GetMallHolidayHourResponse.MallDetail mallDetail : mallDetails) {
                        if (colorCode == 2) {
                            if (mallDetail.getId() == 2) {
                                mallWiseHouseHoldList.add(getMallHolidayHourResponse);
                            }
                        } else {
                            if (mallDetail.getId() == 1) {
                                mallWiseHouseHoldList.add(getMallHolidayHourResponse);
                            }
                        }
                    }
                } else {
                    mallWiseHouseHoldList.add(getMallHolidayHourResponse);
                }
            }
        }
        return mallWiseHouseHoldList;
    }

    void setMallHolidayHourResponse(final ArrayList<GetMallHolidayHourResponse> mallHolidayHourResponses) {
        this.getMallHolidayHourResponses = mallHolidayHourResponses;
        timeStamp.put(TimeStamp._MALL_HOLIDAY_HOUR, System.currentTimeMillis());
    }

    /**
     * One-hour expiry on _SEARCH_DATA, then the mall filter applies.
     */
    public List<GetSearchDataHolder> getSearchList() {
        if (timeStamp != null && timeStamp.containsKey(TimeStamp._SEARCH_DATA)) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._SEARCH_DATA) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getSearchDataByMall();
    }

    /**
     * Keeps a holder when its list of mall ids contains the selected mall: 2 for preference 2,
     * otherwise 1. Each holder is added at most once.
     */
    private List<GetSearchDataHolder> getSearchDataByMall() {
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        List<GetSearchDataHolder> mallWiseDataList = new ArrayList<>();
        if (getSearchDataList != null) {
            for (GetSearchDataHolder getSearchDataHolder : getSearchDataList) {
                boolean isVisible = false;
                int mallId;
                if (colorCode == 2) {
                    mallId = 2;
                } else {
                    mallId = 1;
                }

                for (int id : getSearchDataHolder.getListOfMallIds()) {
                    if (id == mallId) {
                        isVisible = true;
                        // Stopping at the first hit prevents a holder listing the mall twice from
                        // being added twice.
                        break;
                    }
                }
                if (isVisible) {
                    mallWiseDataList.add(getSearchDataHolder);
                }
            }
        }
        return mallWiseDataList;
    }

    /**
     * Rows of the kinds given (shops and restaurants, events, offers or trends) replace the rows of
     * those kinds held; the other kinds stay. Each call restarts the timestamp. A null argument
     * throws.
     */
    void setSearchList(List<GetSearchDataHolder> searchList) {
        // Created lazily so that rows added by earlier calls survive; the list is never reset to
        // null here.
        if (getSearchDataList == null) {
            getSearchDataList = new ArrayList<>();
        }
        // Kinds are collected before anything is removed, so rows of one kind arriving in this
        // same batch are never removed against each other.
        List<MainType> kinds = new ArrayList<>();
        for (GetSearchDataHolder holder : searchList) {
            kinds.add(holder.getMainType());
        }
        // Removes rows through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException. For example, holding two rows of kind A and
        // one of kind B, a batch of three B rows leaves the two A rows followed by the three new B
        // rows.
        for (Iterator<GetSearchDataHolder> held = getSearchDataList.iterator(); held.hasNext(); ) {
            if (kinds.contains(held.next().getMainType())) {
                held.remove();
            }
        }
        // New rows go after the surviving older rows, so the order is kept within each batch.
        getSearchDataList.addAll(searchList);
        timeStamp.put(TimeStamp._SEARCH_DATA, System.currentTimeMillis());
    }

    public List<GetTrendsListResponse> getTrendsListResponse() {
        // The stamp is tested through get instead of containsKey; every stored value is a boxed
        // long, so the two tests agree.
        if (timeStamp != null && timeStamp.get(TimeStamp._TRENDS) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._TRENDS) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getTrendsDataByMall();
    }

    /**
     * Same per-entry rule as holiday hours: each matching MallDetails entry adds the trend once,
     * and a trend without mall details is kept for every mall.
     */
    private List<GetTrendsListResponse> getTrendsDataByMall() {
        int colorCode = SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
        List<GetTrendsListResponse> mallWiseTrendsList = new ArrayList<>();
        if (getTrendsListResponse != null) {
            for (GetTrendsListResponse getTrendsListResponse : getTrendsListResponse) {
                List<GetTrendsListResponse.MallDetails> mallDetails = getTrendsListResponse.getMallDetails();
                if (mallDetails != null && mallDetails.size() > 0) {
                    for (GetTrendsListResponse.MallDetails mallDetail : mallDetails) {
                        if (colorCode == 2) {
                            if (mallDetail.getId() == 2) {
                                mallWiseTrendsList.add(getTrendsListResponse);
                            }
                        } else {
                            if (mallDetail.getId() == 1) {
                                mallWiseTrendsList.add(getTrendsListResponse);
                            }
                        }
                    }
                } else {
                    mallWiseTrendsList.add(getTrendsListResponse);
                }
            }
        }
        return mallWiseTrendsList;
    }

    /**
     * Raw stored trends, with no filter and no expiry check.
     */
    public List<GetTrendsListResponse> getTrendsData() {
        return getTrendsListResponse;
    }

    void setTrendsListResponse(final ArrayList<GetTrendsListResponse> trendsListResponse) {
        this.getTrendsListResponse = trendsListResponse;
        timeStamp.put(TimeStamp._TRENDS, System.currentTimeMillis());
    }

    /**
     * Credential, attribute and token setters record no timestamp, so those values never expire
     * here.
     */
    void setCredData(final LoginResponse.Creds creds) {
        this.creds = creds;
    }

    void setAttributesData(final List<LoginResponse.UserAttribute> attributes) {
        userAttributes = attributes;
    }

    public LoginResponse.Creds getCreds() {
        return creds;
    }

    public List<LoginResponse.UserAttribute> getAttributesData() {
        return userAttributes;
    }


    void setAuthToken(final AuthTokens token) {
        authTokens = token;
    }

    public AuthTokens getAuthTokens() {
        return authTokens;
    }

    /**
     * Returns the whole stored category list without a mall filter, and null once an hour has
     * passed since the last set.
     */
    public List<GetShopCategoryResponse> getGetShopCategoryResponse() {
        if (timeStamp != null && timeStamp.get(TimeStamp._SHOP_CATEGORY) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._SHOP_CATEGORY) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getShopCategoryResponse;
    }

    void setGetShopCategoryResponse(final ArrayList<GetShopCategoryResponse> shopCategoryResponses) {
        getShopCategoryResponse = shopCategoryResponses;
        timeStamp.put(TimeStamp._SHOP_CATEGORY, System.currentTimeMillis());
    }

    public List<GetEventsCategoryResponse> getGetEventsCategoryResponse() {
        if (timeStamp != null && timeStamp.get(TimeStamp._EVENT_CATEGORY) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._EVENT_CATEGORY) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getEventsCategoryResponse;
    }

    void setGetEventsCategoryResponse(final ArrayList<GetEventsCategoryResponse> eventsCategoryResponse) {
        this.getEventsCategoryResponse = eventsCategoryResponse;
        timeStamp.put(TimeStamp._EVENT_CATEGORY, System.currentTimeMillis());
    }

    /**
     * Expires on the _OFFER stamp, which setOffersListResponse also restarts.
     */
    public List<OfferTenantIdData> getGetOfferTenantIdData() {
        if (timeStamp != null && timeStamp.get(TimeStamp._OFFER) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._OFFER) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getOfferTenantIdData;
    }

    void setGetOfferTenantIdData(final List<OfferTenantIdData> tenantIdData) {
        this.getOfferTenantIdData = tenantIdData;
        timeStamp.put(TimeStamp._OFFER, System.currentTimeMillis());
    }

    /**
     * One-hour expiry keyed on _PDC_MOVIE_DATA, with no mall filter.
     */
    public CmxZalbeLiaMoviesListResponse getPdcCmxMoviesResponse() {
        if (timeStamp != null && timeStamp.get(TimeStamp._PDC_MOVIE_DATA) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._PDC_MOVIE_DATA) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getCmxPdcMoviesListResponse;
    }

    void setPdcCmxMoviesResponse(final CmxZalbeLiaMoviesListResponse getCmxPdcMoviesListResponse) {
        this.getCmxPdcMoviesListResponse = getCmxPdcMoviesListResponse;
        timeStamp.put(TimeStamp._PDC_MOVIE_DATA, System.currentTimeMillis());
    }

    /**
     * One-hour expiry keyed on _PLA_MOVIE_DATA, with no mall filter.
     */
    public CmxZalbeLiaMoviesListResponse getPlaCmxMoviesResponse() {
        if (timeStamp != null && timeStamp.get(TimeStamp._PLA_MOVIE_DATA) != null) {
            long currentTime = System.currentTimeMillis();
            long futureTime = timeStamp.get(TimeStamp._PLA_MOVIE_DATA) + (timeoutTime);
            if ((currentTime - futureTime) > 0) {
                return null;
            }
        }
        return getCmxPlaMoviesListResponse;
    }

    void setPlaCmxMoviesResponse(final CmxZalbeLiaMoviesListResponse getCmxPlaMoviesListResponse) {
        this.getCmxPlaMoviesListResponse = getCmxPlaMoviesListResponse;
        timeStamp.put(TimeStamp._PLA_MOVIE_DATA, System.currentTimeMillis());
    }

    /**
     * The background, menu, banner, inbox and info-page setters record no timestamp, so their
     * getters return the stored value until it is replaced.
     */
    void setSeasonalBackgroundResponse(final List<DefaultMobileBackgroundResponse> backgroundResponse) {
        seasonalBackgroundResponse = backgroundResponse;
    }

    public List<DefaultMobileBackgroundResponse> getSeasonalBackgroundResponse() {
        return seasonalBackgroundResponse;
    }

    void setMobileBackgroundResponse(final List<DefaultMobileBackgroundResponse> backgroundResponse) {
        mobileBackgroundResponse = backgroundResponse;
    }

    public List<DefaultMobileBackgroundResponse> getMobileBackgroundResponse() {
        return mobileBackgroundResponse;
    }

    /**
     * Returns the URL of the first background whose mall id equals the raw "app_theme" value and
     * that has both mall details and an image. Unlike the other filters, the preference is
     * compared directly with the id, so the default of -1 matches no mall.
     */
    public String getMallWiseImage(Context context, List<DefaultMobileBackgroundResponse> backgroundResponses) {
        for (DefaultMobileBackgroundResponse backgroundResponse : backgroundResponses) {
            DefaultMobileBackgroundResponse.MallDetails mallDetails = backgroundResponse.getMallDetails();
            final DefaultMobileBackgroundResponse.BackgroundImage image = backgroundResponse.getBackgroundImage();
            if (mallDetails != null && image != null) {
                // The preference is read through the passed-in context, not mContext, and it is
                // read again for each entry.
                if (SharedPreferenceManager.getInstance().getInteger(context, "app_theme", -1) == mallDetails.getId()) {
                    return image.getUrl();
                }
            }
        }
        // Reached when the list is empty or nothing matches; a null list throws at the loop
        // instead.
        return "";
    }

    void setDynamicBottomMenuResponse(final List<BottomMenuResponse> bottomMenuResponse) {
        dynamicMenuResponse = bottomMenuResponse;
    }

    void setBannerAdsResponse(final List<BannerAdsResponse> ads) {
        bannerAdsResponses = ads;
    }

    public List<BottomMenuResponse> getDynamicBottomMenuResponse() {
        return dynamicMenuResponse;
    }

    public List<BannerAdsResponse> getBannerAdsResponse() {
        return bannerAdsResponses;
    }

    void setInboxMessagesResponse(final List<InboxMessagesResponse> messagesResponses) {
        inboxMessagesResponse = messagesResponses;
    }

    public List<InboxMessagesResponse> getInboxMessagesResponse() {
        return inboxMessagesResponse;
    }

    void setMallInfoPagesResponse(final List<MallInfoServicesResponse> mallInfoPagesResponse) {
        this.mallInfoPagesResponse = mallInfoPagesResponse;
    }

    public List<MallInfoServicesResponse> getMallInfoPagesResponse() {
        return mallInfoPagesResponse;
    }

    /**
     * String keys for the timeStamp map, checked only at compile time because of SOURCE retention.
     * The getters and setters must use the same constant for expiry to work, as the offer and
     * tenant-id pair does with _OFFER.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeStamp {
        String _TRENDS = "_TRENDS";
        String _SEARCH_DATA = "_SEARCH_DATA";
        String _MALL_HOLIDAY_HOUR = "_MALL_HOLIDAY_HOUR";
        String _MALL_DETAIL = "_MALL_DETAIL";
        String _MALL_INFO = "_MALL_INFO";
        String _ASSETS = "_ASSETS";
        String _SHOP = "_SHOP";
        String _EVENT = "_EVENT";
        String _DEAL = "_DEAL";
        String _OFFER = "_OFFER";
        String _EVENT_CATEGORY = "_EVENT_CATEGORY";
        String _SHOP_CATEGORY = "_SHOP_CaTEGORY";
        String _USER_DATA = "_USER_DATA";
        String _PLA_MOVIE_DATA = "_PLA_MOVIE_DATA";
        String _PDC_MOVIE_DATA = "_PDC_MOVIE_DATA";
    }
}
