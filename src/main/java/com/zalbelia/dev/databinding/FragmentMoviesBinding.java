/*
 * Holds typed references to three child views of the fragment_movies layout plus its root. inflate
 * inflates the layout, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each child by id and either builds the binding or throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentMoviesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvMoviesList;

  @NonNull
  public final AppCompatTextView tvTitleMovies;

  /**
   * Private; bind is the only caller, and only after all three lookups have succeeded.
   */
  private FragmentMoviesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeHolidayReserve, @NonNull RecyclerView rvMoviesList,
      @NonNull AppCompatTextView tvTitleMovies) {
    this.rootView = rootView;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvMoviesList = rvMoviesList;
    this.tvTitleMovies = tvTitleMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches through addView, so the returned
    // binding's root is the layout root. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The root is not checked before the lookups; its ConstraintLayout cast happens only in the
    // return. A root of another type therefore still passes all three lookups and then fails with
    // ClassCastException.
    missingId: {
      id = R.id.relativeHolidayReserve;
      RelativeLayout relativeHolidayReserve = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolidayReserve == null) {
        break missingId;
      }

      id = R.id.rvMoviesList;
      RecyclerView rvMoviesList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoviesList == null) {
        break missingId;
      }

      id = R.id.tvTitleMovies;
      AppCompatTextView tvTitleMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMovies == null) {
        break missingId;
      }

      return new FragmentMoviesBinding((ConstraintLayout) rootView, relativeHolidayReserve,
          rvMoviesList, tvTitleMovies);
    }
    // id holds whichever of the three lookups failed first. For example, it is rvMoviesList when
    // relativeHolidayReserve exists but rvMoviesList does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
