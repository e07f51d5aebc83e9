/*
 * Binds the list_item_shops layout to typed fields: a CardView root holding a further CardView,
 * four image views and two text views. inflate builds the view tree, and bind resolves the seven
 * ids under the root in declaration order. bind either returns a binding holding every view or
 * throws a NullPointerException naming the first id it could not resolve.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemShopsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held apart from rootView: bind fills this field from the id lookup under the root, and fills
   * rootView by casting the view passed in.
   */
  @NonNull
  public final CardView cvShops;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final AppCompatTextView tvShopsSubTitle;

  @NonNull
  public final AppCompatTextView tvShopsTitle;

  private ListItemShopsBinding(@NonNull CardView rootView, @NonNull CardView cvShops,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivShop,
      @NonNull AppCompatTextView tvShopsSubTitle, @NonNull AppCompatTextView tvShopsTitle) {
    this.rootView = rootView;
    this.cvShops = cvShops;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.ivShop = ivShop;
    this.tvShopsSubTitle = tvShopsSubTitle;
    this.tvShopsTitle = tvShopsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params fitted to that
    // parent. The later addView, which needs a non-null parent, attaches it only when asked.
    View root = inflater.inflate(R.layout.list_item_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If ivMap is missing, ivShare, ivShop and both text views are
    // never searched, and the error names ivMap.
    missingId: {
      id = R.id.cvShops;
      CardView cvShops = ViewBindings.findChildViewById(rootView, id);
      if (cvShops == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tvShopsSubTitle;
      AppCompatTextView tvShopsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvShopsTitle;
      AppCompatTextView tvShopsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopsTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a CardView or this
      // cast throws ClassCastException.
      return new ListItemShopsBinding((CardView) rootView, cvShops, ivFavourite, ivMap, ivShare,
          ivShop, tvShopsSubTitle, tvShopsTitle);
    }
    // The numeric id is turned back into its resource name, so the message reads like
    // package:id/cvShops rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
