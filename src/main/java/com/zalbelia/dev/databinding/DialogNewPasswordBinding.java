/*
 * Wraps the dialog_new_password layout: a ConstraintLayout root with three edit texts, two
 * TextInputLayout wrappers, a close image and six text views, all required. Callers get an
 * instance through inflate or bind. bind resolves the twelve children in alphabetical id order and
 * constructs the object only when all of them exist; otherwise it throws a NullPointerException
 * naming the first gap. After binding, the fields give typed access to the inputs and their
 * wrappers without further findViewById calls. rootView and clDialogBg refer to the same view.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalbelia.dev.R;

public final class DialogNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatEditText etEnterCode;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etVerifyPassword;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * tilPassword and etNewPassword are looked up separately; nothing here checks that one is nested
   * in the other.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilVerifyPassword;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvNewPassword;

  @NonNull
  public final AppCompatTextView tvTitleNewPassword;

  @NonNull
  public final AppCompatTextView tvUpdateBtn;

  @NonNull
  public final AppCompatTextView tvVerifyPassword;

  /**
   * Fourteen arguments in field order; bind is the only caller and supplies the root for both
   * rootView and clDialogBg.
   */
  private DialogNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatEditText etEnterCode,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etVerifyPassword,
      @NonNull AppCompatImageView ivClose, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilVerifyPassword, @NonNull AppCompatTextView tvCancelBtn,
      @NonNull AppCompatTextView tvEnterCode, @NonNull AppCompatTextView tvNewPassword,
      @NonNull AppCompatTextView tvTitleNewPassword, @NonNull AppCompatTextView tvUpdateBtn,
      @NonNull AppCompatTextView tvVerifyPassword) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.etEnterCode = etEnterCode;
    this.etNewPassword = etNewPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.ivClose = ivClose;
    this.tilPassword = tilPassword;
    this.tilVerifyPassword = tilVerifyPassword;
    this.tvCancelBtn = tvCancelBtn;
    this.tvEnterCode = tvEnterCode;
    this.tvNewPassword = tvNewPassword;
    this.tvTitleNewPassword = tvTitleNewPassword;
    this.tvUpdateBtn = tvUpdateBtn;
    this.tvVerifyPassword = tvVerifyPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent forced to false, then calling addView, gives the same result as
   * letting the inflater attach. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // The root is cast to ConstraintLayout first, so a root of another class fails with
      // ClassCastException before any of the twelve lookups.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.etEnterCode;
      // Because findChildViewById is generic, a view with this id that is not an AppCompatEditText
      // throws ClassCastException here rather than counting as missing.
      AppCompatEditText etEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterCode == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      AppCompatEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      // TextInputLayout comes from the Material components library rather than appcompat, so that
      // dependency must be on the classpath for this class to compile.
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilVerifyPassword;
      TextInputLayout tilVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilVerifyPassword == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      AppCompatTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvTitleNewPassword;
      AppCompatTextView tvTitleNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewPassword == null) {
        break missingId;
      }

      id = R.id.tvUpdateBtn;
      AppCompatTextView tvUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBtn == null) {
        break missingId;
      }

      // tvVerifyPassword is the twelfth and last lookup; getting past it means the binding can be
      // built.
      id = R.id.tvVerifyPassword;
      AppCompatTextView tvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPassword == null) {
        break missingId;
      }

      return new DialogNewPasswordBinding((ConstraintLayout) rootView, clDialogBg, etEnterCode,
          etNewPassword, etVerifyPassword, ivClose, tilPassword, tilVerifyPassword, tvCancelBtn,
          tvEnterCode, tvNewPassword, tvTitleNewPassword, tvUpdateBtn, tvVerifyPassword);
    }
    // Only the first missing id in lookup order is reported. For example, a layout lacking
    // tilPassword fails after the three edit texts and ivClose are found, and the seven lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
