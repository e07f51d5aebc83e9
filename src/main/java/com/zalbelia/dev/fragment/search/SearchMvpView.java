/*
 * Callbacks the search screen provides to its presenter. It supplies a Context, receives
 * autocomplete results split into products, query suggestions, services, stores and restaurants
 * along with a voice log string, and opens either a category detail screen or the map for a chosen
 * result. It also shows errors as a title and message.
 */
package com.zalbelia.dev.fragment.search;

import android.content.Context;

import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.adaptmind.response.QuerySuggestion;
import com.zalbelia.dev.adapter.models.adaptmind.response.Restaurant;
import com.zalbelia.dev.adapter.models.adaptmind.response.Service;
import com.zalbelia.dev.adapter.models.adaptmind.response.Store;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface SearchMvpView extends BaseView {

    Context getContext();

    /**
     * Delivers each result category as its own list, with the voice log string passed alongside
     * them.
     */
    void adaptMindExpressImagesIds(String voiceLog, List<AdaptMindSearchModel> adaptMindProductsList, List<QuerySuggestion> adaptMindQuerySuggestionsList,
                                   List<Service> adaptMindServiceList, List<Store> adaptMindStoreList, List<Restaurant> adaptMindRestaurantList);

    /**
     * Each detail navigation pairs the tapped item with a list of records of its own category, for
     * shops, dining, events, trends and offers.
     */
    void navigateToShopDetailActivity(List<GetShopResponse> shopList, GetSearchDataHolder getShopResponse);

    void navigateToDineDetailActivity(List<GetShopResponse> shopList, GetSearchDataHolder getShopResponse);

    void navigateToEventsDetailActivity(List<GetEventListResponse> eventList, GetSearchDataHolder getShopResponse);

    void navigateToTrendsDetailActivity(List<GetTrendsListResponse> trendsList, GetSearchDataHolder getShopResponse);

    void navigateToOffersDetailActivity(List<GetOffersListResponse> offersList, GetSearchDataHolder getShopResponse);

    /**
     * Unlike the detail calls, the map takes only the tapped item, with no list.
     */
    void navigateToMapScreen(GetSearchDataHolder getShopResponse);

    void onError(String title, String message);
}
