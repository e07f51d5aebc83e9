/*
 * Wraps the dialog_birthday_picker layout so callers reach its calendar, year list, text buttons
 * and a plain divider-like view through typed fields. inflate builds the view tree and passes the
 * root to bind. bind resolves every child by id, in a fixed order, before the private constructor
 * stores them. The root doubles as clDialogBg, so a caller that changes clDialogBg changes the
 * view returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.zalbelia.dev.R;

public final class DialogBirthdayPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calenderview;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final ConstraintLayout constraintYear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvYearList;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final AppCompatTextView tvSelectedYear;

  @NonNull
  public final AppCompatTextView tvTitleForgotPassword;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Typed as plain View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; instances come only from bind, which fills every parameter with a found view.
   */
  private DialogBirthdayPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calenderview, @NonNull ConstraintLayout clDialogBg,
      @NonNull ConstraintLayout constraintYear, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvYearList, @NonNull AppCompatTextView tvCancelBtn,
      @NonNull AppCompatTextView tvContinueBtn, @NonNull AppCompatTextView tvSelectedYear,
      @NonNull AppCompatTextView tvTitleForgotPassword, @NonNull AppCompatTextView tvYear,
      @NonNull View view) {
    this.rootView = rootView;
    this.calenderview = calenderview;
    this.clDialogBg = clDialogBg;
    this.constraintYear = constraintYear;
    this.ivClose = ivClose;
    this.rvYearList = rvYearList;
    this.tvCancelBtn = tvCancelBtn;
    this.tvContinueBtn = tvContinueBtn;
    this.tvSelectedYear = tvSelectedYear;
    this.tvTitleForgotPassword = tvTitleForgotPassword;
    this.tvYear = tvYear;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the attach step happens only through the explicit
    // addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_birthday_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.calenderview;
      // The lookup is by the layout id, so renaming the id in the XML without matching this line
      // makes bind throw at this step.
      CalendarView calenderview = ViewBindings.findChildViewById(rootView, id);
      if (calenderview == null) {
        break missingId;
      }

      // No lookup: the root is cast and reused, so this step cannot fail with a missing id, only
      // with ClassCastException if the root is another layout type.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.constraintYear;
      ConstraintLayout constraintYear = ViewBindings.findChildViewById(rootView, id);
      if (constraintYear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvYearList;
      // The RecyclerView is only located here; no adapter or layout manager is set, so callers
      // must supply both before any year rows appear.
      RecyclerView rvYearList = ViewBindings.findChildViewById(rootView, id);
      if (rvYearList == null) {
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

      id = R.id.tvSelectedYear;
      AppCompatTextView tvSelectedYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedYear == null) {
        break missingId;
      }

      id = R.id.tvTitleForgotPassword;
      AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view;
      // Checked last, so if several children are missing, an earlier one such as calenderview is
      // the id named in the exception.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogBirthdayPickerBinding((ConstraintLayout) rootView, calenderview, clDialogBg,
          constraintYear, ivClose, rvYearList, tvCancelBtn, tvContinueBtn, tvSelectedYear,
          tvTitleForgotPassword, tvYear, view);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
