/*
 * Wraps the dialog_confirmation layout so callers reach its negative and positive buttons and
 * message text through typed fields. inflate builds the view tree and passes the root to bind,
 * which finds the three children by id before building the binding. Unlike the other dialog
 * bindings, the root is not exposed as a separate field.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDialogNegative;

  @NonNull
  public final AppCompatTextView btnDialogPositive;

  @NonNull
  public final AppCompatTextView txtDialogMessage;

  /**
   * Private; only bind creates instances, so all three views are present.
   */
  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDialogNegative, @NonNull AppCompatTextView btnDialogPositive,
      @NonNull AppCompatTextView txtDialogMessage) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.txtDialogMessage = txtDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnDialogNegative;
      AppCompatTextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btnDialogPositive;
      AppCompatTextView btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      AppCompatTextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view message.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, btnDialogNegative,
          btnDialogPositive, txtDialogMessage);
    }
    // For a missing btnDialogPositive the message ends with a name of the form
    // package:id/btnDialogPositive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
