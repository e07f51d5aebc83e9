/*
 * Wraps the dialog_add_photo layout so callers reach its camera view, image views and text buttons
 * through typed fields instead of repeated lookups. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id and hands them all to the private constructor. bind
 * can also be called on a tree inflated elsewhere, and every field is final, so one instance stays
 * tied to one view tree.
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
import com.priyankvasa.android.cameraviewex.CameraView;

public final class DialogAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clAddPhoto;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching its children.
   */
  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvAcceptBtn;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already found.
   */
  private DialogAddPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout clAddPhoto, @NonNull ConstraintLayout clDialogBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPreview,
      @NonNull AppCompatTextView tvAcceptBtn, @NonNull AppCompatTextView tvCancelBtn,
      @NonNull AppCompatTextView tvTakePhoto, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.clAddPhoto = clAddPhoto;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.tvAcceptBtn = tvAcceptBtn;
    this.tvCancelBtn = tvCancelBtn;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams for that
    // parent type, while the attach step is left to the check below. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches the children of rootView, so the root itself never matches
      // here.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.clAddPhoto;
      ConstraintLayout clAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clAddPhoto == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // after cameraView and clAddPhoto have already been found.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvAcceptBtn;
      AppCompatTextView tvAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptBtn == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddPhotoBinding((ConstraintLayout) rootView, cameraView, clAddPhoto,
          clDialogBg, ivClose, ivPreview, tvAcceptBtn, tvCancelBtn, tvTakePhoto, tvTitle);
    }
    // For a missing ivClose this gives a full name of the form package:id/ivClose, so the message
    // ends with that qualified name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
