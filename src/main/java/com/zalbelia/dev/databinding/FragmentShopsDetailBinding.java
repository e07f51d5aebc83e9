/*
 * Gives the shop detail layout (R.layout.fragment_shops_detail) typed, final references to its
 * views so a screen can reach them without repeated lookups. An instance comes from one of the two
 * inflate methods, which inflate the layout and hand its root to bind, or from bind called
 * directly on a root that is already inflated. bind looks up twenty-five child views by id in a
 * fixed order and then passes them, with the root, to the private constructor. The first id it
 * cannot find ends the search and raises an exception that names that id, so a caller never gets a
 * partly filled binding.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.zalbelia.dev.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Class       : Databinding for shop detail screen
 */
public final class FragmentShopsDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; bind casts the view it
   * is given to ScrollView, so the layout's outermost element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clShopDetail;

  @NonNull
  public final ConstraintLayout clVisitSite;

  /**
   * Flow is a ConstraintLayout helper rather than a drawn widget, yet bind still requires it to
   * exist under this id.
   */
  @NonNull
  public final Flow flow1;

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
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMonToFri;

  @NonNull
  public final AppCompatTextView tvMonToFriTime;

  @NonNull
  public final AppCompatTextView tvOffers;

  @NonNull
  public final AppCompatTextView tvPhoneNuber;

  @NonNull
  public final AppCompatTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvSaturdayTime;

  @NonNull
  public final AppCompatTextView tvSunday;

  @NonNull
  public final AppCompatTextView tvSundayTime;

  /**
   * Typed as CircularProgressButton, not as a text view, so callers use that widget's own API on
   * it.
   */
  @NonNull
  public final CircularProgressButton tvViewAllProducts;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  @NonNull
  public final ViewPager vpShopDetail;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed its null
   * check; the body only stores the references.
   */
  private FragmentShopsDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clShopDetail, @NonNull ConstraintLayout clVisitSite,
      @NonNull Flow flow1, @NonNull CircleIndicator indicatorViewPager,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDirection,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTwitter,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvMonToFri, @NonNull AppCompatTextView tvMonToFriTime,
      @NonNull AppCompatTextView tvOffers, @NonNull AppCompatTextView tvPhoneNuber,
      @NonNull AppCompatTextView tvSaturday, @NonNull AppCompatTextView tvSaturdayTime,
      @NonNull AppCompatTextView tvSunday, @NonNull AppCompatTextView tvSundayTime,
      @NonNull CircularProgressButton tvViewAllProducts, @NonNull AppCompatTextView tvVisiteSite,
      @NonNull ViewPager vpShopDetail) {
    this.rootView = rootView;
    this.clShopDetail = clShopDetail;
    this.clVisitSite = clVisitSite;
    this.flow1 = flow1;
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
    this.tvHeading = tvHeading;
    this.tvMonToFri = tvMonToFri;
    this.tvMonToFriTime = tvMonToFriTime;
    this.tvOffers = tvOffers;
    this.tvPhoneNuber = tvPhoneNuber;
    this.tvSaturday = tvSaturday;
    this.tvSaturdayTime = tvSaturdayTime;
    this.tvSunday = tvSunday;
    this.tvSundayTime = tvSundayTime;
    this.tvViewAllProducts = tvViewAllProducts;
    this.tvVisiteSite = tvVisiteSite;
    this.vpShopDetail = vpShopDetail;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes a null parent and attachToParent false, so the root is
   * built detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentShopsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static FragmentShopsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while a false attach flag
    // makes inflate return the layout's own root rather than the parent; that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_shops_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Uses a labeled block so that every failed lookup jumps to one shared error path after the
   * block, instead of each lookup throwing on its own.
   */
  @NonNull
  public static FragmentShopsDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed; if ivFacebook
    // and tvHeading were both absent, the search stops at ivFacebook and only that name is
    // reported.
    int id;
    missingId: {
      id = R.id.clShopDetail;
      // findChildViewById returns null when no view under the root carries the id, and that null
      // is the only thing that triggers a break.
      ConstraintLayout clShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (clShopDetail == null) {
        break missingId;
      }

      id = R.id.clVisitSite;
      ConstraintLayout clVisitSite = ViewBindings.findChildViewById(rootView, id);
      if (clVisitSite == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.indicatorViewPager;
      CircleIndicator indicatorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewPager == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      // The generic return type is cast at this assignment, so a view of a different class under
      // this id fails with ClassCastException, not with the missing-view message.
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

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMonToFri;
      AppCompatTextView tvMonToFri = ViewBindings.findChildViewById(rootView, id);
      if (tvMonToFri == null) {
        break missingId;
      }

      id = R.id.tvMonToFriTime;
      AppCompatTextView tvMonToFriTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonToFriTime == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      AppCompatTextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvPhoneNuber;
      AppCompatTextView tvPhoneNuber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNuber == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      AppCompatTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSaturdayTime;
      AppCompatTextView tvSaturdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayTime == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      AppCompatTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvSundayTime;
      AppCompatTextView tvSundayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayTime == null) {
        break missingId;
      }

      id = R.id.tvViewAllProducts;
      // Same pattern as the lookups above; the declared type here must match the widget class used
      // for this id in the layout.
      CircularProgressButton tvViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllProducts == null) {
        break missingId;
      }

      id = R.id.tvVisiteSite;
      AppCompatTextView tvVisiteSite = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiteSite == null) {
        break missingId;
      }

      id = R.id.vpShopDetail;
      ViewPager vpShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpShopDetail == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a ScrollView
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentShopsDetailBinding((ScrollView) rootView, clShopDetail, clVisitSite, flow1,
          indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite, ivInstagram,
          ivPlaceholder, ivShare, ivTwitter, tvDescription, tvHeading, tvMonToFri, tvMonToFriTime,
          tvOffers, tvPhoneNuber, tvSaturday, tvSaturdayTime, tvSunday, tvSundayTime,
          tvViewAllProducts, tvVisiteSite, vpShopDetail);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, which lets callers treat the result of bind
    // and inflate as always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
