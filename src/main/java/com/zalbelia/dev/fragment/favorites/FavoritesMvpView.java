/*
 * Callbacks the favourites presenter makes on its view: it delivers the loaded favourites, reports
 * errors, gets a Context, and opens a detail page for each favourite type (shop, dine, trends,
 * events, offers). Each navigate method gets a list plus the chosen favourite; FavoritesFragment
 * ignores the list and finds the item by id in its cached data.
 */
package com.zalbelia.dev.fragment.favorites;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface FavoritesMvpView extends BaseView {

  void onFavRetrieval(List<GetFavouriteBaseClass> favouriteList);

  Context getContext();

  void onError(String msg);

  void navigateToShopDetailActivity(List<GetShopResponse> shopResponse,
      GetFavouriteBaseClass selectedItem);

  void navigateToDineDetailActivity(List<GetShopResponse> shopResponse,
      GetFavouriteBaseClass selectedItem);

  void navigateToTrendsDetailActivity(List<GetTrendsListResponse> getTrendsListResponses,
      GetFavouriteBaseClass selectedItem);

  void navigateToEventsDetailActivity(List<GetEventListResponse> eventsResponse,
      GetFavouriteBaseClass selectedItem);

  void navigateToOffersDetailActivity(List<GetOffersListResponse> offersListResponse,
      GetFavouriteBaseClass selectedItem);
}
