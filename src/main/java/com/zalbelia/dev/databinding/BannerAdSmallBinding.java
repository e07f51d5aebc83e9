/*
 * Binds the banner_ad_small layout. It exposes the ConstraintLayout root a second time as
 * constraintSmallBannerAd, along with three children found by id. inflate creates the tree and
 * calls bind, which checks indicatorSmallBannerAd, ivCloseBannerAd and vpSmallBannerAd in that
 * order and constructs the binding only when none is missing.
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

public final class BannerAdSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSmallBannerAd;

  @NonNull
  public final CircleIndicator indicatorSmallBannerAd;

  @NonNull
  public final AppCompatImageView ivCloseBannerAd;

  @NonNull
  public final BannerAdsViewPager vpSmallBannerAd;

  private BannerAdSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSmallBannerAd,
      @NonNull CircleIndicator indicatorSmallBannerAd, @NonNull AppCompatImageView ivCloseBannerAd,
      @NonNull BannerAdsViewPager vpSmallBannerAd) {
    this.rootView = rootView;
    this.constraintSmallBannerAd = constraintSmallBannerAd;
    this.indicatorSmallBannerAd = indicatorSmallBannerAd;
    this.ivCloseBannerAd = ivCloseBannerAd;
    this.vpSmallBannerAd = vpSmallBannerAd;
  }

  /**
   * Returns the same instance as constraintSmallBannerAd, since both come from the one root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached. With attachToParent true and a
   * null parent, addView throws NullPointerException.
   */
  @NonNull
  public static BannerAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException before
      // any child is searched.
      ConstraintLayout constraintSmallBannerAd = (ConstraintLayout) rootView;

      id = R.id.indicatorSmallBannerAd;
      // findChildViewById returns null when no view under the root has this id, which sends
      // control to the break. A view that has the id but a different class instead throws
      // ClassCastException on assignment.
      CircleIndicator indicatorSmallBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSmallBannerAd == null) {
        break missingId;
      }

      id = R.id.ivCloseBannerAd;
      AppCompatImageView ivCloseBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBannerAd == null) {
        break missingId;
      }

      id = R.id.vpSmallBannerAd;
      BannerAdsViewPager vpSmallBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (vpSmallBannerAd == null) {
        break missingId;
      }

      return new BannerAdSmallBinding((ConstraintLayout) rootView, constraintSmallBannerAd,
          indicatorSmallBannerAd, ivCloseBannerAd, vpSmallBannerAd);
    }
    // If both the indicator and the pager are missing, id still holds R.id.indicatorSmallBannerAd,
    // because the first break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
