/*
 * Shows the detail screen for one shop, taken from the Serializable bundle built by newInstance.
 * initView reads that shop into shopDetail, fills the text, hours, offer, social and image views
 * from it and the core data handler, then asks the presenter for AdaptMind search content. The
 * presenter answers through toShowAllProductButton or onError, which either keeps the View All
 * Products button (storing adaptMind) or hides it. onResume reapplies the colour theme and then
 * the favourite icon, and onClick sends each tappable view to map, link, dial, share, favourite,
 * offer or product screens, all reading the shared shopDetail.
 */
package com.zalbelia.dev.fragment.shop.shopsdetail;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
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
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.adapter.models.response.OfferTenantIdData;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ShopsDetailFragment extends BaseFragment implements ShopsDetailMvpView {

    /**
     * Created and attached in initView; its results come back through the ShopsDetailMvpView
     * callbacks onError and toShowAllProductButton.
     */
    private ShopsDetailMvpPresenter<ShopsDetailMvpView> presenter;
    private AppCompatImageView ivFacebook;
    private AppCompatImageView ivTwitter;
    private AppCompatImageView ivInstagram;
    private AppCompatImageView ivPlaceholder;
    private ViewPager vpShopsDetail;
    private AppCompatTextView tvHeading;
    private AppCompatTextView tvDescription;
    private AppCompatTextView tvVisiteSite;
    private AppCompatTextView tvOffers;
    private CircularProgressButton tvViewAllProducts;
    private AppCompatTextView tvMonToFri;
    private AppCompatTextView tvSaturday;
    private AppCompatTextView tvSunday;
    private AppCompatTextView tvPhoneNuber;
    private AppCompatTextView tvMonToFriTime;
    private AppCompatTextView tvSaturdayTime;
    private AppCompatTextView tvSundayTime;
    private AppCompatImageView ivShare;
    private AppCompatImageView ivFavorite;
    private AppCompatImageView ivDirection;
    private AppCompatImageView ivBackground;
    /**
     * Set only in initView from the "shop_detail" argument; every fill-in and click handler reads
     * it, and the UI is filled only when it is non-null.
     */
    private GetShopResponse shopDetail;
    private CircleIndicator indicatorViewPager;
    /**
     * Filled by setOfferData when a tenant offer entry matches this shop; read by the tvOffers
     * click to open the offer detail.
     */
    private GetOffersListResponse offerDataOfTenant;
    /**
     * Stays null until toShowAllProductButton reports a loaded result; the products click then
     * passes its id to ViewAllProductsFragment, otherwise opens the list without one.
     */
    private AdaptMindSearchModel adaptMind =  null;

    public ShopsDetailFragment() {
    }

    /**
     * The keys "shop_detail" and "isFromMap" must match the ones initView reads back, so changing
     * one side alone silently drops the argument.
     */
    public static ShopsDetailFragment newInstance(GetShopResponse selectedShopItem, boolean isFromMap) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shop_detail", selectedShopItem);
        bundle.putBoolean("isFromMap", isFromMap);
        ShopsDetailFragment fragment = new ShopsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_shops_detail;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // The presenter shares the fragment's compositeDisposable, and onAttach(this) is what
        // routes its answers back to this fragment's view callbacks.
        presenter = new ShopsDetailPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        ivFacebook = view.findViewById(R.id.ivFacebook);
        ivTwitter = view.findViewById(R.id.ivTwitter);
        ivInstagram = view.findViewById(R.id.ivInstagram);
        ivPlaceholder = view.findViewById(R.id.ivPlaceholder);
        vpShopsDetail = view.findViewById(R.id.vpShopDetail);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvVisiteSite = view.findViewById(R.id.tvVisiteSite);
        tvOffers = view.findViewById(R.id.tvOffers);
        tvViewAllProducts =  view.findViewById(R.id.tvViewAllProducts);
        // The initial state is saved before the spinner starts so revertAnimation in
        // toShowAllProductButton can restore the normal button once products load.
        tvViewAllProducts.saveInitialState();
        tvViewAllProducts.startAnimation();
        tvViewAllProducts.setVisibility(View.VISIBLE);
        tvMonToFri = view.findViewById(R.id.tvMonToFri);
        tvSaturday = view.findViewById(R.id.tvSaturday);
        tvSunday = view.findViewById(R.id.tvSunday);
        tvPhoneNuber = view.findViewById(R.id.tvPhoneNuber);
        tvMonToFriTime = view.findViewById(R.id.tvMonToFriTime);
        tvSaturdayTime = view.findViewById(R.id.tvSaturdayTime);
        tvSundayTime = view.findViewById(R.id.tvSundayTime);
        ivShare = view.findViewById(R.id.ivShare);
        ivFavorite = view.findViewById(R.id.ivFavorite);
        ivDirection = view.findViewById(R.id.ivDirection);
        ivBackground = view.findViewById(R.id.ivBackground);
        indicatorViewPager = view.findViewById(R.id.indicatorViewPager);

        // With no "shop_detail" argument shopDetail stays null, nothing below is filled, no
        // presenter request is made and the products button keeps spinning.
        if(getArguments() != null && getArguments().containsKey("shop_detail")) {
            shopDetail = (GetShopResponse) getArguments().getSerializable("shop_detail");
            // When opened from the map, the directions button is hidden, since it would only lead
            // back to the map.
            if (getArguments().getBoolean("isFromMap")) {
                ivDirection.setVisibility(View.GONE);
            }
        }

        Log.d("TAG", "=shopdetaillfragment called==>");
        if (shopDetail != null) {
            setDataToUi();
            setViewPagerAdapter(shopDetail);
            // The request carries the shop id as text, its localised name and the current theme
            // flag; the answer decides whether the products button stays.
            presenter.getAdaptMindAutoCompleteSearchContent(
                                                            String.valueOf(shopDetail.getId()),
                                                            shopDetail.getLocalisedName(requireContext()),
                                                            AppUtils.isPLASelected(requireContext())
                                                    );
        }
        ((LandingActivity) mContext).showToolbar();
        AppUtils.trackCurrentScreen(mActivity, "Shop Detail");
    }


    /**
     * Draws the filled or outlined heart for the logged-in user by looking for this shop's id in
     * the stored "favorite_tenants" list; when logged out, the icon set by the theme method is
     * left as is.
     */
    private void setFavouriteIcon(){
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)){
            boolean isFavourite = false;
            // The stored favourites come back as a map and the tenant list is pulled out by key
            // and cast; a missing key gives null, which falls to the outlined icon below.
            List<GetFavouriteBaseClass> favouritList = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_tenants");
            if (favouritList != null && favouritList.size() > 0) {
                // The scan does not stop at the first hit; any entry whose id equals the shop id
                // marks it as a favourite.
                for (int i = 0; i < favouritList.size(); i++) {
                    GetFavouriteBaseClass getFavouriteBaseClass = favouritList.get(i);
                    if (shopDetail.getId() == getFavouriteBaseClass.getId()) {
                        isFavourite = true;
                    }
                }

                if (isFavourite) {
                    // Blue icons belong to the PLA theme and red icons to the other theme,
                    // matching setPlaTheme and setPdcTheme.
                    if (AppUtils.isPLASelected(mContext)) {
                        ivFavorite.setImageResource(R.drawable.ic_blue_fav_active);
                    } else {
                        ivFavorite.setImageResource(R.drawable.ic_red_fav_active);
                    }
                } else {
                    if (AppUtils.isPLASelected(mContext)) {
                        ivFavorite.setImageResource(R.drawable.ic_favorites_blue);
                    } else {
                        ivFavorite.setImageResource(R.drawable.ic_favorites_red);
                    }
                }
            } else {
                if (AppUtils.isPLASelected(mContext)) {
                    ivFavorite.setImageResource(R.drawable.ic_favorites_blue);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorites_red);
                }
            }
        }
    }
    /**
     * Fills the static text first, then the hours, the offer button and the social buttons, all
     * from shopDetail.
     */
    private void setDataToUi() {
        // In English the English name is used and the Spanish name is the fallback; in other
        // languages the order is swapped, and "" is shown when both are empty. For example,
        // English with name empty and nameEs "Tienda" shows "Tienda".
        tvHeading.setText(AppUtils.isEnglishLanguage(mContext) ? (AppUtils.isValueNull(shopDetail.getName()) ? (AppUtils.isValueNull(shopDetail.getNameEs()) ? "" : shopDetail.getNameEs()) : shopDetail.getName()) : (AppUtils.isValueNull(shopDetail.getNameEs()) ? (AppUtils.isValueNull(shopDetail.getName()) ? "" : shopDetail.getName()) : shopDetail.getNameEs()));
        // The description follows the same language rule. Strong tags are rewritten as bold tags
        // before the HTML is parsed.
        String description = AppUtils.isEnglishLanguage(mContext) ? (AppUtils.isValueNull(shopDetail.getDescription()) ? (AppUtils.isValueNull(shopDetail.getDescriptionEs()) ? "" : shopDetail.getDescriptionEs()) : shopDetail.getDescription()) : (AppUtils.isValueNull(shopDetail.getDescriptionEs()) ? (AppUtils.isValueNull(shopDetail.getDescription()) ? "" : shopDetail.getDescription()) : shopDetail.getDescriptionEs());
        String htmlText = description.replace("<strong>", "<b>").replace("</strong>", "</b>");
        Log.d("TAG", "=html text==>" + htmlText.toString());
        // Legacy mode is used for parsing, so block elements in the description are separated by
        // blank lines.
        tvDescription.setText(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // A missing phone number shows as an empty row; the click handler below also ignores taps
        // when the number is empty.
        tvPhoneNuber.setText(!AppUtils.isValueNull(shopDetail.getPhoneNumber()) ? shopDetail.getPhoneNumber() : "");
        setDataFromMallHour();
        setOfferData();
        setSocialMediaButtons();
    }

    /**
     * Looks up this shop's tenant id in the cached tenant offer list. For example, with tenant id
     * 12 and an entry whose tenant id is 12, the offers button is shown and that entry's offer is
     * kept; if several entries match, the last one wins.
     */
    private void setOfferData(){
        int tenantId = shopDetail.getId();
        List<OfferTenantIdData> offerData = ZALBELIACore.getInstance().getDataHandler().getGetOfferTenantIdData();
        // The offers button starts hidden in the layout and is shown only on a match, which also
        // sets offerDataOfTenant.
        if (offerData != null && offerData.size() > 0){
            for (int i = 0; i < offerData.size(); i++){
                if (tenantId == offerData.get(i).getTenantId() ){
                    tvOffers.setVisibility(View.VISIBLE);
                    offerDataOfTenant = offerData.get(i).getOfferData();
                }
            }
        }else {
            // Only an empty or missing list hides the button explicitly; a non-empty list with no
            // match leaves its visibility untouched.
            tvOffers.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between mall and shop hours: the mall hours are used when the shop is flagged for
     * default mall hours or has no hours for any of the three day groups, otherwise each row gets
     * the shop's own text or "" when that group is empty.
     */
    private void setTenantMallHours() {
        if (shopDetail.getDefaultMallHours()) {
            setDataFromMallHour();
        } else {
            if (AppUtils.isValueNull(shopDetail.getStoreHoursSaturday()) && AppUtils.isValueNull(shopDetail.getStoreHoursSunday()) && AppUtils.isValueNull(shopDetail.getStoreHoursMonFri())) {
                setDataFromMallHour();
            } else {
                tvMonToFriTime.setText(!AppUtils.isValueNull(shopDetail.getStoreHoursMonFri()) ? shopDetail.getStoreHoursMonFri() : "");
                tvSaturdayTime.setText(!AppUtils.isValueNull(shopDetail.getStoreHoursSaturday()) ? shopDetail.getStoreHoursSaturday() : "");
                tvSundayTime.setText(!AppUtils.isValueNull(shopDetail.getStoreHoursSunday()) ? shopDetail.getStoreHoursSunday() : "");

            }
        }
    }

    //set mall hours data instead of tenant data
    private void setDataFromMallHour() {
        // Mall hours come from the core data handler cache; when it is null no hours row is
        // touched and the layout defaults stay.
        GetMallDetailResponse mallDetailData = ZALBELIACore.getInstance().getDataHandler().getMallDetailResponse();
        // Stays empty unless a holiday entry for today is found, which decides between the single
        // Today row and the normal rows.
        String curTodayTime = "";

        if (mallDetailData != null) {

            //check for mall holiday
            if (mallDetailData.getMallHolidayHourList() != null && mallDetailData.getMallHolidayHourList().size() > 0) {
                for (GetMallDetailResponse.Mallholidayhour mallholidayhour : mallDetailData.getMallHolidayHourList()) {
                    // Each holiday date is reformatted by getFormattedDate before TimeUtils
                    // compares it with the current day; the first match ends the search.
                    if (TimeUtils.checkIfCurrentDay(getFormattedDate(mallholidayhour.getDate()))) {

                        curTodayTime = mallholidayhour.getHours();
                        break;
                    }
                }

                // A holiday with hours turns the first row into "Today" with those hours and hides
                // the Saturday and Sunday rows; a holiday with empty hours falls back to the
                // normal timings.
                if (!AppUtils.isValueNull(curTodayTime)) {
                    tvMonToFri.setText(getString(R.string.today));
                    tvMonToFriTime.setText(curTodayTime);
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
     * Uses the shop's own three rows only when all of Mon–Fri, Saturday and Sunday hours are set;
     * if any one is missing the two mall sections are shown instead and the Sunday row is hidden.
     */
    private void setStoreTimings(GetMallDetailResponse mallDetailData) {
        if(!AppUtils.isValueNull(shopDetail.getStoreHoursSaturday())
                && !AppUtils.isValueNull(shopDetail.getStoreHoursSunday())
                && !AppUtils.isValueNull(shopDetail.getStoreHoursMonFri())){
            tvMonToFri.setText(R.string.monday_friday);
            tvMonToFriTime.setText(shopDetail.getStoreHoursMonFri());
            tvSaturday.setText(R.string.saturday);
            tvSaturdayTime.setText(shopDetail.getStoreHoursSaturday());
            tvSunday.setText(R.string.sunday);
            tvSundayTime.setText(shopDetail.getStoreHoursSunday());
        }else {
            // The section label follows the same language rule as the heading and gets " |"
            // appended. For example, English with section 1 empty and its Spanish text "Lun-Vie"
            // shows "Lun-Vie |"; both empty shows "".
            tvMonToFri.setText(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(mallDetailData.getMallHoursSection1()) ? (mallDetailData.getMallHoursSection1() + " |") : (AppUtils.isValueNull(mallDetailData.getMallHoursSection1Es()) ? "" : (mallDetailData.getMallHoursSection1Es() + " |"))) : (!AppUtils.isValueNull(mallDetailData.getMallHoursSection1Es()) ? (mallDetailData.getMallHoursSection1Es() + " |") : (AppUtils.isValueNull(mallDetailData.getMallHoursSection1()) ? "" : (mallDetailData.getMallHoursSection1() + " |"))));
            // Start and end times are preferred and each is passed through TimeUtils with the
            // "h:mm aa" and "HH:mm:ss.SSS" patterns, then joined as "start - end"; otherwise the
            // plain days text is used, and with neither the row keeps its previous text.
            if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection1StartTime()) && !AppUtils.isValueNull(mallDetailData.getMallDaysSection1EndTime())) {

                tvMonToFriTime.setText(TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection1StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection1EndTime(), "h:mm aa", "HH:mm:ss.SSS"));
            } else if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection1())) {
                tvMonToFriTime.setText(mallDetailData.getMallDaysSection1());
            }

            // Section 2 fills the Saturday row with the same language and " |" rule as section 1.
            tvSaturday.setText(
                    AppUtils.isEnglishLanguage(mContext) ?
                            (!AppUtils.isValueNull(mallDetailData.getMallHoursSection2()) ? (mallDetailData.getMallHoursSection2() + " |") : !AppUtils.isValueNull(mallDetailData.getMallHoursSection2Es()) ?
                                    (mallDetailData.getMallHoursSection2Es() + " |"):""):
                            !AppUtils.isValueNull(mallDetailData.getMallHoursSection2Es()) ?
                                    (mallDetailData.getMallHoursSection2Es() + " |") :
                                    (!AppUtils.isValueNull(mallDetailData.getMallHoursSection2()) ?
                                            (mallDetailData.getMallHoursSection2() + " |") : ""));

            // Same choice as for section 1: the start–end range first, then the plain days text,
            // else no change.
            if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection2StartTime()) && !AppUtils.isValueNull(mallDetailData.getMallDaysSection2EndTime())) {

                tvSaturdayTime.setText(TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection2StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(mallDetailData.getMallDaysSection2EndTime(), "h:mm aa", "HH:mm:ss.SSS"));
            } else if (!AppUtils.isValueNull(mallDetailData.getMallDaysSection2())) {
                tvSaturdayTime.setText(mallDetailData.getMallDaysSection2());
            }

            tvSunday.setVisibility(View.GONE);
            tvSundayTime.setVisibility(View.GONE);
        }

    }

    /**
     * Rewrites a holiday date from the pattern with a literal 'Z' to the pattern with a numeric
     * zone offset, the form passed to TimeUtils.checkIfCurrentDay.
     */
    private String getFormattedDate(String oldDate) {
        return AppUtils.changeDateFormat(mContext, oldDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Each link button is visible exactly when AppUtils.isValueNull finds a value for it, so no
     * button can open an empty link.
     */
    private void setSocialMediaButtons() {
        if (!AppUtils.isValueNull(shopDetail.getFacebook()))
            ivFacebook.setVisibility(View.VISIBLE);
        else
            ivFacebook.setVisibility(View.GONE);

        if (!AppUtils.isValueNull(shopDetail.getWebsiteUrl()))
            tvVisiteSite.setVisibility(View.VISIBLE);
        else
            tvVisiteSite.setVisibility(View.GONE);

        if (!AppUtils.isValueNull(shopDetail.getInstagram()))
            ivInstagram.setVisibility(View.VISIBLE);
        else
            ivInstagram.setVisibility(View.GONE);

        if (!AppUtils.isValueNull(shopDetail.getTwitter()))
            ivTwitter.setVisibility(View.VISIBLE);
        else
            ivTwitter.setVisibility(View.GONE);
    }

    /**
     * The placeholder is hidden first and shown again only when the shop has no storefront images.
     */
    private void setViewPagerAdapter(GetShopResponse shopsData) {
        ivPlaceholder.setVisibility(View.GONE);
        if (shopsData.getStorefront() != null && shopsData.getStorefront().size() > 0) {
            ShopsDetailImagePagerAdapter shopsDetailImagePagerAdapter = new ShopsDetailImagePagerAdapter(mContext, shopsData.getStorefront());
            vpShopsDetail.setAdapter(shopsDetailImagePagerAdapter);
            // The indicator is bound after the adapter is set, because it takes its dot count from
            // the pager's adapter.
            indicatorViewPager.setViewPager(vpShopsDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every resume, so the bars, menu selection, theme and favourite icon are recomputed
     * each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_shops);
        setViewAccordingToTheme();
    }

    /**
     * The theme must be applied before setFavouriteIcon, because both theme methods reset the
     * heart to the outlined icon and only setFavouriteIcon can switch it to the filled one.
     */
    private void setViewAccordingToTheme() {
        if (AppUtils.isPLASelected(mContext)) {
            setPlaTheme();
        } else {
            setPdcTheme();
        }

        setFavouriteIcon();

    }

    /**
     * Non-PLA theme: red gradients and red icons, with the day and phone labels in the lighter
     * red.
     */
    private void setPdcTheme() {
        tvVisiteSite.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_medium_red));
        tvOffers.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_dark_red));
        tvViewAllProducts.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_medium_red));
        ivShare.setImageResource(R.drawable.ic_share_red);
        ivFavorite.setImageResource(R.drawable.ic_favorites_red);
        ivDirection.setImageResource(R.drawable.ic_map_red);
        ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
        ivBackground.setImageResource(R.drawable.img_shop_detail_bg);

        tvMonToFri.setTextColor(getResources().getColor(R.color.colorRedLighter));
        tvSaturday.setTextColor(getResources().getColor(R.color.colorRedLighter));
        tvPhoneNuber.setTextColor(getResources().getColor(R.color.colorRedLighter));
        tvSunday.setTextColor(getResources().getColor(R.color.colorRedLighter));
    }

    /**
     * PLA theme: blue gradients and blue icons, with the day and phone labels in the PLA accent
     * colour.
     */
    private void setPlaTheme() {
        tvVisiteSite.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_medium_blue));
        tvOffers.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_light_blue));
        tvViewAllProducts.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_light_blue));
        ivShare.setImageResource(R.drawable.ic_share_blue);
        ivFavorite.setImageResource(R.drawable.ic_favorites_blue);
        ivDirection.setImageResource(R.drawable.ic_map_blue);
        ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
        ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);

        tvMonToFri.setTextColor(getResources().getColor(R.color.plaColorAccent));
        tvSaturday.setTextColor(getResources().getColor(R.color.plaColorAccent));
        tvSunday.setTextColor(getResources().getColor(R.color.plaColorAccent));
        tvPhoneNuber.setTextColor(getResources().getColor(R.color.plaColorAccent));
    }

    /**
     * Every tappable view shares this fragment's onClick, which dispatches on the view id.
     */
    @Override
    public void setListeners() {
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvPhoneNuber.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivInstagram.setOnClickListener(this);
        tvVisiteSite.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        tvOffers.setOnClickListener(this);
        tvViewAllProducts.setOnClickListener(this);
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Each case first asks preventMultipleClick and drops the tap when it returns true.
        switch (view.getId()) {
            case R.id.ivDirection:
                if (preventMultipleClick())
                    return;

                // The map is opened only from LandingActivity and only with a shop, after logging
                // the "see_on_map" event with the shop name.
                if (mContext instanceof LandingActivity && shopDetail != null) {
                    ((LandingActivity) mContext).setAllBottomMenuInactive();
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_details", shopDetail.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);

                    AppUtils.redirectToMap((LandingActivity) mContext, shopDetail.getId(), shopDetail.getName());
                }
                break;

            case R.id.ivFacebook:
                if (preventMultipleClick())
                    return;

                // Reachable only when setSocialMediaButtons found a Facebook value; the last two
                // arguments are passed to AppUtils as labels.
                AppUtils.openURLinTab(mContext, shopDetail.getFacebook(), "facebook", "shop_details");
                break;

            case R.id.ivFavorite:
                if (preventMultipleClick())
                    return;

                // Logged-in users toggle the favourite after a tracked "click_on_favorite" event;
                // others get the login dialog instead.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_details", shopDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;

            case R.id.ivInstagram:
                if (preventMultipleClick())
                    return;
                AppUtils.openURLinTab(mContext, shopDetail.getInstagram(), "instagram", "shop_details");
                break;

            case R.id.ivShare:
                if (preventMultipleClick())
                    return;

                AppUtils.trackClickedItemsToShare(shopDetail.getName(), mContext);
                // Name and description follow the language with no fallback to the other language,
                // unlike the heading; the first storefront image URL is shared, or "" when there
                // are none.
                AppUtils.shareMessageToOtherApps(mContext, (AppUtils.isEnglishLanguage(mContext)) ? shopDetail.getName() : shopDetail.getNameEs(), (AppUtils.isEnglishLanguage(mContext)) ? shopDetail.getDescription() : shopDetail.getDescriptionEs(), (shopDetail.getStorefront() != null && shopDetail.getStorefront().size() > 0 ? ((Image) shopDetail.getStorefront().get(0)).getUrl() : ""), shopDetail.getPhoneNumber());
                break;

            case R.id.ivTwitter:
                if (preventMultipleClick())
                    return;

                AppUtils.openURLinTab(mContext, shopDetail.getTwitter(), "twitter", "shop_details");
                break;

            case R.id.tvOffers:
                if (preventMultipleClick())
                    return;
                // Shown only when setOfferData found a matching tenant, which set offerDataOfTenant.
                AppUtils.trackClickedItemsToView(String.valueOf(offerDataOfTenant.getId()), offerDataOfTenant.getLocalisedName(mContext), "offers", mContext);
                ((LandingActivity) mContext).navigateToFragment(OffersDetailFragment.newInstance(offerDataOfTenant), true, "offer_detail");
                break;

            case R.id.tvPhoneNuber:
                if (preventMultipleClick())
                    return;

                if (!AppUtils.isValueNull(shopDetail.getPhoneNumber())) {
                    AppUtils.openDialPad(mContext, shopDetail.getPhoneNumber());
                }
                break;
            // Marks Plaza Plus as the selected menu before opening the products list, and passes
            // the AdaptMind id when one was loaded.
            case R.id.tvViewAllProducts:
                //navigate to View All Products
                if (preventMultipleClick())
                    return;
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
                ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_plaza_plus);
                if (adaptMind != null) {
                    ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(adaptMind.getId()), true, "View All Products");
                }else {
                    ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(), true, "View All Products");
                }
                break;

            case R.id.tvVisiteSite:
                if (preventMultipleClick())
                    return;

                AppUtils.openURLinTab(mContext, shopDetail.getWebsiteUrl(), "visit_site", "shop_details");
                break;
        }
    }

    /**
     * Builds the favourite record for this shop: id, mall id when mall details exist, category
     * "Shop", type "type_shop", title and description in the current language with "" when empty,
     * and the first storefront URL when it is non-null.
     */
    private void addToFavourite() {
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        getFavouriteBaseClass.setId(shopDetail.getId());
        if (shopDetail.getMallDetails() != null)
            getFavouriteBaseClass.setMallId(shopDetail.getMallDetails().getId());
        getFavouriteBaseClass.setCategory("Shop");
        getFavouriteBaseClass.setTitle(AppUtils.isEnglishLanguage(mContext) ?
                (AppUtils.isValueNull(shopDetail.getName())) ? "" : shopDetail.getName() :
                (AppUtils.isValueNull(shopDetail.getNameEs()) ? "" : shopDetail.getNameEs()));
        getFavouriteBaseClass.setType("type_shop");
        getFavouriteBaseClass.setDescription(AppUtils.isEnglishLanguage(mContext) ?
                (AppUtils.isValueNull(shopDetail.getDescription()) ? "" : shopDetail.getDescription()) :
                (AppUtils.isValueNull(shopDetail.getDescriptionEs()) ? "" : shopDetail.getDescriptionEs()));
        if (shopDetail.getStorefront() != null && shopDetail.getStorefront().size() > 0) {
            if (((Image) shopDetail.getStorefront().get(0)).getUrl() != null) {
                getFavouriteBaseClass.setImagePath(((Image) shopDetail.getStorefront().get(0)).getUrl());
            }
        }
        // setFavouriteIcon is passed as the callback so the heart is redrawn from the stored list
        // after the add or remove.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass, this::setFavouriteIcon);
    }

    /**
     * Only the AdaptMind search error is handled; after 1.5 s the spinner stops and the products
     * button is hidden.
     */
    @Override
    public void onError(String tag, String err) {

        if (tag.equals("AdaptMindAutoCompleteSearchContent")) {
            new Handler().postDelayed(() -> {
                // The delayed block checks the view and context again, because the fragment may
                // have lost its view during the 1.5 s wait.
                if(getView()==null || getContext()==null) return;
                tvViewAllProducts.stopAnimation();
                tvViewAllProducts.setVisibility(View.GONE);
            }, 1500L);
        }
    }

    /**
     * After the same 1.5 s delay, a loaded result keeps adaptMind and turns the spinner back into
     * the button; an unloaded result hides the button, so adaptMind stays null.
     */
    @Override
    public void toShowAllProductButton(AdaptMindSearchModel data, boolean loaded) {
        new Handler().postDelayed(() -> {
            if (getView() == null || getContext()==null) return;
            if(loaded){
                adaptMind =  data;
                tvViewAllProducts.revertAnimation();
            }else{
                tvViewAllProducts.stopAnimation();
                tvViewAllProducts.setVisibility(View.GONE);
            }

        }, 1500L);
    }
}
