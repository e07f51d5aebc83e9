/*
 * Declares the single request a trends presenter makes: loading the trends list.
 */
package com.zalbelia.dev.fragment.trends;

public interface TrendsMvpPresenter<V extends TrendsMvpView> {

    void callTrendsListApi();
}
