/*
 * Presenter contract for the trend detail screen; it declares no methods.
 */
package com.zalbelia.dev.fragment.trends.trendsdetail;

public interface TrendsDetailMvpPresenter<V extends TrendsDetailMvpView> {
}
