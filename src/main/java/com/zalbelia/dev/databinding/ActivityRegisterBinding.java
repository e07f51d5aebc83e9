/*
 * Gives typed, non-null references to the views of the registration layout, so callers need no id
 * lookups of their own. A caller gets an instance from either inflate method, which inflates
 * activity_register and hands the root to bind. A caller can also call bind directly on a root it
 * already holds. bind looks up every child by its R.id in a fixed order, and either builds the
 * binding from all of them or throws on the first one it cannot find. Once built, the binding only
 * holds final references and never changes them.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalbelia.dev.R;

/**
 * Final, and only bind can create it because the constructor is private. Each instance belongs to
 * exactly one inflated view tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup in bind that has
   * already passed its null check. So none of them is null on a constructed binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox chkBoxTermsAndCondition;

  @NonNull
  public final ConstraintLayout constraintBirthday;

  @NonNull
  public final AppCompatTextView etDOB;

  @NonNull
  public final AppCompatEditText etDay;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMonth;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVerifyPassword;

  @NonNull
  public final AppCompatEditText etYear;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivSignInHeader;

  @NonNull
  public final ScrollView svCreateAccount;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilVerifyPassword;

  @NonNull
  public final AppCompatToggleButton toggleButtonSendEmail;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvDOB;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailCheck;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvRegisterBtn;

  @NonNull
  public final AppCompatTextView tvSubTitleNewAccount;

  @NonNull
  public final AppCompatTextView tvTitleCreate;

  @NonNull
  public final AppCompatTextView tvTncClick;

  @NonNull
  public final AppCompatTextView tvVerifyPassword;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Only bind calls this, and only after every argument has passed its null check. It just stores
   * references and does no lookups of its own.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox chkBoxTermsAndCondition,
      @NonNull ConstraintLayout constraintBirthday, @NonNull AppCompatTextView etDOB,
      @NonNull AppCompatEditText etDay, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etMonth, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etVerifyPassword, @NonNull AppCompatEditText etYear,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivSignInHeader, @NonNull ScrollView svCreateAccount,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilVerifyPassword,
      @NonNull AppCompatToggleButton toggleButtonSendEmail, @NonNull AppCompatTextView tvCancelBtn,
      @NonNull AppCompatTextView tvDOB, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailCheck, @NonNull AppCompatTextView tvFirstName,
      @NonNull AppCompatTextView tvLastName, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvRegisterBtn,
      @NonNull AppCompatTextView tvSubTitleNewAccount, @NonNull AppCompatTextView tvTitleCreate,
      @NonNull AppCompatTextView tvTncClick, @NonNull AppCompatTextView tvVerifyPassword,
      @NonNull AppCompatTextView tvYes) {
    // Assignments follow the parameter order. Adding a view means adding a field, a parameter
    // here, a lookup block in bind and an argument in the constructor call at the end of bind.
    this.rootView = rootView;
    this.cardView = cardView;
    this.chkBoxTermsAndCondition = chkBoxTermsAndCondition;
    this.constraintBirthday = constraintBirthday;
    this.etDOB = etDOB;
    this.etDay = etDay;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMonth = etMonth;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.etYear = etYear;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivSignInHeader = ivSignInHeader;
    this.svCreateAccount = svCreateAccount;
    this.tilPassword = tilPassword;
    this.tilVerifyPassword = tilVerifyPassword;
    this.toggleButtonSendEmail = toggleButtonSendEmail;
    this.tvCancelBtn = tvCancelBtn;
    this.tvDOB = tvDOB;
    this.tvEmail = tvEmail;
    this.tvEmailCheck = tvEmailCheck;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvNo = tvNo;
    this.tvPassword = tvPassword;
    this.tvRegisterBtn = tvRegisterBtn;
    this.tvSubTitleNewAccount = tvSubTitleNewAccount;
    this.tvTitleCreate = tvTitleCreate;
    this.tvTncClick = tvTncClick;
    this.tvVerifyPassword = tvVerifyPassword;
    this.tvYes = tvYes;
  }

  /**
   * Returns the top of the inflated tree. Every other field is a view that bind found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches to nothing, so the root gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when a parent is given, so it can still use
   * the parent to build the root's layout params. The attach is then done by hand only when
   * attachToParent is set.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent set to true needs a non-null parent. With a null parent, this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach. If bind then throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Inflates nothing and works on any view whose tree holds this layout's ids. The root must be a
   * ConstraintLayout: the final step casts it, so a root of another type fails with
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // id is set before each lookup, not after. So when a break leaves the block, id still holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null when no view with this id lies under rootView. Its result
      // is cast to the declared type on assignment, so a view of some other class with this id
      // throws ClassCastException here instead of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chkBoxTermsAndCondition;
      AppCompatCheckBox chkBoxTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.constraintBirthday;
      ConstraintLayout constraintBirthday = ViewBindings.findChildViewById(rootView, id);
      if (constraintBirthday == null) {
        break missingId;
      }

      id = R.id.etDOB;
      AppCompatTextView etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etDay;
      AppCompatEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMonth;
      AppCompatEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      AppCompatEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.etYear;
      AppCompatEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      // Guidelines are looked up and checked like any other view. A layout that drops one fails
      // bind just as a missing input field would.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivSignInHeader;
      AppCompatImageView ivSignInHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInHeader == null) {
        break missingId;
      }

      id = R.id.svCreateAccount;
      ScrollView svCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (svCreateAccount == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If tilPassword and tvYes are both missing, the
      // exception names only tilPassword, and tvYes shows up only once tilPassword is back.
      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilVerifyPassword;
      TextInputLayout tilVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilVerifyPassword == null) {
        break missingId;
      }

      id = R.id.toggleButtonSendEmail;
      AppCompatToggleButton toggleButtonSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonSendEmail == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      AppCompatTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailCheck;
      AppCompatTextView tvEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCheck == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvRegisterBtn;
      AppCompatTextView tvRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNewAccount;
      AppCompatTextView tvSubTitleNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNewAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleCreate;
      AppCompatTextView tvTitleCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreate == null) {
        break missingId;
      }

      id = R.id.tvTncClick;
      AppCompatTextView tvTncClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTncClick == null) {
        break missingId;
      }

      id = R.id.tvVerifyPassword;
      AppCompatTextView tvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPassword == null) {
        break missingId;
      }

      // This is the last lookup. Passing this check means all 33 child views were found.
      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A non-ConstraintLayout root
      // therefore surfaces as a ClassCastException, not as a missing-view error.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cardView,
          chkBoxTermsAndCondition, constraintBirthday, etDOB, etDay, etEmail, etFirstName,
          etLastName, etMonth, etPassword, etVerifyPassword, etYear, guidelineEnd, guidelineStart,
          ivSignInHeader, svCreateAccount, tilPassword, tilVerifyPassword, toggleButtonSendEmail,
          tvCancelBtn, tvDOB, tvEmail, tvEmailCheck, tvFirstName, tvLastName, tvNo, tvPassword,
          tvRegisterBtn, tvSubTitleNewAccount, tvTitleCreate, tvTncClick, tvVerifyPassword, tvYes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message reads like com.zalbelia.dev:id/etDay rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block. It means the
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
