/*
 * Binds the list_item_search_results layout to typed fields: a RelativeLayout root over two image
 * views, two RelativeLayout containers, a LinearLayoutCompat and two text views. Callers reach
 * bind through either inflate overload, or call it directly on a view they already have. bind
 * checks the seven ids in declaration order and returns a binding only if all are present;
 * otherwise it throws for the first id that fails.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemSearchResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgRoundIcon;

  @NonNull
  public final LinearLayoutCompat llSearchResult;

  @NonNull
  public final RelativeLayout relIcons;

  @NonNull
  public final RelativeLayout relRoundIcons;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  @NonNull
  public final AppCompatTextView tvViewAllProducts;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each public field
   * refers to a live child view.
   */
  private ListItemSearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgRoundIcon,
      @NonNull LinearLayoutCompat llSearchResult, @NonNull RelativeLayout relIcons,
      @NonNull RelativeLayout relRoundIcons, @NonNull AppCompatTextView tvSearchResult,
      @NonNull AppCompatTextView tvViewAllProducts) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgRoundIcon = imgRoundIcon;
    this.llSearchResult = llSearchResult;
    this.relIcons = relIcons;
    this.relRoundIcons = relRoundIcons;
    this.tvSearchResult = tvSearchResult;
    this.tvViewAllProducts = tvViewAllProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to supply layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching is done
    // separately so that inflate returns the root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it searches, so on a break the throw below reports exactly
    // the view that was missing. Views checked earlier are found but then dropped.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgRoundIcon;
      AppCompatImageView imgRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundIcon == null) {
        break missingId;
      }

      id = R.id.llSearchResult;
      LinearLayoutCompat llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.relIcons;
      // The found view is assigned to a RelativeLayout variable, so a view with this id of another
      // class throws ClassCastException here instead of taking the missing-id path.
      RelativeLayout relIcons = ViewBindings.findChildViewById(rootView, id);
      if (relIcons == null) {
        break missingId;
      }

      id = R.id.relRoundIcons;
      RelativeLayout relRoundIcons = ViewBindings.findChildViewById(rootView, id);
      if (relRoundIcons == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvViewAllProducts;
      AppCompatTextView tvViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllProducts == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the declared type returned by getRoot.
      return new ListItemSearchResultsBinding((RelativeLayout) rootView, imgIcon, imgRoundIcon,
          llSearchResult, relIcons, relRoundIcons, tvSearchResult, tvViewAllProducts);
    }
    // getResourceName gives the id in package:type/entry form. A missing tvViewAllProducts, for
    // instance, yields a message ending in id/tvViewAllProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
