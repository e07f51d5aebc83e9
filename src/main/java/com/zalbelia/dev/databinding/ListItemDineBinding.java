/*
 * Gives typed access to the card, four image views and two text views of the list_item_dine
 * layout. The inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind looks up seven child ids in a fixed order and either returns a binding holding all of them
 * or throws on the first one absent. The constructor is private and only bind calls it, so a
 * returned binding has every view present.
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

public final class ListItemDineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDine;

  @NonNull
  public final AppCompatImageView ivDine;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvDineSubTitle;

  @NonNull
  public final AppCompatTextView tvDineTitle;

  private ListItemDineBinding(@NonNull CardView rootView, @NonNull CardView cvDine,
      @NonNull AppCompatImageView ivDine, @NonNull AppCompatImageView ivFavourite,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatTextView tvDineSubTitle, @NonNull AppCompatTextView tvDineTitle) {
    this.rootView = rootView;
    this.cvDine = cvDine;
    this.ivDine = ivDine;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.tvDineSubTitle = tvDineSubTitle;
    this.tvDineTitle = tvDineTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding is left to the explicit step below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.list_item_dine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in declaration order, so only the first missing view is named: if ivMap and
      // ivShare were both absent, id would still hold R.id.ivMap when the block is left.
      id = R.id.cvDine;
      CardView cvDine = ViewBindings.findChildViewById(rootView, id);
      if (cvDine == null) {
        break missingId;
      }

      id = R.id.ivDine;
      AppCompatImageView ivDine = ViewBindings.findChildViewById(rootView, id);
      if (ivDine == null) {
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

      id = R.id.tvDineSubTitle;
      AppCompatTextView tvDineSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDineSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDineTitle;
      AppCompatTextView tvDineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDineTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ListItemDineBinding((CardView) rootView, cvDine, ivDine, ivFavourite, ivMap,
          ivShare, tvDineSubTitle, tvDineTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
