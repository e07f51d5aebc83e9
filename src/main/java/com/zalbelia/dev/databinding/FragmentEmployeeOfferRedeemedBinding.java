/*
 * Binds R.layout.fragment_employee_offer_redeemed, whose root is a LinearLayout, to a holder with
 * eight public view fields. inflate builds the tree and hands it to bind, which fetches each child
 * view by id, stops at the first missing one, and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentEmployeeOfferRedeemedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQrCode;

  /**
   * Refers to the same LinearLayout object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvExpireTime;

  @NonNull
  public final AppCompatTextView tvExpireTitle;

  @NonNull
  public final AppCompatTextView tvHeading;

  private FragmentEmployeeOfferRedeemedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout linearContainer,
      @NonNull LinearLayout rlCode, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvExpireTime,
      @NonNull AppCompatTextView tvExpireTitle, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.linearContainer = linearContainer;
    this.rlCode = rlCode;
    this.tvCode = tvCode;
    this.tvDetails = tvDetails;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTitle = tvExpireTitle;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeOfferRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeOfferRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build fitting layout params; attachment is done by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_offer_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeOfferRedeemedBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves it naming the absent view; ivQrCode is
      // checked first, so if it is missing nothing else is examined.
      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // This is the root itself, so it is taken by a cast with no lookup, no null check and no
      // change to id; a root that is not a LinearLayout throws ClassCastException here, after
      // ivQrCode has already been found.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.rlCode;
      LinearLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTitle;
      AppCompatTextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as linearContainer.
      return new FragmentEmployeeOfferRedeemedBinding((LinearLayout) rootView, ivQrCode,
          linearContainer, rlCode, tvCode, tvDetails, tvExpireTime, tvExpireTitle, tvHeading);
    }
    // Example: if rlCode is absent, the ivQrCode lookup and the root cast pass, id is R.id.rlCode
    // at the break, and the thrown message carries that id's full resource name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
