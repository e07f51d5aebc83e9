/*
 * Holds typed references to the views of the fragment_holiday_detail layout: a ScrollView root
 * whose descendants include a ConstraintLayout, a ViewPager with a CircleIndicator, image views
 * and text views. Control enters through either inflate overload, which inflates the layout and
 * calls bind, or straight through bind when a view tree already exists. bind looks up every
 * required id and only then calls the private constructor, so every public field of a returned
 * object is non-null. All fields are final and set once, so the object does not change after bind
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentHolidayDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clHolidayDetail;

  @NonNull
  public final CircleIndicator indicatorViewPager;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDirection;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMakeReservation;

  @NonNull
  public final AppCompatTextView tvOffers;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  @NonNull
  public final ViewPager vpHolidayDetail;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; each argument is
   * stored as given in the field of the same name.
   */
  private FragmentHolidayDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clHolidayDetail, @NonNull CircleIndicator indicatorViewPager,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDirection,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTwitter,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDirection,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvMakeReservation,
      @NonNull AppCompatTextView tvOffers, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvVisiteSite, @NonNull ViewPager vpHolidayDetail) {
    this.rootView = rootView;
    this.clHolidayDetail = clHolidayDetail;
    this.indicatorViewPager = indicatorViewPager;
    this.ivBackground = ivBackground;
    this.ivDirection = ivDirection;
    this.ivFacebook = ivFacebook;
    this.ivFavorite = ivFavorite;
    this.ivInstagram = ivInstagram;
    this.ivPlaceholder = ivPlaceholder;
    this.ivShare = ivShare;
    this.ivTwitter = ivTwitter;
    this.tvDescription = tvDescription;
    this.tvDirection = tvDirection;
    this.tvHeading = tvHeading;
    this.tvMakeReservation = tvMakeReservation;
    this.tvOffers = tvOffers;
    this.tvTime = tvTime;
    this.tvVisiteSite = tvVisiteSite;
    this.vpHolidayDetail = vpHolidayDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView passed to bind, typed more narrowly than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentHolidayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the root. Attaching is done by hand below, so with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_holiday_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so a null result breaks out with id naming
    // that view. For example, if the layout lacks ivFacebook, the first four lookups succeed, id
    // becomes R.id.ivFacebook, and the fifth returns null and jumps past the block.
    missingId: {
      id = R.id.clHolidayDetail;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // generic result is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clHolidayDetail = ViewBindings.findChildViewById(rootView, id);
      if (clHolidayDetail == null) {
        break missingId;
      }

      id = R.id.indicatorViewPager;
      CircleIndicator indicatorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewPager == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      AppCompatTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMakeReservation;
      AppCompatTextView tvMakeReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeReservation == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      AppCompatTextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVisiteSite;
      AppCompatTextView tvVisiteSite = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiteSite == null) {
        break missingId;
      }

      id = R.id.vpHolidayDetail;
      ViewPager vpHolidayDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpHolidayDetail == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentHolidayDetailBinding((ScrollView) rootView, clHolidayDetail,
          indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite, ivInstagram,
          ivPlaceholder, ivShare, ivTwitter, tvDescription, tvDirection, tvHeading,
          tvMakeReservation, tvOffers, tvTime, tvVisiteSite, vpHolidayDetail);
    }
    // Turns the numeric id of the first missing view into its full package:type/entry resource
    // name, so the message names the view instead of a number. The exception replaces returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
