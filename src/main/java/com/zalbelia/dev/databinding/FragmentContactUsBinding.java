/*
 * Binds the fragment_contact_us layout to typed fields. inflate builds the tree from
 * R.layout.fragment_contact_us and passes its root to bind. bind finds each required child by id
 * and hands them, with the ConstraintLayout root, to the private constructor. A binding only
 * exists once every looked-up child was found, so the public fields need no null checks.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.CustomTouchToZoomImageView;

/**
 * Instances come only through bind, since the constructor is private; all fields are final.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the app's own zoomable image view type, so the view in the layout under this id must be
   * of that class or the lookup's cast fails.
   */
  @NonNull
  public final CustomTouchToZoomImageView imgMap;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  @NonNull
  public final AppCompatTextView tvEmailBtn;

  @NonNull
  public final AppCompatTextView tvEmailPrimary;

  @NonNull
  public final AppCompatTextView tvEmailSecondary;

  @NonNull
  public final AppCompatTextView tvMallName;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTermsConditions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores references only; bind has already checked that none is null.
   */
  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTouchToZoomImageView imgMap, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvContactNumber, @NonNull AppCompatTextView tvEmailBtn,
      @NonNull AppCompatTextView tvEmailPrimary, @NonNull AppCompatTextView tvEmailSecondary,
      @NonNull AppCompatTextView tvMallName, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvTermsConditions, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgMap = imgMap;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvEmailBtn = tvEmailBtn;
    this.tvEmailPrimary = tvEmailPrimary;
    this.tvEmailSecondary = tvEmailSecondary;
    this.tvMallName = tvMallName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the new root rather than the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Attaching by hand keeps the inflated root, not the parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in a fixed order and reports only the first missing one, with the
   * failing id left in id.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported below.
    int id;
    // Leaving this block by break is the only way to reach the error path; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.imgMap;
      CustomTouchToZoomImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AppCompatTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEmailBtn;
      AppCompatTextView tvEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBtn == null) {
        break missingId;
      }

      id = R.id.tvEmailPrimary;
      AppCompatTextView tvEmailPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPrimary == null) {
        break missingId;
      }

      id = R.id.tvEmailSecondary;
      AppCompatTextView tvEmailSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSecondary == null) {
        break missingId;
      }

      id = R.id.tvMallName;
      AppCompatTextView tvMallName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallName == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      AppCompatTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, imgMap, tvAddress,
          tvContactNumber, tvEmailBtn, tvEmailPrimary, tvEmailSecondary, tvMallName,
          tvPrivacyPolicy, tvTermsConditions, tvTitle);
    }
    // Turns the numeric id of the failed lookup into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
