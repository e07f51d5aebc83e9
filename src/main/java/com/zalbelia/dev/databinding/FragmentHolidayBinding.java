/*
 * Collects the views of the fragment_holiday layout into one object: two images, a nested
 * ConstraintLayout, a RecyclerView, a text view and the ConstraintLayout root. bind checks the
 * five child IDs in order and throws, naming the first one missing; otherwise it passes them to
 * the private constructor. The inflate methods only build the tree and call bind.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutFram;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup, so it never
   * triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutOffers;

  @NonNull
  public final RecyclerView rvHolidayEventList;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  private FragmentHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgBanner,
      @NonNull ConstraintLayout layoutFram, @NonNull ConstraintLayout layoutOffers,
      @NonNull RecyclerView rvHolidayEventList, @NonNull AppCompatTextView tvNoDataFound) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgBanner = imgBanner;
    this.layoutFram = layoutFram;
    this.layoutOffers = layoutOffers;
    this.rvHolidayEventList = rvHolidayEventList;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps root as the layout's own view for bind; a non-null parent still gives it
   * layout parameters, and addView attaches it afterwards when asked.
   */
  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Failed lookups break out with id holding the ID just searched; if layoutFram is missing, the
    // two images were found and id is R.id.layoutFram.
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.layoutFram;
      ConstraintLayout layoutFram = ViewBindings.findChildViewById(rootView, id);
      if (layoutFram == null) {
        break missingId;
      }

      // Casts the root itself between lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, only after the first three lookups have succeeded.
      ConstraintLayout layoutOffers = (ConstraintLayout) rootView;

      id = R.id.rvHolidayEventList;
      RecyclerView rvHolidayEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidayEventList == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Reached only when all five child lookups found their views.
      return new FragmentHolidayBinding((ConstraintLayout) rootView, imgBackground, imgBanner,
          layoutFram, layoutOffers, rvHolidayEventList, tvNoDataFound);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
