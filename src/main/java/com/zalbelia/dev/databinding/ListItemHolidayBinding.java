/*
 * Maps the list_item_holiday layout onto final typed fields: a LinearLayout root with three image
 * views and four text views. Both inflate overloads end in bind, which checks seven child ids in
 * order and takes the root itself as linearHolidayReservationView. bind returns a binding only
 * when every lookup succeeds; otherwise the first absent id is named in the exception.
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

public final class ListItemHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearHolidayReservationView;

  @NonNull
  public final AppCompatTextView tvHolidayDate;

  @NonNull
  public final AppCompatTextView tvHolidayTiming;

  @NonNull
  public final AppCompatTextView tvHolidayTitle;

  @NonNull
  public final AppCompatTextView tvMakeReservation;

  private ListItemHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout linearHolidayReservationView,
      @NonNull AppCompatTextView tvHolidayDate, @NonNull AppCompatTextView tvHolidayTiming,
      @NonNull AppCompatTextView tvHolidayTitle, @NonNull AppCompatTextView tvMakeReservation) {
    this.rootView = rootView;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.linearHolidayReservationView = linearHolidayReservationView;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayTiming = tvHolidayTiming;
    this.tvHolidayTitle = tvHolidayTitle;
    this.tvMakeReservation = tvMakeReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_holiday, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHolidayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Check order fixes the reported id: with ivMap and tvHolidayDate both absent, the exception
      // names ivMap because it is checked first.
      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This step sits between lookups but searches for nothing. If the root is not a
      // LinearLayout, the cast throws ClassCastException, and only after the three image views
      // were found.
      LinearLayout linearHolidayReservationView = (LinearLayout) rootView;

      id = R.id.tvHolidayDate;
      AppCompatTextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tvHolidayTiming;
      AppCompatTextView tvHolidayTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTiming == null) {
        break missingId;
      }

      id = R.id.tvHolidayTitle;
      AppCompatTextView tvHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTitle == null) {
        break missingId;
      }

      id = R.id.tvMakeReservation;
      AppCompatTextView tvMakeReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeReservation == null) {
        break missingId;
      }

      // Every view passed here has been checked for null, matching the @NonNull constructor
      // parameters. rootView and linearHolidayReservationView are the same view.
      return new ListItemHolidayBinding((LinearLayout) rootView, ivFavourite, ivMap, ivShare,
          linearHolidayReservationView, tvHolidayDate, tvHolidayTiming, tvHolidayTitle,
          tvMakeReservation);
    }
    // getResourceName gives the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
