/*
 * Binds the fragment_inbox_detail layout, a ScrollView root containing a ConstraintLayout, a
 * ViewPager with a CircleIndicator, two image views, a LinearLayout and four text views. inflate
 * creates the view tree and hands its root to bind. bind finds the ten required views in a fixed
 * order and passes them with the root to the private constructor, or throws naming the first id it
 * could not find. Fields are final and assigned once, so a returned binding never changes which
 * views it refers to.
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

public final class FragmentInboxDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clShopDetail;

  @NonNull
  public final CircleIndicator indicatorViewPager;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llReceivedDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvReceivedTitle;

  @NonNull
  public final ViewPager vpInboxDetail;

  /**
   * Private, so instances come only from bind, which null-checks every looked-up view before
   * calling here.
   */
  private FragmentInboxDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clShopDetail, @NonNull CircleIndicator indicatorViewPager,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull LinearLayout llReceivedDate, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvReceivedTitle, @NonNull ViewPager vpInboxDetail) {
    this.rootView = rootView;
    this.clShopDetail = clShopDetail;
    this.indicatorViewPager = indicatorViewPager;
    this.ivBackground = ivBackground;
    this.ivPlaceholder = ivPlaceholder;
    this.llReceivedDate = llReceivedDate;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvReceivedTitle = tvReceivedTitle;
    this.vpInboxDetail = vpInboxDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, typed more narrowly than the View that ViewBinding.getRoot
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching is left to addView below.
    // Passing false here keeps the root from being added to the parent twice.
    View root = inflater.inflate(R.layout.fragment_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id set to
    // that lookup's id. For example, if llReceivedDate is missing, four lookups succeed and the
    // fifth breaks with id equal to R.id.llReceivedDate.
    missingId: {
      id = R.id.clShopDetail;
      ConstraintLayout clShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (clShopDetail == null) {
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

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llReceivedDate;
      // Like every lookup here, this searches only below rootView and casts the result to the
      // declared type on assignment, so a view of another class with this id throws
      // ClassCastException.
      LinearLayout llReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvReceivedTitle;
      AppCompatTextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.vpInboxDetail;
      ViewPager vpInboxDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpInboxDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the ScrollView cast throws
      // ClassCastException if bind was given some other kind of root.
      return new FragmentInboxDetailBinding((ScrollView) rootView, clShopDetail, indicatorViewPager,
          ivBackground, ivPlaceholder, llReceivedDate, tvDate, tvDescription, tvHeading,
          tvReceivedTitle, vpInboxDetail);
    }
    // getResourceName turns the stored id into a readable name; it is called only on failure, so a
    // successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
