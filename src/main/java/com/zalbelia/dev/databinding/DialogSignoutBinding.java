/*
 * Maps the dialog_signout layout onto typed fields: the ConstraintLayout root (also exposed as
 * clDialogBg), a close image, cancel and sign-out text views, and a title. Callers either inflate
 * a fresh tree, which is then passed to bind, or call bind on an existing one. bind checks the
 * four children in turn and throws naming the first one missing, so a returned binding never holds
 * null views.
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

public final class DialogSignoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvSignoutBtn;

  @NonNull
  public final AppCompatTextView tvTitleSignout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogSignoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvSignoutBtn,
      @NonNull AppCompatTextView tvTitleSignout) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSignoutBtn = tvSignoutBtn;
    this.tvTitleSignout = tvTitleSignout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_signout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Reuses the root as clDialogBg. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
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

      id = R.id.tvSignoutBtn;
      AppCompatTextView tvSignoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignoutBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleSignout;
      AppCompatTextView tvTitleSignout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast again to match the
      // constructor's parameter type.
      return new DialogSignoutBinding((ConstraintLayout) rootView, clDialogBg, ivClose, tvCancelBtn,
          tvSignoutBtn, tvTitleSignout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
