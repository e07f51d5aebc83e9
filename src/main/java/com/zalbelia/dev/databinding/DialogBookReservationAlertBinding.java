/*
 * Wraps the dialog_book_reservation_alert layout so callers reach its terms checkbox, close icon
 * and text views through typed fields. inflate builds the view tree and hands the root to bind.
 * bind looks up each required child by id and stops at the first absent one. The root view is also
 * exposed as clDialogBg.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogBookReservationAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A framework CheckBox rather than an AppCompat one; bind only finds it, and its checked state
   * is read by callers.
   */
  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSafetyMeasures;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller, so a binding never exists with a missing child.
   */
  private DialogBookReservationAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkTerms, @NonNull ConstraintLayout clDialogBg,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout linearTerms,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSafetyMeasures, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chkTerms = chkTerms;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.linearTerms = linearTerms;
    this.tvContinue = tvContinue;
    this.tvMessage = tvMessage;
    this.tvSafetyMeasures = tvSafetyMeasures;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookReservationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookReservationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent only for LayoutParams; actual attaching happens through
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_reservation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookReservationAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.chkTerms;
      CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; a root of another type throws
      // ClassCastException here, after chkTerms was found.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearTerms;
      // Found as a separate child, even though chkTerms may sit inside it; both ids must exist
      // somewhere below the root.
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSafetyMeasures;
      AppCompatTextView tvSafetyMeasures = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyMeasures == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBookReservationAlertBinding((ConstraintLayout) rootView, chkTerms,
          clDialogBg, ivClose, linearTerms, tvContinue, tvMessage, tvSafetyMeasures, tvTitle);
    }
    // The label's name for id is the qualified name of the last id tried, for example
    // package:id/tvContinue if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
