/*
 * Shows one offer to a signed-in employee and lets them start a timed redemption, which is stored
 * on the device and sent to the server. The offer arrives as a serialized argument, and initView
 * fills the text, date range and image pager from it. onResume then applies the mall colour theme,
 * decides whether the redeem button shows and sets the favourite icon. Pressing redeem first calls
 * the user-data API, and only on success does executeSpecialOffer either confirm with a dialog or
 * go straight to EmployeeOfferRedeemedFragment. Redemption records are RedeemedOffer entries
 * matched by offer id and the user's cognito id; saveRedeemedOffer appends them and
 * isOfferRedeemed and isOfferExistInPref read them back.
 */
package com.zalbelia.dev.fragment.employee;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.register.dialog.TermsAndConditionsDialog;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.dialog.OfferRedeemDialog;
import com.zalbelia.dev.fragment.offers.TenantDialog;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailImagePagerAdapter;
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

/**
 * Expects a LandingActivity host: most methods cast mContext to it without a check, and only the
 * single-tenant map redirect tests instanceof first.
 */
public class OffersDetailForEmployeeFragment extends BaseFragment {

    private ViewPager vpOffersDetail;
    private AppCompatTextView tvDirection, tvDescription, tvHeading, tvTime, tvRedeemNow, tvtermsConditions;
    private AppCompatImageView ivShare, ivFavorite, ivDirection, ivBackground, ivPlaceholder;
    private CircleIndicator indicatorViewPager;
    /**
     * Set only from the "offer_detail" argument in initView and stays null when that argument is
     * missing; isOfferEligible and executeSpecialOffer test for null before using it.
     */
    private GetOffersListResponse offerDetail;
    private LinearLayout llDirection;
    /**
     * Argument key read in onResume to choose which bottom menu item is highlighted; a missing key
     * counts as false.
     */
    private static final String IS_ENABLE_BOTTOM_OFFER_MENU = "IS_ENABLE_BOTTOM_OFFER_MENU";
    /**
     * Argument key whose value is passed on unchanged to EmployeeOfferRedeemedFragment.newInstance
     * on every redeem path.
     */
    private static final String IS_FROM_WEBVIEW = "IS_FROM_WEBVIEW";

    /**
     * Packs the offer as a Serializable under "offer_detail", the same literal key that initView
     * reads back, plus the two flags used later in onResume and on redeem.
     */
    public static OffersDetailForEmployeeFragment newInstance(GetOffersListResponse selectedItem, boolean isEnableBottomMenu,
                                                                        boolean isFromWebview) {

        Bundle args = new Bundle();
        args.putSerializable("offer_detail", selectedItem);
        args.putBoolean(IS_ENABLE_BOTTOM_OFFER_MENU, isEnableBottomMenu);
        args.putBoolean(IS_FROM_WEBVIEW, isFromWebview);

        OffersDetailForEmployeeFragment fragment = new OffersDetailForEmployeeFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A second screen event, "Offer Detail", is logged at the end of this method, so each view
        // creation reports two screen names.
        AppUtils.trackCurrentScreen(mActivity, "employee_offer_redeem");

        vpOffersDetail = view.findViewById(R.id.vpOfferDetail);
        tvDirection = view.findViewById(R.id.tvDirection);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvHeading = view.findViewById(R.id.tvHeading);
        ivShare = view.findViewById(R.id.ivShare);
        ivFavorite = view.findViewById(R.id.ivFavorite);
        ivDirection = view.findViewById(R.id.ivDirection);
        ivBackground = view.findViewById(R.id.ivBackground);
        indicatorViewPager = view.findViewById(R.id.indicatorViewPager);
        ivPlaceholder = view.findViewById(R.id.ivPlaceholder);
        tvTime = view.findViewById(R.id.tvTime);
        tvRedeemNow = view.findViewById(R.id.tvRedeemNow);
        tvtermsConditions = view.findViewById(R.id.tvtermsConditions);
        llDirection = view.findViewById(R.id.llDirection);



        // Both checks are needed because arguments may be absent entirely or may lack the offer
        // key; in either case offerDetail stays null.
        if (getArguments() != null && getArguments().containsKey("offer_detail"))
            offerDetail = (GetOffersListResponse) getArguments().getSerializable("offer_detail");
        // Only text and images are filled here; theme, redeem button and favourite icon are set in
        // onResume so that they refresh each time the screen comes back.
        if (offerDetail != null) {

            setDataToUi();
            setViewPagerAdapter(offerDetail);
        }

        ((LandingActivity) mContext).showToolbar();
        AppUtils.trackCurrentScreen(mActivity, "Offer Detail");
    }

    /**
     * Shows the redeem button only when every check passes, in this order: the "is_user_login"
     * preference is true, display and end dates are present, the Utility date/time check accepts
     * the dates and times, the offer is employee-only, single-use or unique-user, it has a UPC
     * image or a non-empty redeem code, and no record marks it used. Any failure hides the button.
     * When offerDetail is null the button keeps whatever visibility it had.
     */
    private void isOfferEligible() {
        if (offerDetail != null) {
            if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                if (!AppUtils.isValueNull(offerDetail.getDisplayDate()) && !AppUtils.isValueNull(offerDetail.getEndDate())) {
                    if (Utility.isOfferEligibleForEmployeeToDisplay(mContext, offerDetail.getDisplayDate(),
                            offerDetail.getEndDate(), offerDetail.getStartTime(), offerDetail.getEnd_time())) {
                        if ((offerDetail.getEmployee_only() || offerDetail.isSingleUse() || offerDetail.isUniqueUserOffer())
                                && (offerDetail.getUpc_image() != null || !TextUtils.isEmpty(offerDetail.getRedeem_code()))) {
                            if (isOfferRedeemed()) {
                                tvRedeemNow.setVisibility(View.GONE);
                            } else {
                                tvRedeemNow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvRedeemNow.setVisibility(View.GONE);
                        }
                    } else {
                        tvRedeemNow.setVisibility(View.GONE);
                    }
                } else {
                    tvRedeemNow.setVisibility(View.GONE);
                }
            } else {
                tvRedeemNow.setVisibility(View.GONE);
            }
        }
        // Runs after every branch, so the terms link visibility is updated on each resume whatever
        // the redeem outcome.
        validationForTermsCondition();
    }

    /**
     * Walks all stored redemption records and returns true at the first one that has this offer's
     * id and the current user's cognito id and is either flagged redeemed or has a window already
     * over. Example: a record ending at "5000.0000" checked at time 6000 returns true, while one
     * ending at "9000.0000" is skipped and the scan goes on; with no match the result is false.
     */
    public boolean isOfferRedeemed() {
        List<RedeemedOffer> allRedeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(mContext);
        UserData user = AppUtils.getInstance().getUserDetail(mContext);
        long currentTimeMillis = System.currentTimeMillis();
        for (RedeemedOffer offer : allRedeemedOfferList) {
            if (offer.getOfferId() == offerDetail.getId()) {
                if (offer.getUserId().equals(user.getCognito_id())) {
                    if (offer.getIsRedeemed()) {
                        return true;
                    } else {
                        // The redeem window has already expired
                        if (Double.parseDouble(offer.getEndRedeemedAt()) <= currentTimeMillis) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike isOfferRedeemed, any record for this offer and user counts, whatever its flag or end
     * time; executeSpecialOffer uses this to tell a single-use offer whose window was already
     * opened from one never started.
     */
    public boolean isOfferExistInPref() {
        List<RedeemedOffer> allRedeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(mContext);
        UserData user = AppUtils.getInstance().getUserDetail(mContext);

        for (RedeemedOffer offer : allRedeemedOfferList) {
            if (offer.getOfferId() == offerDetail.getId()) {
                if (offer.getUserId().equals(user.getCognito_id())) {
                    return true;
                }

            }
        }
        return false;
    }


    /**
     * The link is hidden only when all four fields, English and Spanish URL and English and
     * Spanish text, are empty; any one non-empty field shows it, and onClick then prefers a URL
     * over text.
     */
    private void validationForTermsCondition() {

        if (TextUtils.isEmpty(offerDetail.getTermsUrlEnglish()) && TextUtils.isEmpty(offerDetail.getTermsUrlSpanish())
                && TextUtils.isEmpty(offerDetail.getTermsTextEnglish()) && TextUtils.isEmpty(offerDetail.getTermsTextSpanish())) {
            tvtermsConditions.setVisibility(View.GONE);
        } else {
            tvtermsConditions.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Heading and description prefer the field in the current app language, fall back to the other
     * language, then to "". Example: in English with name null and nameEs "Oferta", the heading
     * shows "Oferta".
     */
    private void setDataToUi() {
        tvHeading.setText((AppUtils.isEnglishLanguage(mContext))
                ? ((!AppUtils.isValueNull(offerDetail.getName())) ? offerDetail.getName() : (!AppUtils.isValueNull(offerDetail.getNameEs())) ? offerDetail.getNameEs() : "")
                : ((!AppUtils.isValueNull(offerDetail.getNameEs())) ? offerDetail.getNameEs() : (!AppUtils.isValueNull(offerDetail.getName())) ? offerDetail.getName() : ""));
        tvDescription.setText((AppUtils.isEnglishLanguage(mContext))
                ? ((!AppUtils.isValueNull(offerDetail.getDescription())) ? offerDetail.getDescription() : (!AppUtils.isValueNull(offerDetail.getDescriptionEs())) ? offerDetail.getDescriptionEs() : "")
                : ((!AppUtils.isValueNull(offerDetail.getDescriptionEs())) ? offerDetail.getDescriptionEs() : (!AppUtils.isValueNull(offerDetail.getDescription())) ? offerDetail.getDescription() : ""));
        tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) :
                AppUtils.getColor(mContext, R.color.colorRedLightBtn));
        // Linkify scans the text already set, so it has to run after setText; URLs in the
        // description then become clickable and use the link colour set just above.
        Linkify.addLinks(tvDescription, Linkify.WEB_URLS);

        // The directions row is shown only when at least one tenant belongs to the mall currently
        // selected, using the same filter that the directions click uses.
        if (getSelectedMallTenants(offerDetail.getTenants()).size() > 0) {
            llDirection.setVisibility(View.VISIBLE);
        } else {
            llDirection.setVisibility(View.GONE);
        }

        String startDate = offerDetail.getStartDate();
        String endDate = offerDetail.getEndDate();
        // Both dates must be present; otherwise tvTime keeps its layout text. Input is parsed with
        // the pattern ending in a literal 'Z', and the start is shown without a year and the end
        // with one, joined by " - ".
        if (!AppUtils.isValueNull(startDate) && !AppUtils.isValueNull(endDate)) {
            tvTime.setText(String.format(
                    "%s - %s", AppUtils.changeDateFormat(mContext, startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd")
                    , AppUtils.changeDateFormat(mContext, endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")));
        }

    }

    /**
     * With at least one image, the placeholder is hidden and the pager gets an adapter, and the
     * indicator is attached only after that adapter is set. With a null or empty image list, only
     * the placeholder shows and the pager stays without an adapter.
     */
    private void setViewPagerAdapter(GetOffersListResponse offerDetail) {
        if (offerDetail.getImage() != null && offerDetail.getImage().size() > 0) {
            ivPlaceholder.setVisibility(View.GONE);
            OffersDetailImagePagerAdapter offersDetailImagePagerAdapter = new OffersDetailImagePagerAdapter(mContext, offerDetail.getImage());
            vpOffersDetail.setAdapter(offersDetailImagePagerAdapter);
            indicatorViewPager.setViewPager(vpOffersDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every return to this screen, for example back from the redeemed screen or after
     * login, so the theme, redeem button and favourite icon are recalculated each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        // True highlights the offers menu item, while false or missing arguments highlight the
        // employee menu item.
        boolean isEnableBottomMenu = getArguments() != null && getArguments().containsKey(IS_ENABLE_BOTTOM_OFFER_MENU) ?
                getArguments().getBoolean(IS_ENABLE_BOTTOM_OFFER_MENU, false) : false;
        if (isEnableBottomMenu) {
            ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_offers);
        } else {
            ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_employee);
        }
        setViewAccordingToTheme();
    }

    /**
     * Order matters: the theme sets the plain favourite icon first, and setFavouriteIcon runs last
     * so that, for a logged-in user, it can replace it with the active icon.
     */
    private void setViewAccordingToTheme() {
        if (AppUtils.isPLASelected(mContext)) {
            setPlaTheme();
        } else {
            setPdcTheme();
        }
        isOfferEligible();
        setFavouriteIcon();
    }

    /**
     * Sets the same eight views as setPlaTheme, with red drawables; the two methods must stay in
     * step so that switching mall leaves no view in the old colour.
     */
    private void setPdcTheme() {
        tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_red));
        tvRedeemNow.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_red));
        llDirection.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_red));
        ivShare.setImageResource(R.drawable.ic_share_red);
        ivFavorite.setImageResource(R.drawable.ic_favorites_red);
        ivDirection.setImageResource(R.drawable.ic_map_red);
        ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
        ivBackground.setImageResource(R.drawable.img_shop_detail_bg);
    }

    /**
     * Blue counterpart of setPdcTheme, used when AppUtils.isPLASelected is true.
     */
    private void setPlaTheme() {
        tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_blue));
        tvRedeemNow.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_blue));
        llDirection.setBackground(getResources().getDrawable(R.drawable.bg_redeem_offer_blue));
        ivShare.setImageResource(R.drawable.ic_share_blue);
        ivFavorite.setImageResource(R.drawable.ic_favorites_blue);
        ivDirection.setImageResource(R.drawable.ic_map_blue);
        ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
        ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
    }

    /**
     * The fragment is the click listener for all six views, and onClick dispatches on the view id.
     */
    @Override
    public void setListeners() {
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        tvRedeemNow.setOnClickListener(this);
        tvtermsConditions.setOnClickListener(this);
        llDirection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivFavorite:
                // Favouriting requires the "is_user_login" preference; otherwise only the login
                // alert is shown.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("offer_details", offerDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;
            case R.id.ivShare:
                // Returns early when preventMultipleClick reports a repeated tap; the favourite,
                // directions and redeem cases do not use this check.
                if (preventMultipleClick()) return;
                AppUtils.trackClickedItemsToShare(offerDetail.getName(), mContext);

                // Shares the English name and description, with the first image URL or "" when
                // there are no images.
                AppUtils.shareMessageToOtherApps(mContext,
                        offerDetail.getName(), offerDetail.getDescription(),
                        offerDetail.getImage() != null && offerDetail.getImage().size() > 0 ?
                                offerDetail.getImage().get(0).getUrl() : "", "");
                break;
            case R.id.llDirection:
                // With no tenant in the selected mall nothing happens, one tenant opens the map
                // directly on it, and several open TenantDialog so the user can pick one.
                List<GetOffersListResponse.Tenant> selectedMallTenants = getSelectedMallTenants(offerDetail.getTenants());
                if (selectedMallTenants.size() > 0) {
                    if (selectedMallTenants.size() == 1) {
                        if (mContext instanceof LandingActivity) {
                            ((LandingActivity) mContext).setAllBottomMenuInactive();
                            Bundle bundle = new Bundle();
                            bundle.putString("offer_details", selectedMallTenants.get(0).getName());
                            AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                            AppUtils.redirectToMap((LandingActivity) mContext,
                                    selectedMallTenants.get(0).getId(), selectedMallTenants.get(0).getName());
                        }
                    } else {
                        showOfferTenants(selectedMallTenants);
                    }
                }
                break;
            // Redemption does not start here: the user-data API is called first, and
            // executeSpecialOffer runs only after a "Success" reply.
            case R.id.tvRedeemNow:
                callGetDataApi();
                break;
            case R.id.tvtermsConditions:
                if (preventMultipleClick()) return;
                // A terms URL takes priority over terms text. Within each, the current language is
                // preferred and the other used as a fallback, the same rule as the heading.
                if (offerDetail != null && (!TextUtils.isEmpty(offerDetail.getTermsUrlEnglish()) ||
                        !TextUtils.isEmpty(offerDetail.getTermsUrlSpanish()))) {
                    String url = "";
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        if (!AppUtils.isValueNull(offerDetail.getTermsUrlEnglish())) {
                            url = offerDetail.getTermsUrlEnglish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsUrlSpanish())) {
                            url = offerDetail.getTermsUrlSpanish();
                        }

                    } else {
                        if (!AppUtils.isValueNull(offerDetail.getTermsUrlSpanish())) {
                            url = offerDetail.getTermsUrlSpanish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsUrlEnglish())) {
                            url = offerDetail.getTermsUrlEnglish();
                        }
                    }
                    AppUtils.openURLinTab(mContext, url, "visit_site", "offer_details");
                } else if (offerDetail != null && (!TextUtils.isEmpty(offerDetail.getTermsTextEnglish()) ||
                        !TextUtils.isEmpty(offerDetail.getTermsTextSpanish()))) {
                    String terms_text = "";
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        if (!AppUtils.isValueNull(offerDetail.getTermsTextEnglish())) {
                            terms_text = offerDetail.getTermsTextEnglish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsTextSpanish())) {
                            terms_text = offerDetail.getTermsTextSpanish();
                        }

                    } else {
                        if (!AppUtils.isValueNull(offerDetail.getTermsTextSpanish())) {
                            terms_text = offerDetail.getTermsTextSpanish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsTextEnglish())) {
                            terms_text = offerDetail.getTermsTextEnglish();
                        }
                    }
                    showTermsAndConditionsDialog(terms_text);
                }


                break;
        }
    }

    /**
     * Plain alert with an empty title, an OK button and no callback, used for server messages and
     * the already-redeemed notice.
     */
    public void showMsg(String errorMsg){
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), null);
    }
    /**
     * requestTime is captured before the call so that both callbacks can log latency. On success,
     * only a response message equal to "Success", ignoring case, goes on to executeSpecialOffer,
     * and any other message is shown to the user. Both paths hide the loader before doing anything
     * else.
     */
    private void callGetDataApi() {
        showLoading();
        long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(mContext, new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {
                hideLoading();
                UserDataResponse getDataResponse = response.getResponse();
                if(getDataResponse.getResponseMessage().equalsIgnoreCase("Success")){
                    executeSpecialOffer();
                }else{
                    showMsg(getDataResponse.getResponseMessage());
                }
                long responseTime = System.currentTimeMillis();
                long difference = responseTime - requestTime;
                // toSeconds truncates, so a 2700 ms round trip is logged as 2 seconds; the success
                // path logs status 200 and the error path logs the error's own code.
                long timeInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                AppUtils.trackAPIEvents("getData", requestTime,
                        responseTime, Integer.parseInt(String.valueOf(timeInSecond)), 200,
                        getDataResponse.getResponseMessage(), mContext);
            }

            @Override
            public void onError(NetError error) {
                hideLoading();
                showMsg(error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long difference = responseTime - requestTime;
                long timeInSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
                AppUtils.trackAPIEvents("getData", requestTime,
                        responseTime, Integer.parseInt(String.valueOf(timeInSecond)), error.getErrorCode(),
                        error.getResponseErrorMessage(), mContext);
            }
        });
    }

    /**
     * An offer already redeemed or expired shows a message and hides the button. A single-use
     * offer that already has a record goes straight to the redeemed screen without a new record. A
     * single-use offer with no record asks for confirmation first. Any other offer saves a record
     * at once and navigates with no dialog.
     */
    private void executeSpecialOffer() {
        if (offerDetail != null) {
            if (!isOfferRedeemed()) {
                boolean isFromWebview = getArguments() != null && getArguments().containsKey(IS_FROM_WEBVIEW) ?
                        getArguments().getBoolean(IS_FROM_WEBVIEW, false) : false;
                if (offerDetail.isSingleUse()) {
                    if (isOfferExistInPref()) {
                        ((LandingActivity) mContext).navigateToFragment(EmployeeOfferRedeemedFragment.newInstance(offerDetail,
                                isFromWebview), true, "employee_offer_redeem");
                    } else {
                        // Picks the singular unit for one minute or fewer, including 0, and the
                        // plural otherwise. Example: 1 gives the "minute" string, 5 gives
                        // "minutes".
                        if (offerDetail.getRedeemMinutes() <= 1) {
                            showRedeemDialog(getString(R.string.are_you_sure),
                                    getString(R.string.redeem_now_instruction,
                                            offerDetail.getRedeemMinutes(), getString(R.string.minute)),
                                    getString(R.string.redeem_now),
                                    getString(R.string.cancel)
                            );
                        } else {
                            showRedeemDialog(getString(R.string.are_you_sure),
                                    getString(R.string.redeem_now_instruction,
                                            offerDetail.getRedeemMinutes(), getString(R.string.minutes)),
                                    getString(R.string.redeem_now),
                                    getString(R.string.cancel)
                            );
                        }
                    }
                } else {
                    // Each press on a non-single-use offer appends another record, because
                    // saveRedeemedOffer adds to the list and never replaces an entry.
                    setUpdateAttributes(false);
                    ((LandingActivity) mContext).navigateToFragment(EmployeeOfferRedeemedFragment.newInstance(offerDetail,
                            isFromWebview), true, "employee_offer_redeem");
                }
            } else {
                showMsg(getString(R.string.offer_is_redeemed));
                tvRedeemNow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a record whose window starts now and ends redeemMinutes later. Example: now 1000 ms
     * with 2 redeem minutes gives start "1000" and end 1000 + 120000 = "121000.0000".
     */
    private void setUpdateAttributes(boolean isRedeemed) {
        long currentTimeMillis = System.currentTimeMillis();
        double offerAccessEndTime = (currentTimeMillis + TimeUnit.MINUTES.toMillis(offerDetail.getRedeemMinutes()));
        UserData user = AppUtils.getInstance().getUserDetail(mContext);
        RedeemedOffer redeemedOffer = new RedeemedOffer();
        redeemedOffer.setUserId(user.getCognito_id());
        redeemedOffer.setStartRedeemedAt(String.valueOf(currentTimeMillis));
        // Locale.ENGLISH keeps '.' as the decimal separator, so Double.parseDouble in
        // isOfferRedeemed can read the value back in any device locale.
        redeemedOffer.setEndRedeemedAt(String.format(Locale.ENGLISH, "%.4f", offerAccessEndTime));
        redeemedOffer.setIsRedeemed(isRedeemed);
        redeemedOffer.setOfferId(offerDetail.getId());
        saveRedeemedOffer(redeemedOffer);
    }


    /**
     * Keeps tenants whose getMallDetails is 2 when isPLASelected is true and 1 otherwise, the same
     * two values addToFavourite stores as mall id. A null list gives an empty list, so callers can
     * check size without a null test.
     */
    private List<GetOffersListResponse.Tenant> getSelectedMallTenants(List<GetOffersListResponse.Tenant> tenantList) {
        List<GetOffersListResponse.Tenant> tenants = new ArrayList<>();
        if (tenantList != null)
            for (GetOffersListResponse.Tenant tenant : tenantList) {
                if (AppUtils.isPLASelected(mContext)) {
                    if (tenant.getMallDetails() == 2) {
                        tenants.add(tenant);
                    }
                } else {
                    if (tenant.getMallDetails() == 1) {
                        tenants.add(tenant);
                    }
                }
            }
        return tenants;
    }

    private void showOfferTenants(List<GetOffersListResponse.Tenant> tenantList) {
        // A new dialog is built from the filtered list on each click.
        new TenantDialog(mContext, tenantList).show();
    }


    /**
     * Does nothing for logged-out users, so the theme's plain icon stays. Otherwise it scans the
     * whole "favorite_offers" list for this offer's id and shows the active icon in the mall
     * colour on a match, or the plain icon when there is no match or the list is null or empty. It
     * also runs as the callback after a favourite toggle.
     */
    private void setFavouriteIcon() {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            List<GetFavouriteBaseClass> listFavOffer = (List<GetFavouriteBaseClass>) AppUtils
                    .getFavouriteListFromSharedPreference(mContext).get("favorite_offers");
            if (listFavOffer != null && listFavOffer.size() > 0) {
                boolean isFavourite = false;
                for (int i = 0; i < listFavOffer.size(); i++) {
                    GetFavouriteBaseClass gfbc = listFavOffer.get(i);
                    if (offerDetail.getId() == gfbc.getId()) {
                        isFavourite = true;
                    }
                }

                if (isFavourite)
                    if (AppUtils.isPLASelected(mContext)) {
                        ivFavorite.setImageResource(R.drawable.ic_blue_fav_active);
                    } else {
                        ivFavorite.setImageResource(R.drawable.ic_red_fav_active);
                    }
                else {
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
     * Unlike setDataToUi, title and description take only the current language's field, with no
     * fallback to the other language, so a missing field is stored as "". The image path is set
     * only when the first image has a URL.
     */
    private void addToFavourite() {
        GetFavouriteBaseClass gfbc = new GetFavouriteBaseClass();
        gfbc.setId(offerDetail.getId());
        gfbc.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        gfbc.setCategory("Offers");

        gfbc.setTitle(AppUtils.isEnglishLanguage(mContext) ?
                ((!AppUtils.isValueNull(offerDetail.getName())) ? offerDetail.getName() : "") :
                ((!AppUtils.isValueNull(offerDetail.getNameEs())) ? offerDetail.getNameEs() : ""));
        gfbc.setType("type_offers");

        gfbc.setDescription(AppUtils.isEnglishLanguage(mContext) ?
                ((!AppUtils.isValueNull(offerDetail.getDescription())) ? offerDetail.getDescription() : "") :
                ((!AppUtils.isValueNull(offerDetail.getDescriptionEs())) ? offerDetail.getDescriptionEs() : ""));


        if (offerDetail.getImage() != null && offerDetail.getImage().size() > 0) {
            if (!AppUtils.isValueNull(offerDetail.getImage().get(0).getUrl())) {
                gfbc.setImagePath(offerDetail.getImage().get(0).getUrl());
            }
        }
        // The helper decides whether to add or remove the entry; passing setFavouriteIcon as the
        // callback redraws the icon once it finishes.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, gfbc, this::setFavouriteIcon);


    }


    /**
     * Confirming builds the same record as setUpdateAttributes(false), saves it, and then opens
     * the redeemed screen. Cancelling saves nothing, so the offer stays unstarted and the button
     * stays visible.
     */
    private void showRedeemDialog(String title, String message, String positiveButton, String negativeButton) {
        OfferRedeemDialog offerRedeemDialog = new OfferRedeemDialog(mActivity, title, message, positiveButton, negativeButton, new OnMallReserveListener() {
            @Override
            public void onPositiveButtonClick() {
                long currentTimeMillis = System.currentTimeMillis();
                double offerAccessEndTime = (currentTimeMillis + TimeUnit.MINUTES.toMillis(offerDetail.getRedeemMinutes()));
                UserData user = AppUtils.getInstance().getUserDetail(mContext);
                RedeemedOffer redeemedOffer = new RedeemedOffer();
                redeemedOffer.setUserId(user.getCognito_id());
                redeemedOffer.setStartRedeemedAt(String.valueOf(currentTimeMillis));
                redeemedOffer.setEndRedeemedAt(String.format(Locale.ENGLISH, "%.4f", offerAccessEndTime));
                redeemedOffer.setIsRedeemed(false);
                redeemedOffer.setOfferId(offerDetail.getId());

                saveRedeemedOffer(redeemedOffer);
                if (offerDetail != null) {
                    ((LandingActivity) mContext).navigateToFragment(EmployeeOfferRedeemedFragment.newInstance(offerDetail,
                            getArguments() != null && getArguments().containsKey(IS_FROM_WEBVIEW) ?
                                    getArguments().getBoolean(IS_FROM_WEBVIEW, false) : false), true,
                            "employee_offer_redeem");
                }
            }

            @Override
            public void onNegativeButtonClick() {
                //Intentionally left blank
            }
        });
        // The title bar is removed and the window centred before show(), since these window
        // settings are applied here rather than inside the dialog.
        offerRedeemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = offerRedeemDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        offerRedeemDialog.show();
    }

    /**
     * Reads the current list, appends the new record without removing duplicates, and writes the
     * whole list back as JSON under "EMPLOYEE_REDEEMED_LOCAL_DATA". The same full list is then
     * passed to the update-attributes API, so the server is sent every record, not only the new
     * one.
     */
    private void saveRedeemedOffer(RedeemedOffer offer) {
        List<RedeemedOffer> allRedeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(mContext);
        allRedeemedOfferList.add(offer);

        SharedPreferenceManager.getInstance().setString(mContext,
                "EMPLOYEE_REDEEMED_LOCAL_DATA", new Gson().toJson(allRedeemedOfferList));

        AppUtils.getInstance().callUpdateAttributesAPI(allRedeemedOfferList, mContext);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_offers_detail_for_employee;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * The dismiss callback is empty, so closing the dialog has no side effect. The dialog is
     * centred like the redeem dialog, and the terms screen is tracked after it is shown.
     */
    private void showTermsAndConditionsDialog(String terms_text) {
        TermsAndConditionsDialog termsAndConditionsDialog = new TermsAndConditionsDialog(mContext,
                terms_text, () -> {
        });
        Window window = termsAndConditionsDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        termsAndConditionsDialog.show();
        AppUtils.trackCurrentScreen(mActivity, "Terms And Condition");
    }
}
