/*
 * Provides typed references into the dialog_simple layout, a ConstraintLayout root holding a
 * positive button and a message text view. inflate creates the views and delegates to bind. bind
 * looks up both children by id and either returns a complete binding or throws a
 * NullPointerException naming the missing view.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogPositive;

  @NonNull
  public final AppCompatTextView txtMessage;

  private DialogSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogPositive, @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.btnDialogPositive = btnDialogPositive;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params.
    // addView below attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btnDialogPositive is looked up first, so if both children are missing the message names
      // btnDialogPositive.
      id = R.id.btnDialogPositive;
      AppCompatButton btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Unlike the other dialog bindings here, the root is not also stored as a separate public
      // field, so getRoot is the only way to reach it.
      return new DialogSimpleBinding((ConstraintLayout) rootView, btnDialogPositive, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
