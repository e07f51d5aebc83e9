/*
 * Wraps the fragment_events_detail layout in one object that holds typed references to its
 * nineteen child views and its ScrollView root, so callers reach them through fields instead of
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. A binding is created only when every lookup succeeds; otherwise bind throws and
 * names the first missing ID, so no field is ever null.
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

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for as long as it is held.
 */
public final class FragmentEventsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ScrollView type rather than plain
   * View so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clEventDetail;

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
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvOffers;

  @NonNull
  public final AppCompatTextView tvReservation;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  @NonNull
  public final ViewPager vpEventsDetail;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found in the tree; it stores the references as given without checking them again.
   */
  private FragmentEventsDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clEventDetail, @NonNull CircleIndicator indicatorViewPager,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDirection,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTwitter,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDirection,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvOffers, @NonNull AppCompatTextView tvReservation,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvVisiteSite,
      @NonNull ViewPager vpEventsDetail) {
    this.rootView = rootView;
    this.clEventDetail = clEventDetail;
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
    this.tvLocation = tvLocation;
    this.tvOffers = tvOffers;
    this.tvReservation = tvReservation;
    this.tvTime = tvTime;
    this.tvVisiteSite = tvVisiteSite;
    this.vpEventsDetail = vpEventsDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller has to add it itself.
   */
  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so that the returned View is the layout's own root,
   * which bind needs; with true the inflater would return the parent instead. A non-null parent
   * still supplies layout parameters, and addView does the attaching afterwards when asked.
   */
  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. rootView must be a ScrollView or the final cast
   * throws ClassCastException. Each findChildViewById searches below rootView for the ID and
   * yields null when it is absent; a view of another class under that ID fails the implicit
   * generic cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentEventsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Successful lookups fall through to the return at the end of the block; any miss breaks out
    // with id still set to the ID just tried. For example, if ivShare is absent, the eight lookups
    // before it succeed, the break leaves id at R.id.ivShare, and the lookups after it never run.
    missingId: {
      id = R.id.clEventDetail;
      ConstraintLayout clEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (clEventDetail == null) {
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

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      AppCompatTextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvReservation;
      AppCompatTextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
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

      id = R.id.vpEventsDetail;
      ViewPager vpEventsDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpEventsDetail == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new FragmentEventsDetailBinding((ScrollView) rootView, clEventDetail,
          indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite, ivInstagram,
          ivPlaceholder, ivShare, ivTwitter, tvDescription, tvDirection, tvHeading, tvLocation,
          tvOffers, tvReservation, tvTime, tvVisiteSite, vpEventsDetail);
    }
    // Turns the numeric ID into its resource name so the message is readable; getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a caller never receives one
    // with views left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
