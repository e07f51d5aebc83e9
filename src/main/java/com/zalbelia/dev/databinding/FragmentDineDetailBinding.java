/*
 * Wraps an inflated detail screen layout whose root is a ScrollView and exposes twenty-five views
 * found beneath that root as public final fields. Callers get an instance either from inflate,
 * which builds the view tree from R.layout.fragment_dine_detail and hands it to bind, or by
 * calling bind directly on a tree they already have. bind looks up every view by id in a fixed
 * order and stops at the first one it cannot find, so a returned binding never holds a null view.
 * The root itself is kept private and reached only through getRoot.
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
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was bound to; binding a new tree needs a new instance.
 */
public final class FragmentDineDetailBinding implements ViewBinding {
  /**
   * Held with the ScrollView type so getRoot can return it without a cast; bind casts the passed
   * view only after all child lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clDineDetail;

  @NonNull
  public final ConstraintLayout clVisitSite;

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
   * Typed as CircularProgressButton rather than a text view, so callers reach that widget's own
   * methods through this field.
   */
  @NonNull
  public final CircularProgressButton tvViewAllProducts;

  @NonNull
  public final AppCompatTextView tvVisiteSite;

  @NonNull
  public final ViewPager vpDineDetail;

  private FragmentDineDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clDineDetail, @NonNull ConstraintLayout clVisitSite,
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
      @NonNull ViewPager vpDineDetail) {
    this.rootView = rootView;
    this.clDineDetail = clDineDetail;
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
    this.vpDineDetail = vpDineDetail;
  }

  /**
   * Returns the same ScrollView that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the tree is
   * inflated without parent layout params and left detached.
   */
  @NonNull
  public static FragmentDineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent by hand when asked;
   * passing a parent even without attaching still lets the inflater build layout params suited to
   * that parent.
   */
  @NonNull
  public static FragmentDineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dine_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches the root's
   * children rather than the root itself, then builds the binding. rootView must be the layout's
   * ScrollView root; otherwise the cast in the final return throws ClassCastException, but only
   * after every lookup has passed.
   */
  @NonNull
  public static FragmentDineDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, so control reaches the
    // code after the block only when a view is missing; a full successful pass leaves through the
    // return.
    missingId: {
      // id is set before each lookup, not after, so that when a break fires it still names the
      // missing view; because checks run in this order, only the first absent view in the sequence
      // is reported when several are missing.
      id = R.id.clDineDetail;
      ConstraintLayout clDineDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDineDetail == null) {
        break missingId;
      }

      id = R.id.clVisitSite;
      ConstraintLayout clVisitSite = ViewBindings.findChildViewById(rootView, id);
      if (clVisitSite == null) {
        break missingId;
      }

      id = R.id.flow1;
      // Flow is a ConstraintLayout helper, but it is looked up by id and null-checked like any
      // other view here.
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
      CircularProgressButton tvViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllProducts == null) {
        break missingId;
      }

      id = R.id.tvVisiteSite;
      AppCompatTextView tvVisiteSite = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiteSite == null) {
        break missingId;
      }

      id = R.id.vpDineDetail;
      ViewPager vpDineDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDineDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the ScrollView cast happens
      // here, last, so a root of another type fails with ClassCastException instead of the
      // missing-view error.
      return new FragmentDineDetailBinding((ScrollView) rootView, clDineDetail, clVisitSite, flow1,
          indicatorViewPager, ivBackground, ivDirection, ivFacebook, ivFavorite, ivInstagram,
          ivPlaceholder, ivShare, ivTwitter, tvDescription, tvHeading, tvMonToFri, tvMonToFriTime,
          tvOffers, tvPhoneNuber, tvSaturday, tvSaturdayTime, tvSunday, tvSundayTime,
          tvViewAllProducts, tvVisiteSite, vpDineDetail);
    }
    // getResourceName turns the saved integer id into its full name, of the form package:id/entry,
    // so the message names the view. Example: if tvSunday is the first absent view, the first
    // twenty lookups pass, id holds R.id.tvSunday when the break fires, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result, and callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
