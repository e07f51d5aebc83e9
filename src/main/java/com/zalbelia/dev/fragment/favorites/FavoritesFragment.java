/*
 * Shows the user's favourites with a dropdown that filters them by category, and sends row actions
 * to detail pages, the map, sharing or the favourite toggle. A FavoritesPresenter attached in
 * initView loads favourites on every resume and refresh. It hands them back through
 * onFavRetrieval, which stores them, applies the category shown in tvCategory and rebuilds the
 * dropdown. The dropdown holds cached shop and event categories plus a fixed Products entry. Row
 * clicks come in through onItemClick; non-product detail navigation goes through the presenter,
 * which calls back into one of the navigateTo methods.
 */
package com.zalbelia.dev.fragment.favorites;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.dev.fragment.dine.CategoryListAdapter;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.events.eventsdetail.EventsDetailFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.fragment.trends.trendsdetail.TrendsDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFavouriteDialogCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements
    ItemClickCallback<GetFavouriteBaseClass>, FavoritesMvpView, SwipeRefreshLayout.OnRefreshListener {

  private FavoritesPresenter<FavoritesMvpView> presenter;

  private AppCompatTextView tvCategory, tvNoDataFound;
  private RecyclerView rvCategoryList, rvFavoriteList;

  /**
   * The last full list from the presenter; both filters start from this list, not from the rows on
   * screen.
   */
  private List<GetFavouriteBaseClass> listOfFavs;
  SwipeRefreshLayout pullToRefresh;

  @Override
  public void initView(View rootView, Bundle savedInstanceState) {
    tvCategory = rootView.findViewById(R.id.tvCategory);
    rvCategoryList = rootView.findViewById(R.id.rvCategoryList);
    rvFavoriteList = rootView.findViewById(R.id.rvFavoriteList);
    tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);
    pullToRefresh=rootView.findViewById(R.id.pullToRefresh);
    pullToRefresh.setOnRefreshListener(this);
    // The presenter shares the fragment's compositeDisposable and is detached in onDestroy.
    presenter = new FavoritesPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
    presenter.onAttach(this);
    AppUtils.trackCurrentScreen(mActivity, "Favourite");
    ((LandingActivity) mContext).scrollEvent(rvFavoriteList);
  }

  @Override
  public int setContentView() {
    return R.layout.fragment_favorites;
  }

  //set Category list adapter from Shop response
  private void setCategoryAdapter() {

    List<GetShopCategoryResponse> getShopCategoryResponse =
        ZALBELIACore.getInstance().getDataHandler().getGetShopCategoryResponse();
    // A missing cache counts as empty, so the loop below runs zero times.
    if (getShopCategoryResponse == null) {
      getShopCategoryResponse = new ArrayList<>();
    }

    List<GetShopCategoryResponse> catList = new ArrayList<>();
    for (GetShopCategoryResponse shopCategoryResponses : getShopCategoryResponse) {
      String name;
      // Uses the name in the current language and falls back to the other one; a category with
      // neither name is left out of the dropdown.
      if (AppUtils.isEnglishLanguage(mContext)) {
        name = shopCategoryResponses.getName();
        if (AppUtils.isValueNull(name)) {
          name = shopCategoryResponses.getNameEs();
        }
      } else {
        name = shopCategoryResponses.getNameEs();
        if (AppUtils.isValueNull(name)) {
          name = shopCategoryResponses.getName();
        }
      }

      if (!AppUtils.isValueNull(name)) {
        catList.add(shopCategoryResponses);
      }
    }

    List<GetEventsCategoryResponse> getEventsCategoryResponse =
        ZALBELIACore.getInstance().getDataHandler().getGetEventsCategoryResponse();
    if (getEventsCategoryResponse == null) {
      getEventsCategoryResponse = new ArrayList<>();
    }

    for (GetEventsCategoryResponse eventsCategoryResponses : getEventsCategoryResponse) {
      String name;
      if (AppUtils.isEnglishLanguage(mContext)) {
        name = eventsCategoryResponses.getName();
        if (AppUtils.isValueNull(name)) {
          name = eventsCategoryResponses.getNameEs();
        }
      } else {
        name = eventsCategoryResponses.getNameEs();
        if (AppUtils.isValueNull(name)) {
          name = eventsCategoryResponses.getName();
        }
      }

      if (!AppUtils.isValueNull(name)) {
        // Event categories are copied into the shop category type so both kinds sort and display
        // through one adapter; only the id and the two names carry over.
        catList.add(createCategory(eventsCategoryResponses));
      }
    }

    // Products has no cached source, so a fixed entry is added with both names. Filtering later
    // matches favourites whose category contains Products or Productos, depending on the language.
    GetShopCategoryResponse categoryResponse = new GetShopCategoryResponse();
    categoryResponse.setName("Products");
    categoryResponse.setNameEs("Productos");
    catList.add(categoryResponse);

      // sorting category list in alphabetical order
      Collections.sort(catList, (o1, o2) -> {

          // Compares localized names with String.compareTo, which is case-sensitive, so in English
          // Dine, Fashion and Products sort in that order and any name with a lowercase first
          // letter sorts after every capitalised one.
          return getCategoryName(o1).compareTo(getCategoryName(o2));
      });

    // Any choice closes the dropdown. The select_category entry resets the header to its default
    // label and reloads everything; any other entry puts its localized name in the header and
    // filters the stored list.
    rvCategoryList.setAdapter(new CategoryListAdapter(catList, (view, selectedItem, position) -> {
      rvCategoryList.setVisibility(View.GONE);
      if (getString(R.string.select_category).equals(selectedItem.getName())) {
        tvCategory.setText(getString(R.string.category));

        //call retrieveFav method to display all favourites without any filter
        presenter.retrieveFavs();
      } else {

        //set selected title to tvCategory
        tvCategory.setText(getCategoryName(selectedItem));

        //Filter list based on selected item title from dropdown
        filterListByCategory(selectedItem);
      }
    }));

    // This runs on every retrieval, so an open dropdown closes whenever favourites reload; only a
    // tap on tvCategory shows it again.
    rvCategoryList.setVisibility(View.GONE);
  }

  private GetShopCategoryResponse createCategory(GetEventsCategoryResponse eventResponse) {
    GetShopCategoryResponse categoryResponse = new GetShopCategoryResponse();
    categoryResponse.setId(eventResponse.getId());
    categoryResponse.setName(eventResponse.getName());
    categoryResponse.setNameEs(eventResponse.getNameEs());
    return categoryResponse;
  }

  /**
   * Returns the name in the current language, or the other language's name when that one is unset,
   * which may itself be unset.
   */
  private String getCategoryName(GetShopCategoryResponse category) {
    boolean english = AppUtils.isEnglishLanguage(mContext);
    String name = english ? category.getName() : category.getNameEs();
    if (AppUtils.isValueNull(name)) {
      name = english ? category.getNameEs() : category.getName();
    }
    return name;
  }

  private void filterListByCategory(GetShopCategoryResponse selectedItem) {
    ArrayList<GetFavouriteBaseClass> filteredList = new ArrayList<>();
    if (listOfFavs != null && listOfFavs.size() > 0) {
      for (GetFavouriteBaseClass items : listOfFavs) {
        // Matches by substring, not equality: with English selected, choosing Dine keeps a
        // favourite whose category is Dine and also one whose category merely contains Dine.
        if (items.getCategory().contains(getCategoryName(selectedItem))) {
          filteredList.add(items);
        }
      }
    }

    setFavoriteAdapter(filteredList);
  }

  //Filter list based on selected item title from dropdown
  private void filterListByFavCategory(String selectedItem) {
    ArrayList<GetFavouriteBaseClass> filteredList = new ArrayList<>();
    if (listOfFavs != null && listOfFavs.size() > 0) {
      for (GetFavouriteBaseClass items : listOfFavs) {

        // Matches the raw header text against each category. onFavRetrieval uses this to reapply
        // the current choice after a reload, when only the label is left.
        if (items.getCategory().contains(selectedItem)) {
          filteredList.add(items);
        }
      }
    }

    setFavoriteAdapter(filteredList);
  }

  //set Favorite adapter
  private void setFavoriteAdapter(List<GetFavouriteBaseClass> filteredList) {
    // Null or empty lists show the no-data label in place of the list. A new adapter is set each
    // time, so rows are rebuilt from the given list.
    if (filteredList != null) {
      FavoriteListAdapter adapter = new FavoriteListAdapter(filteredList, this);
      rvFavoriteList.setAdapter(adapter);

      if (filteredList.size() > 0) {
        tvNoDataFound.setVisibility(View.GONE);
        rvFavoriteList.setVisibility(View.VISIBLE);
      } else {
        tvNoDataFound.setVisibility(View.VISIBLE);
        rvFavoriteList.setVisibility(View.GONE);
      }
    } else {
      tvNoDataFound.setVisibility(View.VISIBLE);
      rvFavoriteList.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ((LandingActivity) mContext).showBlackToolbar();
    setViewAccordingToTheme();
    // Both requests run on every resume, including a return from a detail page.
    presenter.retrieveFavs();
    presenter.callGetDataApi();
  }

  private void setViewAccordingToTheme() {
    if (AppUtils.isPLASelected(mContext)) {
      ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
      tvCategory.setBackgroundResource(R.drawable.shape_blue_button_rounded_12dp);
    } else {
      ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
      tvCategory.setBackgroundResource(R.drawable.shape_red_button_rounded_12dp);
    }
  }


  @Override
  public void setListeners() {
    tvCategory.setOnClickListener(this);
    // The listener goes on a view found in the activity, so taps on the activity's favourites item
    // reach onClick here and close an open dropdown.
    mActivity.findViewById(R.id.layoutFavorite).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.tvCategory: {
        // tvCategory acts as a toggle for the dropdown's visibility.
        if (rvCategoryList.getVisibility() == View.VISIBLE) {
          rvCategoryList.setVisibility(View.GONE);
        } else {
          rvCategoryList.setVisibility(View.VISIBLE);
        }
        break;
      }

      case R.id.layoutFavorite: {
        // favourites item in the activity closes the open dropdown

        if (rvCategoryList.getVisibility() == View.VISIBLE) {
          rvCategoryList.setVisibility(View.GONE);
        }
        break;
      }
    }
  }

  @Override
  public String getFragmentTitle() {
    return null;
  }

  @Override
  public void onItemClick(View view, GetFavouriteBaseClass selectedItem, int position) {


    switch (view.getId()) {
      case R.id.constraintMain: {
        // Products rows open the product listing straight away with the favourite's product
        // fields. Other rows let the presenter choose the detail page, and it calls back into one
        // navigateTo method.
        if (selectedItem.getCategory().equals(getString(R.string.products))) {
          ((LandingActivity) mContext).navigateToFragment(
              new ViewAllProductsFragment(selectedItem.getTitle(), selectedItem.getProductUrl(),
                  selectedItem.getProductId(), selectedItem.getProductDefaultModel(),
                  selectedItem.getProductDefaultVarient()), true, "View All Products");
        } else
          presenter.navigateToRelatedDetailPage(selectedItem);
        break;
      }
      case R.id.ivFavourite: {

        // A quick repeat tap returns here before any action runs; the same guard sits before map
        // and share.
        if (preventMultipleClick()) {
          return;
        }
        onFavouriteBtnClick(selectedItem);

        break;
      }
      case R.id.ivMap: {
        if (preventMultipleClick()) {
          return;
        }

        // The map redirect needs the LandingActivity; in any other host this tap does nothing
        // after the guard.
        if (mContext instanceof LandingActivity) {
          Bundle bundle = new Bundle();
          bundle.putString("favorites", selectedItem.getTitle());
          AppUtils.trackClickedItemsWithParam("see_on_map", bundle,
              mContext);
          AppUtils.redirectToMap(((LandingActivity) mContext), selectedItem.getId(),
              selectedItem.getTitle());
        }
        break;
      }
      case R.id.ivShare:

      {
        if (preventMultipleClick()) {
          return;
        }
        AppUtils.trackClickedItemsToShare(selectedItem.getTitle(), mContext);
        // Products share the store name and product URL, while other favourites share their
        // description and image path.
        if (selectedItem.getCategory().equals(getString(R.string.products))) {
          AppUtils.shareMessageToOtherApps(mContext, selectedItem.getTitle(),
              selectedItem.getProductStoreName(), selectedItem.getProductUrl(), "");
        } else {
          AppUtils.shareMessageToOtherApps(mContext, selectedItem.getTitle(),
              selectedItem.getDescription(), selectedItem.getImagePath(), "");
        }
        break;
      }
    }
  }

  private void onFavouriteBtnClick(GetFavouriteBaseClass selectedItem) {

      // The list reloads only from the dialog's OK callback.
      AppUtils.addOrRemoveFavouriteWithDialogCheck(getContext(), selectedItem,
              new OnFavouriteDialogCallback() {
                  @Override
                  public void onOkButtonClick() {
                      presenter.retrieveFavs();
                  }
              });
  }

  @Override
  public void navigateToShopDetailActivity(List<GetShopResponse> shopResponse,
      GetFavouriteBaseClass selectedItem) {

    // The list parameter is not used; the shop is found by id in the cached shop list. Nothing
    // happens when the cache is empty or has no matching id.
    List<GetShopResponse> getShopResponse =
        ZALBELIACore.getInstance().getDataHandler().getShopResponse();

    if (getShopResponse != null && getShopResponse.size() > 0) {
      for (GetShopResponse shopResponses : getShopResponse) {

        if (shopResponses.getId() == selectedItem.getId()) {
          AppUtils.trackClickedItemsToView(String.valueOf(shopResponses.getId()),
              shopResponses.getLocalisedName(mContext), "shop", mContext);

          ((LandingActivity) mContext).navigateToFragment(
              ShopsDetailFragment.newInstance(shopResponses, false), true,
              "Shops Fragment Detail");
        }

      }
    }
  }

  @Override
  public void navigateToDineDetailActivity(List<GetShopResponse> shopResponse,
      GetFavouriteBaseClass selectedItem) {
    // Same id lookup in the cached shop list as for shops, but it opens the dine detail page and
    // tracks the view as dine.
    List<GetShopResponse> getShopResponse =
        ZALBELIACore.getInstance().getDataHandler().getShopResponse();

    if (getShopResponse != null && getShopResponse.size() > 0) {

      for (GetShopResponse shopResponses : getShopResponse) {

        if (shopResponses.getId() == selectedItem.getId()) {
          AppUtils.trackClickedItemsToView(String.valueOf(shopResponses.getId()),
              shopResponses.getLocalisedName(mContext), "dine", mContext);

          ((LandingActivity) mContext).navigateToFragment(
              DineDetailFragment.newInstance(shopResponses, false), true,
              "Dine detail fragment");

        }

      }
    }
  }

  @Override
  public void navigateToTrendsDetailActivity(List<GetTrendsListResponse> getTrendsListResponses,
      GetFavouriteBaseClass selectedItem) {
    // Trends are found by id in the cached trends list and tracked with their localized name.
    List<GetTrendsListResponse> getTrendsListResponses1 =
        ZALBELIACore.getInstance().getDataHandler().getTrendsListResponse();

    if (getTrendsListResponses1 != null && getTrendsListResponses1.size() > 0) {

      for (GetTrendsListResponse trendsListResponse : getTrendsListResponses1) {
        if (trendsListResponse.getId() == selectedItem.getId()) {
          AppUtils.trackClickedItemsToView(String.valueOf(trendsListResponse.getId()),
              trendsListResponse.getLocalisedName(mContext), "trends", mContext);

          ((LandingActivity) mContext).navigateToFragment(
              TrendsDetailFragment.newInstance(trendsListResponse), true,
              "Trends Fragment Detail");
        }
      }
    }
  }

  @Override
  public void navigateToEventsDetailActivity(List<GetEventListResponse> eventsResponse,
      GetFavouriteBaseClass selectedItem) {

    // Events are found by id in the cached events list; tracking uses getName instead of a
    // localized name.
    List<GetEventListResponse> eventsResponseList =
        ZALBELIACore.getInstance().getDataHandler().getEventsResponse();

    if (eventsResponseList != null && eventsResponseList.size() > 0) {
      for (GetEventListResponse eventsResponses : eventsResponseList) {

        if (eventsResponses.getId() == selectedItem.getId()) {
          AppUtils.trackClickedItemsToView(String.valueOf(eventsResponses.getId()),
              eventsResponses.getName(), "events", mContext);

          ((LandingActivity) mContext).navigateToFragment(
              EventsDetailFragment.newInstance(eventsResponses), true,
              "Events Fragment Detail");

        }

      }
    }
  }


  @Override
  public void navigateToOffersDetailActivity(List<GetOffersListResponse> offersListResponse,
      GetFavouriteBaseClass selectedItem) {

    // Offers are found by id in the cached offers list; nothing opens if there is no match.
    List<GetOffersListResponse> getOffersListResponses =
        ZALBELIACore.getInstance().getDataHandler().getOffersListResponse();

    if (getOffersListResponses != null && getOffersListResponses.size() > 0) {

      for (GetOffersListResponse offersListResponses : getOffersListResponses) {

        if (offersListResponses.getId() == selectedItem.getId()) {
          AppUtils.trackClickedItemsToView(String.valueOf(offersListResponses.getId()),
              offersListResponses.getLocalisedName(mContext), "offers", mContext);

          ((LandingActivity) mContext).navigateToFragment(
              OffersDetailFragment.newInstance(offersListResponses), true,
              "Offers Fragment Detail");

        }

      }
    }
  }


  @Override
  public void onFavRetrieval(List<GetFavouriteBaseClass> favouriteList) {
    listOfFavs = favouriteList;

    // The header text holds the filter state: the default label means no filter, and any other
    // text is the category to match. Example: after picking Fashion, a reload shows only
    // favourites whose category contains Fashion.
    if (tvCategory.getText().toString().equals(getString(R.string.category))) {
      setFavoriteAdapter(listOfFavs);
    } else {
      filterListByFavCategory(tvCategory.getText().toString());
    }

    // The dropdown is rebuilt from the caches each time, so categories loaded by callGetDataApi
    // appear after the next retrieval.
    setCategoryAdapter();
  }

  @Override
  public void onError(String msg) {

  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is null if initView never ran.
    if (presenter != null) {
      presenter.onDetach();
    }
  }

  @Override
  public void onRefresh() {
    presenter.retrieveFavs();
    presenter.callGetDataApi();
    // The spinner is cleared right after the requests start, not when they finish.
    pullToRefresh.setRefreshing(false);
  }
}
