/*
 * Binds the pop_up_layout_pdc layout to typed fields: a ConstraintLayout root holding a nested
 * ConstraintLayout, two text views used as buttons, four image views and two further text views.
 * Both inflate overloads create the tree and hand it to bind. bind resolves the nine ids in
 * declaration order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class PopUpLayoutPdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout must use that class, or a subclass, at this id for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnDismiss;

  @NonNull
  public final AppCompatTextView btnExplore;

  /**
   * Named in camel case but found through R.id.card_view, so an error for this view names
   * card_view, not cardView.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each of the nine
   * views.
   */
  private PopUpLayoutPdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDismiss, @NonNull AppCompatTextView btnExplore,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgPlus, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnExplore = btnExplore;
    this.cardView = cardView;
    this.img = img;
    this.imgArrow = imgArrow;
    this.imgClose = imgClose;
    this.imgPlus = imgPlus;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpLayoutPdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpLayoutPdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens by the addView
    // below. That keeps the returned view the root, and needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pop_up_layout_pdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpLayoutPdcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break leaves id at the last lookup tried, so the throw below names that view. If
    // imgClose is absent, for example, the message names imgClose, and imgPlus, tv and tvTitle are
    // never searched.
    missingId: {
      id = R.id.btnDismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      AppCompatTextView btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The img_arrow id maps to the imgArrow field, so a failure here is reported under the
      // snake_case name.
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new PopUpLayoutPdcBinding((ConstraintLayout) rootView, btnDismiss, btnExplore, cardView,
          img, imgArrow, imgClose, imgPlus, tv, tvTitle);
    }
    // getResourceName returns the name in package:type/entry form, such as one ending in
    // id/card_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
