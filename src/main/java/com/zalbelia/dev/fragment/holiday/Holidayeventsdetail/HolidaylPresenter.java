/*
 * Presenter for the event detail screen that adds no behaviour of its own; its constructor only
 * passes the data manager and disposable container to BasePresenter.
 */
package com.zalbelia.dev.fragment.holiday.Holidayeventsdetail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class HolidaylPresenter<V extends HolidayDetailMvpView> extends BasePresenter<V>
        implements HolidayDetailMvpPresenter<V> {

    public HolidaylPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
