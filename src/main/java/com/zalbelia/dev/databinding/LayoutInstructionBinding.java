/*
 * Binds layout_instruction, a LinearLayout root with one required text view, txtInstruction. With
 * only one child, bind checks it directly instead of using a labeled block.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class LayoutInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtInstruction;

  private LayoutInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtInstruction) {
    this.rootView = rootView;
    this.txtInstruction = txtInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only shapes layout params; addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstructionBinding bind(@NonNull View rootView) {
    // The child lookup runs before the root is cast, so a missing txtInstruction is reported even
    // if the root type is also wrong.
    AppCompatTextView txtInstruction = ViewBindings.findChildViewById(rootView, R.id.txtInstruction);
    if (txtInstruction == null) {
      // Only one lookup can fail, so the ID is named directly instead of being tracked in a
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.txtInstruction);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new LayoutInstructionBinding((LinearLayout) rootView, txtInstruction);
  }
}
