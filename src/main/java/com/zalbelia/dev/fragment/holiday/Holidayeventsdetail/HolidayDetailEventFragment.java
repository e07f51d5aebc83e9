/*
 * Shows the detail screen for one event that arrives serialized in the fragment arguments.
 * initView binds the views, reads the event back, stores its id in shared preferences and fills
 * the UI in the current language, falling back to the other language's text when the preferred one
 * is missing. onResume runs after that each time the screen comes back and refreshes the favourite
 * icon and the themed placeholder, so changes made on other screens show up. Taps go through
 * onClick to the share, favourite, map and reservation actions, and favouriting and in-app
 * reservations check the stored "is_user_login" flag. The code casts mContext to LandingActivity
 * for the toolbar, navigation and location calls, so the fragment must be hosted there.
 */
package com.zalbelia.dev.fragment.holiday.Holidayeventsdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.holiday.holiday_detail.HolidayDetailFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HolidayDetailEventFragment extends BaseFragment {
    /**
     * Set only in initView from the "event_detail" argument; the UI, click and favourite methods
     * all dereference it, so they rely on initView having found a non-null event.
     */
    private GetEventListResponse eventDetail;
    private static final String ARG_LATITUDE = "arg_latitude";
    private static final String ARG_LONGITUDE = "arg_longitude";
    /**
     * Overwritten from the activity's current user location in isUserLogin just before they are
     * handed to the next fragment.
     */
    private double latitude, longitude;

    private ViewPager vpEventsDetail;
    private CircleIndicator indicatorViewPager;
    private AppCompatTextView tvHeading;
    private AppCompatTextView tvDescription;
    private AppCompatTextView tvTime;
    private AppCompatTextView tvMakeReservation;
    private AppCompatImageView ivPlaceholder;
    private AppCompatImageView ivDirection;
    private AppCompatImageView ivFavorite;
    private AppCompatImageView ivShare;

    /**
     * @param eventDetail - Object of GetEventListResponse
     * @return Object of HolidayDetailEventFragment -. A new instance of fragment
     */
    public static HolidayDetailEventFragment newInstance(GetEventListResponse eventDetail, double latitude, double longitude) {
        // The event goes in as a Serializable under "event_detail", and initView reads it back
        // with that exact key, so the two strings must stay in step.
        Bundle args = new Bundle();
        args.putSerializable("event_detail", eventDetail);
        args.putDouble(ARG_LATITUDE, latitude);
        args.putDouble(ARG_LONGITUDE, longitude);
        HolidayDetailEventFragment fragment = new HolidayDetailEventFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_holiday_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        ivFavorite = view.findViewById(R.id.ivFavorite);
        ivShare = view.findViewById(R.id.ivShare);
        vpEventsDetail = view.findViewById(R.id.vpHolidayDetail);
        indicatorViewPager = view.findViewById(R.id.indicatorViewPager);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvTime = view.findViewById(R.id.tvTime);
        tvMakeReservation = view.findViewById(R.id.tvMakeReservation);
        ivPlaceholder = view.findViewById(R.id.ivPlaceholder);
        ivDirection = view.findViewById(R.id.ivDirection);


        // With no arguments or no "event_detail" key, eventDetail stays null; the screen is then
        // left unfilled, but the toolbar and screen tracking below still run.
        if (getArguments() != null) {
            if (getArguments().containsKey("event_detail")) {
                eventDetail = (GetEventListResponse) getArguments().getSerializable("event_detail");
            }
        }
        if (eventDetail != null) {
            // Saves the shown event's id under "event_id" in shared preferences before the UI is
            // filled.
            SharedPreferenceManager.getInstance().setInteger(mContext, "event_id", eventDetail.getId());
            setDataToUi();
        }
        ((LandingActivity) mContext).showToolbar();
        AppUtils.trackCurrentScreen(mActivity, "Event Detail");
    }

    @SuppressLint("SetTextI18n")
    private void setDataToUi() {
        boolean isEnglishLanguage = AppUtils.isEnglishLanguage(mContext);
        // For English, the English name is used, then the Spanish name if isValueNull rejects it,
        // then ""; for Spanish the order is swapped. For example, an event with only a Spanish
        // name still gets a heading on an English device.
        tvHeading.setText(isEnglishLanguage ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "" : !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : "");

        // Parses a timestamp in the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" pattern into month-first text
        // for English or day-first text otherwise; a null start date gives "".
        String startDate = eventDetail.getStartDate() != null ? AppUtils.changeDateFormat(mContext, eventDetail.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : "";
        // An event without an end date falls back to its start date, so it shows a single date.
        String endDate = eventDetail.getStartDate() != null && eventDetail.getEndDate() != null ? AppUtils.changeDateFormat(mContext, eventDetail.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : startDate;

        // A single-day event, where start and end format alike, shows one date, and a range shows
        // "start - end". When both are empty the line is just "".
        String date = !startDate.equalsIgnoreCase(endDate) ? startDate.concat(" - ").concat(endDate) : startDate;
        String time = eventDetail.getEventTime() != null ? eventDetail.getEventTime() : "";


        // Date and time always go on two lines, so a missing time still leaves the line break
        // after the date.
        tvTime.setText(String.format("%s\n%s", date, time));
        tvDescription.setText(isEnglishLanguage ? !AppUtils.isValueNull(eventDetail.getDescription()) ? eventDetail.getDescription() : !AppUtils.isValueNull(eventDetail.getDescriptionEs()) ? eventDetail.getDescriptionEs() : "" : !AppUtils.isValueNull(eventDetail.getDescriptionEs()) ? eventDetail.getDescriptionEs() : !AppUtils.isValueNull(eventDetail.getDescription()) ? eventDetail.getDescription() : "");
        // The link colour follows the selected mall theme, blue for PLA and red otherwise.
        tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) : AppUtils.getColor(mContext, R.color.colorRedLightBtn));

        // Linkify scans the text that is already set, so this call must come after setText; it
        // turns web URLs in the description into clickable links.
        Linkify.addLinks(tvDescription, Linkify.WEB_URLS);
        setViewPagerAdapter();
        // The direction icon is shown only for events with a tenant, and the click handler checks
        // the tenant again before it uses it.
        if (eventDetail.getTenant() != null) {
            ivDirection.setVisibility(View.VISIBLE);
        } else {
            ivDirection.setVisibility(View.GONE);
        }
        // INVISIBLE, rather than GONE, keeps the button's space in the layout when reservations
        // are disabled.
        if (eventDetail.getReservations_enabled()) {
            tvMakeReservation.setVisibility(View.VISIBLE);
        } else {
            tvMakeReservation.setVisibility(View.INVISIBLE);
        }

    }


    private void setViewPagerAdapter() {
        // The pager and its dot indicator are set up only when there is at least one media item.
        // The indicator is attached after the adapter because it reads its pages from that
        // adapter. With no media, the placeholder image is shown instead.
        if (eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0) {
            ivPlaceholder.setVisibility(View.GONE);
            vpEventsDetail.setAdapter(new HolidayDetailImagePagerAdapter(mContext, eventDetail.getMedia()));
            indicatorViewPager.setViewPager(vpEventsDetail);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // onResume runs after initView and again each time the user returns, so everything below
        // is refreshed on every return.
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_events);
        // This is recomputed on every resume, so a favourite added or removed elsewhere shows
        // here.
        setFavouriteIcon();
        setDataAccordingToTheme();

    }

    /**
     * Uses the PLA placeholder when that mall is selected and the PDC one otherwise; the pager
     * adapter makes the same choice for pages without a URL.
     */
    private void setDataAccordingToTheme() {
        if (AppUtils.isPLASelected(mContext)) {
            ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
        } else {
            ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
        }
    }

    @Override
    public void setListeners() {
        // All four views use the fragment as their listener and are told apart by id in onClick.
        ivFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivDirection.setOnClickListener(this);
        tvMakeReservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A single bundle carries the analytics parameters for whichever case runs.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivShare:
                // Each case returns early when preventMultipleClick flags a repeated tap, so a
                // double tap does not fire the action twice.
                if (preventMultipleClick()) {
                    return;
                }
                AppUtils.trackClickedItemsToShare(eventDetail.getName(), mContext);
                // Unlike the screen text, the shared name and description use only the current
                // language's field with no fallback. The first media URL is used as the image, or
                // "" when there is no media.
                AppUtils.shareMessageToOtherApps(mContext, AppUtils.isEnglishLanguage(mContext) ? eventDetail.getName() : eventDetail.getNameEs(),
                        AppUtils.isEnglishLanguage(mContext) ? eventDetail.getDescription() : eventDetail.getDescriptionEs(),
                        eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0 ? eventDetail.getMedia().get(0).getUrl() : "", "");
                break;
            case R.id.ivFavorite:
                if (preventMultipleClick()) {
                    return;
                }
                // Favouriting needs the stored login flag, which defaults to false; a guest gets
                // the login dialog instead.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    bundle.putString("event_details", eventDetail.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    addToFavourite();
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;

            case R.id.ivDirection:
                if (preventMultipleClick()) {
                    return;
                }
                // The activity type is checked because redirectToMap takes a LandingActivity, and
                // the tenant id and name are both read from the event's tenant.
                if (eventDetail.getTenant() != null && getActivity() != null && getActivity() instanceof LandingActivity) {
                    bundle.putString("event_details", eventDetail.getTenant().getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) getActivity(), eventDetail.getTenant().getId(), eventDetail.getTenant().getName());
                }
                break;

            case R.id.tvMakeReservation:
                if (preventMultipleClick()) {
                    return;
                }
                // A null reservation URL makes the tap do nothing. External reservations open in a
                // browser, and the rest go through the login and location checks in isUserLogin.
                if (eventDetail.getReservations_url() != null) {
                    if (eventDetail.getExternal_reservations()) {
                        openExternalBrowse(eventDetail.getReservations_url());
                    } else {
                        isUserLogin(eventDetail.getReservations_url());
                    }
                }
                break;

        }
    }

    /**
     * Does nothing for a guest, so the icon keeps whatever it last showed. For a logged-in user it
     * scans the stored "favorite_events" list by id; for example, with event id 7 and stored ids 3
     * and 7 the active icon is set, while an empty or missing list gives the inactive icon.
     */
    private void setFavouriteIcon() {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            // The map value is cast straight to a list of favourites, so whatever stores
            // "favorite_events" must put that list type there.
            List<GetFavouriteBaseClass> favouriteBase = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_events");
            if (favouriteBase != null && favouriteBase.size() > 0) {
                boolean isFound = false;
                for (int index = 0; index < favouriteBase.size(); index++) {
                    GetFavouriteBaseClass getFavouriteBaseClass = favouriteBase.get(index);
                    if (eventDetail.getId() == getFavouriteBaseClass.getId()) {
                        isFound = true;
                    }
                }
                if (isFound) {
                    ivFavorite.setImageResource(R.drawable.ic_dark_orange_fav_active);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorites_orange);
                }
            } else {
                ivFavorite.setImageResource(R.drawable.ic_favorites_orange);
            }
        }
    }

    private void addToFavourite() {
        // Builds the favourite record from the event; the mall id is set only when the event
        // carries mall details.
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        if (eventDetail.getMallDetails() != null) {
            // Mall id: 2 for PLA, 1 for PDC
            getFavouriteBaseClass.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        }
        getFavouriteBaseClass.setId(eventDetail.getId());
        getFavouriteBaseClass.setCategory("Events");
        // The title and description use only the current language's field and fall back to "", not
        // to the other language as the screen does.
        getFavouriteBaseClass.setTitle(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : "" : !AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "");
        getFavouriteBaseClass.setType("type_events");
        getFavouriteBaseClass.setDescription(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(eventDetail.getDescription()) ? eventDetail.getDescription() : "" : !AppUtils.isValueNull(eventDetail.getDescriptionEs()) ? eventDetail.getDescriptionEs() : "");
        if (eventDetail.getMedia() != null && eventDetail.getMedia().size() > 0 && !AppUtils.isValueNull(eventDetail.getMedia().get(0).getUrl())) {
            getFavouriteBaseClass.setImagePath(eventDetail.getMedia().get(0).getUrl());
        }
        // The callback runs setFavouriteIcon again, so the icon matches the result of the add or
        // remove.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass, () -> setFavouriteIcon());
    }


    /**
     * The checks run in order: login, location permission, location services, then a known user
     * location. The first one that fails shows its own prompt and stops the flow, and only when
     * all pass does it navigate to the reservation web view with the user's coordinates and the
     * event's reservation URL.
     */
    public void isUserLogin(String reservations_url) {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            if (((LandingActivity) mContext).checkLocationPermission()) {
                if (((LandingActivity) mContext).isLocationEnabled()) {
                    if (((LandingActivity) mContext).userLocation != null) {
                        longitude = ((LandingActivity) mContext).userLocation.getLongitude();
                        latitude = ((LandingActivity) mContext).userLocation.getLatitude();
                        AppUtils.trackClickedItemsWithParam("tab_selected", "MallReservationWebview", mContext);
                        ((LandingActivity) mContext).navigateToFragment(HolidayDetailFragment.newInstance(latitude, longitude, eventDetail.getReservations_url(), eventDetail), true, "Events Holiday Detail WEBVIEW");
                    } else {
                        // Permission and location services are fine, but the activity has no
                        // location yet, so the user only gets a short toast.
                        Toast.makeText(mContext, getString(R.string.user_location_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((LandingActivity) mContext).showLocationAlert();
                }
            } else {
                ((LandingActivity) mContext).requestLocationPermission(57);
            }

        } else {
            // A guest sees the mall reservation login dialog instead of the reservation flow.
            AppUtils.showLoginAlertMallReservation(mContext, getString(R.string.login_to_mall_reservation_title), getString(R.string.login_to_mall_reservation_description), getString(R.string.login), getString(R.string.cancel));
        }
    }

    /**
     * Reads the user JSON saved under "USER_DATA" and parses it with Gson. makeReservationUrl
     * treats a null result as having no user data and uses empty values.
     */
    private UserData getUserDetail() {
        String json = SharedPreferenceManager.getInstance().getString(mContext, "USER_DATA", "");
        Gson gson = new Gson();
        return gson.fromJson(json, UserData.class);

    }


    /**
     * Returns 0 when there are no arguments; the getDouble default also gives 0 when the key is
     * missing. The longitude method below works the same way.
     */
    private double getLatitudeFromBundle() {
        Bundle args = null;
        if (getArguments() != null) {
            args = getArguments();
        }
        return args != null ? args.getDouble(ARG_LATITUDE, 0) : 0;
    }

    private double getLongitudeFromBundle() {
        Bundle args = null;
        if (getArguments() != null) {
            args = getArguments();
        }
        return args != null ? args.getDouble(ARG_LONGITUDE, 0) : 0;
    }


    /**
     * Adds the mall, user, language, tokens, OS version and email as query parameters to the
     * reservation URL.
     */
    private String makeReservationUrl(String reservations_url) {
        String mall = AppUtils.isPLASelected(mActivity) ? "pla" : "pdc";
        UserData userData = getUserDetail();
        // Only a language code of exactly "EN" maps to "en"; every other code gives "es".
        String language = AppUtils.getLanguageCode(mContext).equals("EN") ? "en" : "es";
        // Uses the full name first, then first and last name joined by a space, then whichever
        // single name exists, then "". A null user also gives "".
        String name = userData != null ? !TextUtils.isEmpty(userData.getName()) ? userData.getName() : (!TextUtils.isEmpty(userData.getFirstName()) && !TextUtils.isEmpty(userData.getLastName())) ? userData.getFirstName() + " " + userData.getLastName() : !TextUtils.isEmpty(userData.getFirstName()) ? userData.getFirstName() : !TextUtils.isEmpty(userData.getLastName()) ? userData.getLastName() : "" : "";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(reservations_url);
        // A URL that already has a query gets "&mall=" and one without gets "?mall="; every later
        // parameter then starts with "&".
        if (reservations_url.contains("?")) {
            stringBuilder.append("&mall=").append(mall);
        } else {
            stringBuilder.append("?mall=").append(mall);
        }
        stringBuilder.append("&userSub=").append(userData == null ? "" : userData.getCognito_id()).append("&lang=").append(language).append("&IdToken=").append(SharedPreferenceManager.getInstance().getString(mActivity, "id_token", "")).append("&employeePassport=false&locationAPIKey=").append(userData == null ? "" : userData.getLocationAPIKey()).append("&name=").append(name).append("&fcmToken=").append(SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", "")).append("&OSVersion=").append(Build.VERSION.RELEASE).append("&email=").append(userData != null ? userData.getEmail() : "");
        return stringBuilder.toString();
    }

    private void openExternalBrowse(String reservations_url) {
        // Hands the URL to whatever app handles ACTION_VIEW, normally a browser, instead of
        // opening it inside the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(reservations_url));
        mContext.startActivity(intent);
    }
}
