/*
 * Runs inside LandingActivity, to which mContext is cast for navigation, the toolbar and the
 * bottom menu. initView binds the views and starts two separate loads, one for categories and one
 * for events; each takes the data handler's copy when it has one and fetches only when it has
 * none. setEvents filters and sorts the events into eventList, and each choice of category filters
 * that list again instead of fetching. Taps on an event row arrive in onItemClick: the map,
 * favourite and share buttons are debounced, and any other tap opens the event's detail screen.
 */
package com.zalbelia.dev.fragment.events;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.fragment.events.eventsdetail.EventsDetailFragment;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The events of the selected mall that are on display and have not ended, soonest first, with a
 * category filter.
 * Events and categories come from the data handler, or from the back end when it holds none.
 */
public class EventsFragment extends BaseFragment implements ItemClickCallback<GetEventListResponse> {

    private AppCompatTextView tvCategory;
    private AppCompatTextView tvNoDataFound;
    private RecyclerView rvCategoryList;
    private RecyclerView rvEventsList;
    private RelativeLayout relativeHolidayReserve;
    private EventListAdapter eventListAdapter;
    /** Every listed event, before a category filter. */
    private List<GetEventListResponse> eventList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_events;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCategory = view.findViewById(R.id.tvCategory);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        rvCategoryList = view.findViewById(R.id.rvCategoryList);
        rvEventsList = view.findViewById(R.id.rvEventsList);
        relativeHolidayReserve = view.findViewById(R.id.relativeHolidayReserve);
        // Each mall has its own flag for showing the reservation entry, picked by which mall is
        // selected.
        boolean isBtnVisible = AppUtils.isPLASelected(mContext) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;
        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, isBtnVisible);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(mContext));
        rvEventsList.setLayoutManager(new LinearLayoutManager(mContext));
        AppUtils.trackCurrentScreen(mActivity, "Events");
        // A view kept from the back stack still shows its events, with the category chosen.
        if (rvCategoryList.getAdapter() == null) {
            loadCategories();
        }
        // Both checks rely on state kept with the fragment instance, the adapter field and the
        // adapter already set on a view kept from the back stack, so each load runs once per
        // instance.
        if (eventListAdapter == null) {
            loadEvents();
        }
        ((LandingActivity) mContext).scrollEvent(rvEventsList);
    }

    @Override
    public void setListeners() {
        tvCategory.setOnClickListener(this);
        // mView has been set in onViewCreated before setListeners runs, so it is the current view
        // here.
        mView.findViewById(R.id.layoutEvent).setOnClickListener(this);
        relativeHolidayReserve.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so the value names this screen whenever it is in front.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Events";
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_events);
        // Reapplied on each resume, so a mall switch made on another screen shows when the user
        // comes back.
        tvCategory.setBackgroundResource(AppUtils.isPLASelected(mContext)
                ? R.drawable.shape_blue_button_rounded_12dp : R.drawable.shape_red_button_rounded_12dp);
        // Favourites may have changed on another screen.
        if (eventListAdapter != null) {
            eventListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCategory:
                // The same button both opens and closes the category list.
                rvCategoryList.setVisibility(rvCategoryList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.layoutEvent:
                // A tap on the events area outside the category list closes it.
                rvCategoryList.setVisibility(View.GONE);
                break;
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;
            default:
                break;
        }
    }

    private void loadEvents() {
        // Null from the handler is what triggers a fetch; an empty list shows the no-data text
        // without one.
        List<GetEventListResponse> events = ZALBELIACore.getInstance().getDataHandler().getEventsResponse();
        if (events != null) {
            setEvents(events);
            return;
        }
        showLoading();
        ApiManager.getInstance().getEventList(mContext, new NetworkCallback<ArrayList<GetEventListResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> response) {
                // Hidden before the isAdded check, so the indicator goes off even when the
                // fragment has already gone.
                hideLoading();
                if (isAdded()) {
                    // The data handler keeps the loaded events and hands out the current mall's.
                    List<GetEventListResponse> events = ZALBELIACore.getInstance().getDataHandler().getEventsResponse();
                    // The response body is not read here; if the handler still holds nothing, an
                    // empty list shows the no-data text.
                    setEvents(events != null ? events : new ArrayList<>());
                }
            }

            @Override
            public void onError(NetError error) {
                hideLoading();
                if (isAdded()) {
                    // Only while attached, because mContext and getString need the activity.
                    AlertUtils.showAlertBox(mContext, "", error.getResponseErrorMessage(), getString(R.string.ok_btn), null);
                }
            }
        });
    }

    /**
     * Keeps events whose display day has come and that end today or later (each once), soonest
     * start first.
     */
    private void setEvents(List<GetEventListResponse> events) {
        // Midnight of today in local time: an event whose end day is today gets an endMillis equal
        // to this value and passes the >= test, so it stays listed all day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        eventList = new ArrayList<>();
        for (GetEventListResponse event : events) {
            // Reducing both dates to the day drops their times, so only whole days are compared.
            String endDay = AppUtils.changeDateFormat(mContext, event.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
            long endMillis = AppUtils.getMilliFromDateAndFormat(endDay, "yyyy-MM-dd");
            String displayDay = AppUtils.changeDateFormat(mContext, event.getDisplayDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
            // An endMillis of 0 is treated as having no end date, and the event is left out;
            // contains uses the model's equals, so an event that repeats is added once.
            if (event.getStartDate() != null && endMillis != 0 && endMillis >= today.getTimeInMillis()
                    && AppUtils.getMilliFromDateAndFormat(displayDay, "yyyy-MM-dd") <= today.getTimeInMillis()
                    && !eventList.contains(event)) {
                eventList.add(event);
            }
        }
        // Events without a start date were left out above, so the comparator never calls compareTo
        // on null.
        Collections.sort(eventList, (e1, e2) -> e1.getStartDate().compareTo(e2.getStartDate()));
        showEvents(eventList);
    }

    private void showEvents(List<GetEventListResponse> events) {
        // An empty result only hides the list; the adapter keeps its earlier rows, hidden, until
        // the next non-empty result replaces them.
        if (events.size() > 0) {
            tvNoDataFound.setVisibility(View.GONE);
            rvEventsList.setVisibility(View.VISIBLE);
            if (eventListAdapter == null) {
                // The first non-empty list creates the adapter; later lists, including filtered
                // ones, go through updateList.
                eventListAdapter = new EventListAdapter(mContext, events, this);
                rvEventsList.setAdapter(eventListAdapter);
            } else {
                eventListAdapter.updateList(events);
            }
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvEventsList.setVisibility(View.GONE);
        }
    }

    private void loadCategories() {
        List<GetEventsCategoryResponse> categories = ZALBELIACore.getInstance().getDataHandler().getGetEventsCategoryResponse();
        if (categories != null) {
            setCategories(categories);
            return;
        }
        // Unlike the events, categories are fetched without the loading indicator and are taken
        // straight from the response.
        ApiManager.getInstance().getEventCategoryList(mContext, new NetworkCallback<ArrayList<GetEventsCategoryResponse>>() {
            @Override
            public void onSuccess(NetResponse<ArrayList<GetEventsCategoryResponse>> response) {
                if (isAdded() && response.getResponse() != null) {
                    setCategories(response.getResponse());
                }
            }

            @Override
            public void onError(NetError error) {
                // Without categories the list is simply not filtered.
            }
        });
    }

    private void setCategories(List<GetEventsCategoryResponse> categories) {
        // The adapter adds and removes its "select category" entry in the list it is given, so it
        // gets a copy of the shared one.
        EventCategoryListAdapter adapter = new EventCategoryListAdapter(new ArrayList<>(categories), (view, item, position) -> {
            rvCategoryList.setVisibility(View.GONE);
            // The adapter's own "select category" entry is recognised by its text in the current
            // language and brings back all events.
            if (getString(R.string.select_category).equals(item.getName())) {
                tvCategory.setText(R.string.category);
                showEvents(eventList);
            } else {
                // Only the label follows the language; getEventsOfCategory always compares
                // getName().
                tvCategory.setText(AppUtils.isEnglishLanguage(mContext) ? item.getName() : item.getNameEs());
                showEvents(getEventsOfCategory(item));
            }
        });
        rvCategoryList.setAdapter(adapter);
        // Starts closed; tvCategory opens it.
        rvCategoryList.setVisibility(View.GONE);
    }

    /**
     * Events carry their categories by name.
     */
    private List<GetEventListResponse> getEventsOfCategory(GetEventsCategoryResponse category) {
        List<GetEventListResponse> events = new ArrayList<>();
        for (GetEventListResponse event : eventList) {
            // An event with no category list never matches a category filter.
            if (event.getEventCategoryList() == null) {
                continue;
            }
            for (GetEventListResponse.EventCategory eventCategory : event.getEventCategoryList()) {
                // break stops after the first match, so an event that lists the same category
                // twice is added only once.
                if (category.getName() != null && category.getName().equalsIgnoreCase(eventCategory.getName())) {
                    events.add(event);
                    break;
                }
            }
        }
        return events;
    }

    @Override
    public void onItemClick(View view, GetEventListResponse event, int position) {
        switch (view.getId()) {
            case R.id.ivMap:
                // One lastClickTime serves all three buttons, so a share tapped within a second of
                // a map tap is dropped too.
                if (preventMultipleClick()) return;
                // An event with no tenant has no map location, so the tap does nothing beyond
                // using up the debounce.
                if (event.getTenant() != null) {
                    Bundle params = new Bundle();
                    params.putString("events", event.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", params, mContext);
                    AppUtils.redirectToMap((LandingActivity) mContext, event.getTenant().getId(), event.getTenant().getName());
                }
                break;
            case R.id.ivFavourite:
                if (preventMultipleClick()) return;
                // The is_user_login flag in preferences decides; a user who is not signed in gets
                // the login prompt instead.
                if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
                    Bundle params = new Bundle();
                    params.putString("events", event.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", params, mContext);
                    toggleFavourite(event, position);
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;
            case R.id.ivShare:
                if (preventMultipleClick()) return;
                AppUtils.trackClickedItemsToShare(event.getName(), mContext);
                // An event with no media is shared without an image.
                String imageUrl = "";
                if (event.getMedia() != null && event.getMedia().size() > 0) {
                    imageUrl = event.getMedia().get(0).getUrl();
                }
                boolean english = AppUtils.isEnglishLanguage(mContext);
                AppUtils.shareMessageToOtherApps(mContext, english ? event.getName() : event.getNameEs(),
                        english ? event.getDescription() : event.getDescriptionEs(), imageUrl, "");
                break;
            default:
                // While the category list is open a tap only closes it.
                if (rvCategoryList.getVisibility() == View.VISIBLE) {
                    rvCategoryList.setVisibility(View.GONE);
                    return;
                }
                // Any other view in the row, including the row itself, opens the detail screen.
                AppUtils.trackClickedItemsToView(String.valueOf(event.getId()), event.getName(), "events", mContext);
                ((LandingActivity) mContext).navigateToFragment(EventsDetailFragment.newInstance(event), true, "Events Fragment Detail");
                break;
        }
    }

    private void toggleFavourite(GetEventListResponse event, int position) {
        boolean english = AppUtils.isEnglishLanguage(mContext);
        GetFavouriteBaseClass favourite = new GetFavouriteBaseClass();
        favourite.setId(event.getId());
        // Traced from the selected mall: 2 when PLA is selected, 1 otherwise.
        favourite.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        favourite.setCategory("Events");
        favourite.setType("type_events");
        favourite.setTitle(inLanguage(english, event.getName(), event.getNameEs()));
        favourite.setDescription(inLanguage(english, event.getDescription(), event.getDescriptionEs()));
        // The image is set only when the first media item has a URL; the favourite is otherwise
        // saved without one.
        if (event.getMedia() != null && event.getMedia().size() > 0 && !AppUtils.isValueNull(event.getMedia().get(0).getUrl())) {
            favourite.setImagePath(event.getMedia().get(0).getUrl());
        }
        // Only the tapped row is rebound, using the position captured when it was tapped.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, favourite, () -> {
            if (eventListAdapter != null) {
                eventListAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * The text in the app's language, else in the other one, else "".
     */
    private static String inLanguage(boolean english, String en, String es) {
        String first = english ? en : es;
        String second = english ? es : en;
        // With english true, en null and es "Feria", first fails the check and "Feria" is
        // returned; with both missing the result is "".
        return !AppUtils.isValueNull(first) ? first : !AppUtils.isValueNull(second) ? second : "";
    }
}
