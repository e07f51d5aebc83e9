/*
 * Shows the movie list screen. When the view is set up, it sets the reserve button's visibility
 * from a per-mall flag, creates and attaches a presenter, and asks it for movies. The presenter
 * calls back into setMovieListFromApi, which filters the response and installs an adapter. Item
 * taps return through onItemClick, which either opens a show-times dialog or opens the selected
 * mall's ticket page in a tab. The host must be a LandingActivity, since the context is cast to it
 * for navigation, menu and toolbar changes.
 */
package com.zalbelia.dev.fragment.movies;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.fragment.movies.adapter.MoviesAdapter;
import com.zalbelia.dev.fragment.movies.dialog.MovieShowTimesDialog;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MoviesFragment extends BaseFragment implements MoviesMvpView, MoviesAdapter.ItemClickCallback<CmxZalbeLiaMoviesListResponse.Included> {

    private RecyclerView rvMoviesList;
    private RelativeLayout relativeHolidayReserve;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rvMoviesList = (RecyclerView) view.findViewById(R.id.rvMoviesList);
        relativeHolidayReserve = (RelativeLayout) view.findViewById(R.id.relativeHolidayReserve);

        //For Reservation Button Visibility
        boolean isReservationBtnVisibility = AppUtils.isPLASelected(mContext) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable;
        // Visibility is applied only while the view is being set up, not again in onResume.
        AppUtils.getInstance().setReserBtnVisibility(relativeHolidayReserve, isReservationBtnVisibility);

        // The presenter shares the fragment's compositeDisposable. It must be attached before
        // callCmxMoviesApi, which reads this view through getMvpView.
        MoviesPresenter<MoviesMvpView> moviesPresenter = new MoviesPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        moviesPresenter.onAttach(MoviesFragment.this);

        // The answer may arrive at once from a cached response or later from the network.
        moviesPresenter.callCmxMoviesApi();

        AppUtils.trackCurrentScreen(mActivity, "Movie");
        ((LandingActivity) mContext).scrollEvent(rvMoviesList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so this screen is recorded as the reserve-click source each time it
        // returns to the front.
        AppConstant.MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "Movies";
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_movies);

        if(getActivity() != null) {
            ((LandingActivity) getActivity()).showBlackToolbar();
        }
    }

    @Override
    public void setMovieListFromApi(CmxZalbeLiaMoviesListResponse cmxMoviesListResponse) {
        // If any part is null or empty, no adapter is installed and the list stays as it was; both
        // included items and data are needed because the adapter takes both.
        if (cmxMoviesListResponse != null && cmxMoviesListResponse.getIncluded() != null && cmxMoviesListResponse.getIncluded().size() > 0 && cmxMoviesListResponse.getData() != null && cmxMoviesListResponse.getData().size() > 0) {
            MoviesAdapter moviesAdapter = new MoviesAdapter(getMoviesList(cmxMoviesListResponse), cmxMoviesListResponse.getData(), this);
            rvMoviesList.setAdapter(moviesAdapter);
        }
    }

    /**
     * Keeps, in response order, the first item for each id that has a non-null duration. For
     * example, ids A (no duration), B, A (with duration) give B and the second A, because the
     * duplicate check only looks at items already kept.
     */
    private List<CmxZalbeLiaMoviesListResponse.Included> getMoviesList(CmxZalbeLiaMoviesListResponse cmxMoviesListResponse) {
        List<CmxZalbeLiaMoviesListResponse.Included> moviesList = new ArrayList<>();
        for (CmxZalbeLiaMoviesListResponse.Included included : cmxMoviesListResponse.getIncluded()) {
            if (!isItemExist(moviesList, included.getId())) {
                if (!AppUtils.isValueNull(included.getAttributes().getDuration()))
                    moviesList.add(included);
            }
        }

        return moviesList;
    }

    /**
     * A linear scan per item makes getMoviesList quadratic in the number of included items.
     */
    private boolean isItemExist(List<CmxZalbeLiaMoviesListResponse.Included> moviesList, String id) {
        for (CmxZalbeLiaMoviesListResponse.Included included : moviesList) {
            if (included.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListeners() {
        // Only the reserve button is wired here; its clicks reach onClick below.
        relativeHolidayReserve.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the holiday screen, then clears every bottom-menu selection.
            case R.id.relativeHolidayReserve:
                ((LandingActivity) mContext).navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");

                ((LandingActivity) mContext).setAllBottomMenuInactive();
                break;
        }
    }

    @Override
    public String getFragmentTitle() {
        // Returns no title for this screen.
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_movies;
    }

    private void openMoreShowTimeDialog(CmxZalbeLiaMoviesListResponse.Included cmxMoviesListResponse, List<String> mShowTimeList) {
        MovieShowTimesDialog dialog = new MovieShowTimesDialog(mContext, cmxMoviesListResponse, mShowTimeList);
        Window window = dialog.getWindow();

        // Removing the title and centring are applied only when the dialog has a window.
        if (window != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        dialog.show();

        AppUtils.trackCurrentScreen(mActivity, "Movie Show Time");

    }


    @Override
    public void onItemClick(View view, CmxZalbeLiaMoviesListResponse.Included cmxMoviesListResponse, List<String> mShowTimeList) {
        switch (view.getId()) {
            case R.id.tvMoreShowTimeBtn:
                // Records the tap with the movie's id and title before opening the dialog.
                AppUtils.trackClickedItemsToView(String.valueOf(cmxMoviesListResponse.getId()), cmxMoviesListResponse.getAttributes().getTitle(), "movies", mContext);
                openMoreShowTimeDialog(cmxMoviesListResponse, mShowTimeList);
                break;

            case R.id.tvPurchaseTicketBtn:
                // The ticket page opened depends on which mall is selected.
                AppUtils.openURLinTab(mContext, AppUtils.isPLASelected(mContext) ? "https://tickets.example/theaters/first-mall/" : "https://tickets.example/theaters/second-mall/", "purchase_ticket", "movies");
                break;
        }
    }

}
