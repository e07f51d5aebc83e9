package com.zalbelia.dev.base;

import com.zalbelia.dev.adapter.ZALBELIACore;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the app core. getMvpView() is null before onAttach and after
 * onDetach, so callbacks that arrive late check it. The disposable belongs to the screen, which
 * disposes it; the presenter only keeps it.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    private final ZALBELIACore dataManager;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;

    public BasePresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        // A second attach replaces the previous view without detaching it.
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mvpView = null;
    }

    /**
     * Callbacks that arrive late check this before touching the view, since onDetach may already
     * have run.
     */
    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public ZALBELIACore getDataManager() {
        return dataManager;
    }
}
