/*
 * Wraps the list_item_pager_dine_detail layout, a LinearLayout root around a single image view,
 * and gives typed access through ivDetailImage and getRoot.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemPagerDineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind and never null once construction succeeds.
   */
  @NonNull
  public final AppCompatImageView ivDetailImage;

  private ListItemPagerDineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDetailImage) {
    this.rootView = rootView;
    this.ivDetailImage = ivDetailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPagerDineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPagerDineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the LinearLayout itself; an attach
    // requested by the caller goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pager_dine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPagerDineDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup: id is already R.id.ivDetailImage if the break fires, so the message names
      // that view.
      id = R.id.ivDetailImage;
      AppCompatImageView ivDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailImage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, so bind only
      // accepts a root built from this layout or one with the same shape.
      return new ListItemPagerDineDetailBinding((LinearLayout) rootView, ivDetailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
