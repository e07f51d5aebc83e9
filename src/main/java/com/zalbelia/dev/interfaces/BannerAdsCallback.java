package com.zalbelia.dev.interfaces;

//This interface is used to get banner Ad callback.
public interface BannerAdsCallback
{
    /**
     * Called when a single banner ad does not load in time.
     */
    public void onSingleBannerAdTimeOut();
    public void onBannerAdTypeTimeOut();
}
