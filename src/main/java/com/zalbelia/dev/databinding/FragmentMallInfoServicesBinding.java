/*
 * Binds the fragment_mall_info_services layout, whose root is a ScrollView, to one typed field per
 * required child view, so callers reach each view without doing their own lookups. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up all twenty-four children, throws if any is absent,
 * and otherwise passes them with the root to the private constructor. The resulting object holds
 * only final view references and keeps no other state.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Instances come only from bind, so every field refers to a view found under the same root, and
 * none is null once construction finishes.
 */
public final class FragmentMallInfoServicesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four cl fields are ConstraintLayout children that bind looks up by ids of the same names;
   * linWhether further down is also a ConstraintLayout despite its prefix.
   */
  @NonNull
  public final ConstraintLayout clDisabilityService;

  @NonNull
  public final ConstraintLayout clSecurity;

  @NonNull
  public final ConstraintLayout clShuttleBus;

  @NonNull
  public final ConstraintLayout clUber;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerVerticalWhether;

  @NonNull
  public final AppCompatImageView ivDisabilityService;

  @NonNull
  public final AppCompatImageView ivSecurity;

  @NonNull
  public final AppCompatImageView ivShuttleBus;

  @NonNull
  public final AppCompatImageView ivUber;

  @NonNull
  public final AppCompatImageView ivWhether;

  @NonNull
  public final RelativeLayout layoutWeather;

  @NonNull
  public final LinearLayout linMallServices;

  @NonNull
  public final ConstraintLayout linWhether;

  @NonNull
  public final ProgressBar progressBarWeather;

  @NonNull
  public final AppCompatTextView tvDisabilityService;

  @NonNull
  public final AppCompatTextView tvMallAddress;

  @NonNull
  public final AppCompatTextView tvMallInfoDescription;

  @NonNull
  public final AppCompatTextView tvSecurity;

  @NonNull
  public final AppCompatTextView tvShuttleBus;

  @NonNull
  public final AppCompatTextView tvSubTitleNewAccount;

  @NonNull
  public final AppCompatTextView tvTitleMAllInfo;

  @NonNull
  public final AppCompatTextView tvUber;

  @NonNull
  public final AppCompatTextView tvWhether;

  @NonNull
  public final AppCompatTextView tvWhetherType;

  /**
   * Reached only from bind, after every lookup has succeeded. Parameters arrive in field
   * declaration order, so adding a view means adding it at matching positions in the field list,
   * this parameter list, the assignments and the call in bind.
   */
  private FragmentMallInfoServicesBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clDisabilityService, @NonNull ConstraintLayout clSecurity,
      @NonNull ConstraintLayout clShuttleBus, @NonNull ConstraintLayout clUber,
      @NonNull View dividerVerticalWhether, @NonNull AppCompatImageView ivDisabilityService,
      @NonNull AppCompatImageView ivSecurity, @NonNull AppCompatImageView ivShuttleBus,
      @NonNull AppCompatImageView ivUber, @NonNull AppCompatImageView ivWhether,
      @NonNull RelativeLayout layoutWeather, @NonNull LinearLayout linMallServices,
      @NonNull ConstraintLayout linWhether, @NonNull ProgressBar progressBarWeather,
      @NonNull AppCompatTextView tvDisabilityService, @NonNull AppCompatTextView tvMallAddress,
      @NonNull AppCompatTextView tvMallInfoDescription, @NonNull AppCompatTextView tvSecurity,
      @NonNull AppCompatTextView tvShuttleBus, @NonNull AppCompatTextView tvSubTitleNewAccount,
      @NonNull AppCompatTextView tvTitleMAllInfo, @NonNull AppCompatTextView tvUber,
      @NonNull AppCompatTextView tvWhether, @NonNull AppCompatTextView tvWhetherType) {
    this.rootView = rootView;
    this.clDisabilityService = clDisabilityService;
    this.clSecurity = clSecurity;
    this.clShuttleBus = clShuttleBus;
    this.clUber = clUber;
    this.dividerVerticalWhether = dividerVerticalWhether;
    this.ivDisabilityService = ivDisabilityService;
    this.ivSecurity = ivSecurity;
    this.ivShuttleBus = ivShuttleBus;
    this.ivUber = ivUber;
    this.ivWhether = ivWhether;
    this.layoutWeather = layoutWeather;
    this.linMallServices = linMallServices;
    this.linWhether = linWhether;
    this.progressBarWeather = progressBarWeather;
    this.tvDisabilityService = tvDisabilityService;
    this.tvMallAddress = tvMallAddress;
    this.tvMallInfoDescription = tvMallInfoDescription;
    this.tvSecurity = tvSecurity;
    this.tvShuttleBus = tvShuttleBus;
    this.tvSubTitleNewAccount = tvSubTitleNewAccount;
    this.tvTitleMAllInfo = tvTitleMAllInfo;
    this.tvUber = tvUber;
    this.tvWhether = tvWhether;
    this.tvWhetherType = tvWhetherType;
  }

  /**
   * Returns the ScrollView that bind received and cast, which is the top of the bound tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root is attached
   * nowhere and gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentMallInfoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentMallInfoServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. A non-null parent can still supply layout
    // parameters, the add happens separately below, and the returned view is always the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mall_info_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids. The cast at the end also requires rootView
   * itself to be a ScrollView; any other class fails with a ClassCastException after all the
   * lookups have passed.
   */
  @NonNull
  public static FragmentMallInfoServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before looking it up, so after a break the variable names exactly the
    // view that failed. Checks run in field order and stop at the first gap: if
    // clDisabilityService is found but clSecurity is not, id is R.id.clSecurity and the remaining
    // twenty-two ids are never queried.
    missingId: {
      id = R.id.clDisabilityService;
      // findChildViewById is generic, so the type of the receiving variable fixes the expected
      // class. Null means no view with this id was found under rootView; a found view of another
      // class would fail the assignment with a ClassCastException.
      ConstraintLayout clDisabilityService = ViewBindings.findChildViewById(rootView, id);
      if (clDisabilityService == null) {
        break missingId;
      }

      id = R.id.clSecurity;
      ConstraintLayout clSecurity = ViewBindings.findChildViewById(rootView, id);
      if (clSecurity == null) {
        break missingId;
      }

      id = R.id.clShuttleBus;
      ConstraintLayout clShuttleBus = ViewBindings.findChildViewById(rootView, id);
      if (clShuttleBus == null) {
        break missingId;
      }

      id = R.id.clUber;
      ConstraintLayout clUber = ViewBindings.findChildViewById(rootView, id);
      if (clUber == null) {
        break missingId;
      }

      // Declared as View, so this step accepts whatever view class carries the id.
      id = R.id.dividerVerticalWhether;
      View dividerVerticalWhether = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalWhether == null) {
        break missingId;
      }

      id = R.id.ivDisabilityService;
      AppCompatImageView ivDisabilityService = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabilityService == null) {
        break missingId;
      }

      id = R.id.ivSecurity;
      AppCompatImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.ivShuttleBus;
      AppCompatImageView ivShuttleBus = ViewBindings.findChildViewById(rootView, id);
      if (ivShuttleBus == null) {
        break missingId;
      }

      id = R.id.ivUber;
      AppCompatImageView ivUber = ViewBindings.findChildViewById(rootView, id);
      if (ivUber == null) {
        break missingId;
      }

      id = R.id.ivWhether;
      AppCompatImageView ivWhether = ViewBindings.findChildViewById(rootView, id);
      if (ivWhether == null) {
        break missingId;
      }

      id = R.id.layoutWeather;
      RelativeLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.linMallServices;
      LinearLayout linMallServices = ViewBindings.findChildViewById(rootView, id);
      if (linMallServices == null) {
        break missingId;
      }

      // Typed ConstraintLayout here despite the lin prefix, and the field and constructor
      // parameter must stay the same type.
      id = R.id.linWhether;
      ConstraintLayout linWhether = ViewBindings.findChildViewById(rootView, id);
      if (linWhether == null) {
        break missingId;
      }

      id = R.id.progressBarWeather;
      ProgressBar progressBarWeather = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeather == null) {
        break missingId;
      }

      id = R.id.tvDisabilityService;
      AppCompatTextView tvDisabilityService = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabilityService == null) {
        break missingId;
      }

      id = R.id.tvMallAddress;
      AppCompatTextView tvMallAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMallAddress == null) {
        break missingId;
      }

      id = R.id.tvMallInfoDescription;
      AppCompatTextView tvMallInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMallInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvShuttleBus;
      AppCompatTextView tvShuttleBus = ViewBindings.findChildViewById(rootView, id);
      if (tvShuttleBus == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNewAccount;
      AppCompatTextView tvSubTitleNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNewAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleMAllInfo;
      AppCompatTextView tvTitleMAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMAllInfo == null) {
        break missingId;
      }

      id = R.id.tvUber;
      AppCompatTextView tvUber = ViewBindings.findChildViewById(rootView, id);
      if (tvUber == null) {
        break missingId;
      }

      id = R.id.tvWhether;
      AppCompatTextView tvWhether = ViewBindings.findChildViewById(rootView, id);
      if (tvWhether == null) {
        break missingId;
      }

      // This is the last check, so reaching the next statement means all twenty-four children were
      // found.
      id = R.id.tvWhetherType;
      AppCompatTextView tvWhetherType = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two views of the same type, such as
      // any two of the ten AppCompatTextViews, would still compile if swapped, so this order must
      // be kept in step by hand.
      return new FragmentMallInfoServicesBinding((ScrollView) rootView, clDisabilityService,
          clSecurity, clShuttleBus, clUber, dividerVerticalWhether, ivDisabilityService, ivSecurity,
          ivShuttleBus, ivUber, ivWhether, layoutWeather, linMallServices, linWhether,
          progressBarWeather, tvDisabilityService, tvMallAddress, tvMallInfoDescription, tvSecurity,
          tvShuttleBus, tvSubTitleNewAccount, tvTitleMAllInfo, tvUber, tvWhether, tvWhetherType);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full resource name
    // of the form package:type/entry, for example one ending in id/clSecurity, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout lacking a view fails at binding time instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
