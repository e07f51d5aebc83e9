/*
 * Binds the views of the employee variant of the offer-detail layout, which inflates from its own
 * layout resource. One inflate overload builds the view tree and may add it to a parent; both
 * overloads then pass the root to bind. bind checks twenty-one required children in a fixed order
 * and passes them to the private constructor. Compared with the plain offer-detail binding, this
 * one has no terms card but adds two LinearLayout containers plus redeem-now and
 * terms-and-conditions text views. A binding is only created when every child exists and the root
 * is a ScrollView; otherwise bind throws.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Immutable after construction: every field is final and set once from bind's lookups, so the
 * views it refers to stay the same for the life of the binding.
 */
public final class FragmentOffersDetailForEmployeeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind guarantees it is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * One of two LinearLayout fields this layout adds over the plain offer-detail binding; both must
   * exist or bind fails.
   */
  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDirection;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvOffers;

  /**
   * Required like every other view, so a layout revision that removes the redeem text breaks bind
   * at run time rather than at compile time.
   */
  @NonNull
  public final AppCompatTextView tvRedeemNow;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  /**
   * The lowercase terms in the id is kept as declared, because the field name has to match
   * R.id.tvtermsConditions for the lookup below.
   */
  @NonNull
  public final AppCompatTextView tvtermsConditions;

  @NonNull
  public final ViewPager vpOfferDetail;

  /**
   * Private so instances come only from bind; the parameter order must match the argument list at
   * the end of bind, since many parameters share a type and a swap would still compile.
   */
  private FragmentOffersDetailForEmployeeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clOfferDetail, @NonNull CircleIndicator indicatorViewPager,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDirection,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTwitter,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout llDirection,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDirection,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvOffers,
      @NonNull AppCompatTextView tvRedeemNow, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvVisiteSite, @NonNull AppCompatTextView tvtermsConditions,
      @NonNull ViewPager vpOfferDetail) {
    this.rootView = rootView;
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
    this.linearButtons = linearButtons;
    this.llDirection = llDirection;
    this.tvDescription = tvDescription;
    this.tvDirection = tvDirection;
    this.tvHeading = tvHeading;
    this.tvOffers = tvOffers;
    this.tvRedeemNow = tvRedeemNow;
    this.tvTime = tvTime;
    this.tvVisiteSite = tvVisiteSite;
    this.tvtermsConditions = tvtermsConditions;
    this.vpOfferDetail = vpOfferDetail;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView type, which is the view a fragment would
   * return as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params derived from a parent
   * and stays detached until added elsewhere.
   */
  @NonNull
  public static FragmentOffersDetailForEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersDetailForEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout params for the root; attaching is done
    // by hand, so inflate itself never adds the view. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offers_detail_for_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, whether or not this class inflated it. It
   * throws a ClassCastException only after all twenty-one lookups pass, if the root is not a
   * ScrollView.
   */
  @NonNull
  public static FragmentOffersDetailForEmployeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each lookup makes its value at a break identify the missing view; checking
    // stops at the first miss, so fixing one missing id may reveal the next one on a later run.
    missingId: {
      id = R.id.clOfferDetail;
      // Returns null when no descendant has this id, which triggers the break; a view of another
      // type under the same id fails the cast with a ClassCastException instead.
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

      // The two LinearLayout lookups sit between the image and text views, matching the
      // alphabetical order of the fields and constructor parameters.
      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.llDirection;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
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

      id = R.id.tvRedeemNow;
      AppCompatTextView tvRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNow == null) {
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

      id = R.id.tvtermsConditions;
      AppCompatTextView tvtermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvtermsConditions == null) {
        break missingId;
      }

      id = R.id.vpOfferDetail;
      ViewPager vpOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpOfferDetail == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the arguments follow the constructor's
      // parameter order one for one.
      return new FragmentOffersDetailForEmployeeBinding((ScrollView) rootView, clOfferDetail,
          indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite, ivInstagram,
          ivPlaceholder, ivShare, ivTwitter, linearButtons, llDirection, tvDescription, tvDirection,
          tvHeading, tvOffers, tvRedeemNow, tvTime, tvVisiteSite, tvtermsConditions, vpOfferDetail);
    }
    // Converts the failing id into its full name, for example com.zalbelia.dev:id/tvRedeemNow if
    // the redeem text is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so a caller must catch that type
    // to handle a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
