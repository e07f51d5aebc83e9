package com.zalbelia.dev.base;

/**
 * A presenter holds its view between onAttach and onDetach.
 */
public interface MvpPresenter<V extends BaseView> {
    void onAttach(V mvpView);

    /**
     * After this the presenter must not call its view.
     */
    void onDetach();
}
