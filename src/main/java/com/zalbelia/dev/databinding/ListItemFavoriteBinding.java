/*
 * Binds the list_item_favorite layout to final typed fields. Its root is a ConstraintLayout
 * holding a card, five image views and two text views. The inflate overloads create the tree and
 * route it to bind, which reads the root first and then resolves eight child ids in order. bind
 * returns a binding when all ids exist and throws on the first absent one. constraintMain and the
 * private root field end up referring to the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final CardView cvFavorite;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgFavorite1;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvFavSubTitle;

  @NonNull
  public final AppCompatTextView tvFavoriteTitle;

  private ListItemFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull CardView cvFavorite,
      @NonNull AppCompatImageView imgFavorite, @NonNull AppCompatImageView imgFavorite1,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvFavSubTitle,
      @NonNull AppCompatTextView tvFavoriteTitle) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.cvFavorite = cvFavorite;
    this.imgFavorite = imgFavorite;
    this.imgFavorite1 = imgFavorite1;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.tvFavSubTitle = tvFavSubTitle;
    this.tvFavoriteTitle = tvFavoriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.list_item_favorite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null and attachToParent true, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-id message. The later cast on the return reuses the same object.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported: if imgFavorite and imgFavorite1
      // are both missing, the exception names imgFavorite.
      id = R.id.cvFavorite;
      CardView cvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cvFavorite == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      AppCompatImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgFavorite1;
      AppCompatImageView imgFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite1 == null) {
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

      id = R.id.tvFavSubTitle;
      AppCompatTextView tvFavSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavSubTitle == null) {
        break missingId;
      }

      id = R.id.tvFavoriteTitle;
      AppCompatTextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new ListItemFavoriteBinding((ConstraintLayout) rootView, constraintMain, cvFavorite,
          imgFavorite, imgFavorite1, ivFavourite, ivMap, ivShare, tvFavSubTitle, tvFavoriteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
