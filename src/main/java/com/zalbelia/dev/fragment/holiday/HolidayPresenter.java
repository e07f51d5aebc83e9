/*
 * Loads holiday events for a HolidayMvpView and hands it a filtered, sorted list. callEventsApi
 * first uses the events cached by the data manager and calls ApiManager only when that cache is
 * null, showing and hiding the loading state around the request and reporting its timing. Both
 * paths pass through filterObsoleteRecordsAndSendToView, which drops events that have ended, are
 * ineligible, are not holiday events or are not for the selected mall, then sorts them with
 * HolidayEventsComparator. The cutoff currentMillis is fixed when the presenter is built.
 */
package com.zalbelia.dev.fragment.holiday;

import android.content.Context;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class HolidayPresenter<V extends HolidayMvpView> extends BasePresenter<V> implements HolidyMvpPresenter<V> {
    /**
     * Midnight of the day the presenter was constructed, in milliseconds; events ending before it
     * are dropped.
     */
    private long currentMillis;

    HolidayPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        calculateCurrentMillis();
    }

    private void calculateCurrentMillis() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        Timber.i("Setting Y: %s, M: %s, D: %s", year, month, day);
        // Calendar.MONTH is zero-based, hence the +1; the parts are not zero-padded, so month
        // index 0 and day 5 give a string ending in -1-5 before it is parsed back.
        currentMillis = AppUtils.getMilliFromDateAndFormat(year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd");
    }

    @Override
    public void callEventCategoryList() {
        //Do Nothing
    }

    @Override
    public void callEventsApi() {
        // A null cache triggers the network call; a cached empty list sends nothing to the view,
        // and a non-empty one is filtered directly.
        List<GetEventListResponse> eventList = getDataManager().getDataHandler().getEventsResponse();
        if (eventList == null) {
            getMvpView().showLoading();
            final long time1 = System.currentTimeMillis();
            ApiManager.getInstance().getEventList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetEventListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetEventListResponse>> response) {
                    // The view may have detached while the request ran; without it there is
                    // nothing to update or track.
                    if (getMvpView() == null) {
                        return;
                    }
                    // A null or empty response still gives the view an empty list.
                    if (response.getResponse() != null && response.getResponse().size() > 0) {
                        filterObsoleteRecordsAndSendToView(getMvpView().getContext(), response.getResponse());
                    } else {
                        getMvpView().setEventResponse(new ArrayList<GetEventListResponse>());
                    }
                    getMvpView().hideLoading();
                    long time2 = System.currentTimeMillis();
                    long diff = (time2 - time1);
                    // The duration is truncated to whole seconds, so 1900 ms gives 1, and is
                    // reported with status 200 on success.
                    long sec = TimeUnit.MILLISECONDS.toSeconds(diff);
                    AppUtils.trackAPIEvents("events", time1, time2, Integer.parseInt(String.valueOf(sec)), 200, "", getMvpView().getContext());
                }

                @Override
                public void onError(NetError error) {
                    if (getMvpView() == null) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().onError(error.getResponseErrorMessage());
                    long time2 = System.currentTimeMillis();
                    long diff = (time2 - time1);
                    long sec = TimeUnit.MILLISECONDS.toSeconds(diff);
                    // Failures report the error's own code and message in place of 200.
                    AppUtils.trackAPIEvents("events", time1, time2, Integer.parseInt(String.valueOf(sec)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        } else {
            if (eventList.size() > 0) {
                filterObsoleteRecordsAndSendToView(getMvpView().getContext(), eventList);
            }
        }
    }

    /**
     * An event is kept only if it passes every check below in order; an end date that cannot be
     * parsed comes back as 0 and is skipped.
     */
    private void filterObsoleteRecordsAndSendToView(Context context, List<GetEventListResponse> listOfEvents) {
        List<GetEventListResponse> dynamicEventList = new ArrayList<>();

        for (GetEventListResponse result : listOfEvents) {
            if (result.getMallDetails() != null && result.getMallDetails().size() > 0) {
                if (AppUtils.isValueNull(result.getDisplayDate())) {
                    continue;
                }
                if (AppUtils.isValueNull(result.getEndDate())) {
                    continue;
                }
                if (!AppUtils.isOfferEligibleToDisplay(context, result.getDisplayDate(), result.getEndDate())) {
                    continue;
                }
                String changeDateFormat = AppUtils.changeDateFormat(context, result.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
                long endDate = AppUtils.getMilliFromDateAndFormat(changeDateFormat, "yyyy-MM-dd");
                if (endDate == 0) {
                    continue;
                }
                // Both values are taken at midnight, so an event ending today is still kept.
                if (endDate < currentMillis) {
                    continue;
                }
                // Uses the list's equals check, so an event repeated in the input is kept once.
                if (dynamicEventList.contains(result)) {
                    continue;
                }
                if (!result.isHolidayEvent()) {
                    continue;
                }
                // Mall id 1 is kept when PLA is not selected and id 2 when it is; an event naming
                // neither is dropped, and one listing a matching id twice is added twice.
                for (GetEventListResponse.MallDetails mall : result.getMallDetails()) {
                    if (mall.getId() == 1 && !AppUtils.isPLASelected(context)) {
                        dynamicEventList.add(result);
                    } else if (mall.getId() == 2 && AppUtils.isPLASelected(context)) {
                        dynamicEventList.add(result);
                    }
                }
            }
        }
        if (dynamicEventList.size() > 0) {
            Collections.sort(dynamicEventList, new HolidayEventsComparator());
        }
        if (getMvpView() != null)
            getMvpView().setEventResponse(dynamicEventList);
    }

    /**
     * Sorts newest first: the later display date comes first, and ties go to the later start date.
     * Both values are compared with compareTo, so they must be non-null; the filter already
     * guarantees the display date.
     */
    public static class HolidayEventsComparator implements Comparator<GetEventListResponse> {

        @Override
        public int compare(GetEventListResponse eventListResponseL, GetEventListResponse eventListResponseR) {
            int comparison = eventListResponseR.getDisplayDate().compareTo(eventListResponseL.getDisplayDate());
            if (comparison == 0) {
                return eventListResponseR.getStartDate().compareTo(eventListResponseL.getStartDate());
            }
            return comparison;
        }
    }
}
