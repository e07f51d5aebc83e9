/*
 * Gives the presenter the view's context, used to pick the mall, and a way to hand back the
 * fetched movie list.
 */
package com.zalbelia.dev.fragment.movies;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.base.BaseView;

public interface MoviesMvpView extends BaseView {

    Context getContext();

    void setMovieListFromApi(CmxZalbeLiaMoviesListResponse cmxMoviesListResponse);
}
