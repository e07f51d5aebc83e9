/*
 * Binds the views of the pop_up_layout_right_arrow_pla layout into one object with a final field
 * per view. It keeps the same field set and lookup order as the right-arrow pdc binding but
 * inflates a different layout resource. inflate creates the layout and calls bind, and bind
 * resolves every id before calling the private constructor, so no field can be null once an
 * instance exists. getRoot hands back the ConstraintLayout root that the caller places on screen.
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

public final class PopUpLayoutRightArrowPlaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  @NonNull
  public final AppCompatTextView btnExplore;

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
   * Private, so bind is the only caller, and it passes only views that passed their null check.
   */
  private PopUpLayoutRightArrowPlaBinding(@NonNull ConstraintLayout rootView,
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
  public static PopUpLayoutRightArrowPlaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpLayoutRightArrowPlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding happens separately, so the
    // value kept is always the layout root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_up_layout_right_arrow_pla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpLayoutRightArrowPlaBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception, and
    // id then still holds the value that failed.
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

      // The card is looked up by id like any other child. A layout without card_view therefore
      // fails after both buttons were found, and the message names card_view.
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

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new PopUpLayoutRightArrowPlaBinding((ConstraintLayout) rootView, btnDismiss,
          btnExplore, cardView, img, imgArrow, imgClose, imgPlus, tv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
