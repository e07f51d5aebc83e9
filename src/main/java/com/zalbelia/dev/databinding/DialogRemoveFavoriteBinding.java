/*
 * Gives typed access to the dialog_remove_favorite layout: its ConstraintLayout root, a close
 * image and four text views for the cancel and remove actions, the message and the title. The
 * inflate overloads build the view tree and pass it to bind, which checks every required child
 * before constructing the instance. bind can also be used on a view that is already inflated. All
 * fields are final, so one instance always points at the same views.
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

public final class DialogRemoveFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvRemoveBtn;

  @NonNull
  public final AppCompatTextView tvTitleForgotPassword;

  private DialogRemoveFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvRemoveBtn, @NonNull AppCompatTextView tvTitleForgotPassword) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvMessage = tvMessage;
    this.tvRemoveBtn = tvRemoveBtn;
    this.tvTitleForgotPassword = tvTitleForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so it keeps the
    // parent's layout params while this method controls attachment. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveFavoriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is needed for clDialogBg because it is the root view. The cast throws
      // ClassCastException if the layout root is of another type.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      // Lookups run in declaration order, so when several views are absent the exception names the
      // first; for example, ivClose is reported before tvRemoveBtn.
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

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRemoveBtn;
      AppCompatTextView tvRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleForgotPassword;
      AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPassword == null) {
        break missingId;
      }

      return new DialogRemoveFavoriteBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
          tvCancelBtn, tvMessage, tvRemoveBtn, tvTitleForgotPassword);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
