/*
 * Shows one trend passed in through the fragment arguments: title, a description with tappable web
 * links, a comma-joined detail line in a plus popup, and a swipeable image pager with a circle
 * indicator. Texts follow the app language, and colours and icons follow the
 * AppUtils.isPLASelected flag. Icon taps toggle the popup, add or remove the trend as a favourite
 * for logged-in users, open the map, or share the trend, and the last three log an analytics
 * event. The favourite icon is rebuilt from stored favourites on every resume and after each
 * favourite change.
 */
package com.zalbelia.dev.fragment.trends.trendsdetail;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class TrendsDetailFragment extends BaseFragment {
    private ConstraintLayout clPlusPopupView, clTrendsDetailLayout;
    private AppCompatTextView tvTrendsDetailTitle, tvDescription, tvPlusPopupSubTitle;
    private AppCompatImageView ivPlus, ivShare, ivFavourite, ivMap;
    /**
     * Read from the "trends_detail" argument in initView; if it stays null, the text and pager
     * setup are skipped.
     */
    private GetTrendsListResponse trendsDetail;

    /**
     * Stores the trend as a Serializable under "trends_detail", the same key initView reads back.
     */
    public static TrendsDetailFragment newInstance(GetTrendsListResponse trendsDetail) {
        Bundle args = new Bundle();
        args.putSerializable("trends_detail", trendsDetail);
        TrendsDetailFragment fragment = new TrendsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        clPlusPopupView = view.findViewById(R.id.clPlusPopupView);
        tvTrendsDetailTitle = view.findViewById(R.id.tvTrendsDetailTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvPlusPopupSubTitle = view.findViewById(R.id.tvPlusPopupSubTitle);
        ivPlus = view.findViewById(R.id.ivPlus);
        ivShare = view.findViewById(R.id.ivShare);
        ivFavourite = view.findViewById(R.id.ivFavourite);
        ivMap = view.findViewById(R.id.ivMap);
        clTrendsDetailLayout = view.findViewById(R.id.clTrendsDetailLayout);
        // Runs after the views are bound and before the argument is read, so the icons are themed
        // even when no trend is passed.
        setThemeUI();
        if (getArguments() != null) {
            if (getArguments().containsKey("trends_detail")) {
                trendsDetail = (GetTrendsListResponse) getArguments().getSerializable("trends_detail");
            }
        }
        if (trendsDetail != null) {
            setDataToUi();
        }
        ViewPager viewPager = view.findViewById(R.id.vpTrendsDetail);
        TrendsImagePagerAdapter trendsImagePagerAdapter;
        CircleIndicator indicator = view.findViewById(R.id.indicatorViewPager);

        // With no media the pager gets no adapter and the indicator is not attached.
        if (trendsDetail != null && trendsDetail.getMedia() != null && trendsDetail.getMedia().size() > 0) {
            trendsImagePagerAdapter = new TrendsImagePagerAdapter(mContext, trendsDetail.getMedia());
            viewPager.setAdapter(trendsImagePagerAdapter);
            indicator.setViewPager(viewPager);
        }

        ((LandingActivity) mContext).showToolbar();
        AppUtils.trackCurrentScreen(mActivity, "Trend Detail");
    }

    /**
     * Title and description take the field for the active language, fall back to the other
     * language's field, then to an empty string; for example, in English with getName null and
     * getNameEs set, the title shows getNameEs.
     */
    private void setDataToUi() {
        tvTrendsDetailTitle.setText(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(trendsDetail.getName()) ? trendsDetail.getName() : (!AppUtils.isValueNull(trendsDetail.getNameEs()) ? trendsDetail.getNameEs() : ""))
                : (!AppUtils.isValueNull(trendsDetail.getNameEs()) ? trendsDetail.getNameEs() : (!AppUtils.isValueNull(trendsDetail.getName()) ? trendsDetail.getName() : "")));
        tvDescription.setText(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(trendsDetail.getDescription()) ? trendsDetail.getDescription() : (!AppUtils.isValueNull(trendsDetail.getDescriptionEs()) ? trendsDetail.getDescriptionEs() : ""))
                : (!AppUtils.isValueNull(trendsDetail.getDescriptionEs()) ? trendsDetail.getDescriptionEs() : (!AppUtils.isValueNull(trendsDetail.getDescription()) ? trendsDetail.getDescription() : "")));
        // Link colour follows the theme flag: the blue light button colour when isPLASelected is
        // true, the red one otherwise.
        int myColor = AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) : AppUtils.getColor(mContext, R.color.colorRedLightBtn);
        tvDescription.setLinkTextColor(myColor);
        // Runs after setText because Linkify scans the text already in the view and turns web
        // addresses into clickable spans.
        Linkify.addLinks(tvDescription, Linkify.WEB_URLS);
        tvPlusPopupSubTitle.setText(getTrendDetails());
    }

    /**
     * Joins the four detail fields of the active language with ", ", skipping any that
     * AppUtils.isValueNull rejects; unlike the title there is no fallback to the other language.
     * With detail 1 and 4 rejected and the others "A" and "B", the result is "A, B"; with all four
     * rejected it is an empty string.
     */
    private String getTrendDetails() {
        StringBuilder trendDetails = new StringBuilder();
        String trendDetail1 = AppUtils.isEnglishLanguage(mContext) ? trendsDetail.getTrendDetail1() : trendsDetail.getTrendDetail1Es();
        String trendDetail2 = AppUtils.isEnglishLanguage(mContext) ? trendsDetail.getTrendDetail2() : trendsDetail.getTrendDetail2Es();
        String trendDetail3 = AppUtils.isEnglishLanguage(mContext) ? trendsDetail.getTrendDetail3() : trendsDetail.getTrendDetail3Es();
        String trendDetail4 = AppUtils.isEnglishLanguage(mContext) ? trendsDetail.getTrendDetail4() : trendsDetail.getTrendDetail4Es();
        if (!AppUtils.isValueNull(trendDetail1)) {
            trendDetails.append(trendDetail1);
        }
        if (!AppUtils.isValueNull(trendDetail2)) {
            // A separator is added only after something has been written, so a skipped first field
            // leaves no leading comma.
            if (trendDetails.length() == 0) {
                trendDetails.append(trendDetail2);
            } else {
                trendDetails.append(", ");
                trendDetails.append(trendDetail2);
            }
        }
        if (!AppUtils.isValueNull(trendDetail3)) {
            if (trendDetails.length() == 0) {
                trendDetails.append(trendDetail3);
            } else {
                trendDetails.append(", ");
                trendDetails.append(trendDetail3);
            }
        }
        if (!AppUtils.isValueNull(trendDetail4)) {
            if (trendDetails.length() == 0) {
                trendDetails.append(trendDetail4);
            } else {
                trendDetails.append(", ");
                trendDetails.append(trendDetail4);
            }
        }
        return trendDetails.toString();
    }

    /**
     * Picks the red or blue version of the popup background and all four icons from the theme
     * flag.
     */
    private void setThemeUI() {
        if (!AppUtils.isPLASelected(mContext)) {
            clPlusPopupView.setBackgroundResource(R.drawable.shape_red_button_rounded_cross);
            ivPlus.setImageResource(R.drawable.ic_trends_detail_plus_red);
            ivShare.setImageResource(R.drawable.ic_share_red);
            ivFavourite.setImageResource(R.drawable.ic_favorites_red);
            ivMap.setImageResource(R.drawable.ic_map_red);
        } else {
            clPlusPopupView.setBackgroundResource(R.drawable.shape_blue_button_rounded_cross);
            ivPlus.setImageResource(R.drawable.ic_trends_detail_plus_blue);
            ivShare.setImageResource(R.drawable.ic_share_blue);
            ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
            ivMap.setImageResource(R.drawable.ic_map_blue);
        }
    }

    /**
     * Returns null, so this fragment gives no title of its own.
     */
    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_trends_detail;
    }

    /**
     * All six views send their taps to onClick, which branches on the view id.
     */
    @Override
    public void setListeners() {
        ivPlus.setOnClickListener(this);
        clTrendsDetailLayout.setOnClickListener(this);
        clPlusPopupView.setOnClickListener(this);
        ivFavourite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivMap.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The plus icon toggles the detail popup.
            case R.id.ivPlus:
                if (clPlusPopupView.getVisibility() == View.VISIBLE) {
                    clPlusPopupView.setVisibility(View.GONE);
                } else {
                    clPlusPopupView.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the page background or the popup itself only closes the popup, never opens
            // it.
            case R.id.clTrendsDetailLayout:
            case R.id.clPlusPopupView:
                if (clPlusPopupView.getVisibility() == View.VISIBLE) {
                    clPlusPopupView.setVisibility(View.GONE);
                }
                break;
            case R.id.ivFavourite:
                // When preventMultipleClick reports a repeated tap, the handler returns at once.
                if (preventMultipleClick()) {
                    return;
                }
                // Login is read from the "is_user_login" preference, false when unset; guests get
                // the login dialog and no favourite change.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trend_details", trendsDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;
            case R.id.ivMap:
                if (preventMultipleClick()) {
                    return;
                }
                // The map opens only when the host is a LandingActivity, since redirectToMap needs
                // one; otherwise the tap does nothing.
                if (getActivity() != null && getActivity() instanceof LandingActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trend_details", trendsDetail.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) getActivity(), trendsDetail.getId(), trendsDetail.getName());
                }
                break;
            case R.id.ivShare:
                if (preventMultipleClick()) {
                    return;
                }
                // Sharing uses the active language's name and description with no fallback, and
                // the first media URL as the image, or an empty string when there is no media.
                AppUtils.trackClickedItemsToShare(trendsDetail.getName(), mContext);
                AppUtils.shareMessageToOtherApps(mContext, AppUtils.isEnglishLanguage(mContext)
                                ? trendsDetail.getName() : trendsDetail.getNameEs(), AppUtils.isEnglishLanguage(mContext)
                                ? trendsDetail.getDescription() : trendsDetail.getDescriptionEs(),
                        trendsDetail.getMedia() != null && trendsDetail.getMedia().size() > 0 ? trendsDetail.getMedia().get(0).getUrl() : "", "");
                break;
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume, so the toolbar, the selected bottom menu item and the favourite
        // icon are set again after returning from another screen.
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_trends);
        setFavouriteIcon();
    }

    /**
     * Marks the favourite icon active when this trend's id is in the stored "favorite_trends"
     * list; with no login or no trend the icon is left unchanged.
     */
    private void setFavouriteIcon() {
        if (trendsDetail == null) {
            return;
        }
        boolean isUserLogin = SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false);
        if (isUserLogin) {
            Map<String, ?> favouriteBaseClassList = AppUtils.getFavouriteListFromSharedPreference(mContext);
            // The value stored under "favorite_trends" is cast to a favourites list without a
            // check; a missing key gives null, which leads to the inactive icon.
            List<GetFavouriteBaseClass> favouriteList = (List<GetFavouriteBaseClass>) favouriteBaseClassList.get("favorite_trends");
            boolean isOfferFavourite = false;
            if (favouriteList != null && favouriteList.size() > 0) {
                GetFavouriteBaseClass gfbc;
                // Scans the whole list for an entry with the same id; any match marks the trend as
                // a favourite.
                for (int i = 0; i < favouriteList.size(); i++) {
                    gfbc = favouriteList.get(i);
                    if (trendsDetail.getId() == gfbc.getId()) {
                        isOfferFavourite = true;
                    }
                }
                if (isOfferFavourite) {
                    if (AppUtils.isPLASelected(mContext)) {
                        ivFavourite.setImageResource(R.drawable.ic_blue_fav_active);
                    } else {
                        ivFavourite.setImageResource(R.drawable.ic_red_fav_active);
                    }
                } else {
                    if (AppUtils.isPLASelected(mContext))
                        ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                    else
                        ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                }
            } else {
                // An empty or missing list resets the icon to the inactive themed one.
                if (AppUtils.isPLASelected(mContext))
                    ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                else
                    ivFavourite.setImageResource(R.drawable.ic_favorites_red);

            }
        }
    }

    /**
     * Builds a favourite record for this trend and passes it to
     * AppUtils.addOrRemoveFavouriteWithDialogCheck.
     */
    private void addToFavourite() {
        GetFavouriteBaseClass gfbc = new GetFavouriteBaseClass();
        // Mall id is 2 when isPLASelected is true, otherwise 1.
        gfbc.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        gfbc.setId(trendsDetail.getId());
        gfbc.setCategory("Trends");
        // Title takes only the active language's name, with an empty string instead of a fallback.
        gfbc.setTitle(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(trendsDetail.getName()) ? trendsDetail.getName() : "") : (!AppUtils.isValueNull(trendsDetail.getNameEs()) ? trendsDetail.getNameEs() : ""));
        gfbc.setType("type_trends");
        String htmlDescription = AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(trendsDetail.getDescription()) ? trendsDetail.getDescription() : "") : (!AppUtils.isValueNull(trendsDetail.getDescriptionEs()) ? trendsDetail.getDescriptionEs() : "");
        // Strong tags become b tags before parsing; for example "<strong>Sale</strong> today"
        // becomes "<b>Sale</b> today", shown with bold text in the view and stored as the plain
        // "Sale today".
        htmlDescription = htmlDescription.replace("<strong>", "<b>");
        htmlDescription = htmlDescription.replace("</strong>", "</b>");
        // This also replaces the description shown on screen with the parsed HTML version.
        tvDescription.setText(HtmlCompat.fromHtml(htmlDescription, HtmlCompat.FROM_HTML_MODE_LEGACY));
        gfbc.setDescription(HtmlCompat.fromHtml(htmlDescription, HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
        // An image path is set only when the first media item has a URL that isValueNull accepts.
        if (trendsDetail.getMedia() != null && trendsDetail.getMedia().size() > 0 && !AppUtils.isValueNull(trendsDetail.getMedia().get(0).getUrl())) {
            gfbc.setImagePath(trendsDetail.getMedia().get(0).getUrl());
        }
        // The callback rebuilds the icon from stored favourites, so it matches the outcome of the
        // add or remove.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, gfbc, () -> {
            setFavouriteIcon();
        });
    }
}
