/*
 * Binds the fragment_mall_info_services_detail layout, rooted in a ScrollView, to seven typed
 * child views: two AppCompatImageViews and five AppCompatTextViews. The inflate overloads inflate
 * the layout and delegate to bind. bind finds each child, fails on the first absent one, and
 * otherwise builds the immutable holder through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Every public field is final and non-null after bind returns; the root stays private behind
 * getRoot.
 */
public final class FragmentMallInfoServicesDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivMallInfoDetail;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDirection;

  @NonNull
  public final AppCompatTextView tvFPO;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLevel;

  /**
   * Parameter order mirrors the argument list in bind, so swapping two same-typed views there
   * would compile but bind the wrong view.
   */
  private FragmentMallInfoServicesDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivMallInfoDetail,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDirection,
      @NonNull AppCompatTextView tvFPO, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvLevel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivMallInfoDetail = ivMallInfoDetail;
    this.tvDescription = tvDescription;
    this.tvDirection = tvDirection;
    this.tvFPO = tvFPO;
    this.tvHeading = tvHeading;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root carries no
   * layout parameters from a parent.
   */
  @NonNull
  public static FragmentMallInfoServicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallInfoServicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root. When attachToParent is
    // true, the add is done below and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mall_info_services_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose tree contains all seven ids; the cast happens only after
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentMallInfoServicesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in
    // order. For example, if ivBackground and ivMallInfoDetail exist but tvDescription does not,
    // the message names tvDescription.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivMallInfoDetail;
      AppCompatImageView ivMallInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMallInfoDetail == null) {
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

      id = R.id.tvFPO;
      AppCompatTextView tvFPO = ViewBindings.findChildViewById(rootView, id);
      if (tvFPO == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new FragmentMallInfoServicesDetailBinding((ScrollView) rootView, ivBackground,
          ivMallInfoDetail, tvDescription, tvDirection, tvFPO, tvHeading, tvLevel);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
