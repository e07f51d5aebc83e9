/*
 * Wraps the list_item_pager_trends_detail layout, a LinearLayout root holding one image view, and
 * makes sure through bind that the view exists before any instance is returned.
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

public final class ListItemPagerTrendsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTrendsDetailPager;

  private ListItemPagerTrendsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTrendsDetailPager) {
    this.rootView = rootView;
    this.ivTrendsDetailPager = ivTrendsDetailPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPagerTrendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPagerTrendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; attachToParent true then calls
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_pager_trends_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPagerTrendsDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break on a miss leaves id as R.id.ivTrendsDetailPager, which getResourceName turns into a
    // readable name for the NullPointerException.
    missingId: {
      id = R.id.ivTrendsDetailPager;
      AppCompatImageView ivTrendsDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsDetailPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemPagerTrendsDetailBinding((LinearLayout) rootView, ivTrendsDetailPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
