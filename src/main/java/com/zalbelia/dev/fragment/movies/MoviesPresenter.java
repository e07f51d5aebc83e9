/*
 * Supplies the movies view with the list for the selected mall. It serves a response already held
 * by the data handler when there is one and otherwise fetches it through ApiManager. Each fetch
 * shows loading, then on success or error hides it and reports an API timing event: the endpoint
 * constant, start and end times, elapsed whole seconds, and a status code and message. The view
 * must be attached before callCmxMoviesApi, since every path reads it through getMvpView.
 */
package com.zalbelia.dev.fragment.movies;

import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class MoviesPresenter<V extends MoviesMvpView> extends BasePresenter<V>
        implements MoviesMvpPresenter<V> {

    /**
     * Package-private, so only code in this package can create it.
     */
    MoviesPresenter(ZALBELIACore zalbeliaCore, CompositeDisposable compositeDisposable) {
        super(zalbeliaCore, compositeDisposable);
    }

    @Override
    public void callCmxMoviesApi() {
        if (AppUtils.isPLASelected(getMvpView().getContext())) {
            // A null response means nothing is held yet and triggers a fetch; nothing in this
            // class writes the held response.
            if (getDataManager().getDataHandler().getPlaCmxMoviesResponse() == null) {
                callMovieApiForPla();
            } else {
                getMvpView().setMovieListFromApi(getDataManager().getDataHandler().getPlaCmxMoviesResponse());
            }
        } else {
            if (getDataManager().getDataHandler().getPdcCmxMoviesResponse() == null) {
                callMovieApiForPdc();
            } else {
                getMvpView().setMovieListFromApi(getDataManager().getDataHandler().getPdcCmxMoviesResponse());
            }
        }
    }

    private void callMovieApiForPla() {
        getMvpView().showLoading();

        // Captured before the request so both callbacks can measure the round trip.
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getPLACMXMoviesList(getMvpView().getContext(), new NetworkCallback<CmxZalbeLiaMoviesListResponse>() {
            @Override
            public void onSuccess(NetResponse<CmxZalbeLiaMoviesListResponse> response) {
                getMvpView().hideLoading();
                // The body may be null; setMovieListFromApi then installs nothing.
                getMvpView().setMovieListFromApi(response.getResponse());


                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                // Truncates to whole seconds, e.g. 2999 ms gives 2.
                long timeElapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeElapsed);
                // The long is converted to an int through its string form; 200 and an empty
                // message are reported for success.
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PLA, startTime, endTime, Integer.parseInt(String.valueOf(timeElapsedSeconds)), 200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                long timeElapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeElapsed);
                // On failure, the error's own code and message replace 200 and the empty message.
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PLA, startTime, endTime, Integer.parseInt(String.valueOf(timeElapsedSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * Same flow as callMovieApiForPla, differing only in the ApiManager call and the endpoint
     * constant.
     */
    private void callMovieApiForPdc() {
        getMvpView().showLoading();

        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getPDCCmxMoviesList(getMvpView().getContext(), new NetworkCallback<CmxZalbeLiaMoviesListResponse>() {
            @Override
            public void onSuccess(NetResponse<CmxZalbeLiaMoviesListResponse> response) {
                getMvpView().hideLoading();
                getMvpView().setMovieListFromApi(response.getResponse());
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                long timeElapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeElapsed);
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PDC, startTime, endTime, Integer.parseInt(String.valueOf(timeElapsedSeconds)), 200, "", getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                long timeElapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeElapsed);
                AppUtils.trackAPIEvents(AppConstant.CMX_MOVIE_API_PDC, startTime, endTime, Integer.parseInt(String.valueOf(timeElapsedSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }
}
