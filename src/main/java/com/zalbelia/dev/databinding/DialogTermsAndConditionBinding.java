/*
 * Exposes the dialog_terms_and_condition layout as typed fields: the ConstraintLayout root (again
 * also as clDialogBg), a close image, a ScrollView, a continue text view, a description text view
 * and a title. Inflation passes the new tree to bind, which confirms five children by id in a
 * fixed order and stops at the first one missing. The private constructor then stores the checked
 * views.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, so getRoot and clDialogBg return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final AppCompatTextView tvTermsAndConditionDesription;

  @NonNull
  public final AppCompatTextView tvTitleForgotPassword;

  private DialogTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvContinueBtn,
      @NonNull AppCompatTextView tvTermsAndConditionDesription,
      @NonNull AppCompatTextView tvTitleForgotPassword) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvContinueBtn = tvContinueBtn;
    this.tvTermsAndConditionDesription = tvTermsAndConditionDesription;
    this.tvTitleForgotPassword = tvTitleForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Otherwise the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic lookup result is cast to ScrollView on assignment, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      AppCompatTextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionDesription;
      AppCompatTextView tvTermsAndConditionDesription = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionDesription == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the description and the title reports
      // tvTermsAndConditionDesription.
      id = R.id.tvTitleForgotPassword;
      AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPassword == null) {
        break missingId;
      }

      return new DialogTermsAndConditionBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
          scrollView, tvContinueBtn, tvTermsAndConditionDesription, tvTitleForgotPassword);
    }
    // id is the one set just before the failed lookup, so the name matches the break that led
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
