/*
 * Wraps the views of the list_item_category layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which casts the root, finds the single text view and packs both into an instance. Code
 * that already holds an inflated view can call bind directly.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind stores the root under this name as well.
   */
  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ListItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryContainer, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout categoryContainer = (RelativeLayout) rootView;

    AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tvCategory);
    if (tvCategory == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the absent view.
      String missingId = rootView.getResources().getResourceName(R.id.tvCategory);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemCategoryBinding((RelativeLayout) rootView, categoryContainer, tvCategory);
  }
}
