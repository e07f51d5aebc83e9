/*
 * Lists events, shown to users as holidays, and handles the actions on each row. initView builds a
 * HolidayPresenter, attaches this fragment as its view and starts the category and event requests.
 * Results come back through setEventResponse, which fills or updates the RecyclerView, and
 * failures come back through onError. Row taps reach onItemClick for map, favorite, share and
 * detail actions. Reservation links reach externalUrl, which either opens a browser or, after the
 * login and location checks in isUserLogin, opens HolidayDetailFragment. Several methods cast
 * mContext to LandingActivity, so the fragment must be hosted by that activity.
 */
package com.zalbelia.dev.fragment.holiday;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.events.eventsdetail.EventsDetailFragment;
import com.zalbelia.dev.fragment.holiday.holiday_detail.HolidayDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFilterListingListener;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * this is used for event (now its name is holiday for front end) listing related operation
 */
public class HolidayFragment extends BaseFragment implements OnFilterListingListener,
        ItemClickCallback<GetEventListResponse>, HolidayMvpView, WebViewUrlInterface<GetEventListResponse> {
    private HolidayListAdapter holidayListAdapter;
    /**
     * Holds the last list delivered by the presenter. It starts empty in initView, and
     * setEventResponse replaces it rather than merging into it.
     */
    private List<GetEventListResponse> eventResponse;
    private AppCompatImageView imgBanner;
    private HolidayPresenter<HolidayMvpView> presenter;
    private RecyclerView rvHolidayEventList;
    private AppCompatTextView tvNoDataFound;
    /**
     * Written in isUserLogin from the activity's user location just before navigating to the
     * detail screen.
     */
    private double longitude,latitude;

    /**
     * Static method, that creates a new instance of the
     * <code>HolidayFragment</code> class.
     *
     * @return Returns a new instance of the HolidayFragment class.
     */
    public static  HolidayFragment newInstance() {
        // The arguments Bundle is empty, because events are loaded by the presenter rather than
        // passed in.
        Bundle args = new Bundle();
        HolidayFragment fragment = new HolidayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_holiday;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        rvHolidayEventList = view.findViewById(R.id.rvHolidayEventList);
        imgBanner = view.findViewById(R.id.imgBanner);
        rvHolidayEventList.setNestedScrollingEnabled(false);
        // The presenter receives the base fragment's compositeDisposable. onAttach must run before
        // the two calls so that their results can reach setEventResponse or onError.
        presenter = new HolidayPresenter<HolidayMvpView>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        presenter.callEventCategoryList();
        eventResponse = new ArrayList<>();
        presenter.callEventsApi();
        setBannerImage();
        AppUtils.trackCurrentScreen(mActivity,"Event");
        ((LandingActivity)mContext).scrollEvent(rvHolidayEventList);
    }

    private void setBannerImage() {
        // Falls back to "EN" when no language is stored. Any other stored code, compared ignoring
        // case, shows the Spanish banner.
        String languageToLoad = SharedPreferenceManager.getInstance().getString(mContext, "user_language_code", "EN");
        System.out.println("languageToLoad" + languageToLoad);
        if (languageToLoad.equalsIgnoreCase("EN")) {
            imgBanner.setImageResource(R.drawable.ic_english_text_holiday);
        } else {
            imgBanner.setImageResource(R.drawable.ic_spanish_text_holiday);
        }
    }

    private void setEventsAdapter(List<GetEventListResponse> data) {
        // Null or empty data shows the no-data text and hides the list. The first non-empty list
        // creates the adapter, and later lists go through updateList so the RecyclerView keeps the
        // same adapter.
        if (data != null && data.size() > 0) {
            tvNoDataFound.setVisibility(View.GONE);
            rvHolidayEventList.setVisibility(View.VISIBLE);
            if (holidayListAdapter == null) {
                holidayListAdapter = new HolidayListAdapter(mContext, data, this,this);
                rvHolidayEventList.setAdapter(holidayListAdapter);
            } else {
                holidayListAdapter.updateList(data);
            }
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvHolidayEventList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static screen name to "Events" every time this screen resumes.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Events";
        ((LandingActivity) mContext).showWhiteToolbar(true);
        // Redraws every row of an existing adapter on return. The adapter stays null until the
        // first non-empty list arrives.
        if (holidayListAdapter != null)
            holidayListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onSetFilteredAlphabets(List<GetShopResponse> filterList) {

    }

    @Override
    public void onItemClick(View view, GetEventListResponse obj, int position) {
        switch (view.getId()) {
            case R.id.ivMap:
                // The map, favorite and share actions each return early when
                // preventMultipleClick() is true; the detail actions do not.
                if (preventMultipleClick()) {
                    return;
                }
                // The map action needs a tenant, so a tap on an event without one is ignored.
                // Otherwise it logs "see_on_map" and passes the tenant id and name to
                // AppUtils.redirectToMap.
                if (obj.getTenant() != null) {
                    if (mContext instanceof LandingActivity) {
                        Bundle params = new Bundle();
                        params.putString( "events", obj.getName() );
                        AppUtils.trackClickedItemsWithParam("see_on_map", params, mContext );
                        AppUtils.redirectToMap(((LandingActivity) mContext),obj.getTenant().getId(),String.valueOf(obj.getTenant().getName()));
                    }
                }
                break;
            case R.id.ivFavourite:
                if (preventMultipleClick()) {
                    return;
                }
                // Favorites need the "is_user_login" flag; without it the login alert is shown
                // instead.
                if(SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login",false)){
                    Bundle params = new Bundle();
                    params.putString( "events", obj.getName() );
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", params, mContext );
                    setFavouriteBaseClass(obj, position);
                }else
                    AppUtils.showLoginAlertDialog(mContext);

                break;
            case R.id.ivShare:
                if (preventMultipleClick()) {
                    return;
                }
                AppUtils.trackClickedItemsToShare(obj.getName(), mContext );
                // The share image is the first media url, or empty when there is no media. Title
                // and description follow the app language with no fallback to the other language,
                // unlike setFavouriteBaseClass.
                String ImageUrl = "";
                if (obj.getMedia() != null && obj.getMedia().size() > 0) {
                    ImageUrl = obj.getMedia().get(0).getUrl();
                }
                String title = AppUtils.isEnglishLanguage(mContext) ? obj.getName() : obj.getNameEs();
                String description = AppUtils.isEnglishLanguage(mContext) ? obj.getDescription() : obj.getDescriptionEs();
                AppUtils.shareMessageToOtherApps(mContext, title, description, ImageUrl, "");
                break;
            case R.id.linearHolidayReservationView:
                ((LandingActivity) mContext).navigateToFragment(EventsDetailFragment.newInstance( obj), true, "Events Fragment Detail");
                break;
            default:
                // The default branch hides the list when it is visible. It only logs a view event
                // and navigates to EventsDetailFragment when the list is not visible.
                if (rvHolidayEventList.getVisibility() == View.VISIBLE) {
                    rvHolidayEventList.setVisibility(View.GONE);
                } else {
                    AppUtils.trackClickedItemsToView(String.valueOf(obj.getId()), obj.getName(), "events", mContext );
                    ((LandingActivity) mContext).navigateToFragment(EventsDetailFragment.newInstance( obj), true, "Events Fragment Detail");
                }
                break;
        }
    }
    /**
     * Builds the favorite record for an event and hands it to AppUtils to add or remove. The
     * completion callback redraws only the tapped row, using position.
     */
    private void setFavouriteBaseClass(GetEventListResponse obj, int position) {
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        // The mall id is set only when the event has mall details: 2 when PLA is selected,
        // otherwise 1.
        if(obj.getMallDetails()!=null)
            getFavouriteBaseClass.setMallId(AppUtils.isPLASelected(mContext)?2:1);
        getFavouriteBaseClass.setId(obj.getId());
        getFavouriteBaseClass.setCategory("Events");
        String titleValue = "";
        // The title uses the current language's field first and the other language's field as a
        // fallback. For example, in Spanish with nameEs null and name "Fair" the title becomes
        // "Fair", and with both missing it stays empty. The description below follows the same
        // order.
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(obj.getName())) {
                titleValue = obj.getName();
            } else if (!AppUtils.isValueNull(obj.getNameEs())) {
                titleValue = obj.getNameEs();
            }
        } else {
            if (!AppUtils.isValueNull(obj.getNameEs())) {
                titleValue = obj.getNameEs();
            } else if (!AppUtils.isValueNull(obj.getName())) {
                titleValue = obj.getName();
            }
        }
        getFavouriteBaseClass.setTitle(titleValue);
        getFavouriteBaseClass.setType("type_events");
        String description = "";
        if (AppUtils.isEnglishLanguage(mContext)) {
            if (!AppUtils.isValueNull(obj.getDescription())) {
                description = obj.getDescription();
            } else if (!AppUtils.isValueNull(obj.getDescriptionEs())) {
                description = obj.getDescriptionEs();
            }
        } else {
            if (!AppUtils.isValueNull(obj.getDescriptionEs())) {
                description = obj.getDescriptionEs();
            } else if (!AppUtils.isValueNull(obj.getDescription())) {
                description = obj.getDescription();
            }
        }
        getFavouriteBaseClass.setDescription(description);
        // The image path stays unset unless the first media entry has a url.
        if (obj.getMedia() != null && obj.getMedia().size() > 0 && !AppUtils.isValueNull(obj.getMedia().get(0).getUrl())) {
            getFavouriteBaseClass.setImagePath(obj.getMedia().get(0).getUrl());
        }
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass, ()->{
            if (holidayListAdapter != null)
                holidayListAdapter.notifyItemChanged(position);
        });

    }

    @Override
    public void onError(String message) {
        // getString needs an attached fragment, so an error that arrives after the fragment is
        // detached is dropped.
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", message,
                getString(R.string.ok_btn), null);
    }

    @Override
    public void setEventResponse(List<GetEventListResponse> data) {
        eventResponse = data;
        // The list is stored even when the fragment is detached, but the views are only touched
        // while it is added.
        if (isAdded()) {
            setEventsAdapter(eventResponse);
        }
    }
    //makes a url string to load the webview
    private String makeReservationUrl(String url) {
        Timber.e("url" + url);
        // The mall code is "pla" when PLA is selected and "pdc" otherwise. The lang code is "en"
        // only when getLanguageCode returns exactly "EN".
        String mall = "pdc";
        if (AppUtils.isPLASelected(mActivity)) {
            mall = "pla";
        }
        String lang = "es";
        UserData userData = getUserDetail();
        if((AppUtils.getLanguageCode(mContext)).equals("EN"))
            lang = "en";
        String fullName = "";
        // The name falls back in order: the full name, then "first last" when both parts exist,
        // then whichever single part exists. It stays empty when there is no user data.
        if (userData!=null){
            if (!TextUtils.isEmpty(userData.getName())) {
                fullName = userData.getName();
            } else if (!TextUtils.isEmpty(userData.getFirstName()) && !TextUtils.isEmpty(userData.getLastName())){
                fullName = userData.getFirstName() + " " + userData.getLastName();
            } else if (!TextUtils.isEmpty(userData.getFirstName())) {
                fullName = userData.getFirstName();
            } else if (!TextUtils.isEmpty(userData.getLastName())) {
                fullName = userData.getLastName();
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(url);

        // The mall parameter starts the query with "?" unless the url already contains one. For
        // example, a base ending in "/book" gets "?mall=pdc", while one ending in "?id=7" gets
        // "&mall=pdc". Every later parameter is joined with "&" and appended as it is.
        if (url.contains("?")){
            builder.append("&mall=");
            builder.append(mall);
        } else {
            builder.append("?mall=");
            builder.append(mall);
        }
        builder.append("&userSub=");
        builder.append(userData == null ? "" : userData.getCognito_id());
        builder.append("&lang=");
        builder.append(lang);
        builder.append("&IdToken=");
        builder.append(SharedPreferenceManager.getInstance().getString(mActivity, "id_token", ""));
        builder.append("&employeePassport=");
        // employeePassport is always sent as false.
        builder.append(false);
        builder.append("&locationAPIKey=");
        builder.append(userData == null ? "" : userData.getLocationAPIKey());
        builder.append("&name=");
        builder.append(fullName);
        builder.append("&fcmToken=");
        builder.append(SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", ""));
        builder.append("&OSVersion=");
        builder.append(Build.VERSION.RELEASE);
        builder.append("&email=");
        builder.append(userData == null ? "" : userData.getEmail());
        // the full url carries tokens, so only the base url is logged
        Log.d("TAG", "###dWEB URL-->" + url);
        return builder.toString();
    }

    private UserData getUserDetail() {
        String userDetail = SharedPreferenceManager.getInstance().getString(mContext, "USER_DATA", "");
        // Parses the stored JSON user data. The result may be null, which makeReservationUrl
        // checks before reading each user field.
        return new Gson().fromJson(userDetail, UserData.class);
    }

    private void openExternalBrowse(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( url));
        // When no app can handle the url, the ActivityNotFoundException is caught and only logged.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TAG", "No app to open url");
        }
    }

    public void isUserLogin(String url,GetEventListResponse obj) {
        // Runs its checks in order: login flag, location permission, location enabled, then known
        // user location. Each failing check stops with its own prompt, toast or permission
        // request. Only when all pass are the coordinates, url and event passed to
        // HolidayDetailFragment.
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            if (((LandingActivity) mContext).checkLocationPermission()) {
                if (((LandingActivity) mContext).isLocationEnabled()) {
                    if (((LandingActivity) mContext).userLocation != null) {
                        longitude = ((LandingActivity) mContext).userLocation.getLongitude();
                        latitude = ((LandingActivity) mContext).userLocation.getLatitude();
                        AppUtils.trackClickedItemsWithParam("tab_selected", "MallReservationWebview", mContext );
                        ((LandingActivity) mContext).navigateToFragment(HolidayDetailFragment.newInstance(((LandingActivity) mContext).userLocation.getLatitude(),
                                ((LandingActivity) mContext).userLocation.getLongitude(),url,obj), true, "Events Holiday Detail WEBVIEW");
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
            AppUtils.showLoginAlertMallReservation(mContext, getString(R.string.login_to_mall_reservation_title),
                    getString(R.string.login_to_mall_reservation_description), getString(R.string.login),getString(R.string.cancel));


        }
    }

    /**
     * This method is used to redirect the url to the webview or external browser
     */
    @Override
    public void externalUrl(String url, boolean isEternal,GetEventListResponse obj) {
        // A true flag opens the url in an external app; false goes through the in-app login and
        // location flow.
        if(isEternal)
            openExternalBrowse(url);
        else {
            // The event id is stored before the login checks, so it is saved even when those
            // checks fail.
            SharedPreferenceManager.getInstance().setInteger(mContext,"event_id",obj.getId());
            isUserLogin(url,obj);
        }

        Timber.e("URL" + url + isEternal);
    }

}
