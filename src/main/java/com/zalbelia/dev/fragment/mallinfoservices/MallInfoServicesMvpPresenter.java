/*
 * Presenter contract for this screen: one call requests weather and the other loads mall info.
 */
package com.zalbelia.dev.fragment.mallinfoservices;

import com.zalbelia.dev.base.MvpPresenter;

public interface MallInfoServicesMvpPresenter<V extends MallInfoServicesMvpView> extends MvpPresenter<V> {

    void callWeatherApi();

    void getMallInfo();

}
