/*
 * Binds layout_footer's ConstraintLayout root and its two required children, ivFooterBg and
 * llParent. inflate forwards the new root to bind, which looks them up in that order and throws on
 * the first one not found.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFooterBg;

  @NonNull
  public final LinearLayout llParent;

  private LayoutFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFooterBg, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.ivFooterBg = ivFooterBg;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent only supplies layout params, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the single throw after the block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.ivFooterBg;
      AppCompatImageView ivFooterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterBg == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new LayoutFooterBinding((ConstraintLayout) rootView, ivFooterBg, llParent);
    }
    // Example: with ivFooterBg present but llParent absent, the second break leaves id at
    // R.id.llParent and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
