/*
 * Shows the shop listing for the selected mall, with a category dropdown above it, an alphabet
 * fast-scroller beside it, and favourite, map, share and detail actions on each row. initView
 * attaches a ShopsPresenter and asks it for shops and categories, and the presenter answers
 * through setShopResponse and setShopCategoryResponse. Every shop list, whether full or filtered
 * by category, passes through setShopList, which sorts it, drops restaurants, and feeds both the
 * adapter and the fast-scroller index. getShopListMain keeps the full list so that each category
 * choice filters from it, while the dropdown's "select category" entry asks the presenter for the
 * full list again.
 */
package com.zalbelia.dev.fragment.shop;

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
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fastscroller.AlphabetItem;
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;
import com.zalbelia.dev.fragment.dine.CategoryListAdapter;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFilterListingListener;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopsFragment extends BaseFragment implements ItemClickCallback<GetShopResponse>, OnFilterListingListener, ShopsMvpView {

    private AppCompatTextView tvCategory, tvNoDataFound;
    private RecyclerView rvCategoryList, rvShopList;
    private RecyclerViewFastScroller rvFastScroller;
    private RelativeLayout relativeHolidayReserve;
    /**
     * Created by the first non-empty shop list. While it exists, initView skips the shop request,
     * and later lists reach the adapter through updateShopList.
     */
    private ShopListAdapter shopListAdapter;
    /**
     * Full shop list last delivered by the presenter. Category filtering always starts from it, so
     * picking a second category does not narrow the first one's result. setShopList sorts this
     * same list in place.
     */
    private List<GetShopResponse> getShopListMain = new ArrayList<>();
    private ShopsPresenter<ShopsMvpView> presenter;

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((LandingActivity) mContext).showBlackToolbar();
        // These views are looked up through the hosting activity rather than the view passed in;
        // only relativeHolidayReserve is found in the fragment's own view.
        tvCategory = mActivity.findViewById(R.id.tvCategory);
        tvNoDataFound = mActivity.findViewById(R.id.tvNoDataFound);
        rvCategoryList = mActivity.findViewById(R.id.rvCategoryList);
        rvShopList = mActivity.findViewById(R.id.rvShopList);
        rvFastScroller = mActivity.findViewById(R.id.rvFastScroller);

        relativeHolidayReserve = view.findViewById(R.id.relativeHolidayReserve);
        // The reserve button's visibility comes from a different AppConstant flag depending on
        // AppUtils.isPLASelected.
        boolean visibility = AppUtils.isPLASelected(mContext) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;
        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, visibility);

        rvFastScroller.setListingType(getString(R.string.shop));
        // The presenter must be attached before either request, since it reports back through
        // getMvpView().
        presenter = new ShopsPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        // Both calls may answer at once from cached data, so setShopResponse and
        // setShopCategoryResponse can run inside initView itself. A view kept from the back stack
        // still shows them, with the category chosen, so they are not set again.
        if (shopListAdapter == null) {
            presenter.callShopsApi();
        }
        if (rvCategoryList.getAdapter() == null) {
            presenter.callShopsCategoryApi();
        }
        AppUtils.trackCurrentScreen(mActivity, "Shop");
        ((LandingActivity) mContext).scrollEvent(rvShopList);
    }

    /**
     * Gives the dropdown an adapter only for a non-empty list. An empty or null list leaves the
     * adapter null, so the next initView asks for categories again. Selecting any entry closes the
     * dropdown.
     */
    private void setCategoryAdapter(List<GetShopCategoryResponse> shopCategoryResponse) {
        if (shopCategoryResponse != null && shopCategoryResponse.size() > 0) {
            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(shopCategoryResponse, (view, response, position) -> {
                rvCategoryList.setVisibility(View.GONE);
                // The entry whose name matches the select_category string clears the filter: it
                // asks the presenter for the full list, which comes from the cache when one
                // exists, and resets the button label.
                if (getString(R.string.select_category).equals(response.getName())) {
                    presenter.callShopsApi();
                    tvCategory.setText(getString(R.string.category));
                } else {
                    // Any other entry labels the button in the current language and filters the
                    // stored full list by that category's id.
                    tvCategory.setText(AppUtils.isEnglishLanguage(mContext) ? response.getName() : response.getNameEs());
                    filterListByCategory(response);
                }
            });

            rvCategoryList.setAdapter(categoryListAdapter);
            // The dropdown starts hidden. tvCategory toggles it, and taps on the layout or on a
            // row close it.
            rvCategoryList.setVisibility(View.GONE);
        }
    }

    /**
     * For a non-empty list, shows the list and the fast-scroller. For a null or empty list, shows
     * only the no-data text.
     */
    private void setShopsAdapter(List<GetShopResponse> shopResponses) {
        if (shopResponses != null && shopResponses.size() > 0) {
            tvNoDataFound.setVisibility(View.GONE);
            rvShopList.setVisibility(View.VISIBLE);
            rvFastScroller.setVisibility(View.VISIBLE);
            // The adapter and its sticky header decoration are made only once, so the decoration
            // is never added to rvShopList twice. Later lists replace the adapter's data instead.
            if (shopListAdapter == null) {
                shopListAdapter = new ShopListAdapter(mContext, shopResponses, this, this);
                StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(shopListAdapter);
                rvShopList.addItemDecoration(headersDecoration);
                rvShopList.setAdapter(shopListAdapter);
            } else {
                shopListAdapter.updateShopList(shopResponses);
            }
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvShopList.setVisibility(View.GONE);
            rvFastScroller.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSetFilteredAlphabets(List<GetShopResponse> shopResponses) {
        filterAlphabetList(shopResponses);
    }

    // Builds the fast-scroller index from the first letter of each shop name
    private void filterAlphabetList(List<GetShopResponse> shopResponses) {
        if (shopResponses != null && shopResponses.size() > 0) {
            List<AlphabetItem> mAlphabetItems = new ArrayList<>();
            List<String> strAlphabets = new ArrayList<>();
            // Each letter's item holds the index i of the first shop that starts with it, so the
            // scroller jumps to that row. For example, names "apple", "Avon", "Boots" give A at 0
            // and B at 2. Names that are blank after trimming get no letter.
            for (int i = 0; i < shopResponses.size(); i++) {
                String name = shopResponses.get(i).getName().toUpperCase();
                if (!name.trim().isEmpty()) {
                    String word = name.substring(0, 1);
                    if (!strAlphabets.contains(word)) {
                        strAlphabets.add(word);
                        AlphabetItem mAlphabetItem = new AlphabetItem(i, word, false);
                        mAlphabetItems.add(mAlphabetItem);
                    }
                }
            }
            // Letters are put in alphabetical order, and the first one starts out active.
            Collections.sort(mAlphabetItems, (item, item2) -> item.word.compareToIgnoreCase(item2.word));
            mAlphabetItems.get(0).isActive = true;
            rvFastScroller.setRecyclerView(rvShopList);
            rvFastScroller.setUpAlphabet(mAlphabetItems);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_shops;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the one the mall reserve button is pressed from.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Shop";
        setViewAccordingToTheme();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_shops);
        // Redraws every existing row each time the screen resumes.
        if (shopListAdapter != null) {
            shopListAdapter.notifyDataSetChanged();
        }
    }

    private void setViewAccordingToTheme() {
        // The category button is blue when AppUtils.isPLASelected is true and red otherwise. The
        // colour is reapplied on every resume.
        if (AppUtils.isPLASelected(mContext)) {
            tvCategory.setBackground(getResources().getDrawable(R.drawable.shape_blue_button_rounded_12dp));
        } else {
            tvCategory.setBackground(getResources().getDrawable(R.drawable.shape_red_button_rounded_12dp));
        }
    }

    @Override
    public void setListeners() {
        // The fragment itself handles all three clicks in onClick.
        tvCategory.setOnClickListener(this);
        relativeHolidayReserve.setOnClickListener(this);
        mActivity.findViewById(R.id.layoutShops).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCategory:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                } else {
                    rvCategoryList.setVisibility(View.VISIBLE);
                }
                break;

            // Opens the holiday reservation screen on the back stack and clears the bottom-menu
            // selection.
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;

            // A tap on the layout background only closes an open dropdown.
            case R.id.layoutShops:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, GetShopResponse selectedItem, int position) {
        switch (view.getId()) {
            case R.id.ivFavourite:
                // Favourites need the "is_user_login" flag in shared preferences. Without it, a
                // login prompt is shown instead.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop", selectedItem.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    setFavouriteBaseClass(selectedItem, position);
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;

            case R.id.ivMap:
                // When preventMultipleClick returns true, this tap is dropped before anything is
                // tracked or opened.
                if (preventMultipleClick()) return;
                // The map opens only when the host is a LandingActivity, which redirectToMap takes
                // as its argument.
                if (mContext instanceof LandingActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop", selectedItem.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) mContext, selectedItem.getId(), selectedItem.getName());
                }
                break;

            case R.id.ivShare:
                if (preventMultipleClick()) return;

                AppUtils.trackClickedItemsToShare(selectedItem.getName(), mContext);
                // The shared name and description follow the app language. The image is the first
                // storefront image's URL, or an empty string when there is none.
                AppUtils.shareMessageToOtherApps(mContext, AppUtils.isEnglishLanguage(mContext) ? selectedItem.getName() : selectedItem.getNameEs(), AppUtils.isEnglishLanguage(mContext) ? selectedItem.getDescription() : selectedItem.getDescriptionEs(), selectedItem.getStorefront() != null && selectedItem.getStorefront().size() > 0 ? ((Image) selectedItem.getStorefront().get(0)).getUrl() : "", selectedItem.getPhoneNumber());
                break;

            default:
                // While the dropdown is open, a row tap only closes it; the next tap opens the
                // shop's detail screen.
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                } else {
                    AppUtils.trackClickedItemsToView(String.valueOf(selectedItem.getId()), selectedItem.getLocalisedName(mContext), "shop", mContext);
                    ((LandingActivity) mContext).navigateToFragment(ShopsDetailFragment.newInstance(selectedItem, false), true, "Shops Fragment Detail");
                }
                break;
        }
    }

    /**
     * Builds the favourite record for a shop and hands it to AppUtils to add or remove. When that
     * finishes, only the tapped row is redrawn.
     */
    private void setFavouriteBaseClass(GetShopResponse selectedItem, int position) {
        GetFavouriteBaseClass favouriteBaseClass = new GetFavouriteBaseClass();
        favouriteBaseClass.setId(selectedItem.getId());

        if (selectedItem.getMallDetails() != null) {
            favouriteBaseClass.setMallId(selectedItem.getMallDetails().getId());
        }

        favouriteBaseClass.setCategory("Shop");
        String str = "";
        // The title, and the description below, prefer the current language's field and fall back
        // to the other one (getName or getNameEs). Each is left as an empty string when both
        // fields are missing.
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(selectedItem.getName())) {
                str = selectedItem.getName();
            } else if (!AppUtils.isValueNull(selectedItem.getNameEs())) {
                str = selectedItem.getNameEs();
            }
        } else {
            if (!AppUtils.isValueNull(selectedItem.getNameEs())) {
                str = selectedItem.getNameEs();
            } else if (!AppUtils.isValueNull(selectedItem.getName())) {
                str = selectedItem.getName();
            }
        }
        favouriteBaseClass.setTitle(str);
        favouriteBaseClass.setType("type_shop");
        String desc = "";
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(selectedItem.getDescription())) {
                desc = selectedItem.getDescription();
            } else if (!AppUtils.isValueNull(selectedItem.getDescriptionEs())) {
                desc = selectedItem.getDescriptionEs();
            }
        } else {
            if (!AppUtils.isValueNull(selectedItem.getDescriptionEs())) {
                desc = selectedItem.getDescriptionEs();
            } else if (!AppUtils.isValueNull(selectedItem.getDescription())) {
                desc = selectedItem.getDescription();
            }
        }
        favouriteBaseClass.setDescription(desc);

        // The image path is set only when the first storefront image has a URL.
        if (selectedItem.getStorefront() != null && selectedItem.getStorefront().size() > 0 && ((Image) selectedItem.getStorefront().get(0)).getUrl() != null) {
            favouriteBaseClass.setImagePath(((Image) selectedItem.getStorefront().get(0)).getUrl());
        }

        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, favouriteBaseClass, () -> {
            if (shopListAdapter != null) {
                shopListAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Keeps each shop in the full list that has a tenant category with the chosen id; shops
     * without categories are left out. The result goes through setShopList, so it is sorted and
     * restaurants are removed again.
     */
    private void filterListByCategory(GetShopCategoryResponse selectedResponse) {
        int categoryId = selectedResponse.getId();
        ArrayList<GetShopResponse> shopList = new ArrayList<>();
        for (GetShopResponse response : getShopListMain) {
            List<GetShopResponse.TenantCategory> tenantCategories = response.getTenantCategories();
            if (tenantCategories != null && tenantCategories.size() > 0) {
                for (GetShopResponse.TenantCategory tenantCategory : tenantCategories) {
                    if (tenantCategory.getId() == categoryId) {
                        shopList.add(response);
                    }
                }
            }
        }
        setShopList(shopList);
    }

    @Override
    public void onError(String message) {
        // The presenter's callback can arrive after the fragment has been detached; in that case
        // no alert is shown.
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", message, getString(R.string.ok_btn), null);
    }

    @Override
    public void setShopResponse(List<GetShopResponse> shopResponses) {
        // Kept as the full list for later category filtering.
        getShopListMain = shopResponses;
        setShopList(shopResponses);
    }

    // Sorts by localised name and leaves out restaurants
    private void setShopList(List<GetShopResponse> shopResponses) {
        // Sorts the given list in place by localised name, ignoring case.
        Collections.sort(shopResponses, (shopResponse, t1) -> shopResponse.getLocalisedName(mContext).compareToIgnoreCase(t1.getLocalisedName(mContext)));

        List<GetShopResponse> shopList = new ArrayList<>();
        for (int i = 0; i < shopResponses.size(); i++) {
            // A shop with no type is kept. Any other type is kept unless it equals "Restaurant" in
            // any case. For example, types null, "Retail" and "restaurant" keep only the first two
            // shops.
            String type = shopResponses.get(i).getType();
            if (AppUtils.isValueNull(type)) {
                shopList.add(shopResponses.get(i));
            } else {
                if (!type.equalsIgnoreCase("Restaurant")) {
                    shopList.add(shopResponses.get(i));
                }
            }
        }
        // The adapter and the fast-scroller index are built from the same filtered list, so index
        // positions match the rows.
        setShopsAdapter(shopList);
        filterAlphabetList(shopList);
    }

    @Override
    public void setShopCategoryResponse(List<GetShopCategoryResponse> shopCategoryResponses) {
        List<GetShopCategoryResponse> categoryList = new ArrayList<>();
        for (int i = 0; i < shopCategoryResponses.size(); i++) {
            GetShopCategoryResponse response = shopCategoryResponses.get(i);
            // Restaurant and food categories belong to the dine listing
            if (!TextUtils.isEmpty(response.getName()) && !response.getName().toLowerCase().contains("Restaurant".toLowerCase()) && !response.getName().toLowerCase().contains("food".toLowerCase())) {
                String shopCategory = "";
                if (AppUtils.isEnglishLanguage(mContext)) {
                    shopCategory = response.getName();
                    if (AppUtils.isValueNull(shopCategory)) {
                        shopCategory = response.getNameEs();
                    }
                } else {
                    shopCategory = response.getNameEs();
                    if (AppUtils.isValueNull(shopCategory)) {
                        shopCategory = response.getName();
                    }
                }
                // A category is kept only if it has a name in the current language or in the other
                // one.
                if (!AppUtils.isValueNull(shopCategory)) {
                    categoryList.add(response);
                }
            }
        }

        // In English, categories are ordered by getName; otherwise by getNameEs, falling back to
        // getName. Both comparisons are case-sensitive, so "Zara" sorts before "accessories".
        Collections.sort(categoryList, (o1, o2) -> {
            if (AppUtils.isEnglishLanguage(mContext)) {
                return o1.getName().compareTo(o2.getName());
            } else {
                String language1 = "", language2 = "";
                if (!AppUtils.isValueNull(o1.getNameEs())) {
                    language1 = o1.getNameEs();
                } else {
                    language1 = o1.getName();
                }

                if (!AppUtils.isValueNull(o2.getNameEs())) {
                    language2 = o2.getNameEs();
                } else {
                    language2 = o2.getName();
                }
                return language1.compareTo(language2);
            }
        });
        setCategoryAdapter(categoryList);
    }
}
