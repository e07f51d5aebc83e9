/*
 * Binds the banner_ad_full layout: a ConstraintLayout root, a CircleIndicator, an
 * AppCompatImageView and a BannerAdsViewPager. inflate builds the tree and hands it to bind. bind
 * resolves the three child ids in order and throws, naming the first one absent, so the fields are
 * all non-null on return.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.BannerAdsViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class BannerAdFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintFullBannerAd;

  @NonNull
  public final CircleIndicator indicatorFullBannerAd;

  @NonNull
  public final AppCompatImageView ivCloseBannerFullAd;

  @NonNull
  public final BannerAdsViewPager vpFullBannerAd;

  private BannerAdFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFullBannerAd,
      @NonNull CircleIndicator indicatorFullBannerAd,
      @NonNull AppCompatImageView ivCloseBannerFullAd, @NonNull BannerAdsViewPager vpFullBannerAd) {
    this.rootView = rootView;
    this.constraintFullBannerAd = constraintFullBannerAd;
    this.indicatorFullBannerAd = indicatorFullBannerAd;
    this.ivCloseBannerFullAd = ivCloseBannerFullAd;
    this.vpFullBannerAd = vpFullBannerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the parent only supplies layout params. attachToParent
   * true needs a non-null parent for the addView call below.
   */
  @NonNull
  public static BannerAdFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the missing-id checks run. The root itself is never
      // reported as missing.
      ConstraintLayout constraintFullBannerAd = (ConstraintLayout) rootView;

      id = R.id.indicatorFullBannerAd;
      CircleIndicator indicatorFullBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFullBannerAd == null) {
        break missingId;
      }

      id = R.id.ivCloseBannerFullAd;
      AppCompatImageView ivCloseBannerFullAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBannerFullAd == null) {
        break missingId;
      }

      id = R.id.vpFullBannerAd;
      // The declared type must match the view in the layout. The result of findChildViewById is
      // cast on assignment, so a mismatched type throws ClassCastException instead of reaching the
      // null branch.
      BannerAdsViewPager vpFullBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (vpFullBannerAd == null) {
        break missingId;
      }

      return new BannerAdFullBinding((ConstraintLayout) rootView, constraintFullBannerAd,
          indicatorFullBannerAd, ivCloseBannerFullAd, vpFullBannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
