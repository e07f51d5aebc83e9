/*
 * Shows the detail screen for one dine tenant. The shop passed in the arguments bundle fills the
 * heading, description, phone, image pager, social links, hours and offer link. A presenter
 * request returns search content that decides whether the view-all-products button stays. initView
 * must run before setListeners and onResume, because it binds every view and sets the dineDetail
 * field that all the setters read. Hours come from the mall detail cached in the data handler, and
 * a holiday entry for today takes over the whole block. Taps go through one onClick switch that
 * logs events and navigates through LandingActivity.
 */
package com.zalbelia.dev.fragment.dine.dinedetail;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.OfferTenantIdData;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Acts as the view for DineDetailMvpView. The presenter calls back onError and
 * toShowAllProductButton, and each delays its UI change by 1500 ms and drops it if the view is
 * gone.
 */
public class DineDetailFragment extends BaseFragment implements DineDetailMvpView {

    private AppCompatImageView ivFacebook, ivTwitter, ivInstagram, ivPlaceholder;
    private AppCompatTextView tvHeading, tvDescription, tvPhoneNuber, tvMonToFri, tvSaturday, tvSunday, tvMonToFriTime, tvSaturdayTime, tvSundayTime, tvVisiteSite, tvOffers;
    private CircularProgressButton tvViewAllProducts;
    private AppCompatImageView ivFavorite, ivShare, ivDirection;
    /**
     * Shop read from the "shop_detail" argument. It stays null when the argument is missing, and
     * then none of the data setters in initView run.
     */
    private GetShopResponse dineDetail;
    private DineDetailPresenter<DineDetailMvpView> presenter;
    /**
     * Offer tied to this tenant. setOfferData sets it and the tvOffers tap reads it.
     */
    private GetOffersListResponse offerDataOfTenant;
    private ViewPager vpDineDetail;
    private CircleIndicator indicatorViewPager;

    /**
     * Search result passed into toShowAllProductButton. It is null until the presenter reports the
     * button visible, and after that its id scopes the all-products screen.
     */
    private AdaptMindSearchModel adaptMind = null;

    /**
     * Stores the shop as a Serializable under "shop_detail" and the flag under "isFromMap".
     * initView reads both keys back, so the keys here must match the keys there.
     */
    public static DineDetailFragment newInstance(GetShopResponse selectedShopItem, boolean isFromMap) {
        Bundle args = new Bundle();
        args.putSerializable("shop_detail", selectedShopItem);
        args.putBoolean("isFromMap", isFromMap);
        DineDetailFragment fragment = new DineDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dine_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter shares the base fragment's compositeDisposable. It is attached before any
        // data request so that its callbacks reach this fragment.
        presenter = new DineDetailPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        ivFacebook = view.findViewById(R.id.ivFacebook);
        ivTwitter = view.findViewById(R.id.ivTwitter);
        ivInstagram = view.findViewById(R.id.ivInstagram);
        ivPlaceholder = view.findViewById(R.id.ivPlaceholder);
        ivFavorite = view.findViewById(R.id.ivFavorite);
        ivShare = view.findViewById(R.id.ivShare);
        vpDineDetail = view.findViewById(R.id.vpDineDetail);
        ivDirection = view.findViewById(R.id.ivDirection);
        indicatorViewPager = view.findViewById(R.id.indicatorViewPager);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvPhoneNuber = view.findViewById(R.id.tvPhoneNuber);
        tvMonToFriTime = view.findViewById(R.id.tvMonToFriTime);
        tvSaturdayTime = view.findViewById(R.id.tvSaturdayTime);
        tvSundayTime = view.findViewById(R.id.tvSundayTime);
        tvMonToFri = view.findViewById(R.id.tvMonToFri);
        tvSaturday = view.findViewById(R.id.tvSaturday);
        tvSunday = view.findViewById(R.id.tvSunday);
        tvVisiteSite = view.findViewById(R.id.tvVisiteSite);
        tvOffers = view.findViewById(R.id.tvOffers);
        tvViewAllProducts = view.findViewById(R.id.tvViewAllProducts);

        // The products button starts in its loading animation. It stays visible until a presenter
        // callback either returns it to a normal button or hides it after a delay.
        tvViewAllProducts.saveInitialState();
        tvViewAllProducts.startAnimation();
        tvViewAllProducts.setVisibility(View.VISIBLE);

        // A true isFromMap hides the direction icon, so the map redirect in onClick can't be
        // reached from this screen.
        if (getArguments() != null && getArguments().containsKey("shop_detail")) {
            dineDetail = (GetShopResponse) getArguments().getSerializable("shop_detail");
            if (getArguments().getBoolean("isFromMap"))
                ivDirection.setVisibility(View.GONE);
        }
        // Filling the UI and sending the search request both need the shop. The request carries
        // the id as text, the localised name and the isPLASelected flag.
        if (dineDetail != null) {
            setDataToUi();

            presenter.getAdaptMindAutoCompleteSearchContent(String.valueOf(dineDetail.getId()),
                    dineDetail.getLocalisedName(requireContext()), AppUtils.isPLASelected(requireContext()));
        }

        ((LandingActivity) mContext).showToolbar();
        // Logs a screen view under the name "Dine Detail".
        AppUtils.trackCurrentScreen(mActivity, "Dine Detail");
    }

    /**
     * Fills every data view from dineDetail. The name and description each prefer the field for
     * the current language, then fall back to the other language, then to an empty string. For
     * example, an English device with a null name and a set nameEs shows nameEs.
     */
    private void setDataToUi() {
        tvHeading.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(dineDetail.getName()) ? dineDetail.getName() : !AppUtils.isValueNull(dineDetail.getNameEs()) ? dineDetail.getNameEs() : "" : !AppUtils.isValueNull(dineDetail.getNameEs()) ? dineDetail.getNameEs() : !AppUtils.isValueNull(dineDetail.getName()) ? dineDetail.getName() : "");
        String description = AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(dineDetail.getDescription()) ? dineDetail.getDescription() : !AppUtils.isValueNull(dineDetail.getDescriptionEs()) ? dineDetail.getDescriptionEs() : "" : !AppUtils.isValueNull(dineDetail.getDescriptionEs()) ? dineDetail.getDescriptionEs() : !AppUtils.isValueNull(dineDetail.getDescription()) ? dineDetail.getDescription() : "";
        // Turns strong tags into b tags before the text goes to setHtmlWithWebLinks.
        description = description.replace("<strong>", "<b>").replace("</strong>", "</b>");
        // The link colour follows the theme: blue when isPLASelected is true, red otherwise.
        tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) : AppUtils.getColor(mContext, R.color.colorRedLightBtn));
        AppUtils.setHtmlWithWebLinks(tvDescription, description);
        tvPhoneNuber.setText(!AppUtils.isValueNull(dineDetail.getPhoneNumber()) ? dineDetail.getPhoneNumber() : "");
        setViewPagerAdapter();
        setSocialMediaButtons();
        // Here the hours come only from setDataFromMallHour. It falls back to setStoreTimings when
        // no holiday applies today.
        setDataFromMallHour();
        setOfferData();
    }

    /**
     * Picks where the hours come from. The mall path is used when the shop uses default mall hours
     * or has all three of its own hour strings. Otherwise each of the three rows shows its own
     * string, or an empty one.
     */
    private void setTenantMallHours() {
        if (dineDetail.getDefaultMallHours()) {
            setDataFromMallHour();
        } else {
            if (!AppUtils.isValueNull(dineDetail.getStoreHoursSaturday()) && !AppUtils.isValueNull(dineDetail.getStoreHoursSunday()) && !AppUtils.isValueNull(dineDetail.getStoreHoursMonFri())) {
                setDataFromMallHour();
            } else {
                tvMonToFriTime.setText(!AppUtils.isValueNull(dineDetail.getStoreHoursMonFri()) ? dineDetail.getStoreHoursMonFri() : "");
                tvSaturdayTime.setText(!AppUtils.isValueNull(dineDetail.getStoreHoursSaturday()) ? dineDetail.getStoreHoursSaturday() : "");
                tvSundayTime.setText(!AppUtils.isValueNull(dineDetail.getStoreHoursSunday()) ? dineDetail.getStoreHoursSunday() : "");
            }
        }
    }

    /**
     * The last matching entry in the cached offer list wins. tvOffers starts hidden in the layout
     * and is shown only on a match, which also sets offerDataOfTenant for its click handler.
     */
    private void setOfferData() {
        int currentTenantId = dineDetail.getId();
        List<OfferTenantIdData> offerTenantIdDataList = ZALBELIACore.getInstance().getDataHandler().getGetOfferTenantIdData();
        // When no offer list is cached, the offer link is hidden outright.
        if (offerTenantIdDataList != null && offerTenantIdDataList.size() > 0) {
            for (int i = 0; i < offerTenantIdDataList.size(); i++) {
                if (currentTenantId == offerTenantIdDataList.get(i).getTenantId()) {
                    tvOffers.setVisibility(View.VISIBLE);
                    offerDataOfTenant = offerTenantIdDataList.get(i).getOfferData();
                }
            }
        } else {
            tvOffers.setVisibility(View.GONE);
        }
    }

    /**
     * Each social button and the visit-site link shows only when its field is not null according
     * to AppUtils.isValueNull. Hidden views take no taps, so their onClick cases only run for
     * links that exist.
     */
    private void setSocialMediaButtons() {
        if (!AppUtils.isValueNull(dineDetail.getFacebook())) {
            ivFacebook.setVisibility(View.VISIBLE);
        } else {
            ivFacebook.setVisibility(View.GONE);
        }
        if (!AppUtils.isValueNull(dineDetail.getInstagram())) {
            ivInstagram.setVisibility(View.VISIBLE);
        } else {
            ivInstagram.setVisibility(View.GONE);
        }
        if (!AppUtils.isValueNull(dineDetail.getWebsiteUrl())) {
            tvVisiteSite.setVisibility(View.VISIBLE);
        } else {
            tvVisiteSite.setVisibility(View.GONE);
        }
        if (!AppUtils.isValueNull(dineDetail.getTwitter())) {
            ivTwitter.setVisibility(View.VISIBLE);
        } else {
            ivTwitter.setVisibility(View.GONE);
        }
    }

    /**
     * With at least one storefront image, the pager takes the place of the placeholder and the
     * circle indicator is bound to it. With a null or empty list, only the placeholder shows.
     */
    private void setViewPagerAdapter() {
        if (dineDetail.getStorefront() != null && dineDetail.getStorefront().size() > 0) {
            ivPlaceholder.setVisibility(View.GONE);
            vpDineDetail.setAdapter(new DineDetailImagePagerAdapter(mContext, dineDetail.getStorefront()));
            indicatorViewPager.setViewPager(vpDineDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every return to this screen. It sets the bottom bar, white toolbar, menu selection,
     * placeholder image and favourite icon again after coming back from another fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);

        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_dines);

        setDataAccordingToTheme();
        setFavouriteIcon();
    }

    /**
     * Picks the placeholder drawable by theme. This runs in onResume, after setViewPagerAdapter
     * has already decided whether the placeholder is visible.
     */
    private void setDataAccordingToTheme() {
        if (AppUtils.isPLASelected(mContext)) {
            ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
        } else {
            ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
        }
    }

    /**
     * Needs the mall detail cached in the data handler, and if that is null no hour view is
     * touched. A holiday entry dated today wins, and the loop stops at the first match. The block
     * then shrinks to one Today row. With no holiday list, no match, or a match whose hours string
     * is empty, setStoreTimings fills the rows.
     */
    private void setDataFromMallHour() {
        GetMallDetailResponse mallDetailData = ZALBELIACore.getInstance().getDataHandler().getMallDetailResponse();
        if (mallDetailData != null) {
            if (mallDetailData.getMallHolidayHourList() != null && mallDetailData.getMallHolidayHourList().size() > 0) {
                String todayHour = "";
                for (GetMallDetailResponse.Mallholidayhour mallholidayhour : mallDetailData.getMallHolidayHourList()) {
                    // Each holiday date is reformatted by getFormattedDate before
                    // TimeUtils.checkIfCurrentDay compares it with the current day.
                    if (TimeUtils.checkIfCurrentDay(getFormattedDate(mallholidayhour.getDate()))) {
                        todayHour = mallholidayhour.getHours();
                        break;
                    }
                }
                if (!AppUtils.isValueNull(todayHour)) {
                    tvMonToFri.setText(getString(R.string.today));
                    tvMonToFriTime.setText(todayHour);
                    // The Saturday and Sunday labels and times are hidden so that only the Today
                    // row remains.
                    tvSaturday.setVisibility(View.GONE);
                    tvSaturdayTime.setVisibility(View.GONE);
                    tvSunday.setVisibility(View.GONE);
                    tvSundayTime.setVisibility(View.GONE);
                } else {
                    setStoreTimings(mallDetailData);
                }
            } else {
                setStoreTimings(mallDetailData);
            }
        }
    }

    /**
     * Uses the shop's own three hour strings only when all three are set. If any one is missing,
     * the whole block switches to the mall's two sections.
     */
    private void setStoreTimings(GetMallDetailResponse mallDetailData) {
        if (!AppUtils.isValueNull(dineDetail.getStoreHoursSaturday()) && !AppUtils.isValueNull(dineDetail.getStoreHoursSunday()) && !AppUtils.isValueNull(dineDetail.getStoreHoursMonFri())) {
            tvMonToFri.setText(R.string.monday_friday);
            tvMonToFriTime.setText(dineDetail.getStoreHoursMonFri());

            tvSaturday.setText(R.string.saturday);
            tvSaturdayTime.setText(dineDetail.getStoreHoursSaturday());

            tvSunday.setText(R.string.sunday);
            tvSundayTime.setText(dineDetail.getStoreHoursSunday());
        } else {
            // The section 1 label prefers the string for the current language, falls back to the
            // other language, and gets a trailing " |" separator. It is empty when both strings
            // are missing.
            tvMonToFri.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallDetailData.getMallHoursSection1()) ? mallDetailData.getMallHoursSection1() + " |" : AppUtils.isValueNull(mallDetailData.getMallHoursSection1Es()) ? "" : mallDetailData.getMallHoursSection1Es() + " |" : !AppUtils.isValueNull(mallDetailData.getMallHoursSection1Es()) ? mallDetailData.getMallHoursSection1Es() + " |" : AppUtils.isValueNull(mallDetailData.getMallHoursSection1()) ? "" : mallDetailData.getMallHoursSection1() + " |");

            // When both a start and an end time are present, each is formatted by
            // TimeUtils.getDayNameFromStringDate with the patterns h:mm aa and HH:mm:ss.SSS and
            // joined with " - ". Otherwise the plain days text is used. If that is missing too,
            // the time view keeps its earlier text.
            if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection1StartTime()) && !AppUtils.isValueNull(mallDetailData.getMallDaysSection1EndTime())) {
                String monFriTime = TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection1StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection1EndTime(), "h:mm aa", "HH:mm:ss.SSS");
                tvMonToFriTime.setText(monFriTime);
            } else if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection1())) {
                tvMonToFriTime.setText(mallDetailData.getMallDaysSection1());
            }

            // Section 2 follows the same language fallback and " |" separator rule as section 1.
            tvSaturday.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallDetailData.getMallHoursSection2()) ? mallDetailData.getMallHoursSection2() + " |" : !AppUtils.isValueNull(mallDetailData.getMallHoursSection2Es()) ? mallDetailData.getMallHoursSection2Es() + " |" : "" : !AppUtils.isValueNull(mallDetailData.getMallHoursSection2Es()) ? mallDetailData.getMallHoursSection2Es() + " |" : !AppUtils.isValueNull(mallDetailData.getMallHoursSection2()) ? mallDetailData.getMallHoursSection2() + " |" : "");

            if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection2StartTime()) && !AppUtils.isValueNull(mallDetailData.getMallDaysSection2EndTime())) {
                String saturdayTime = TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection2StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection2EndTime(), "h:mm aa", "HH:mm:ss.SSS");
                tvSaturdayTime.setText(saturdayTime);
            } else if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection2())) {
                tvSaturdayTime.setText(mallDetailData.getMallDaysSection2());
            }
            // The mall hours have only two sections, so the Sunday row is hidden.
            tvSunday.setVisibility(View.GONE);
            tvSundayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the holiday date to AppUtils.changeDateFormat with two patterns. One ends in a
     * literal 'Z' and the other in a numeric zone offset. The result is the string that
     * checkIfCurrentDay receives.
     */
    private String getFormattedDate(String date) {
        return AppUtils.changeDateFormat(mContext, date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Registers this fragment for every tappable view bound in initView, so all taps arrive in
     * onClick.
     */
    @Override
    public void setListeners() {
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvPhoneNuber.setOnClickListener(this);
        tvVisiteSite.setOnClickListener(this);
        tvOffers.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        ivInstagram.setOnClickListener(this);
        tvViewAllProducts.setOnClickListener(this);
    }

    long lastTimeClicked = 0;

    /**
     * Sends each tap to its handler by view id. Share, phone, visit site and the three social
     * links stop early when preventMultipleClick reports a repeated tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDirection:
                // The map redirect needs a LandingActivity host. It first clears the bottom menu
                // items and logs a see_on_map event with the shop name.
                if (getActivity() != null && getActivity() instanceof LandingActivity) {
                    ((LandingActivity) mContext).setAllBottomMenuInactive();
                    Bundle bundle = new Bundle();
                    bundle.putString("dine_details", dineDetail.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) getActivity(), dineDetail.getId(), dineDetail.getName());
                }
                break;
            case R.id.ivFavorite:
                // Favourites need a logged-in user according to the is_user_login preference.
                // Otherwise a login prompt shows and nothing is saved.
                if (!SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    AppUtils.showLoginAlertDialog(mContext);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("dine_details", dineDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                }
                break;
            case R.id.ivShare:
                if (preventMultipleClick()) {
                    break;
                }
                AppUtils.trackClickedItemsToShare(dineDetail.getName(), mContext);
                // The shared text uses the name and description for the current language with no
                // fallback. It also carries the first storefront image URL (or an empty string)
                // and the phone number.
                AppUtils.shareMessageToOtherApps(mContext,
                        AppUtils.isEnglishLanguage(mContext) ? dineDetail.getName() : dineDetail.getNameEs(),
                        AppUtils.isEnglishLanguage(mContext) ? dineDetail.getDescription() : dineDetail.getDescriptionEs(),
                        dineDetail.getStorefront() != null && dineDetail.getStorefront().size() > 0 ? dineDetail.getStorefront().get(0).getUrl() : "",
                        dineDetail.getPhoneNumber());
                break;
            case R.id.tvPhoneNuber:
                if (preventMultipleClick()) {
                    break;
                }
                AppUtils.openDialPad(mContext, dineDetail.getPhoneNumber());
                break;
            case R.id.tvOffers:
                // Opens the offer detail for the offer saved by setOfferData and adds it to the
                // back stack under offer_detail.
                AppUtils.trackClickedItemsToView(String.valueOf(offerDataOfTenant.getId()), offerDataOfTenant.getLocalisedName(mContext), "offers", mContext);
                ((LandingActivity) mContext).navigateToFragment(OffersDetailFragment.newInstance(offerDataOfTenant), true, "offer_detail");
                break;
            // Marks the plaza-plus menu item and shows the orange bar before navigating. With a
            // search result, its id scopes the products list; without one, the list opens
            // unscoped.
            case R.id.tvViewAllProducts:
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
                ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_plaza_plus);

                if (adaptMind != null) {
                    ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(adaptMind.getId()), true, "View All Products");
                } else
                    ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(), true, "View All Products");

                break;
            case R.id.tvVisiteSite:
                if (preventMultipleClick()) {
                    break;
                }
                // Each link opens through openURLinTab with an event name and the dine_details
                // source.
                AppUtils.openURLinTab(mContext, dineDetail.getWebsiteUrl(), "visit_site", "dine_details");
                break;
            case R.id.ivFacebook:
                if (preventMultipleClick()) {
                    break;
                }
                AppUtils.openURLinTab(mContext, dineDetail.getFacebook(), "facebook", "dine_details");
                break;
            case R.id.ivTwitter:
                if (preventMultipleClick()) {
                    break;
                }
                AppUtils.openURLinTab(mContext, dineDetail.getTwitter(), "twitter", "dine_details");
                break;
            case R.id.ivInstagram:
                if (preventMultipleClick()) {
                    break;
                }
                AppUtils.openURLinTab(mContext, dineDetail.getInstagram(), "instagram", "dine_details");
                break;
        }
    }

    /**
     * Builds the favourite record from the shop: the mall id when mall details exist, the shop id,
     * category Dine, type type_dine, and the title and description for the current language with
     * an empty-string fallback. It also adds the first storefront image when that has a URL.
     * AppUtils then adds or removes the record and calls setFavouriteIcon back so the icon
     * matches.
     */
    private void addToFavourite() {
        GetFavouriteBaseClass gfbc = new GetFavouriteBaseClass();
        if (dineDetail.getMallDetails() != null) {
            gfbc.setMallId(dineDetail.getMallDetails().getId());
        }

        gfbc.setId(dineDetail.getId());
        gfbc.setCategory("Dine");
        gfbc.setTitle(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(dineDetail.getName()) ? dineDetail.getName() : "" : !AppUtils.isValueNull(dineDetail.getNameEs()) ? dineDetail.getNameEs() : "");
        gfbc.setType("type_dine");
        gfbc.setDescription(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(dineDetail.getDescription()) ? dineDetail.getDescription() : "" : !AppUtils.isValueNull(dineDetail.getDescriptionEs()) ? dineDetail.getDescriptionEs() : "");
        if (dineDetail.getStorefront() != null && dineDetail.getStorefront().size() > 0 && dineDetail.getStorefront().get(0).getUrl() != null) {
            gfbc.setImagePath(dineDetail.getStorefront().get(0).getUrl());
        }

        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, gfbc, this::setFavouriteIcon);
    }

    /**
     * For a logged-in user, scans the favorite_tenants list from shared preferences for the shop's
     * id. A match shows the active orange icon; no match or an empty list shows the yellow one.
     * For a logged-out user the icon is left unchanged.
     */
    private void setFavouriteIcon() {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            List<GetFavouriteBaseClass> favouriteResponseList = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_tenants");
            if (favouriteResponseList != null && favouriteResponseList.size() > 0) {
                boolean isFavourite = false;
                for (int i = 0; i < favouriteResponseList.size(); i++) {
                    GetFavouriteBaseClass gfbc = favouriteResponseList.get(i);

                    int selectedDineId = dineDetail.getId();
                    if (selectedDineId == gfbc.getId()) {
                        isFavourite = true;
                    }
                }
                if (isFavourite) {
                    ivFavorite.setImageResource(R.drawable.ic_orange_fav_active);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorites_yellow);
                }
            } else {
                ivFavorite.setImageResource(R.drawable.ic_favorites_yellow);
            }
        }
    }

    /**
     * Only a failure of the search request is handled. After 1500 ms the products button stops
     * animating and is hidden, unless the view or context is already gone.
     */
    @Override
    public void onError(String tag, String msg) {
        if (tag.equals("AdaptMindAutoCompleteSearchContent")) {
            new Handler().postDelayed(() -> {
                if (getView() != null && getContext() != null) {
                    tvViewAllProducts.stopAnimation();
                    tvViewAllProducts.setVisibility(View.GONE);
                }
            }, 1500L);
        }
    }

    /**
     * The presenter calls this with the search result and whether to show the button. After the
     * same 1500 ms delay, a visible result is stored for the click handler and the button goes
     * from loading to an orange gradient button. Otherwise the button is hidden as in onError.
     */
    @Override
    public void toShowAllProductButton(AdaptMindSearchModel adaptMind, boolean visibility) {
        new Handler().postDelayed(() -> {
            // The delayed task can run after the fragment's view is destroyed, so it checks both
            // the view and the context before touching tvViewAllProducts.
            if (getView() != null && getContext() != null) {

                if (visibility) {
                    this.adaptMind = adaptMind;
                    tvViewAllProducts.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_dark_orange));
                    tvViewAllProducts.revertAnimation();
                } else {
                    tvViewAllProducts.stopAnimation();
                    tvViewAllProducts.setVisibility(View.GONE);
                }

            }

        }, 1500L);
    }
}
