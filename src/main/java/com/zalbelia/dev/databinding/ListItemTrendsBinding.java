/*
 * Binds the list_item_trends layout to typed fields: a CardView root holding a nested CardView,
 * two image views, a TopAlignedImageView and two text views. The inflate overloads create the view
 * tree and pass it to bind. bind searches the six ids in declaration order and builds the binding
 * only if none is missing; otherwise it throws, naming the first id it could not find.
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
import com.zalbelia.dev.adapter.utils.TopAlignedImageView;

public final class ListItemTrendsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTrends;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The layout must put a TopAlignedImageView, or a subclass, at this id, because bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final TopAlignedImageView ivTrends;

  @NonNull
  public final AppCompatTextView tvTrendsSubTitle;

  @NonNull
  public final AppCompatTextView tvTrendsTitle;

  private ListItemTrendsBinding(@NonNull CardView rootView, @NonNull CardView cvTrends,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivShare,
      @NonNull TopAlignedImageView ivTrends, @NonNull AppCompatTextView tvTrendsSubTitle,
      @NonNull AppCompatTextView tvTrendsTitle) {
    this.rootView = rootView;
    this.cvTrends = cvTrends;
    this.ivFavourite = ivFavourite;
    this.ivShare = ivShare;
    this.ivTrends = ivTrends;
    this.tvTrendsSubTitle = tvTrendsSubTitle;
    this.tvTrendsTitle = tvTrendsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach returns a free-standing root that the caller must add
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater apply the root's layout_ attributes against it. The
    // separate addView, which dereferences parent, keeps the return value the root instead of the
    // parent.
    View root = inflater.inflate(R.layout.list_item_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any break, id holds the id of the lookup that returned null. Lookups after that one are
    // skipped, and the throw below reports only that first missing view.
    missingId: {
      id = R.id.cvTrends;
      CardView cvTrends = ViewBindings.findChildViewById(rootView, id);
      if (cvTrends == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTrends;
      // A view found under this id that is not a TopAlignedImageView throws ClassCastException on
      // this assignment rather than being reported as missing.
      TopAlignedImageView ivTrends = ViewBindings.findChildViewById(rootView, id);
      if (ivTrends == null) {
        break missingId;
      }

      id = R.id.tvTrendsSubTitle;
      AppCompatTextView tvTrendsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendsTitle;
      AppCompatTextView tvTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here even when
      // every child was found.
      return new ListItemTrendsBinding((CardView) rootView, cvTrends, ivFavourite, ivShare, ivTrends,
          tvTrendsSubTitle, tvTrendsTitle);
    }
    // getResourceName maps the id back to a name of the form package:id/ivTrends, so the exception
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
