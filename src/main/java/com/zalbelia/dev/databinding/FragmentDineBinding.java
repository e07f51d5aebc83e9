/*
 * Binds the fragment_dine layout to typed fields. inflate builds the tree from
 * R.layout.fragment_dine and passes its root to bind. bind checks each required child by id before
 * calling the private constructor. The root ConstraintLayout is exposed twice: privately through
 * getRoot and publicly as layoutDine, both the same object.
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
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;

/**
 * Only bind creates instances, and every field is final.
 */
public final class FragmentDineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutDine;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvDineList;

  /**
   * Uses the app's own fast scroller class, so the view under this id must be of that type or the
   * lookup's cast fails.
   */
  @NonNull
  public final RecyclerViewFastScroller rvFastScroller;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores references only; rootView and layoutDine arrive as the same object.
   */
  private FragmentDineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDine, @NonNull RelativeLayout relativeHolidayReserve,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvDineList,
      @NonNull RecyclerViewFastScroller rvFastScroller, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNoDataFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutDine = layoutDine;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvCategoryList = rvCategoryList;
    this.rvDineList = rvDineList;
    this.rvFastScroller = rvFastScroller;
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
  public static FragmentDineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_dine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children below in order and stops at the first null, so only that id is reported.
   */
  @NonNull
  public static FragmentDineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported below.
    int id;
    missingId: {
      // The root needs no search, since findChildViewById looks only at descendants; the cast
      // throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutDine = (ConstraintLayout) rootView;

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

      id = R.id.rvDineList;
      RecyclerView rvDineList = ViewBindings.findChildViewById(rootView, id);
      if (rvDineList == null) {
        break missingId;
      }

      id = R.id.rvFastScroller;
      RecyclerViewFastScroller rvFastScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvFastScroller == null) {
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

      // The same root is passed twice, once as the root and once as layoutDine.
      return new FragmentDineBinding((ConstraintLayout) rootView, layoutDine,
          relativeHolidayReserve, rvCategoryList, rvDineList, rvFastScroller, tvCategory,
          tvNoDataFound, tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
