/*
 * Binds the dialog_self_park layout to typed fields: the ConstraintLayout root, also exposed as
 * clDialogBg, and three image views for close, map and north. Inflation hands the new tree to
 * bind, which fetches each image by id and throws as soon as one is absent. A returned instance
 * therefore has every field set.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogSelfParkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivNorth;

  private DialogSelfParkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivNorth) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.ivMap = ivMap;
    this.ivNorth = ivNorth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached, if asked, by the explicit
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_self_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfParkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // clDialogBg and rootView end up as the same ConstraintLayout instance.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // If ivClose and ivMap exist but ivNorth does not, id still holds R.id.ivNorth at the break,
      // so the message names ivNorth.
      id = R.id.ivNorth;
      AppCompatImageView ivNorth = ViewBindings.findChildViewById(rootView, id);
      if (ivNorth == null) {
        break missingId;
      }

      return new DialogSelfParkBinding((ConstraintLayout) rootView, clDialogBg, ivClose, ivMap,
          ivNorth);
    }
    // getResourceName resolves the id held at the break into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
