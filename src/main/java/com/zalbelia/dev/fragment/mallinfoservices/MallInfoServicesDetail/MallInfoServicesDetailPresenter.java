/*
 * Presenter for the detail screen. It declares no behaviour of its own and relies entirely on what
 * BasePresenter provides.
 */
package com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesDetail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MallInfoServicesDetailPresenter<V extends MallInfoServicesDetailMvpView> extends BasePresenter<V>
        implements MallInfoServicesDetailMvpPresenter<V> {

    /**
     * Hands the data manager and the disposable container unchanged to BasePresenter.
     */
    public MallInfoServicesDetailPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
