/*
 * Presenter for mall selection that holds no state of its own; changeTheme just asks the attached
 * view to navigate, so onAttach must have been called first.
 */
package com.zalbelia.dev.activity.selectmall;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class SelectMallPresenter<V extends SelectMallMvpView> extends BasePresenter<V> implements SelectMallMvpPresenter<V> {


    /**
     * Package-private, so only classes in this package, such as SelectMallActivity, can create it.
     */
    SelectMallPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void changeTheme() {
        getMvpView().navigateToSignInActivity();
    }


}
