/*
 * Declares the single request a movies view makes of its presenter.
 */
package com.zalbelia.dev.fragment.movies;

public interface MoviesMvpPresenter<V extends MoviesMvpView> {

    void callCmxMoviesApi();
}
