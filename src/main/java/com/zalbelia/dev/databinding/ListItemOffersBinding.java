/*
 * Binds the list_item_offers layout: a CardView root with seven typed children, namely a nested
 * CardView, four image views and two text views. inflate builds the tree and delegates to bind,
 * which walks the seven ids in a fixed order. It builds the holder only if all of them resolve,
 * and otherwise throws with the name of the first missing id. The fields are final and set once in
 * the private constructor.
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

public final class ListItemOffersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Distinct from rootView: it is found by id among the root's children, so getRoot and cvOffers
   * refer to two separate cards.
   */
  @NonNull
  public final CardView cvOffers;

  /**
   * The image views are exposed directly; this class attaches no listeners or images to them.
   */
  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivOffer;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvOffersTiming;

  @NonNull
  public final AppCompatTextView tvOffersTitle;

  private ListItemOffersBinding(@NonNull CardView rootView, @NonNull CardView cvOffers,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivOffer, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatTextView tvOffersTiming, @NonNull AppCompatTextView tvOffersTitle) {
    this.rootView = rootView;
    this.cvOffers = cvOffers;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivOffer = ivOffer;
    this.ivShare = ivShare;
    this.tvOffersTiming = tvOffersTiming;
    this.tvOffersTitle = tvOffersTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is the card itself; the optional
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOffersBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id is reported: if both ivMap and tvOffersTitle are missing,
    // the break happens at ivMap, the third lookup, and the later miss goes unreported.
    missingId: {
      id = R.id.cvOffers;
      CardView cvOffers = ViewBindings.findChildViewById(rootView, id);
      if (cvOffers == null) {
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

      id = R.id.ivOffer;
      AppCompatImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvOffersTiming;
      AppCompatTextView tvOffersTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersTiming == null) {
        break missingId;
      }

      id = R.id.tvOffersTitle;
      AppCompatTextView tvOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersTitle == null) {
        break missingId;
      }

      // Reached only with all seven references non-null; the root cast fails for any root that is
      // not a CardView.
      return new ListItemOffersBinding((CardView) rootView, cvOffers, ivFavourite, ivMap, ivOffer,
          ivShare, tvOffersTiming, tvOffersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
