/*
 * Shows the offers tab as a two-column grid with a dropdown of two local categories, dining and
 * shopping, that filters the loaded offers on the device. initView binds the views, creates and
 * attaches the presenter and requests offers. The list comes back through the view callback
 * setOfferResponse, which keeps it in offerResponse and builds the adapter. A category pick
 * rebuilds the grid from that cached list through filterListByCategory and updateList, so
 * filtering only shows results once a non-empty response has arrived. onResume requests offers
 * again and restyles for the selected mall, and onItemClick handles favourite, map, share and
 * detail taps on each card.
 */
package com.zalbelia.dev.fragment.offers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.dine.CategoryListAdapter;
import com.zalbelia.dev.fragment.employee.OffersDetailForEmployeeFragment;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.fragment.mallreservation.MallReservationFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OffersFragment extends BaseFragment implements ItemClickCallback<GetOffersListResponse>, OffersMvpView {

    /**
     * Created in initView, so it is null before that runs; onResume checks for null before using
     * it.
     */
    private OffersPresenter<OffersMvpView> presenter;
    /**
     * Replaced by a new adapter each time a list is shown; the favourite callback uses whichever
     * adapter is current to redraw one row.
     */
    private OfferListAdapter offerListAdapter;

    private AppCompatTextView tvCategory;
    private AppCompatTextView tvNoDataFound;
    private RecyclerView rvCategoryList;
    private RecyclerView rvOffersList;
    /**
     * Holds the last non-empty response, the only source for category filtering; an empty or null
     * response leaves the previous value in place.
     */
    private List<GetOffersListResponse> offerResponse;
    private AppCompatTextView tvEmpOffers;
    private RelativeLayout relativeHolidayReserve;

    @Override
    public int setContentView() {
        return R.layout.fragment_offers;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        AppUtils.trackClickedItemsWithParam("tab_selected", "Bottom Bar Offers", mContext);

        // These views are found through the hosting activity rather than the fragment's own view,
        // unlike relativeHolidayReserve, so their ids must resolve in the activity's hierarchy
        // when initView runs.
        tvCategory = mActivity.findViewById(R.id.tvCategory);
        tvNoDataFound = mActivity.findViewById(R.id.tvNoDataFound);
        rvCategoryList = mActivity.findViewById(R.id.rvCategoryList);
        rvOffersList = mActivity.findViewById(R.id.rvOffersList);
        tvEmpOffers = mActivity.findViewById(R.id.tvEmpOffers);
        relativeHolidayReserve = view.findViewById(R.id.relativeHolidayReserve);
        // Visibility comes from a per-mall constant: the PLA flag when PLA is selected, otherwise
        // the PDC flag.
        boolean isBtnVisible = AppUtils.isPLASelected(mContext) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;
        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, isBtnVisible);
        rvOffersList.setLayoutManager(new GridLayoutManager(mContext, 2));

        AppUtils.trackCurrentScreen(mActivity, "Offer");
        presenter = new OffersPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        // The view is attached before the first request is made; onResume makes a further request
        // each time the fragment resumes.
        presenter.onAttach(this);
        presenter.callOffersApi();

        // Built right after the request, but it only filters once offerResponse has been filled.
        setCategoryAdapter();

        ((LandingActivity) mContext).scrollEvent(rvOffersList);
    }

    /**
     * The fragment itself is the click callback, so taps on cards and their icons arrive in
     * onItemClick.
     */
    private void setOffersAdapter(List<GetOffersListResponse> data) {
        offerListAdapter = new OfferListAdapter(mContext, data, this);
        rvOffersList.setAdapter(offerListAdapter);
    }

    @Override
    public void setListeners() {
        // All four views route to the single onClick below.
        tvCategory.setOnClickListener(this);
        mActivity.findViewById(R.id.layoutOffers).setOnClickListener(this);
        tvEmpOffers.setOnClickListener(this);
        relativeHolidayReserve.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the category dropdown between shown and gone.
            case R.id.tvCategory:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                } else {
                    rvCategoryList.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the surrounding layout only closes an open dropdown.
            case R.id.layoutOffers:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                }
                break;
            // Closes the dropdown first, then opens the mall reservation screen with both
            // coordinates set to 0.0.
            case R.id.tvEmpOffers:
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                }
                AppUtils.trackClickedItemsWithParam("tab_selected", "MallReservationWebview", mContext);
                ((LandingActivity) mContext).navigateToFragment(MallReservationFragment.newInstance(0.0, 0.0), true, "Mall Reservation Fragment");
                break;
            // Opens the holiday screen and leaves no bottom menu item active.
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, GetOffersListResponse item, int position) {
        switch (view.getId()) {
            // Logged-out users get the login prompt; only logged-in users reach the favourite
            // toggle.
            case R.id.ivFavourite:
                // Returns early when preventMultipleClick reports a repeated tap; the same guard
                // applies to map and share.
                if (preventMultipleClick()) return;
                if (!SharedPreferenceManager.getInstance().getBoolean(
                        mContext, "is_user_login", false)) {
                    AppUtils.showLoginAlertDialog(mContext);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("event_details", item.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    setFavouriteBaseClass(item, position);
                }
                break;
            case R.id.ivMap:
                if (preventMultipleClick()) return;
                // Only tenants of the selected mall count: none does nothing, exactly one
                // redirects straight to the map, and two or more open a TenantDialog to choose
                // from.
                List<GetOffersListResponse.Tenant> tenantList = getSelectedMallTenants(item.getTenants());
                if (tenantList.size() > 0) {
                    if (tenantList.size() == 1) {
                        // The type check guards the cast needed for the map redirect; in any other
                        // context the tap does nothing.
                        if (mContext instanceof LandingActivity) {
                            Bundle bundle = new Bundle();
                            bundle.putString("offers", tenantList.get(0).getName());
                            AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                            AppUtils.redirectToMap(
                                    (LandingActivity) mContext, tenantList.get(0).getId()
                                    , tenantList.get(0).getName());
                        }
                    } else {
                        showOfferTenants(tenantList);
                    }
                }
                break;
            case R.id.ivShare:
                if (preventMultipleClick()) return;
                AppUtils.trackClickedItemsToShare(item.getName(), mContext);
                // Name and description follow the app language, the image is the first image URL
                // or empty, and the date is always passed as empty.
                String eventName = "";
                eventName = AppUtils.isEnglishLanguage(mContext)
                        ? item.getName() : item.getNameEs();
                String eventDesc = "";
                eventDesc = AppUtils.isEnglishLanguage(mContext)
                        ? item.getDescription() : item.getDescriptionEs();
                String imgUrl = "";
                if (item.getImage() != null && item.getImage().size() > 0) {
                    imgUrl = item.getImage().get(0).getUrl();
                }
                String eventDate = "";
                AppUtils.shareMessageToOtherApps(mContext, eventName, eventDesc
                        , imgUrl, eventDate);
                break;
            default:
                // Any other tap is on the card itself; if the dropdown is open, the tap only
                // closes it and does not navigate.
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                    return;
                }

                AppUtils.trackClickedItemsToView(String.valueOf(item.getId()),
                        item.getLocalisedName(mContext), "offers", mContext);

                // Unique-user, employee-only and single-use offers, checked in that order, all
                // open OffersDetailForEmployeeFragment with the same arguments; every other offer
                // opens OffersDetailFragment.
                if (item.isUniqueUserOffer()) {
                    ((LandingActivity) mContext).navigateToFragment(OffersDetailForEmployeeFragment.newInstance(item, true, false), true, "Offers Fragment Detail");
                } else if (item.getEmployee_only()) {
                    ((LandingActivity) mContext).navigateToFragment(OffersDetailForEmployeeFragment.newInstance(item, true, false), true, "Offers Fragment Detail");
                } else if (item.isSingleUse()) {
                    ((LandingActivity) mContext).navigateToFragment(OffersDetailForEmployeeFragment.newInstance(item, true, false), true, "Offers Fragment Detail");
                } else {
                    ((LandingActivity) mContext).navigateToFragment(OffersDetailFragment.newInstance(item), true, "Offers Fragment Detail");
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_offers);
        // The employee offers link is shown only when both the login flag and the employee login
        // flag are true.
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)
                && SharedPreferenceManager.getInstance().getBoolean(mContext, "IS_EMPLOYEE_LOGIN", false)) {
            if (tvEmpOffers == null) {
                tvEmpOffers = mActivity.findViewById(R.id.tvEmpOffers);
            }
            tvEmpOffers.setVisibility(View.VISIBLE);
        } else {
            tvEmpOffers.setVisibility(View.GONE);
        }
        // Restyled on every resume because the selected mall may have changed while the fragment
        // was away.
        setViewAccordingToTheme();
        // Reloads offers on each resume once initView has created the presenter.
        if (presenter != null) {
            presenter.callOffersApi();
        }
    }

    // Keeps only the tenants of the selected mall (2 when PLA is selected, otherwise 1)
    private List<GetOffersListResponse.Tenant> getSelectedMallTenants(List<GetOffersListResponse.Tenant> tenantList) {
        // A null input returns an empty list and order is kept. A tenant whose mall details are
        // neither 1 nor 2 is never kept; with PLA selected and mall details 1, 2, 2, two tenants
        // remain.
        List<GetOffersListResponse.Tenant> tenantListFiltered = new ArrayList<>();
        if (tenantList != null) {
            for (GetOffersListResponse.Tenant tenant : tenantList) {
                if (AppUtils.isPLASelected(mContext)) {
                    if (tenant.getMallDetails() == 2) {
                        tenantListFiltered.add(tenant);
                    }
                } else {
                    if (tenant.getMallDetails() == 1) {
                        tenantListFiltered.add(tenant);
                    }
                }
            }
        }
        return tenantListFiltered;
    }

    private void showOfferTenants(List<GetOffersListResponse.Tenant> tenantList) {
        TenantDialog tenantDialog = new TenantDialog(mContext, tenantList);
        tenantDialog.show();
    }

    /**
     * Builds the favourite record; the mall id is 2 when PLA is selected, otherwise 1, matching
     * the tenant filter above.
     */
    private void setFavouriteBaseClass(GetOffersListResponse item, int position) {
        GetFavouriteBaseClass clsGetFavBaseclass = new GetFavouriteBaseClass();
        clsGetFavBaseclass.setId(item.getId());
        int mallId = AppUtils.isPLASelected(mContext) ? 2 : 1;
        clsGetFavBaseclass.setMallId(mallId);
        clsGetFavBaseclass.setCategory("Offers");
        String eventName = "";
        // The name in the current language is preferred and the other language is the fallback: in
        // English with a null name and a Spanish name of "X", the title is "X"; if both are
        // missing it stays empty.
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(item.getName())) {
                eventName = item.getName();
            } else if (!AppUtils.isValueNull(item.getNameEs())) {
                eventName = item.getNameEs();
            }
        } else {
            if (!AppUtils.isValueNull(item.getNameEs())) {
                eventName = item.getNameEs();
            } else if (!AppUtils.isValueNull(item.getName())) {
                eventName = item.getName();
            }
        }

        clsGetFavBaseclass.setTitle(eventName);
        clsGetFavBaseclass.setType("type_offers");

        // Same preferred-then-fallback choice for the description.
        String eventDesc = "";
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(item.getDescription())) {
                eventDesc = item.getDescription();
            } else if (!AppUtils.isValueNull(item.getDescriptionEs())) {
                eventDesc = item.getDescriptionEs();
            }
        } else {
            if (!AppUtils.isValueNull(item.getDescriptionEs())) {
                eventDesc = item.getDescriptionEs();
            } else if (!AppUtils.isValueNull(item.getDescription())) {
                eventDesc = item.getDescription();
            }
        }
        clsGetFavBaseclass.setDescription(eventDesc);

        // The image path is set only when the first image has a URL; otherwise the record is left
        // without one.
        if (item.getImage() != null && item.getImage().size() > 0 && !AppUtils.isValueNull(item.getImage().get(0).getUrl())) {
            clsGetFavBaseclass.setImagePath(item.getImage().get(0).getUrl());
        }
        // After the add or remove, only the tapped row is redrawn, and only if an adapter exists.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, clsGetFavBaseclass, () -> {
            if (offerListAdapter != null) {
                offerListAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onError(String message) {
        // Skips the alert once the fragment is detached, because getString on a detached fragment
        // throws IllegalStateException.
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", message, getString(R.string.ok_btn), null);
    }

    @Override
    public void setOfferResponse(List<GetOffersListResponse> data) {
        // Only a non-empty list replaces the cache and the adapter; null or empty shows the
        // no-data text and keeps the old cache for filtering.
        if (data != null && data.size() > 0) {
            this.offerResponse = data;
            setOffersAdapter(data);
            tvNoDataFound.setVisibility(View.GONE);
            rvOffersList.setVisibility(View.VISIBLE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvOffersList.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility logic as setOfferResponse but leaves offerResponse untouched, so a filtered
     * result never replaces the full list.
     */
    private void updateList(List<GetOffersListResponse> data) {
        if (data != null && data.size() > 0) {
            setOffersAdapter(data);
            tvNoDataFound.setVisibility(View.GONE);
            rvOffersList.setVisibility(View.VISIBLE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvOffersList.setVisibility(View.GONE);
        }
    }

    private void setCategoryAdapter() {
        // Two fixed entries; each uses the same localised string for both name and nameEs.
        List<GetShopCategoryResponse> categoryResponseList = new ArrayList<>();
        GetShopCategoryResponse dining = new GetShopCategoryResponse();
        dining.setName(OffersFragment.this.getString(R.string.dining));
        dining.setNameEs(OffersFragment.this.getString(R.string.dining));
        categoryResponseList.add(dining);
        GetShopCategoryResponse shopping = new GetShopCategoryResponse();
        shopping.setName(OffersFragment.this.getString(R.string.shopping));
        shopping.setNameEs(OffersFragment.this.getString(R.string.shopping));
        categoryResponseList.add(shopping);

        CategoryListAdapter adapter = new CategoryListAdapter(categoryResponseList, (view, item, position) -> {
            rvCategoryList.setVisibility(View.GONE);
            // An entry named like the select_category string restores the full cached list and
            // resets the label; any other entry shows its name in the current language and
            // filters.
            if (item.getName().equals(OffersFragment.this.getString(R.string.select_category))) {
                updateList(offerResponse);
                tvCategory.setText(OffersFragment.this.getString(R.string.category));
            } else {
                tvCategory.setText(AppUtils.isEnglishLanguage(mContext) ? item.getName() : item.getNameEs());
                filterListByCategory(item);
            }
        });
        rvCategoryList.setAdapter(adapter);
        // Starts hidden; the tvCategory click toggles it.
        rvCategoryList.setVisibility(View.GONE);
    }

    private void filterListByCategory(GetShopCategoryResponse item) {
        // Starts empty, so a null or empty cache ends in the no-data text.
        List<GetOffersListResponse> dataList = new ArrayList<>();
        if (offerResponse != null && offerResponse.size() > 0) {
            for (GetOffersListResponse data : offerResponse) {
                List<GetOffersListResponse.Tenant> tenantList = data.getTenants();
                if (tenantList != null && tenantList.size() > 0) {
                    // The category is matched by comparing its name or nameEs with the resource
                    // string. Shopping keeps offers with a tenant typed "store" and dining keeps
                    // those with a tenant typed "restaurant", ignoring case. Tenants are not
                    // filtered by mall here, and the contains check adds an offer with two
                    // matching tenants only once.
                    if (item.getName().equals(OffersFragment.this.getString(R.string.shopping)) ||
                            item.getNameEs().equals(OffersFragment.this.getString(R.string.shopping))) {
                        for (GetOffersListResponse.Tenant tenant : tenantList) {
                            if (!TextUtils.isEmpty(tenant.getType()) && tenant.getType().toLowerCase().equals("store")) {
                                if (!dataList.contains(data)) {
                                    dataList.add(data);
                                }
                            }
                        }
                    } else if (item.getName().equals(OffersFragment.this.getString(R.string.dining)) ||
                            item.getNameEs().equals(OffersFragment.this.getString(R.string.dining))) {
                        if (tenantList.size() > 0) {
                            for (GetOffersListResponse.Tenant tenant : tenantList) {
                                if (!TextUtils.isEmpty(tenant.getType()) && tenant.getType().toLowerCase().equals("restaurant")) {
                                    if (!dataList.contains(data)) {
                                        dataList.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (dataList.size() > 0) {
                // Sorted by localised name ignoring case, so "beta" comes before "Cafe".
                Collections.sort(dataList, (s1, s2) -> (s1.getLocalisedName(mContext)).compareToIgnoreCase(s2.getLocalisedName(mContext)));
            }
        }

        // The grid is shown through updateList, so the cached full list stays available for the
        // next pick.
        updateList(dataList);
    }

    private void setViewAccordingToTheme() {
        // Blue rounded background when PLA is selected, red otherwise.
        if (AppUtils.isPLASelected(mContext)) {
            tvCategory.setBackground(getResources().getDrawable(R.drawable.shape_blue_button_rounded_12dp));
        } else {
            tvCategory.setBackground(getResources().getDrawable(R.drawable.shape_red_button_rounded_12dp));
        }
    }
}
