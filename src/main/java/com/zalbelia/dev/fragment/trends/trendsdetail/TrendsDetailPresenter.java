package com.zalbelia.dev.fragment.trends.trendsdetail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for the trend detail screen; it adds nothing beyond the base presenter's data manager
 * and disposables.
 */
public class TrendsDetailPresenter<V extends TrendsDetailMvpView> extends BasePresenter<V> {
    /**
     * Constructor with required params.
     *
     * @param dataManager         The data manager.
     * @param compositeDisposable The disposables.
     */
    public TrendsDetailPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
