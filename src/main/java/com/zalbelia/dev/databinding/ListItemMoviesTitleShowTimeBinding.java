/*
 * Wraps the list_item_movies_title_show_time layout, a ConstraintLayout that holds a RecyclerView
 * and a text view. Its two fields use the same id names as ListItemMoviesBinding, and because R.id
 * constants are shared across the app, bind looks up the same id values there and here. Callers
 * either inflate a fresh tree or bind an existing one, and in both cases the object is built only
 * once both views are found.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemMoviesTitleShowTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShowTimesDayWise;

  @NonNull
  public final AppCompatTextView tvWeekDays;

  private ListItemMoviesTitleShowTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShowTimesDayWise, @NonNull AppCompatTextView tvWeekDays) {
    this.rootView = rootView;
    this.rvShowTimesDayWise = rvShowTimesDayWise;
    this.tvWeekDays = tvWeekDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoviesTitleShowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoviesTitleShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens afterwards through addView, so
    // root stays this layout's own root for bind.
    View root = inflater.inflate(R.layout.list_item_movies_title_show_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoviesTitleShowTimeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: if rvShowTimesDayWise is missing, tvWeekDays is never looked up and the
    // message names rvShowTimesDayWise.
    missingId: {
      id = R.id.rvShowTimesDayWise;
      RecyclerView rvShowTimesDayWise = ViewBindings.findChildViewById(rootView, id);
      if (rvShowTimesDayWise == null) {
        break missingId;
      }

      id = R.id.tvWeekDays;
      AppCompatTextView tvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDays == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ListItemMoviesTitleShowTimeBinding((ConstraintLayout) rootView,
          rvShowTimesDayWise, tvWeekDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
