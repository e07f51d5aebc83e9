/*
 * Defines the hours screen presenter's two requests: mall details and holiday hours.
 */
package com.zalbelia.dev.fragment.hours;

import com.zalbelia.dev.base.MvpPresenter;

public interface HoursMvpPresenter<V extends HoursMvpView> extends MvpPresenter<V> {

    void callMallDetailApi();

    void callMallHoursApi();
}
