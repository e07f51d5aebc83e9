/*
 * Presenter contract for the favourites screen: load favourites, refresh backing data, route a
 * chosen favourite to details.
 */
package com.zalbelia.dev.fragment.favorites;

import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.base.MvpPresenter;

public interface FavoritesMvpPresenter<V extends FavoritesMvpView> extends MvpPresenter<V> {

  void retrieveFavs();

  void navigateToRelatedDetailPage(GetFavouriteBaseClass selectedItem);

  void callGetDataApi();

}
