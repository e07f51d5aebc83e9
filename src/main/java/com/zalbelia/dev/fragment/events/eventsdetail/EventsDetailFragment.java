/*
 * Shows one event's details on a screen hosted by LandingActivity. newInstance packs the event
 * into the arguments, initView reads it back, and setDataToUi renders the heading, date range,
 * time, location, HTML description, image pager and the optional reservation and directions
 * controls. Text fields prefer the app language and fall back to the other one. onResume
 * re-applies toolbar, bottom bar, favourite icon and placeholder theme each time the screen
 * returns. onClick routes taps to favouriting (login required), sharing, the tenant's map, or
 * reservations, which open an external URL or go through isUserLogin's login and location checks.
 */
package com.zalbelia.dev.fragment.events.eventsdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.holiday.holiday_detail.HolidayDetailFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class EventsDetailFragment extends BaseFragment {

    private CircleIndicator indicatorViewPager;
    /**
     * Event shown on this screen; stays null when the arguments lack the "event_detail" key, in
     * which case setDataToUi and the stored event id are skipped.
     */
    private GetEventListResponse eventDetail;
    /**
     * User coordinates copied from LandingActivity.userLocation in isUserLogin just before they
     * are handed to HolidayDetailFragment.
     */
    private double latitude,longitude;
    private AppCompatTextView tvHeading, tvDescription, tvTime, tvLocation, tvReservation;
    private ViewPager vpEventsDetail;
    private AppCompatImageView ivFavorite, ivShare, ivPlaceholder, ivDirection;

    /**
     * Stores the event under the "event_detail" key that initView reads back, so both must change
     * together; the response type has to stay Serializable for putSerializable.
     */
    public static EventsDetailFragment newInstance(GetEventListResponse getEventListResponse) {
        Bundle args = new Bundle();
        args.putSerializable("event_detail", getEventListResponse);
        EventsDetailFragment fragment = new EventsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_events_detail;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Every view is bound before any rendering, because setDataToUi writes straight into these
        // fields.
        ivFavorite = v.findViewById(R.id.ivFavorite);
        ivShare = v.findViewById(R.id.ivShare);
        vpEventsDetail = v.findViewById(R.id.vpEventsDetail);
        indicatorViewPager = v.findViewById(R.id.indicatorViewPager);
        tvHeading = v.findViewById(R.id.tvHeading);
        tvDescription = v.findViewById(R.id.tvDescription);
        tvTime = v.findViewById(R.id.tvTime);
        tvLocation = v.findViewById(R.id.tvLocation);
        tvReservation = v.findViewById(R.id.tvReservation);
        ivPlaceholder = v.findViewById(R.id.ivPlaceholder);
        ivDirection = v.findViewById(R.id.ivDirection);

        if (getArguments() != null && getArguments().containsKey("event_detail")) {
            eventDetail = (GetEventListResponse) getArguments().getSerializable("event_detail");
        }

        if (eventDetail != null) {
            setDataToUi();
            // Persists the id of the event being viewed under "event_id" in shared preferences
            // each time the view is built.
            SharedPreferenceManager.getInstance().setInteger(mContext, "event_id", eventDetail.getId());
        }

        ((LandingActivity) mContext).showToolbar();

        AppUtils.trackCurrentScreen(mActivity, "Event Detail");
    }

    /**
     * Fills every widget from eventDetail; initView calls it only when eventDetail is non-null.
     */
    private void setDataToUi() {

        boolean isEnglish = AppUtils.isEnglishLanguage(mContext);

        // The reservation button appears only when reservations are enabled and a non-empty URL
        // exists; onClick still null-checks the URL before using it.
        if (eventDetail.getReservations_enabled() && !TextUtils.isEmpty(eventDetail.getReservations_url())) {
            tvReservation.setVisibility(View.VISIBLE);
        } else {
            tvReservation.setVisibility(View.GONE);
        }

        // Picks the name in the app language, then the other language, then an empty string; for
        // example, a Spanish UI with no Spanish name shows the English name.
        tvHeading.setText(isEnglish ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() :
                !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "" : !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() :
                !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : "");


        String formattedStartDate = "";
        String formattedEndDate = "";

        // Month-first pattern for English, day-first otherwise; every date below is parsed from
        // the same ISO-8601 UTC timestamp pattern.
        String dateFormat = (isEnglish) ? "MMM dd, yyyy" : "dd MMM, yyyy";
        if (eventDetail.getStartDate() != null) {
            formattedStartDate = AppUtils.changeDateFormat(mContext, eventDetail.getStartDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateFormat);
        }

        String formattedYearStartDate = "";
        // Year-only form of the start date, compared below with the end year to decide whether the
        // start can drop its year.
        if (eventDetail.getStartDate() != null) {
            formattedYearStartDate = AppUtils.changeDateFormat(mContext, eventDetail.getStartDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy");
        }

        // The end date is formatted under the start date's null check, so a null start date leaves
        // the end date empty too. An event without an end date falls back to its start date, so it
        // shows a single date.
        if (eventDetail.getStartDate() != null && eventDetail.getEndDate() != null) {
            String dateFormatEnd = (!isEnglish) ? "dd MMM, yyyy" : "MMM dd, yyyy";
            formattedEndDate = AppUtils.changeDateFormat(mContext, eventDetail.getEndDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateFormatEnd);
        } else {
            formattedEndDate = formattedStartDate;
        }

        String formattedYearEndDate = "";
        // Stays empty unless both dates exist, so an event without an end date never matches a
        // non-empty start year and keeps its full start date.
        if (eventDetail.getStartDate() != null && eventDetail.getEndDate() != null) {
            formattedYearEndDate = AppUtils.changeDateFormat(mContext, eventDetail.getEndDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy");
        }

        // Within the same year the start date is shown without the year
        if (formattedYearStartDate.equals(formattedYearEndDate)) {
            // In English, two dates in one year give a start of the form MMM dd and an end of MMM
            // dd, yyyy, so the range reads MMM dd - MMM dd, yyyy. With both dates null both year
            // strings are empty and equal, which is why the start date is checked again here.
            if (eventDetail.getStartDate() != null) {
                formattedStartDate = AppUtils.changeDateFormat(mContext, eventDetail.getStartDate(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglish ? "MMM dd" : "dd MMM");
            }
        }

        String eventOperatingDate;
        // Identical start and end strings collapse to one date; this is the case when the end date
        // was missing and the end was copied from the full start string.
        if (!formattedStartDate.equalsIgnoreCase(formattedEndDate)) {
            eventOperatingDate = formattedStartDate.concat(" - ").concat(formattedEndDate);
        } else {
            eventOperatingDate = formattedStartDate;
        }

        String formattedTime = "";
        if (eventDetail.getEventTime() != null) {
            formattedTime = eventDetail.getEventTime();
        }

        // The date line and the time line are joined with a newline; the time line is empty when
        // getEventTime is null.
        tvTime.setText(String.format("%s\n%s", eventOperatingDate, formattedTime));

        // The time view hides only when both the event time and the date text are empty; either
        // one alone keeps it visible.
        if (AppUtils.isValueNull(eventDetail.getEventTime()) &&
                eventOperatingDate.isEmpty()) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
        }

        // Same language fallback as the heading: app-language location, then the other language,
        // then an empty string.
        tvLocation.setText(isEnglish ? !AppUtils.isValueNull(eventDetail.getLocation_en()) ? eventDetail.getLocation_en() :
                !AppUtils.isValueNull(eventDetail.getLocation_es()) ? eventDetail.getLocation_es() : "" :
                !AppUtils.isValueNull(eventDetail.getLocation_es()) ? eventDetail.getLocation_es() :
                        !AppUtils.isValueNull(eventDetail.getLocation_en()) ? eventDetail.getLocation_en() : "");

        // Visibility follows the trimmed text, so a location made only of whitespace is hidden as
        // well.
        if (tvLocation.getText().toString().trim().length() > 0) {
            tvLocation.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
        }

        String descriptionData = "";

        // Description follows the same fallback order as the heading, leaving an empty string when
        // neither language has text.
        if (isEnglish) {
            if (!AppUtils.isValueNull(eventDetail.getDescription())) {
                descriptionData = eventDetail.getDescription();
            } else if (!AppUtils.isValueNull(eventDetail.getDescriptionEs())) {
                descriptionData = eventDetail.getDescriptionEs();
            }
        } else {
            if (!AppUtils.isValueNull(eventDetail.getDescriptionEs())) {
                descriptionData = eventDetail.getDescriptionEs();
            } else if (!AppUtils.isValueNull(eventDetail.getDescription())) {
                descriptionData = eventDetail.getDescription();
            }
        }

        // strong tags are rewritten to b tags, so bold reaches setHtmlWithWebLinks only as b
        // markup.
        String modifiedHtml = descriptionData.replace("<strong>", "<b>");

        modifiedHtml = modifiedHtml.replace("</strong>", "</b>");

        // Link colour follows the selected theme: the blue button colour when isPLASelected is
        // true, the red one otherwise.
        tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) : AppUtils.getColor(mContext, R.color.colorRedLightBtn));

        AppUtils.setHtmlWithWebLinks(tvDescription, modifiedHtml);

        setViewPagerAdapter();
        // The directions icon shows only when the event has a tenant, which the ivDirection click
        // needs for its map target.
        if(eventDetail.getTenant() != null) {
                ivDirection.setVisibility(View.VISIBLE);
        } else {
            ivDirection.setVisibility(View.GONE);
        }
    }

    /**
     * With media, hides the placeholder and pages through the images; with none, leaves the pager
     * empty and shows the placeholder, whose drawable setDataAccordingToTheme picks in onResume.
     */
    private void setViewPagerAdapter() {
        if (eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0) {
            ivPlaceholder.setVisibility(View.GONE);
            EventsDetailImagePagerAdapter eventsImagePagerAdapter = new EventsDetailImagePagerAdapter(mContext, eventDetail.getMedia());
            vpEventsDetail.setAdapter(eventsImagePagerAdapter);
            // The indicator is bound only after the pager has its adapter.
            indicatorViewPager.setViewPager(vpEventsDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so activity chrome and the favourite icon are
        // re-applied, and a login or favourite change made elsewhere shows up here.
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_events);
        setFavouriteIcon();
        setDataAccordingToTheme();
    }

    private void setDataAccordingToTheme() {
        // Placeholder artwork follows the theme that isPLASelected reports, matching the link
        // colour choice in setDataToUi.
        if (AppUtils.isPLASelected(mContext))
            ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
        else
            ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
    }

    @Override
    public void setListeners() {
        // The fragment itself listens to all four controls; onClick dispatches on the view id.
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        tvReservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                // Favouriting needs a logged-in user; otherwise a login prompt appears and nothing
                // is stored.
                if (!SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    AppUtils.showLoginAlertDialog(mContext);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("event_details", eventDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                }
                break;
            case R.id.ivShare:
                // Returns early when preventMultipleClick reports a repeated tap; the reservation
                // case uses the same guard.
                if (preventMultipleClick()) return;

                AppUtils.trackClickedItemsToShare(eventDetail.getName(), mContext);
                // Unlike the heading, share text takes name and description strictly from the app
                // language with no fallback, and the image is the first media URL or an empty
                // string.
                AppUtils.shareMessageToOtherApps(mContext,
                        AppUtils.isEnglishLanguage(mContext) ? eventDetail.getName() : eventDetail.getNameEs(),
                        AppUtils.isEnglishLanguage(mContext) ? eventDetail.getDescription() : eventDetail.getDescriptionEs(),
                        eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0 ? eventDetail.getMedia().get(0).getUrl() : "", "");
                break;
            case R.id.ivDirection:
                // Rechecks the tenant even though the icon is hidden without one, and requires the
                // host to be a LandingActivity because redirectToMap takes one.
                if(eventDetail.getTenant() != null && getActivity() != null && getActivity() instanceof LandingActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("event_details", eventDetail.getTenant().getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) getActivity(), eventDetail.getTenant().getId(), eventDetail.getTenant().getName());
                }
                break;
            case R.id.tvReservation:
                if (preventMultipleClick()) return;
                if (eventDetail.getReservations_url() != null) {
                    // External reservations open in a browser tab; the others go through
                    // isUserLogin, which adds login and location checks.
                    if (eventDetail.getExternal_reservations()) {
                        AppUtils.openURLinTab(mContext, eventDetail.getReservations_url(), "visit_site", "event_details");
                    } else {
                        isUserLogin(eventDetail.getReservations_url());
                    }
                }
                break;
        }
    }

    /**
     * Does nothing for a logged-out user, leaving the icon unchanged. Otherwise it scans the
     * stored "favorite_events" list for this event's id and shows the active icon on a match; a
     * missing or empty list gives the inactive icon.
     */
    private void setFavouriteIcon() {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            List<GetFavouriteBaseClass> getFavouriteBaseClass = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_events");
            if (getFavouriteBaseClass != null && getFavouriteBaseClass.size() > 0) {
                boolean isFounded = false;
                for (int i = 0; i < getFavouriteBaseClass.size(); i++) {
                    if (eventDetail.getId() == getFavouriteBaseClass.get(i).getId()) {
                        isFounded = true;
                    }
                }
                if (isFounded) {
                    ivFavorite.setImageResource(R.drawable.ic_dark_orange_fav_active);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorites_orange);
                }
            } else {
                ivFavorite.setImageResource(R.drawable.ic_favorites_orange);
            }
        }
    }

    /**
     * Builds a favourite record from the event and hands it to
     * addOrRemoveFavouriteWithDialogCheck, with setFavouriteIcon as the callback that refreshes
     * the icon afterwards.
     */
    private void addToFavourite() {
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        // The mall id is set only when mall details exist, and its value then depends on
        // isPLASelected.
        if (eventDetail.getMallDetails() != null) {
            getFavouriteBaseClass.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        }

        getFavouriteBaseClass.setId(eventDetail.getId());
        getFavouriteBaseClass.setCategory("Events");
        // Title and description use only the app-language field and fall back to an empty string,
        // not to the other language as the heading does.
        getFavouriteBaseClass.setTitle(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : ""
                : !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "");
        getFavouriteBaseClass.setType("type_events");
        getFavouriteBaseClass.setDescription(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(eventDetail.getDescription())) ? eventDetail.getDescription() : "" : (!AppUtils.isValueNull(eventDetail.getDescriptionEs())) ? eventDetail.getDescriptionEs() : "");
        // An image path is stored only when the first media item has a usable URL; otherwise it
        // stays unset.
        if (eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0 && !AppUtils.isValueNull(eventDetail.getMedia().get(0).getUrl())) {
            getFavouriteBaseClass.setImagePath(eventDetail.getMedia().get(0).getUrl());
        }

        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass, this::setFavouriteIcon);
    }

    /**
     * Gates an internal reservation with checks in a fixed order: login, location permission,
     * location services, then a known user location. The first check that fails shows its prompt,
     * permission request or toast and stops. Only when all pass does it open HolidayDetailFragment
     * with the coordinates, the event's reservation URL and the event.
     */
    public void isUserLogin(String url) {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            boolean permission = ((LandingActivity) mContext).checkLocationPermission();
            if (permission) {
                boolean isGPSEnable = ((LandingActivity) mContext).isLocationEnabled();
                if (isGPSEnable) {
                    // A known location is needed because its coordinates are passed on; a null
                    // location shows a toast instead.
                    if (((LandingActivity) mContext).userLocation != null) {
                        longitude = ((LandingActivity) mContext).userLocation.getLongitude();
                        latitude = ((LandingActivity) mContext).userLocation.getLatitude();

                        AppUtils.trackClickedItemsWithParam("tab_selected", "MallReservationWebview", mContext);

                        ((LandingActivity) mContext).navigateToFragment(HolidayDetailFragment.newInstance(latitude, longitude, eventDetail.getReservations_url(), eventDetail), true, "Events Holiday Detail WEBVIEW");

                    } else {
                        Toast.makeText(mContext, getString(R.string.user_location_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((LandingActivity) mContext).showLocationAlert();
                }
            } else {
                ((LandingActivity) mContext).requestLocationPermission(57);
            }
        } else {
            AppUtils.showLoginAlertMallReservation(mContext, getString(R.string.login_to_mall_reservation_title), getString(R.string.login_to_mall_reservation_description), getString(R.string.login), getString(R.string.cancel));
        }
    }
}
