/*
 * Lists restaurants sorted by display name, with a letter fast scroller, and lets the user narrow
 * them by a food-related category picked from a drop-down list. The presenter fetches shops and
 * categories. setDineResponse keeps the full result in getShopListMain, and
 * setDineCategoryResponse builds the drop-down. Both the full list and a category filter pass
 * through setShopList, which sorts, keeps only entries of type "Restaurant", fills or updates the
 * list adapter and rebuilds the scroller letters. Picking the "select category" entry fetches the
 * shops again instead of filtering locally.
 */
package com.zalbelia.dev.fragment.dine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fastscroller.AlphabetItem;
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFilterListingListener;
import com.zalbelia.dev.utils.AppUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DineFragment extends BaseFragment implements OnFilterListingListener,
        ItemClickCallback<GetShopResponse>, DineMvpView {

    /**
     * Reservation banner; whether it shows depends on which mall is selected.
     */
    private RelativeLayout relativeHolidayReserve;

    private RecyclerView rvDineList;
    private DineListAdapter dineListAdapter;

    private RecyclerView rvCategoryList;


    private AppCompatTextView tvNoDataFound;
    private AppCompatTextView tvCategory;

    private RecyclerViewFastScroller rvFastScroller;
    private DinePresenter<DineMvpView> presenter;

    /**
     * Last full shop list from the server. Category filters always start from this list, not from
     * the rows on screen. setShopList sorts it in place, because it receives this same object.
     */
    private List<GetShopResponse> getShopListMain = new ArrayList<>();

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
        if (getActivity() != null) {
            ((LandingActivity) getActivity()).showBlackToolbar();
        }
        // These views are found through the activity, not through the fragment's own view.
        tvCategory = mActivity.findViewById(R.id.tvCategory);
        tvNoDataFound = mActivity.findViewById(R.id.tvNoDataFound);

        rvCategoryList = mActivity.findViewById(R.id.rvCategoryList);
        rvDineList = mActivity.findViewById(R.id.rvDineList);

        rvFastScroller = mActivity.findViewById(R.id.rvFastScroller);

        relativeHolidayReserve = view.findViewById(R.id.relativeHolidayReserve);

        // Picks the reservation flag that belongs to the currently selected mall.
        boolean isReservationButtonEnable = AppUtils.isPLASelected(mContext) ?
                AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;

        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, isReservationButtonEnable);

        rvFastScroller.setListingType(getString(R.string.dine));

        // The presenter is attached before either request starts, so responses have a view to
        // deliver to.
        presenter = new DinePresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);

        // Both requests are started together; their responses arrive independently via
        // setDineResponse and setDineCategoryResponse. A view kept from the back stack still shows
        // them, with the category chosen, so they are not set again.
        if (dineListAdapter == null) presenter.callShopsApi();
        if (rvCategoryList.getAdapter() == null) presenter.callShopsCategoryApi();

        //Analytics
        AppUtils.trackCurrentScreen(mActivity, "Dine");
        ((LandingActivity) mContext).scrollEvent(rvDineList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept in a shared static field, so it is set again each time this screen comes back to
        // the front.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Dine";

        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_dines);

        // Rebinds every row on return, so rows redraw with their current data, such as favourite
        // state.
        if (dineListAdapter != null) dineListAdapter.notifyDataSetChanged();
    }

    /**
     * An empty or null list hides the rows and the scroller and shows the no-data label. The
     * adapter and its sticky-header decoration are made only once; later calls just swap the data,
     * so the decoration is never added twice.
     */
    private void setDineAdapter(ArrayList<GetShopResponse> getShopList) {
        if (getShopList != null && getShopList.size() > 0) {
            tvNoDataFound.setVisibility(View.GONE);
            rvFastScroller.setVisibility(View.VISIBLE);
            rvDineList.setVisibility(View.VISIBLE);

            if (dineListAdapter == null) {
                dineListAdapter = new DineListAdapter(mContext, getShopList, this, this);
                StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(dineListAdapter);
                rvDineList.addItemDecoration(decoration);
                rvDineList.setAdapter(dineListAdapter);
            } else {
                dineListAdapter.updateDineList(getShopList);
            }
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvDineList.setVisibility(View.GONE);
            rvFastScroller.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built for each category response, and it starts hidden until the category
     * label is tapped. Tapping an entry closes the drop-down. The "select category" entry resets
     * the label and fetches all shops again, while any other entry sets the label and filters
     * locally.
     */
    private void setCategoryAdapter(ArrayList<GetShopCategoryResponse> categoryList) {
        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(categoryList,
                (view, response, position) -> {

                    rvCategoryList.setVisibility(View.GONE);
                    if (getString(R.string.select_category).equals(response.getName())) {
                        presenter.callShopsApi();
                        tvCategory.setText(getString(R.string.category));
                    } else {
                        // Unlike the drop-down rows, this label has no fallback to the other
                        // language.
                        tvCategory.setText(AppUtils.isEnglishLanguage(mContext) ?
                                response.getName() : response.getNameEs());

                        //Filter List
                        filterListByCategory(response);
                    }
                });
        rvCategoryList.setAdapter(categoryListAdapter);
        rvCategoryList.setVisibility(View.GONE);
    }

    /**
     * Keeps shops from the full list that have a tenant category whose id matches the chosen one.
     * For example, choosing id 7 keeps a shop with tenant categories [3, 7] and drops one with
     * [3]; shops with no tenant categories are dropped. The result then goes through setShopList,
     * so it is also sorted and limited to restaurants.
     */
    private void filterListByCategory(GetShopCategoryResponse category) {
        int filterId = category.getId();

        ArrayList<GetShopResponse> shopList = new ArrayList<>();
        for (GetShopResponse getShopResponse : getShopListMain) {
            List<GetShopResponse.TenantCategory> categoryList = getShopResponse.getTenantCategories();
            if (categoryList != null && categoryList.size() > 0) {
                for (GetShopResponse.TenantCategory tenantCategory : categoryList) {
                    if (tenantCategory.getId() == filterId) {
                        shopList.add(getShopResponse);
                    }
                }
            }
        }

        setShopList(shopList);
    }

    @Override
    public void setListeners() {
        // All three taps are handled by onClick below.
        tvCategory.setOnClickListener(this);
        relativeHolidayReserve.setOnClickListener(this);
        // A tap on the screen's root layout closes an open category drop-down.
        mActivity.findViewById(R.id.layoutDine).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;
            case R.id.tvCategory:
                // Tapping the category label opens or closes the drop-down.
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                } else {
                    rvCategoryList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layoutDine:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSetFilteredAlphabets(List<GetShopResponse> entryList) {
        filterAlphabetList(entryList);
    }

    /**
     * Builds one AlphabetItem for each distinct upper-cased first letter, pointing at the first
     * index where that letter appears; blank names are skipped. Because the list comes in sorted
     * by name, [alpha, Basil, Bravo] gives A at 0 and B at 1.
     */
    private void filterAlphabetList(List<GetShopResponse> shoplist) {
        if (shoplist != null && shoplist.size() > 0) {
            List<AlphabetItem> mAlphabetItems = new ArrayList<>();
            List<String> strAlphabets = new ArrayList<>();
            for (int i = 0; i < shoplist.size(); i++) {
                String name = shoplist.get(i).getName();
                name = name.toUpperCase();
                if (name.trim().isEmpty())
                    continue;
                String word = name.substring(0, 1);

                if (!strAlphabets.contains(word)) {
                    strAlphabets.add(word);
                    mAlphabetItems.add(new AlphabetItem(i, word, false));
                }
            }

            // The list is ordered by localized name but the letters come from getName, so the
            // letters are sorted again for the scroller. The first letter starts out active.
            Collections.sort(mAlphabetItems, (s1, s2) -> s1.word.compareToIgnoreCase(s2.word));
            mAlphabetItems.get(0).isActive = true;
            rvFastScroller.setRecyclerView(rvDineList);
            rvFastScroller.setUpAlphabet(mAlphabetItems);
        }
    }

    @Override
    public void onItemClick(View view, GetShopResponse response, int position) {
        // Branches on which view in the row was tapped; any other view, including the row itself,
        // falls through to default.
        switch (view.getId()) {
            case R.id.ivFavourite:
                // Favouriting needs the logged-in flag in shared preferences; without it a login
                // prompt is shown.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle params = new Bundle();
                    params.putString("dine", response.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", params, mContext);
                    setFavouriteBaseClass(response, position);
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;

            case R.id.ivMap:
                if (getActivity() != null && getActivity() instanceof LandingActivity) {
                    Bundle params = new Bundle();
                    params.putString("dine", response.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", params, mContext);

                    AppUtils.redirectToMap((LandingActivity) getActivity(), response.getId(), response.getName());
                }
                break;

            case R.id.ivShare:
                // Stops here when the base-class repeat-tap check returns true.
                if (preventMultipleClick()) return;

                AppUtils.trackClickedItemsToShare(response.getName(), mContext);
                // Shares the localized name and description, the first storefront image URL (or an
                // empty string when there is none), and the phone number.
                AppUtils.shareMessageToOtherApps(mContext, AppUtils.isEnglishLanguage(mContext) ? response.getName() : response.getNameEs(), AppUtils.isEnglishLanguage(mContext) ? response.getDescription() : response.getDescriptionEs(), response.getStorefront() != null && response.getStorefront().size() > 0 ? response.getStorefront().get(0).getUrl() : "", response.getPhoneNumber());
                break;

            default:
                // While the drop-down is open, a row tap only closes it.
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                } else {
                    AppUtils.trackClickedItemsToView(String.valueOf(response.getId()), response.getLocalisedName(mContext), "dine", mContext);

                    ((LandingActivity) mContext).navigateToFragment(DineDetailFragment
                            .newInstance(response, false), true, "Dine detail fragment");
                }
                break;
        }
    }

    /**
     * Builds a favourite record of type "type_dine". Title and description use the app language,
     * fall back to the other language, and are empty strings when both are null. The mall id is
     * set only when mall details exist, and the image only when the first storefront has a URL.
     */
    private void setFavouriteBaseClass(GetShopResponse shopResponse, int position) {
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        getFavouriteBaseClass.setId(shopResponse.getId());
        if (shopResponse.getMallDetails() != null) {
            getFavouriteBaseClass.setMallId(shopResponse.getMallDetails().getId());
        }
        getFavouriteBaseClass.setCategory("Dine");

        String title = "";
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(shopResponse.getName())) {
                title = shopResponse.getName();
            } else if (!AppUtils.isValueNull(shopResponse.getNameEs())) {
                title = shopResponse.getNameEs();
            }
        } else {
            if (!AppUtils.isValueNull(shopResponse.getNameEs())) {
                title = shopResponse.getNameEs();
            } else if (!AppUtils.isValueNull(shopResponse.getName())) {
                title = shopResponse.getName();
            }
        }
        getFavouriteBaseClass.setTitle(title);

        getFavouriteBaseClass.setType("type_dine");

        String description = "";
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(shopResponse.getDescription())) {
                description = shopResponse.getDescription();
            } else if (!AppUtils.isValueNull(shopResponse.getDescriptionEs())) {
                description = shopResponse.getDescriptionEs();
            }
        } else {
            if (!AppUtils.isValueNull(shopResponse.getDescriptionEs())) {
                description = shopResponse.getDescriptionEs();
            } else if (!AppUtils.isValueNull(shopResponse.getDescription())) {
                description = shopResponse.getDescription();
            }
        }
        getFavouriteBaseClass.setDescription(description);

        if (shopResponse.getStorefront() != null && shopResponse.getStorefront().size() > 0 && shopResponse.getStorefront().get(0).getUrl() != null) {
            getFavouriteBaseClass.setImagePath(shopResponse.getStorefront().get(0).getUrl());
        }
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass,
                () -> {
                    // The callback redraws only the tapped row, so its favourite icon shows the
                    // change.
                    if (dineListAdapter != null) dineListAdapter.notifyItemChanged(position);
                });
    }

    @Override
    public void setDineResponse(List<GetShopResponse> getShopList) {
        // The full list is kept first so that later category filters can start from it.
        getShopListMain = getShopList;

        setShopList(getShopList);
    }

    /**
     * Sorting comes before the type filter, so the adapter and the letter indexes share one order.
     */
    private void setShopList(List<GetShopResponse> shopList) {
        //Sort List
        Collections.sort(shopList, (shop1, shop2) ->
                shop1.getLocalisedName(mContext).compareToIgnoreCase(shop2.getLocalisedName(mContext)));

        ArrayList<GetShopResponse> shopList1 = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            String type = shopList.get(i).getType();
            // Keeps only entries typed "Restaurant", ignoring case; for example, types
            // [Restaurant, Retail, null] keep only the first.
            if (!AppUtils.isValueNull(type) && type.equalsIgnoreCase("Restaurant")) {
                shopList1.add(shopList.get(i));
            }
        }

        setDineAdapter(shopList1);
        // Letter indexes are taken from shopList1, the same list given to the adapter, so they
        // match adapter positions.
        filterAlphabetList(shopList1);
    }

    @Override
    public void setDineCategoryResponse(List<GetShopCategoryResponse> categoryList) {
        // Keeps a category only if its default name is non-empty and contains "restaurant" or
        // "food", ignoring case; for example, "Fast Food" and "Restaurants" stay and "Shoes" is
        // dropped. It must also have a localized name after the fallback.
        ArrayList<GetShopCategoryResponse> categoryList1 = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            GetShopCategoryResponse shopCategoryResponse = categoryList.get(i);
            if (!TextUtils.isEmpty(shopCategoryResponse.getName()) && (shopCategoryResponse.getName().toLowerCase().contains("Restaurant".toLowerCase()) ||
                    shopCategoryResponse.getName().toLowerCase().contains("food".toLowerCase()))) {
                String localizedName = "";
                if (AppUtils.isEnglishLanguage(mContext)) {
                    localizedName = shopCategoryResponse.getName();
                    if (AppUtils.isValueNull(localizedName)) {
                        localizedName = shopCategoryResponse.getNameEs();
                    }
                } else {
                    localizedName = shopCategoryResponse.getNameEs();
                    if (AppUtils.isValueNull(localizedName)) {
                        localizedName = shopCategoryResponse.getName();
                    }
                }

                if (!AppUtils.isValueNull(localizedName)) {
                    categoryList1.add(shopCategoryResponse);
                }
            }
        }

        // The comparison is case-sensitive. In English it uses the default name, which the filter
        // above ensures is non-empty.
        Collections.sort(categoryList1, (category1, category2) -> {
            if (AppUtils.isEnglishLanguage(mContext)) {
                return category1.getName().compareTo(category2.getName());
            } else {
                // Categories without a Spanish name fall back to the default name
                String name1 = AppUtils.isValueNull(category1.getNameEs()) ? category1.getName() : category1.getNameEs();
                String name2 = AppUtils.isValueNull(category2.getNameEs()) ? category2.getName() : category2.getNameEs();
                return name1.compareTo(name2);
            }
        });

        setCategoryAdapter(categoryList1);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dine;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public String getFragmentTitle() {
        return null;
    }
}
