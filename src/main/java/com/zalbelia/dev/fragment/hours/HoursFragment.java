/*
 * Shows the mall's regular opening hours and its upcoming holiday hours. initView finds the views
 * in the host activity, creates a HoursPresenter, attaches this fragment to it, and asks first for
 * holiday hours and then for mall details. The presenter answers through setMallHoursResponse and
 * setMallDetailResponse. Mall details fill two day/time rows or hide that block. Holiday hours are
 * filtered by AppUtils.removeBeforeHours, sorted by date and handed to a HolidayHourListAdapter,
 * with this fragment as its click callback. The host must be a LandingActivity, because the
 * toolbar, bottom bar and scroll handling are all reached by casting to it.
 */
package com.zalbelia.dev.fragment.hours;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HoursFragment extends BaseFragment implements HoursMvpView, ItemClickCallback<GetMallHolidayHourResponse> {

    private RecyclerView rvMallHolidayHour;
    private View view;
    private AppCompatTextView tvTime1, tvTime2, tvDay1, tvDay2;
    private ConstraintLayout clMallHour;

    @Override
    public int setContentView() {
        // This is the layout resource BaseFragment inflates for this screen.
        return R.layout.fragment_hours;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Views are looked up through mActivity, not through the view parameter, so these ids must
        // exist in the activity's current hierarchy.
        tvTime1 = mActivity.findViewById(R.id.tvTime1);
        tvTime2 = mActivity.findViewById(R.id.tvTime2);
        tvDay1 = mActivity.findViewById(R.id.tvDay1);
        tvDay2 = mActivity.findViewById(R.id.tvDay2);
        clMallHour = mActivity.findViewById(R.id.clMallHour);
        this.view = mActivity.findViewById(R.id.view);
        rvMallHolidayHour = mActivity.findViewById(R.id.rvMallHoldayHour);
        // The presenter is held only in this local variable and shares the fragment's
        // compositeDisposable. The view is attached before the two calls, which report back
        // through getMvpView().
        HoursMvpPresenter<HoursMvpView> mPresenter = new HoursPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        mPresenter.onAttach(this);
        mPresenter.callMallHoursApi();
        mPresenter.callMallDetailApi();
        setTopAndBottomView();
        AppUtils.trackCurrentScreen(mActivity, "Hour");
        ((LandingActivity) mContext).scrollEvent(rvMallHolidayHour);
    }

    @Override
    public void setListeners() {

    }

    private void setTopAndBottomView() {
        // The bottom bar image is blue when AppUtils.isPLASelected returns true and red otherwise.
        // The black toolbar is shown in both cases.
        if (AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
        }
        ((LandingActivity) mContext).showBlackToolbar();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void setMallDetailResponse(GetMallDetailResponse mallDetailResponse) {
        setMallDataToUI(mallDetailResponse);
    }

    private void setMallDataToUI(GetMallDetailResponse getMallDetailResponse) {
        // A null detail, such as when no mall with the expected id came back, leaves the views
        // unchanged.
        if (getMallDetailResponse != null) {
            // The block and its divider view are hidden only when all six of these fields are
            // null. The plain day-section texts used as time fallbacks are not part of this check.
            if (getMallDetailResponse.getMallHoursSection1() == null && getMallDetailResponse.getMallHoursSection2() == null
                    && getMallDetailResponse.getMallDaysSection1StartTime() == null && getMallDetailResponse.getMallDaysSection1EndTime() == null
                    && getMallDetailResponse.getMallDaysSection2StartTime() == null && getMallDetailResponse.getMallDaysSection2EndTime() == null) {
                clMallHour.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            } else {
                clMallHour.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                // Each day label prefers the section text in the app's language, falls back to the
                // other language, and is empty if both are missing.
                tvDay1.setText(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection1()) ? getMallDetailResponse.getMallHoursSection1() : !AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection1Es()) ? getMallDetailResponse.getMallHoursSection1Es() : "")

                        : (!AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection1Es()) ? getMallDetailResponse.getMallHoursSection1Es() : !AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection1()) ? getMallDetailResponse.getMallHoursSection1() : ""));

                tvDay2.setText(AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection2()) ? getMallDetailResponse.getMallHoursSection2() : !AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection2Es()) ? getMallDetailResponse.getMallHoursSection2Es() : "")

                        : (!AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection2Es()) ? getMallDetailResponse.getMallHoursSection2Es() : !AppUtils.isValueNull(getMallDetailResponse.getMallHoursSection2()) ? getMallDetailResponse.getMallHoursSection2() : ""));

                // A time label shows a formatted "start - end" range only when both times are
                // present. Otherwise it falls back to the plain section text, then to an empty
                // string.
                tvTime1.setText(!AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection1StartTime()) && !AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection1EndTime()) ?

                        TimeUtils.getDayNameFromStringDate(getMallDetailResponse.getMallDaysSection1StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(getMallDetailResponse.getMallDaysSection1EndTime(), "h:mm aa", "HH:mm:ss.SSS")

                        : !AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection1()) ? getMallDetailResponse.getMallDaysSection1() : "");

                tvTime2.setText(!AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection2StartTime()) && !AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection2EndTime()) ?

                        TimeUtils.getDayNameFromStringDate(getMallDetailResponse.getMallDaysSection2StartTime(), "h:mm aa", "HH:mm:ss.SSS") + " - " + TimeUtils.getDayNameFromStringDate(getMallDetailResponse.getMallDaysSection2EndTime(), "h:mm aa", "HH:mm:ss.SSS")

                        : !AppUtils.isValueNull(getMallDetailResponse.getMallDaysSection2()) ? getMallDetailResponse.getMallDaysSection2() : "");
            }
        }
    }

    @Override
    public void setMallHoursResponse(List<GetMallHolidayHourResponse> mallHourResponse) {

        // The list used is the one returned by AppUtils.removeBeforeHours, and it is sorted in
        // place below.
        List<GetMallHolidayHourResponse> holidayHourResponses = AppUtils.removeBeforeHours(mContext, mallHourResponse);

        // On a null or empty result no adapter is set, so the list keeps whatever it showed
        // before.
        if (holidayHourResponses != null && holidayHourResponses.size() > 0) {

            // Sort the holiday hours by date, oldest first
            Collections.sort(holidayHourResponses, new Comparator<GetMallHolidayHourResponse>() {
                // The locale and formatter are created once per sort, and the locale follows the
                // app language at that moment.
                final Locale locale = (AppUtils.isEnglishLanguage(getActivity())) ? new Locale("en", "EN") : new Locale("es", "ES");
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);

                @Override
                public int compare(final GetMallHolidayHourResponse ord1, final GetMallHolidayHourResponse ord2) {

                    try {
                        Date ord1Date = sdf.parse(ord1.getDate());
                        Date ord2Date = sdf.parse(ord2.getDate());
                        // A null parse result or a ParseException makes the two records compare as
                        // equal.
                        return ord1Date != null && ord2Date != null ? ord1Date.compareTo(ord2Date) : 0;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            // Each non-empty response creates a new adapter that replaces any earlier one.
            HolidayHourListAdapter mAdapter = new HolidayHourListAdapter(holidayHourResponses, this);
            rvMallHolidayHour.setAdapter(mAdapter);
        }

    }

    @Override
    public void onItemClick(View view, GetMallHolidayHourResponse item, int position) {

    }
}
