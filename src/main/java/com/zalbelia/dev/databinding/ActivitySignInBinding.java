/*
 * Holds typed references to the views of the activity_sign_in layout, so callers reach them as
 * fields instead of looking them up by id. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves eighteen child ids in a fixed order and passes them, with the root, to
 * the private constructor. A binding object exists only when every lookup succeeded, so every
 * field is non-null and final once construction returns.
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

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ConstraintLayout, AppCompatImageView and AppCompatTextView field below is found by its
   * own id in bind. Its declared type must match the view class in the layout, because the result
   * of findChildViewById is cast on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCreateAccountBtn;

  @NonNull
  public final ConstraintLayout clEmailBtn;

  @NonNull
  public final ConstraintLayout clFaceBookBtn;

  @NonNull
  public final ConstraintLayout clGoogleBtn;

  @NonNull
  public final ConstraintLayout clGuestUserBtn;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivFaceBook;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivLanguageBg;

  @NonNull
  public final AppCompatImageView ivSignInHeader;

  @NonNull
  public final AppCompatTextView tvDescSignIn;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvSpanish;

  @NonNull
  public final AppCompatTextView tvTitleSignIn;

  @NonNull
  public final AppCompatTextView tvWithEmail;

  @NonNull
  public final AppCompatTextView tvWithFacebook;

  @NonNull
  public final AppCompatTextView tvWithGoogle;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null. The constructor
   * stores the references without further checks.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateAccountBtn, @NonNull ConstraintLayout clEmailBtn,
      @NonNull ConstraintLayout clFaceBookBtn, @NonNull ConstraintLayout clGoogleBtn,
      @NonNull ConstraintLayout clGuestUserBtn, @NonNull AppCompatImageView ivEmail,
      @NonNull AppCompatImageView ivFaceBook, @NonNull AppCompatImageView ivGoogle,
      @NonNull AppCompatImageView ivLanguageBg, @NonNull AppCompatImageView ivSignInHeader,
      @NonNull AppCompatTextView tvDescSignIn, @NonNull AppCompatTextView tvEnglish,
      @NonNull AppCompatTextView tvOr, @NonNull AppCompatTextView tvSpanish,
      @NonNull AppCompatTextView tvTitleSignIn, @NonNull AppCompatTextView tvWithEmail,
      @NonNull AppCompatTextView tvWithFacebook, @NonNull AppCompatTextView tvWithGoogle) {
    this.rootView = rootView;
    this.clCreateAccountBtn = clCreateAccountBtn;
    this.clEmailBtn = clEmailBtn;
    this.clFaceBookBtn = clFaceBookBtn;
    this.clGoogleBtn = clGoogleBtn;
    this.clGuestUserBtn = clGuestUserBtn;
    this.ivEmail = ivEmail;
    this.ivFaceBook = ivFaceBook;
    this.ivGoogle = ivGoogle;
    this.ivLanguageBg = ivLanguageBg;
    this.ivSignInHeader = ivSignInHeader;
    this.tvDescSignIn = tvDescSignIn;
    this.tvEnglish = tvEnglish;
    this.tvOr = tvOr;
    this.tvSpanish = tvSpanish;
    this.tvTitleSignIn = tvTitleSignIn;
    this.tvWithEmail = tvWithEmail;
    this.tvWithFacebook = tvWithFacebook;
    this.tvWithGoogle = tvWithGoogle;
  }

  /**
   * Returns the root held since construction, the same instance on each call, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout params taken
   * from a parent.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the parent only supplies layout params; the root is
   * added by hand afterwards when asked. Passing attachToParent true therefore needs a non-null
   * parent, or addView throws NullPointerException. Either way the tree goes to bind, so a layout
   * lacking any required id fails here.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order the fields are declared. When several views are missing, the
   * exception names the earliest one in that order.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so at a break id still names the view that came
      // back null.
      id = R.id.clCreateAccountBtn;
      ConstraintLayout clCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (clCreateAccountBtn == null) {
        break missingId;
      }

      id = R.id.clEmailBtn;
      ConstraintLayout clEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (clEmailBtn == null) {
        break missingId;
      }

      id = R.id.clFaceBookBtn;
      ConstraintLayout clFaceBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBookBtn == null) {
        break missingId;
      }

      id = R.id.clGoogleBtn;
      ConstraintLayout clGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleBtn == null) {
        break missingId;
      }

      id = R.id.clGuestUserBtn;
      ConstraintLayout clGuestUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (clGuestUserBtn == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFaceBook;
      AppCompatImageView ivFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBook == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivLanguageBg;
      AppCompatImageView ivLanguageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageBg == null) {
        break missingId;
      }

      id = R.id.ivSignInHeader;
      AppCompatImageView ivSignInHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInHeader == null) {
        break missingId;
      }

      id = R.id.tvDescSignIn;
      AppCompatTextView tvDescSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSignIn == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvOr;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvSpanish;
      AppCompatTextView tvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanish == null) {
        break missingId;
      }

      id = R.id.tvTitleSignIn;
      AppCompatTextView tvTitleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignIn == null) {
        break missingId;
      }

      id = R.id.tvWithEmail;
      AppCompatTextView tvWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWithEmail == null) {
        break missingId;
      }

      id = R.id.tvWithFacebook;
      AppCompatTextView tvWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvWithFacebook == null) {
        break missingId;
      }

      id = R.id.tvWithGoogle;
      AppCompatTextView tvWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithGoogle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all child lookups. A root of any other
      // type throws ClassCastException even when every child was found.
      return new ActivitySignInBinding((ConstraintLayout) rootView, clCreateAccountBtn,
          clEmailBtn, clFaceBookBtn, clGoogleBtn, clGuestUserBtn, ivEmail, ivFaceBook, ivGoogle,
          ivLanguageBg, ivSignInHeader, tvDescSignIn, tvEnglish, tvOr, tvSpanish, tvTitleSignIn,
          tvWithEmail, tvWithFacebook, tvWithGoogle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. For example, if tvOr is absent, the twelve earlier
    // lookups succeed, id holds R.id.tvOr, and the message ends in id/tvOr.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
