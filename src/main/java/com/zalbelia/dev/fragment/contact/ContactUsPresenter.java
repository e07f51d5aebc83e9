/*
 * Contact screen presenter with no behaviour of its own; it only passes the data manager and
 * disposable container to BasePresenter.
 */
package com.zalbelia.dev.fragment.contact;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class ContactUsPresenter <V extends ContactUsMvpView> extends BasePresenter<V> implements ContactUsMvpPresenter<V>{

    public ContactUsPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
