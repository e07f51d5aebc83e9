/*
 * Click handler for a small banner ad's close control. It stores the landing screen's banner state
 * at construction and forwards it unchanged, with the tapped view, to
 * LandingActivity.closeSmallBannerAd on each click.
 */
package com.zalbelia.dev.activity.landing;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.utils.BannerAdsViewPager;

import java.util.List;

public final class SmallBannerAdCloseListener
implements View.OnClickListener {
public final LandingActivity activity;
/**
 * The arrays are shared by reference with the caller, so values closeSmallBannerAd writes into
 * shownAt or closed are visible outside this listener.
 */
public final long[] shownAt;
public final Handler handler;
public final Runnable runnable;
public final List ads;
public final boolean[] closed;
public final BannerAdsViewPager viewPager;
public final ConstraintLayout container;

public SmallBannerAdCloseListener(LandingActivity activity, long[] shownAt, Handler handler, Runnable runnable, List ads, boolean[] closed, BannerAdsViewPager viewPager, ConstraintLayout container) {
    this.activity = activity;
    this.shownAt = shownAt;
    this.handler = handler;
    this.runnable = runnable;
    this.ads = ads;
    this.closed = closed;
    this.viewPager = viewPager;
    this.container = container;
}

@Override
public final void onClick(View view) {
    this.activity.closeSmallBannerAd(this.shownAt, this.handler, this.runnable, this.ads, this.closed, this.viewPager, this.container, view);
}
}
