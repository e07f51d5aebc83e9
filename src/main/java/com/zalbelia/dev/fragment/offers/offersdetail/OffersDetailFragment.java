/*
 * Shows the details of one offer passed in through the fragment arguments. It displays a heading,
 * an HTML description with clickable links, a date range and an image carousel. It also has
 * buttons to share, favourite, see tenants on the map and open the terms. initView reads the
 * serialized offer, fills the views and builds the pager. onResume reapplies the theme icons and
 * then the favourite state, so an active favourite icon overrides the plain one the theme sets.
 * Every click handler reads the same offerDetail field, and the host context is cast to
 * LandingActivity for the toolbar and bottom menu calls.
 */
package com.zalbelia.dev.fragment.offers.offersdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.register.dialog.TermsAndConditionsDialog;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.offers.TenantDialog;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class OffersDetailFragment extends BaseFragment {

    private AppCompatImageView ivShare, ivFavorite, ivDirection, ivPlaceholder,
            ivBackground;
    private ViewPager vpOffersDetail;
    private CardView cardViewTermsAndCond;
    private AppCompatTextView tvDirection, tvDescription, tvHeading, tvTime;
    /**
     * The offer being shown. It stays null when the arguments lack the "offer_detail" key, and
     * then no data is bound and no pager adapter is set.
     */
    private GetOffersListResponse offerDetail;
    private CircleIndicator indicatorViewPager;

    /**
     * Stores the offer as a Serializable under "offer_detail", the same key initView checks before
     * reading it back. Because it travels in the arguments bundle, the offer is restored when the
     * fragment is re-created.
     */
    public static OffersDetailFragment newInstance(GetOffersListResponse selectedItem) {
        Bundle args = new Bundle();
        args.putSerializable("offer_detail", selectedItem);
        OffersDetailFragment fragment = new OffersDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_offers_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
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
        cardViewTermsAndCond = view.findViewById(R.id.cardViewTermsAndCond);
        // The null check and containsKey guard both the lookup and the cast; if either fails,
        // offerDetail stays null and the binding below is skipped.
        if (getArguments() != null && getArguments().containsKey("offer_detail")) {
            offerDetail = (GetOffersListResponse) getArguments().getSerializable("offer_detail");
        }
        if (offerDetail != null) {
            setDataToUi();
            setViewPagerAdapter(offerDetail);
        }
        ((LandingActivity) mContext).showToolbar();
        AppUtils.trackCurrentScreen(mActivity, "Offer Detail");
    }

    private void setDataToUi() {
        // Picks the heading by language. In English the order is name, then nameEs, then empty;
        // otherwise it is nameEs, then name, then empty. For example, a non-English user whose
        // offer has an empty nameEs but a set name sees name.
        tvHeading.setText(AppUtils.isEnglishLanguage(mContext) ?
                ((AppUtils.isValueNull(offerDetail.getName())) ? ((AppUtils.isValueNull(offerDetail.getNameEs())) ? "" : offerDetail.getNameEs()) : offerDetail.getName()) :
                ((AppUtils.isValueNull(offerDetail.getNameEs())) ? ((AppUtils.isValueNull(offerDetail.getName())) ? "" : offerDetail.getName()) : offerDetail.getNameEs()));

        // Uses the same current-language-first, other-language-second order as the heading. It
        // ends in an empty string, so the replace and HTML steps below never receive null.
        String getDescription;
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(offerDetail.getDescription())) {
                getDescription = offerDetail.getDescription();
            } else if (!AppUtils.isValueNull(offerDetail.getDescriptionEs())) {
                getDescription = offerDetail.getDescriptionEs();
            } else {
                getDescription = "";
            }
        } else {
            if (!AppUtils.isValueNull(offerDetail.getDescriptionEs())) {
                getDescription = offerDetail.getDescriptionEs();
            } else if (!AppUtils.isValueNull(offerDetail.getDescription())) {
                getDescription = offerDetail.getDescription();
            } else {
                getDescription = "";
            }
        }

        String text = getDescription.replace("<strong>", "<b>").replace("</strong>", "</b>");  // replacing html strong with b
        // The link colour follows the selected theme: blue when isPLASelected is true, red
        // otherwise. This matches the icon sets in setPlaTheme and setPdcTheme.
        tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ?
                AppUtils.getColor(mContext, R.color.colorBlueLightBtn) :
                AppUtils.getColor(mContext, R.color.colorRedLightBtn));  //setting link color
        AppUtils.setHtmlWithWebLinks(tvDescription, text);  // adding support for links

        // The map button shows whenever the offer has any tenants. The click handler keeps only
        // tenants of the selected mall, so a visible button does nothing when none of them match.
        if (offerDetail.getTenants() != null && offerDetail.getTenants().size() > 0) {
            ivDirection.setVisibility(View.VISIBLE);
        } else {
            ivDirection.setVisibility(View.GONE);
        }
        // The date row is set only when both dates are present; otherwise tvTime keeps whatever
        // the layout gives it. Both values are parsed with the same input pattern. The start is
        // shown without a year and the end with one, joined by a spaced dash.
        String startDate = offerDetail.getStartDate();
        String endDate = offerDetail.getEndDate();
        if (!AppUtils.isValueNull(startDate) && !AppUtils.isValueNull(endDate)) {
            startDate = AppUtils.changeDateFormat(mContext, startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd");
            endDate = AppUtils.changeDateFormat(mContext, endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
            tvTime.setText(String.format("%s - %s", startDate, endDate));
        }
        // The card is hidden only when all four terms fields are empty. Any one non-empty URL or
        // text makes it visible, which matches the two branches of the card's click handler.
        if (TextUtils.isEmpty(offerDetail.getTermsUrlEnglish())
                && TextUtils.isEmpty(offerDetail.getTermsUrlSpanish())
                && TextUtils.isEmpty(offerDetail.getTermsTextEnglish())
                && TextUtils.isEmpty(offerDetail.getTermsTextSpanish())) {
            cardViewTermsAndCond.setVisibility(View.GONE);
        } else {
            cardViewTermsAndCond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With at least one image, the placeholder is hidden, the pager gets an adapter and the dot
     * indicator is bound to that pager. A null or empty image list shows only the placeholder, and
     * no adapter is set.
     */
    private void setViewPagerAdapter(GetOffersListResponse offerDetail) {
        if (offerDetail.getImage() != null && offerDetail.getImage().size() > 0) {
            ivPlaceholder.setVisibility(View.GONE);
            OffersDetailImagePagerAdapter adapter = new OffersDetailImagePagerAdapter(mContext, offerDetail.getImage());
            vpOffersDetail.setAdapter(adapter);
            indicatorViewPager.setViewPager(vpOffersDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }


    /**
     * This runs on every resume, not only once. Returning to the screen redraws the bottom bar,
     * the toolbar, the selected menu item and the themed icons, and re-reads the favourite state.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_offers);
        setViewAccordingToTheme();


    }


    /**
     * The order matters. The theme methods reset ivFavorite to the plain icon, then
     * setFavouriteIcon may swap in the active one; reversing the calls would always leave the
     * plain icon.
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
     * Both theme methods set the same six views, with red or blue variants. A new themed view must
     * be added to both.
     */
    private void setPdcTheme() {
        tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_light_red));
        ivShare.setImageResource(R.drawable.ic_share_red);
        ivFavorite.setImageResource(R.drawable.ic_favorites_red);
        ivDirection.setImageResource(R.drawable.ic_map_red);
        ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
        ivBackground.setImageResource(R.drawable.img_shop_detail_bg);
    }


    private void setPlaTheme() {
        tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_dark_blue));
        ivShare.setImageResource(R.drawable.ic_share_blue);
        ivFavorite.setImageResource(R.drawable.ic_favorites_blue);
        ivDirection.setImageResource(R.drawable.ic_map_blue);
        ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
        ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
    }


    /**
     * All four views route to this fragment's onClick, which switches on the clicked view's id.
     */
    @Override
    public void setListeners() {
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        cardViewTermsAndCond.setOnClickListener(this);

    }

    @Override
    public String getFragmentTitle() {
        return null;
    }


    /**
     * Each branch first returns early when preventMultipleClick reports true, so a repeated tap is
     * dropped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShare:
                if (preventMultipleClick()) {
                    return;
                }
                // Sharing always uses name and description, never nameEs or descriptionEs. It
                // sends the first image URL, or an empty string when there are no images.
                AppUtils.trackClickedItemsToShare(offerDetail.getName(), mContext);
                String image = "";
                if(offerDetail.getImage() != null && offerDetail.getImage().size() > 0){
                    image = offerDetail.getImage().get(0).getUrl();
                }
                AppUtils.shareMessageToOtherApps(mContext, offerDetail.getName(), offerDetail.getDescription(),image, "");
                break;
            case R.id.ivFavorite:
                if (preventMultipleClick()) {
                    return;
                }
                // Favouriting requires the "is_user_login" flag in shared preferences; a
                // logged-out user sees the login alert instead.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle b = new Bundle();
                    b.putString("offer_details", offerDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", b, mContext);
                    addToFavourite();
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;
            case R.id.ivDirection:
                if (preventMultipleClick()) {
                    return;
                }
                // Only tenants of the selected mall count. One match goes straight to the map for
                // that tenant, after clearing the bottom menu selection. Several matches open
                // TenantDialog so the user can choose, and zero matches do nothing.
                List<GetOffersListResponse.Tenant> list = getSelectedMallTenants(offerDetail.getTenants());
                if (list.size() > 0) {
                    if (list.size() == 1) {
                        if (mContext instanceof LandingActivity) {
                            ((LandingActivity) mContext).setAllBottomMenuInactive();
                            Bundle b = new Bundle();
                            b.putString("offer_details", list.get(0).getName());
                            AppUtils.trackClickedItemsWithParam("see_on_map", b, mContext);
                            AppUtils.redirectToMap((LandingActivity) mContext, list.get(0).getId(), list.get(0).getName());
                        }
                    } else {
                        showOfferTenants(list);
                    }
                }
                break;
            case R.id.cardViewTermsAndCond:
                if (preventMultipleClick()) {
                    return;
                }
                // URL fields take priority over text fields. If either URL is non-empty, the URL
                // opens in a tab even when terms text also exists; the text goes to the dialog
                // only when both URLs are empty.
                if (offerDetail != null
                        && (!TextUtils.isEmpty(offerDetail.getTermsUrlEnglish())
                        || !TextUtils.isEmpty(offerDetail.getTermsUrlSpanish()))) {
                    String termsUrl;
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        if (!AppUtils.isValueNull(offerDetail.getTermsUrlEnglish())) {
                            termsUrl = offerDetail.getTermsUrlEnglish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsUrlSpanish())) {
                            termsUrl = offerDetail.getTermsUrlSpanish();
                        } else {
                            termsUrl = "";
                        }
                    } else {
                        if (!AppUtils.isValueNull(offerDetail.getTermsUrlSpanish())) {
                            termsUrl = offerDetail.getTermsUrlSpanish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsUrlEnglish())) {
                            termsUrl = offerDetail.getTermsUrlEnglish();
                        } else {
                            termsUrl = "";
                        }
                    }
                    AppUtils.openURLinTab(mContext, termsUrl, "visit_site", "offer_details");
                } else if (offerDetail != null
                        && (!TextUtils.isEmpty(offerDetail.getTermsTextEnglish())
                        || !TextUtils.isEmpty(offerDetail.getTermsTextSpanish()))) {
                    // In this branch termsUrl carries the chosen terms text, with the same
                    // language fallback as the URL branch.
                    String termsUrl;
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        if (!AppUtils.isValueNull(offerDetail.getTermsTextEnglish())) {
                            termsUrl = offerDetail.getTermsTextEnglish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsTextSpanish())) {
                            termsUrl = offerDetail.getTermsTextSpanish();
                        } else {
                            termsUrl = "";
                        }
                    } else {
                        if (!AppUtils.isValueNull(offerDetail.getTermsTextSpanish())) {
                            termsUrl = offerDetail.getTermsTextSpanish();
                        } else if (!AppUtils.isValueNull(offerDetail.getTermsTextEnglish())) {
                            termsUrl = offerDetail.getTermsTextEnglish();
                        } else {
                            termsUrl = "";
                        }
                    }
                    showTermsAndConditionsDialog(termsUrl);
                }
                break;
        }

    }

    /**
     * Filters tenants by their mall value: 2 when isPLASelected is true, 1 otherwise, the same
     * numbers addToFavourite stores as the mall id. A null input gives an empty list rather than
     * null, so callers can call size() directly.
     */
    private List<GetOffersListResponse.Tenant> getSelectedMallTenants(List<GetOffersListResponse.Tenant> tenants) {
        List<GetOffersListResponse.Tenant> getSelectedTenantMallTenants = new ArrayList<>();
        if (tenants != null) {
            for (GetOffersListResponse.Tenant tenant : tenants) {
                if (AppUtils.isPLASelected(mContext)) {
                    if (tenant.getMallDetails() == 2) {//PLA Selected
                        getSelectedTenantMallTenants.add(tenant);
                    }
                } else {
                    if (tenant.getMallDetails() == 1) {//PDC Selected
                        getSelectedTenantMallTenants.add(tenant);
                    }
                }
            }
        }
        return getSelectedTenantMallTenants;
    }

    private void showOfferTenants(List<GetOffersListResponse.Tenant> list) {
        TenantDialog dialog = new TenantDialog(mContext, list);
        dialog.show();


    }


    /**
     * Does nothing for logged-out users, which leaves the theme's plain icon. Otherwise it reads
     * the "favorite_offers" list from the stored favourites map and shows the active icon when any
     * entry's id equals the offer id. A missing or empty list shows the plain icon. The loop does
     * not stop at the first match, which adds work but does not change the result.
     */
    private void setFavouriteIcon() {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            HashMap<String, List<GetFavouriteBaseClass>> map = AppUtils.getFavouriteListFromSharedPreference(mContext);
            List<GetFavouriteBaseClass> list = map.get("favorite_offers");
            if (list != null && list.size() > 0) {
                boolean isFavourite = false;
                GetFavouriteBaseClass b;
                for (int i = 0; i < list.size(); i++) {
                    b = list.get(i);
                    if (offerDetail.getId() == b.getId()) {
                        isFavourite = true;
                    }
                }

                if (isFavourite) {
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
     * Builds the favourite record handed to AppUtils. The mall id is 2 or 1 by the selected theme,
     * and the category and type are fixed strings. Title and description use the current language
     * only, with no fallback, so a non-English user whose offer has an empty nameEs stores an
     * empty title.
     */
    private void addToFavourite() {

        GetFavouriteBaseClass b = new GetFavouriteBaseClass();
        b.setId(offerDetail.getId());
        b.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        b.setCategory("Offers");

        String getTitle;
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(offerDetail.getName())) {
                getTitle = offerDetail.getName();
            } else {
                getTitle = "";
            }
        } else {
            if (!AppUtils.isValueNull(offerDetail.getNameEs())) {
                getTitle = offerDetail.getNameEs();
            } else {
                getTitle = "";
            }
        }
        b.setTitle(getTitle);

        b.setType("type_offers");

        String getDescription;
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(offerDetail.getDescription())) {
                getDescription = offerDetail.getDescription();
            } else {
                getDescription = "";
            }
        } else {
            if (!AppUtils.isValueNull(offerDetail.getDescriptionEs())) {
                getDescription = offerDetail.getDescriptionEs();
            } else {
                getDescription = "";
            }
        }
        b.setDescription(getDescription);

        // The image path is set only when the first image has a non-empty URL; otherwise the
        // record keeps its default value.
        if (offerDetail.getImage() != null && offerDetail.getImage().size() > 0) {
            if (!AppUtils.isValueNull(offerDetail.getImage().get(0).getUrl())) {
                b.setImagePath(offerDetail.getImage().get(0).getUrl());
            }
        }
        // setFavouriteIcon is passed as the callback, and when run it re-reads the stored
        // favourites and redraws the icon.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, b, this::setFavouriteIcon);
    }


    /**
     * The dialog's callback is empty, so closing it triggers nothing here. The window is centred
     * only when getWindow returns one, and the screen is tracked after show.
     */
    private void showTermsAndConditionsDialog(String terms_text) {
        TermsAndConditionsDialog dialog = new TermsAndConditionsDialog(mContext, terms_text, () -> {

        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        dialog.show();
        AppUtils.trackCurrentScreen(mActivity, "Terms And Condition");
    }


}
