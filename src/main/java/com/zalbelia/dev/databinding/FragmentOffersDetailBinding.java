/*
 * Binds the views of the offer-detail layout. One inflate overload builds the view tree from the
 * layout resource and may add it to a parent; both overloads then pass the root to bind. bind
 * looks up eighteen required children by id and passes them to the private constructor. A binding
 * therefore either holds every view or is never created: the first missing child makes bind throw
 * instead of returning a partial object. The root must be a ScrollView, because bind casts it to
 * one.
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
 * Each public field is final and non-null, so callers can use any view directly without null
 * checks for as long as they keep this binding.
 */
public final class FragmentOffersDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Appears only in this layout's binding; the employee variant drops this card and binds a
   * terms-and-conditions text view instead.
   */
  @NonNull
  public final CardView cardViewTermsAndCond;

  @NonNull
  public final ConstraintLayout clOfferDetail;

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
  public final AppCompatTextView tvOffers;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  @NonNull
  public final ViewPager vpOfferDetail;

  /**
   * Private so that only bind can create instances, and only after every lookup has returned a
   * non-null view.
   */
  private FragmentOffersDetailBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardViewTermsAndCond, @NonNull ConstraintLayout clOfferDetail,
      @NonNull CircleIndicator indicatorViewPager, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivDirection, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivInstagram,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDirection, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvOffers, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvVisiteSite, @NonNull ViewPager vpOfferDetail) {
    this.rootView = rootView;
    this.cardViewTermsAndCond = cardViewTermsAndCond;
    this.clOfferDetail = clOfferDetail;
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
    this.tvOffers = tvOffers;
    this.tvTime = tvTime;
    this.tvVisiteSite = tvVisiteSite;
    this.vpOfferDetail = vpOfferDetail;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers can scroll or measure
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the new tree is detached and the inflater has no parent
   * from which to build layout params for the root.
   */
  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, even when attaching was asked for, and adds the root by
    // hand below; passing parent still lets the inflater build layout params from it. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offers_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws while the tree is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only a freshly inflated tree. It
   * fails with a ClassCastException if every child is found but the root is not a ScrollView.
   */
  @NonNull
  public static FragmentOffersDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is assigned before each lookup, the value it holds at a break names the failing
    // view; lookups stop at the first miss, so later missing views are not reported.
    missingId: {
      id = R.id.cardViewTermsAndCond;
      // Searches the descendants of rootView for the id and returns null when none matches; the
      // result is cast to the declared type, so a view of another type under this id would fail
      // with a ClassCastException.
      CardView cardViewTermsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTermsAndCond == null) {
        break missingId;
      }

      id = R.id.clOfferDetail;
      ConstraintLayout clOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (clOfferDetail == null) {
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

      id = R.id.vpOfferDetail;
      ViewPager vpOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpOfferDetail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null and the
      // order matches the constructor's parameters.
      return new FragmentOffersDetailBinding((ScrollView) rootView, cardViewTermsAndCond,
          clOfferDetail, indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite,
          ivInstagram, ivPlaceholder, ivShare, ivTwitter, tvDescription, tvDirection, tvHeading,
          tvOffers, tvTime, tvVisiteSite, vpOfferDetail);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // com.zalbelia.dev:id/tvTime when the time text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch the missing-view case must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
