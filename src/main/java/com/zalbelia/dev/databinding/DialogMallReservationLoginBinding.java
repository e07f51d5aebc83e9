/*
 * Binds the dialog_mall_reservation_login layout to typed fields. Either inflate overload builds
 * the view tree and hands it to bind, which resolves the root and five required children before
 * constructing the object. A missing child stops construction with a NullPointerException that
 * names its resource, so any binding that is returned has every field set. clDialogBg and the root
 * are the same ConstraintLayout.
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

public final class DialogMallReservationLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvLoginBtn;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogMallReservationLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvLoginBtn,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallReservationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflating detached. The one-argument overload passes null and false, so the root is left
   * without a parent.
   */
  @NonNull
  public static DialogMallReservationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mall_reservation_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallReservationLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong class is rejected with
      // ClassCastException even when every child exists.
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

      id = R.id.tvLoginBtn;
      AppCompatTextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tvTitle is the last lookup; reaching the return below means all five children were found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMallReservationLoginBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
          tvCancelBtn, tvLoginBtn, tvMessage, tvTitle);
    }
    // If only tvTitle is absent, id equals R.id.tvTitle here and the message is "Missing required
    // view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
