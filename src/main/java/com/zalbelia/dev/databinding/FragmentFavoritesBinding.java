/*
 * Holds typed references to the views of the fragment_favorites layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind checks each
 * required child by ID and either hands them all to the private constructor or throws with the
 * first missing ID. layoutFavorite is the root itself rather than a child, so it and getRoot
 * return the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child lookup, so it
   * can never cause a missing-ID error.
   */
  @NonNull
  public final ConstraintLayout layoutFavorite;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvFavoriteList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFavorite, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvFavoriteList,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvNoDataFound,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutFavorite = layoutFavorite;
    this.pullToRefresh = pullToRefresh;
    this.rvCategoryList = rvCategoryList;
    this.rvFavoriteList = rvFavoriteList;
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
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps root as the layout's own view for bind, while a non-null
   * parent still gives it layout parameters; when asked, addView does the attaching afterwards.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id holding the ID that was just searched; for example, if
    // rvFavoriteList is missing, pullToRefresh and rvCategoryList were found, id is
    // R.id.rvFavoriteList, and tvCategory onward are never searched.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout layoutFavorite = (ConstraintLayout) rootView;

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvFavoriteList;
      RecyclerView rvFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteList == null) {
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

      // Reached only when all six child lookups found their views.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, layoutFavorite, pullToRefresh,
          rvCategoryList, rvFavoriteList, tvCategory, tvNoDataFound, tvTitle);
    }
    // Reached only through a break, so id names a view that is absent; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
