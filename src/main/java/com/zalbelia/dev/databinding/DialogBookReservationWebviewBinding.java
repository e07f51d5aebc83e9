/*
 * Wraps the dialog_book_reservation_webview layout so callers reach its close icon, two text
 * buttons, message and title through typed fields. inflate builds the view tree from the layout
 * and hands the root to bind, which finds each child by id before calling the private constructor.
 * The root serves as both rootView and clDialogBg.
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

public final class DialogBookReservationWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private DialogBookReservationWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvContinueBtn,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvContinueBtn = tvContinueBtn;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookReservationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach getRoot itself, for example as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookReservationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_reservation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookReservationWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // No id is set before this line; that is allowed because the cast cannot break out, and a
      // root of another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      AppCompatTextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked last, so tvTitle is named in the exception only when every earlier view was found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBookReservationWebviewBinding((ConstraintLayout) rootView, clDialogBg,
          ivClose, tvCancelBtn, tvContinueBtn, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into a qualified name such as package:id/tvTitle for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
