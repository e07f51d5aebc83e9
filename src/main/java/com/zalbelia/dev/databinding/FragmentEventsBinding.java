/*
 * Binds R.layout.fragment_events, whose root is a ConstraintLayout, to a holder of seven public
 * view fields, including two RecyclerViews and three text views. inflate creates the tree and
 * passes it to bind; bind reads the root, looks up the six child views by id in order, and either
 * returns a binding with every field set or throws naming the first missing id.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout layoutEvent;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvEventsList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutEvent, @NonNull RelativeLayout relativeHolidayReserve,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvEventsList,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvNoDataFound,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutEvent = layoutEvent;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvCategoryList = rvCategoryList;
    this.rvEventsList = rvEventsList;
    this.tvCategory = tvCategory;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the root is attached by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root cast runs first, before id is assigned; if the root is not a ConstraintLayout a
      // ClassCastException is thrown and no missing-view message is built.
      ConstraintLayout layoutEvent = (ConstraintLayout) rootView;

      // Each id assignment precedes its lookup so that a break leaves id naming the absent view.
      id = R.id.relativeHolidayReserve;
      RelativeLayout relativeHolidayReserve = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolidayReserve == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvEventsList;
      RecyclerView rvEventsList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEventsBinding((ConstraintLayout) rootView, layoutEvent,
          relativeHolidayReserve, rvCategoryList, rvEventsList, tvCategory, tvNoDataFound,
          tvTitle);
    }
    // Example: with tvNoDataFound missing, the root cast and four lookups pass, id is
    // R.id.tvNoDataFound at the break, and the exception message carries that id's resource name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
