package com.zalbelia.dev.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full, medium and small banner ads (banner_ad_*); LandingActivity drives it
 * like any ViewPager.
 */
public class BannerAdsViewPager extends ViewPager {

    public BannerAdsViewPager(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout inflation uses.
     */
    public BannerAdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
