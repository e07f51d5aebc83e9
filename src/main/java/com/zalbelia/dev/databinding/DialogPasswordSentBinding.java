/*
 * Wraps the dialog_password_sent layout: a ConstraintLayout root, which is also stored as
 * clDialogBg, plus a close image and two text views. inflate builds the tree and defers to bind.
 * bind returns a binding only when all three children are found; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class DialogPasswordSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final AppCompatTextView tvTitleForgotPassword;

  /**
   * Called only from bind after every lookup has succeeded, so all five fields are set and
   * rootView equals clDialogBg.
   */
  private DialogPasswordSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvContinueBtn, @NonNull AppCompatTextView tvTitleForgotPassword) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.tvContinueBtn = tvContinueBtn;
    this.tvTitleForgotPassword = tvTitleForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added manually when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordSentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // No lookup is needed for the background: it is the root cast to ConstraintLayout, and a
      // root of another class throws ClassCastException here.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      AppCompatTextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      // Last of the three lookups; passing it leads directly to construction.
      id = R.id.tvTitleForgotPassword;
      AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPassword == null) {
        break missingId;
      }

      return new DialogPasswordSentBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
          tvContinueBtn, tvTitleForgotPassword);
    }
    // For instance, if tvContinueBtn is absent, id holds R.id.tvContinueBtn, tvTitleForgotPassword
    // is never looked up, and getResourceName turns the id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
