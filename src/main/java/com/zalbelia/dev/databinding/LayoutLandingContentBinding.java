/*
 * Binds layout_landing_content's root and seven required descendants, covering a fragment
 * container, a progress bar, image views, and reservation and info-popup layouts. Both inflate
 * overloads go through bind, which resolves the IDs in a fixed order inside one labeled block; the
 * first null sends control to a single throw naming that ID. The root is exposed both through
 * getRoot and as layoutLanding.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class LayoutLandingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainerFragment;

  @NonNull
  public final AppCompatImageView ivCloseMallInfoPopup;

  @NonNull
  public final AppCompatImageView ivLanding;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutLanding;

  @NonNull
  public final LinearLayout linearMallReserve;

  @NonNull
  public final ProgressBar pgBarLandingBG;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RelativeLayout rlMallInfoPopup;

  private LayoutLandingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainerFragment,
      @NonNull AppCompatImageView ivCloseMallInfoPopup, @NonNull AppCompatImageView ivLanding,
      @NonNull ConstraintLayout layoutLanding, @NonNull LinearLayout linearMallReserve,
      @NonNull ProgressBar pgBarLandingBG, @NonNull RelativeLayout relativeHolidayReserve,
      @NonNull RelativeLayout rlMallInfoPopup) {
    this.rootView = rootView;
    this.frameContainerFragment = frameContainerFragment;
    this.ivCloseMallInfoPopup = ivCloseMallInfoPopup;
    this.ivLanding = ivLanding;
    this.layoutLanding = layoutLanding;
    this.linearMallReserve = linearMallReserve;
    this.pgBarLandingBG = pgBarLandingBG;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rlMallInfoPopup = rlMallInfoPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_landing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves the block it still holds the ID that
    // failed.
    missingId: {
      id = R.id.frameContainerFragment;
      FrameLayout frameContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerFragment == null) {
        break missingId;
      }

      id = R.id.ivCloseMallInfoPopup;
      AppCompatImageView ivCloseMallInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMallInfoPopup == null) {
        break missingId;
      }

      id = R.id.ivLanding;
      AppCompatImageView ivLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivLanding == null) {
        break missingId;
      }

      // layoutLanding comes from the root, not from a lookup, so it can never take the missing-ID
      // path; because this cast runs after the first three checks, a non-ConstraintLayout root
      // fails here with ClassCastException only once those three children were found.
      ConstraintLayout layoutLanding = (ConstraintLayout) rootView;

      id = R.id.linearMallReserve;
      LinearLayout linearMallReserve = ViewBindings.findChildViewById(rootView, id);
      if (linearMallReserve == null) {
        break missingId;
      }

      id = R.id.pgBarLandingBG;
      ProgressBar pgBarLandingBG = ViewBindings.findChildViewById(rootView, id);
      if (pgBarLandingBG == null) {
        break missingId;
      }

      id = R.id.relativeHolidayReserve;
      RelativeLayout relativeHolidayReserve = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolidayReserve == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven children were found.
      id = R.id.rlMallInfoPopup;
      RelativeLayout rlMallInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlMallInfoPopup == null) {
        break missingId;
      }

      return new LayoutLandingContentBinding((ConstraintLayout) rootView, frameContainerFragment,
          ivCloseMallInfoPopup, ivLanding, layoutLanding, linearMallReserve, pgBarLandingBG,
          relativeHolidayReserve, rlMallInfoPopup);
    }
    // Example: with the progress bar absent, the block exits at the pgBarLandingBG check, id
    // equals R.id.pgBarLandingBG, and the message appends that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
