/*
 * Generic presenter for the event detail view; it passes the data manager and disposable container
 * straight to BasePresenter and adds no behaviour of its own.
 */
package com.zalbelia.dev.fragment.events.eventsdetail;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class EventsdetailPresenter<V extends EventSDetailMvpView>
        extends BasePresenter<V> implements EventsDetailMvpPresenter<V>{
    public EventsdetailPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
