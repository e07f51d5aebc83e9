/*
 * Binds the fragment_account_options layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_account_options and hands the root to bind. bind looks up each required child
 * by id and passes all of them, with the ScrollView root, to the private constructor. A binding
 * object is only ever built once every looked-up child has been found, so callers can read the
 * public fields without null checks. The root is held privately and reached through getRoot.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Immutable after construction: every field is final, and the private constructor means instances
 * come only from bind, directly or through either inflate overload.
 */
public final class FragmentAccountOptionsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor; bind stops at the first lookup
   * that returns null, so none of them is null on a returned binding.
   */
  @NonNull
  public final AppCompatButton btnSendMail;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintBirthday;

  /**
   * Typed as AppCompatTextView, unlike the other et fields, so only text view methods are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView etDOB;

  @NonNull
  public final AppCompatEditText etDay;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMonth;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etYear;

  /**
   * Guidelines are views in the tree too, so they are looked up and held like the other children.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatToggleButton toggleButtonSendEmail;

  @NonNull
  public final AppCompatTextView tvDOB;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEditPassword;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailAddress;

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
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitleAccount;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Only stores the references it is given; all lookups and checks happen in bind before this
   * runs.
   */
  private FragmentAccountOptionsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSendMail, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintBirthday, @NonNull AppCompatTextView etDOB,
      @NonNull AppCompatEditText etDay, @NonNull AppCompatEditText etFirstName,
      @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etMonth,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etYear,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatToggleButton toggleButtonSendEmail, @NonNull AppCompatTextView tvDOB,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEditPassword,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvEmailAddress,
      @NonNull AppCompatTextView tvEmailCheck, @NonNull AppCompatTextView tvFirstName,
      @NonNull AppCompatTextView tvLastName, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitleAccount, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.btnSendMail = btnSendMail;
    this.cardView = cardView;
    this.constraintBirthday = constraintBirthday;
    this.etDOB = etDOB;
    this.etDay = etDay;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMonth = etMonth;
    this.etPassword = etPassword;
    this.etYear = etYear;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toggleButtonSendEmail = toggleButtonSendEmail;
    this.tvDOB = tvDOB;
    this.tvDelete = tvDelete;
    this.tvEditPassword = tvEditPassword;
    this.tvEmail = tvEmail;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailCheck = tvEmailCheck;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvNo = tvNo;
    this.tvPassword = tvPassword;
    this.tvSave = tvSave;
    this.tvTitleAccount = tvTitleAccount;
    this.tvYes = tvYes;
  }

  /**
   * Returns the ScrollView root so the fragment can hand it to the framework as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent is only used to build the root's
    // layout params. Attaching inside inflate would make it return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_account_options, parent, false);
    // Attaching is done by hand so the inflated root, not the parent, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the fixed order below; when several views are missing, only the first one in
   * that order is reported.
   */
  @NonNull
  public static FragmentAccountOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported below.
    int id;
    // The normal path returns from inside this block, so the code after it runs only when a break
    // signals a missing view.
    missingId: {
      id = R.id.btnSendMail;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type, so a view of the wrong type fails with a ClassCastException rather than
      // reaching the null check.
      AppCompatButton btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.etYear;
      AppCompatEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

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

      id = R.id.toggleButtonSendEmail;
      AppCompatToggleButton toggleButtonSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonSendEmail == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      AppCompatTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEditPassword;
      AppCompatTextView tvEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPassword == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      AppCompatTextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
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

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitleAccount;
      AppCompatTextView tvTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccount == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root handed to bind is not a ScrollView.
      return new FragmentAccountOptionsBinding((ScrollView) rootView, btnSendMail, cardView,
          constraintBirthday, etDOB, etDay, etFirstName, etLastName, etMonth, etPassword, etYear,
          guidelineEnd, guidelineStart, toggleButtonSendEmail, tvDOB, tvDelete, tvEditPassword,
          tvEmail, tvEmailAddress, tvEmailCheck, tvFirstName, tvLastName, tvNo, tvPassword, tvSave,
          tvTitleAccount, tvYes);
    }
    // getResourceName turns the numeric id left in id by the failed lookup into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id is reported as a NullPointerException naming the resource, for example "Missing
    // required view with ID: com.zalbelia.dev:id/tvYes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
