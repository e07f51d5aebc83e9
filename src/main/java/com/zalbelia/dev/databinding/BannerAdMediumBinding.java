/*
 * Binds the banner_ad_medium layout so its CircleIndicator, AppCompatImageView and
 * BannerAdsViewPager are reachable as typed fields. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the three children in a fixed order and constructs the binding
 * only once all are found, so the fields are non-null after return.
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

public final class BannerAdMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root again under a second name. bind sets it from rootView directly, so this field
   * and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout constraintMeduimBannerAd;

  @NonNull
  public final CircleIndicator indicatorMediumBannerAd;

  @NonNull
  public final AppCompatImageView ivCloseMediumBannerAd;

  @NonNull
  public final BannerAdsViewPager vpMediumBannerAd;

  private BannerAdMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMeduimBannerAd,
      @NonNull CircleIndicator indicatorMediumBannerAd,
      @NonNull AppCompatImageView ivCloseMediumBannerAd,
      @NonNull BannerAdsViewPager vpMediumBannerAd) {
    this.rootView = rootView;
    this.constraintMeduimBannerAd = constraintMeduimBannerAd;
    this.indicatorMediumBannerAd = indicatorMediumBannerAd;
    this.ivCloseMediumBannerAd = ivCloseMediumBannerAd;
    this.vpMediumBannerAd = vpMediumBannerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), which leaves the root detached and without parent
   * layout params.
   */
  @NonNull
  public static BannerAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflation uses parent only for layout params.
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_ad_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed for this field, so it can never trigger the missing-id path. A root
      // that is not a ConstraintLayout fails with ClassCastException at this cast.
      ConstraintLayout constraintMeduimBannerAd = (ConstraintLayout) rootView;

      id = R.id.indicatorMediumBannerAd;
      CircleIndicator indicatorMediumBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMediumBannerAd == null) {
        break missingId;
      }

      id = R.id.ivCloseMediumBannerAd;
      AppCompatImageView ivCloseMediumBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMediumBannerAd == null) {
        break missingId;
      }

      id = R.id.vpMediumBannerAd;
      BannerAdsViewPager vpMediumBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (vpMediumBannerAd == null) {
        break missingId;
      }

      return new BannerAdMediumBinding((ConstraintLayout) rootView, constraintMeduimBannerAd,
          indicatorMediumBannerAd, ivCloseMediumBannerAd, vpMediumBannerAd);
    }
    // Example: if the indicator is present but vpMediumBannerAd is absent, id holds
    // R.id.vpMediumBannerAd and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
