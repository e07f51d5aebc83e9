package com.zalbelia.dev.activity.landing;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.utils.BannerAdsViewPager;

import java.util.List;

/**
 * Click listener that forwards the captured state to the full-banner handler in LandingActivity.
 */
public final /* synthetic */ class LandingActivity$$ExternalSyntheticLambda13
implements View.OnClickListener {
public final /* synthetic */ LandingActivity f$0;
/**
 * The one-element arrays are shared mutable holders, so the handler's writes are seen by every
 * listener that captured the same array.
 */
public final /* synthetic */ long[] f$1;
public final /* synthetic */ Handler f$2;
public final /* synthetic */ Runnable f$3;
public final /* synthetic */ List f$4;
public final /* synthetic */ boolean[] f$5;
public final /* synthetic */ BannerAdsViewPager f$6;
public final /* synthetic */ ConstraintLayout f$7;

public /* synthetic */ LandingActivity$$ExternalSyntheticLambda13(LandingActivity landingActivity, long[] longHolder, Handler handler, Runnable runnable, List list, boolean[] flagHolder, BannerAdsViewPager bannerAdsViewPager, ConstraintLayout constraintLayout) {
    this.f$0 = landingActivity;
    this.f$1 = longHolder;
    this.f$2 = handler;
    this.f$3 = runnable;
    this.f$4 = list;
    this.f$5 = flagHolder;
    this.f$6 = bannerAdsViewPager;
    this.f$7 = constraintLayout;
}

@Override
public final void onClick(View view) {
    this.f$0._lambda$showFullBannerAd$14$com_zalbelia_dev_activity_landing_LandingActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
}
}
