/*
 * Binds the trends detail layout (R.layout.fragment_trends_detail), whose root is a ScrollView, to
 * fourteen typed child views. inflate creates the view hierarchy, attaches it to a parent only on
 * request, and passes the root to bind. bind resolves the children by id in field order, stops at
 * the first id it cannot find and throws an exception naming it, and otherwise builds the binding
 * through the private constructor. The finished object holds only final references and can't be
 * changed afterwards.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Class       : Databinding for the trends detail screen
 */
public final class FragmentTrendsDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the only field not found by an id
   * lookup, since bind takes it by casting the view it is given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This view and the two popup text views below are required like every other field, so a layout
   * variant without them fails in bind.
   */
  @NonNull
  public final ConstraintLayout clPlusPopupView;

  @NonNull
  public final ConstraintLayout clTrendsDetailLayout;

  @NonNull
  public final CardView cvTrends;

  @NonNull
  public final CardView cvTrendsDetailSlider;

  @NonNull
  public final CircleIndicator indicatorViewPager;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPlusPopupSubTitle;

  @NonNull
  public final AppCompatTextView tvPlusPopupTitle;

  @NonNull
  public final AppCompatTextView tvTrendsDetailTitle;

  @NonNull
  public final ViewPager vpTrendsDetail;

  /**
   * Reachable only from bind, so each reference it stores has already been checked for null.
   */
  private FragmentTrendsDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPlusPopupView, @NonNull ConstraintLayout clTrendsDetailLayout,
      @NonNull CardView cvTrends, @NonNull CardView cvTrendsDetailSlider,
      @NonNull CircleIndicator indicatorViewPager, @NonNull AppCompatImageView ivFavourite,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvPlusPopupSubTitle, @NonNull AppCompatTextView tvPlusPopupTitle,
      @NonNull AppCompatTextView tvTrendsDetailTitle, @NonNull ViewPager vpTrendsDetail) {
    this.rootView = rootView;
    this.clPlusPopupView = clPlusPopupView;
    this.clTrendsDetailLayout = clTrendsDetailLayout;
    this.cvTrends = cvTrends;
    this.cvTrendsDetailSlider = cvTrendsDetailSlider;
    this.indicatorViewPager = indicatorViewPager;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivPlus = ivPlus;
    this.ivShare = ivShare;
    this.tvDescription = tvDescription;
    this.tvPlusPopupSubTitle = tvPlusPopupSubTitle;
    this.tvPlusPopupTitle = tvPlusPopupTitle;
    this.tvTrendsDetailTitle = tvTrendsDetailTitle;
    this.vpTrendsDetail = vpTrendsDetail;
  }

  /**
   * Returns the ScrollView type, narrower than ViewBinding.getRoot, so no cast is needed for
   * scroll operations.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the resulting root has no layout params taken
   * from a parent.
   */
  @NonNull
  public static FragmentTrendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which is dereferenced to add the root.
   */
  @NonNull
  public static FragmentTrendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so inflate returns the inflated root rather than the
    // parent, keeping bind's input the same in both cases.
    View root = inflater.inflate(R.layout.fragment_trends_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findChildViewById and breaks out of the labeled block on the first
   * null, so later ids are not searched once one is missing.
   */
  @NonNull
  public static FragmentTrendsDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break happens it holds the failing id; if both
    // cvTrends and ivMap were missing, cvTrends is the one reported.
    int id;
    missingId: {
      id = R.id.clPlusPopupView;
      ConstraintLayout clPlusPopupView = ViewBindings.findChildViewById(rootView, id);
      if (clPlusPopupView == null) {
        break missingId;
      }

      id = R.id.clTrendsDetailLayout;
      ConstraintLayout clTrendsDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTrendsDetailLayout == null) {
        break missingId;
      }

      id = R.id.cvTrends;
      // CardView here, like each typed local, is cast from the generic lookup result at
      // assignment, so a wrong widget class fails with ClassCastException.
      CardView cvTrends = ViewBindings.findChildViewById(rootView, id);
      if (cvTrends == null) {
        break missingId;
      }

      id = R.id.cvTrendsDetailSlider;
      CardView cvTrendsDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvTrendsDetailSlider == null) {
        break missingId;
      }

      id = R.id.indicatorViewPager;
      CircleIndicator indicatorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewPager == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlusPopupSubTitle;
      AppCompatTextView tvPlusPopupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusPopupSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPlusPopupTitle;
      AppCompatTextView tvPlusPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusPopupTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendsDetailTitle;
      AppCompatTextView tvTrendsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsDetailTitle == null) {
        break missingId;
      }

      id = R.id.vpTrendsDetail;
      ViewPager vpTrendsDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTrendsDetail == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the ScrollView cast of the root
      // comes last, so a wrong root type shows up as ClassCastException.
      return new FragmentTrendsDetailBinding((ScrollView) rootView, clPlusPopupView,
          clTrendsDetailLayout, cvTrends, cvTrendsDetailSlider, indicatorViewPager, ivFavourite,
          ivMap, ivPlus, ivShare, tvDescription, tvPlusPopupSubTitle, tvPlusPopupTitle,
          tvTrendsDetailTitle, vpTrendsDetail);
    }
    // Converts the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
