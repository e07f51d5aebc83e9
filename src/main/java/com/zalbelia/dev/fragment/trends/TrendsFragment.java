/*
 * Shows the trends list screen. It attaches a presenter that requests the trends list, and once
 * the list arrives it sorts the items by localised name and puts them in a new adapter. Item
 * clicks go through a single callback that shares, opens a map, toggles a favourite or opens the
 * detail screen, depending on the clicked view. A reservation button leads to the holiday screen,
 * and its visibility depends on the selected mall's constant. Resuming the screen rebinds the list
 * so favourite icons match the stored favourites.
 */
package com.zalbelia.dev.fragment.trends;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.fragment.trends.trendsdetail.TrendsDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.Collections;
import java.util.List;

public class TrendsFragment extends BaseFragment implements ItemClickCallback<GetTrendsListResponse>, TrendsMvpView {

    private RecyclerView rvTrendsList;
    private RelativeLayout relativeHolidayReserve;

    private TrendsAdapter trendsAdapter;

    // Inflates the Layout for this Fragment.
    @Override
    public int setContentView() {
        return R.layout.fragment_trends;
    }

    // Initializes the UI elements of Views.
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        rvTrendsList =  rootView.findViewById(R.id.rvTrendsList);

        // Creating Object of Presenter class for Call Trends List API.
        TrendsPresenter<TrendsMvpView> trendsPresenter = new TrendsPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        // The presenter is attached before callTrendsListApi runs so the response has a view to
        // call back.
        trendsPresenter.onAttach(TrendsFragment.this);

        relativeHolidayReserve = rootView.findViewById(R.id.relativeHolidayReserve);
        // The reservation button follows the PLA flag when PLA is selected, otherwise the PDC
        // flag.
        boolean reser_btn_visible = AppUtils.isPLASelected(mContext) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;
        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, reser_btn_visible);

        trendsPresenter.callTrendsListApi();

        AppUtils.trackCurrentScreen(mActivity, "Trend");
        ((LandingActivity)mContext).scrollEvent(rvTrendsList);
    }

    // Triggers when fragment visible
    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the source for later reservation-button click tracking.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Trends";
        ((LandingActivity)mContext).showBlackToolbar();
        ((LandingActivity)mContext).setBottomMenuSelected(R.id.menu_trends);
        // The adapter is null until the first response arrives; rebinding makes it read the
        // favourites again.
        if(trendsAdapter != null){
            trendsAdapter.notifyDataSetChanged();
        }
    }

    // Sets up the adapter with the trends list.
    private void setAdapter(List<GetTrendsListResponse> trendsResponseList) {
        // A new adapter is created for each response instead of updating the old one.
        trendsAdapter = new TrendsAdapter(trendsResponseList, this);
        rvTrendsList.setAdapter(trendsAdapter);
        rvTrendsList.setVisibility(View.VISIBLE);
    }

    // Initializes View click Listener
    @Override
    public void setListeners() {
        relativeHolidayReserve.setOnClickListener(this);
    }

    // Triggers when click on view.
    @Override
    public void onClick(View v) {
        // Only the reservation layout is handled; other ids fall through without action.
        switch (v.getId()) {
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;
        }
    }

    // Handles clicks on a trend item and its share, map and favourite actions
    @Override
    public void onItemClick(View view, GetTrendsListResponse selectedItem, int position) {
        switch (view.getId()) {
            case R.id.ivShare:
                // When preventMultipleClick reports a repeated click, the action is skipped.
                if (preventMultipleClick()) {
                    return;
                }
                AppUtils.trackClickedItemsToShare(selectedItem.getName(), mContext);
                // The name and description follow the app language; the image is the first media
                // URL, or empty if there is no media.
                AppUtils.shareMessageToOtherApps(mContext, AppUtils.isEnglishLanguage(mContext)?selectedItem.getName():selectedItem.getNameEs(), AppUtils.isEnglishLanguage(mContext)? selectedItem.getDescription(): selectedItem.getDescriptionEs(), (selectedItem.getMedia() != null && selectedItem.getMedia().size() > 0) ? selectedItem.getMedia().get(0).getUrl() : "", "");
                break;
            case R.id.ivMap:
                if (preventMultipleClick()) {
                    return;
                }
                // Map navigation needs the LandingActivity instance, so it runs only when the host
                // is one.
                if(getActivity() != null && getActivity() instanceof LandingActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trends", selectedItem.getName());
                    AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);
                    AppUtils.redirectToMap((LandingActivity) getActivity(), selectedItem.getId(), selectedItem.getName());
                }
                break;
            case R.id.ivFavourite:
                if (preventMultipleClick()) {
                    return;
                }
                // Favourites require a login; otherwise a login prompt is shown instead.
                boolean isLoggedIn = SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false);
                if (isLoggedIn) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trends", selectedItem.getName());
                    AppUtils.trackClickedItemsWithParam("click_on_favorite", bundle, mContext);
                    setFavouriteBaseClass(selectedItem, position);
                } else {
                    AppUtils.showLoginAlertDialog(mContext);
                }
                break;
            // Any other id, including the whole card, opens the detail screen after tracking the
            // view.
            default:
                AppUtils.trackClickedItemsToView(String.valueOf(selectedItem.getId()), selectedItem.getLocalisedName(mContext), "trends", mContext);
                ((LandingActivity) mContext).navigateToFragment(TrendsDetailFragment.newInstance(selectedItem), true, "Trends Fragment Detail");
                break;
        }
    }

    // Set value for Favourite List from Trends List
    private void setFavouriteBaseClass(GetTrendsListResponse selectedItem, int position) {
        GetFavouriteBaseClass getFavouriteBaseClass = new GetFavouriteBaseClass();
        // Mall id 2 marks PLA and 1 marks the other mall.
        getFavouriteBaseClass.setMallId(AppUtils.isPLASelected(mContext) ? 2 : 1);
        getFavouriteBaseClass.setId(selectedItem.getId());
        getFavouriteBaseClass.setCategory("Trends");
        // The title prefers the current language, falls back to the other language, and ends with
        // an empty string.
        getFavouriteBaseClass.setTitle(
                AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(selectedItem.getName()))
                        ? selectedItem.getName() : (!AppUtils.isValueNull(selectedItem.getNameEs()))
                        ? selectedItem.getNameEs() : "" : (!AppUtils.isValueNull(selectedItem.getNameEs()))
                        ? selectedItem.getNameEs() : (!AppUtils.isValueNull(selectedItem.getName())) ? selectedItem.getName() : "");
        getFavouriteBaseClass.setType("type_trends");
        getFavouriteBaseClass.setDescription(
                AppUtils.isEnglishLanguage(mContext) ? (!AppUtils.isValueNull(selectedItem.getDescription()))
                        ? selectedItem.getDescription() : (!AppUtils.isValueNull(selectedItem.getDescriptionEs()))
                        ? selectedItem.getDescriptionEs() : "" : (!AppUtils.isValueNull(selectedItem.getDescriptionEs()))
                        ? selectedItem.getDescriptionEs() : (!AppUtils.isValueNull(selectedItem.getDescription())) ? selectedItem.getDescription() : "");

        // imagePath is left unset when there is no usable first media URL.
        if (selectedItem.getMedia() != null && selectedItem.getMedia().size() > 0 && !AppUtils.isValueNull(selectedItem.getMedia().get(0).getUrl())) {
            getFavouriteBaseClass.setImagePath(selectedItem.getMedia().get(0).getUrl());
        }
        // Only the tapped position is rebound afterwards, so just that card's favourite icon
        // refreshes.
        AppUtils.addOrRemoveFavouriteWithDialogCheck(mContext, getFavouriteBaseClass, () -> {
            if (trendsAdapter != null) {
                trendsAdapter.notifyItemChanged(position);
            }
        });
    }

    // Shows an alert with the error message
    @Override
    public void onError(String errorMsg) {
        // The response can arrive after the fragment is detached, and getString needs an attached
        // fragment.
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), null);
    }

    // Sorts the trends by localised name and shows them in the adapter
    @Override
    public void setTrendsResponse(List<GetTrendsListResponse> trendsResponseList) {
        // Sorts in place, ignoring case, so the caller's list is reordered and then held by the
        // adapter.
        Collections.sort(trendsResponseList,(getTrendsListResponse, getTrendsListResponse2) -> getTrendsListResponse.getLocalisedName(mContext).compareToIgnoreCase(getTrendsListResponse2.getLocalisedName(mContext)));
        setAdapter(trendsResponseList);
    }

    // Get Fragment Name
    @Override
    public String getFragmentTitle() {
        return null;
    }
}
