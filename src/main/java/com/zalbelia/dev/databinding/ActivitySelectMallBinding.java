/*
 * Binds the mall selection layout to typed fields, with the same inflate-then-bind flow as the
 * registration binding. Either inflate method loads activity_select_mall and passes its root to
 * bind. bind looks up thirteen child views by id in declaration order. It builds the binding only
 * when every one is present, and otherwise throws, naming the first id it could not find.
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

public final class ActivitySelectMallBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPdc;

  @NonNull
  public final ConstraintLayout clPla;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivPath;

  @NonNull
  public final AppCompatImageView ivPdcIcon;

  @NonNull
  public final AppCompatImageView ivPdcMarker;

  @NonNull
  public final AppCompatImageView ivPlaIcon;

  @NonNull
  public final AppCompatImageView ivPlaMarker;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final AppCompatTextView tvSelectPdc;

  @NonNull
  public final AppCompatTextView tvSelectPla;

  @NonNull
  public final AppCompatTextView tvSelectedDestination;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked for null.
   * Parameter order must match the constructor call at the end of bind.
   */
  private ActivitySelectMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdc, @NonNull ConstraintLayout clPla,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivPath,
      @NonNull AppCompatImageView ivPdcIcon, @NonNull AppCompatImageView ivPdcMarker,
      @NonNull AppCompatImageView ivPlaIcon, @NonNull AppCompatImageView ivPlaMarker,
      @NonNull AppCompatTextView tvDestination, @NonNull AppCompatTextView tvSelectPdc,
      @NonNull AppCompatTextView tvSelectPla, @NonNull AppCompatTextView tvSelectedDestination,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clPdc = clPdc;
    this.clPla = clPla;
    this.ivMap = ivMap;
    this.ivPath = ivPath;
    this.ivPdcIcon = ivPdcIcon;
    this.ivPdcMarker = ivPdcMarker;
    this.ivPlaIcon = ivPlaIcon;
    this.ivPlaMarker = ivPlaMarker;
    this.tvDestination = tvDestination;
    this.tvSelectPdc = tvSelectPdc;
    this.tvSelectPla = tvSelectPla;
    this.tvSelectedDestination = tvSelectedDestination;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater for layout params but never lets it attach. Attaching is
   * done by hand below only when asked.
   */
  @NonNull
  public static ActivitySelectMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_mall, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because of the cast at the end. Any view tree holding
   * these ids works, whether or not inflate produced it.
   */
  @NonNull
  public static ActivitySelectMallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the missing view.
    missingId: {
      id = R.id.clPdc;
      // A view with this id but of another class throws ClassCastException on this assignment
      // instead of breaking out.
      ConstraintLayout clPdc = ViewBindings.findChildViewById(rootView, id);
      if (clPdc == null) {
        break missingId;
      }

      id = R.id.clPla;
      ConstraintLayout clPla = ViewBindings.findChildViewById(rootView, id);
      if (clPla == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivPath;
      AppCompatImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.ivPdcIcon;
      AppCompatImageView ivPdcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdcIcon == null) {
        break missingId;
      }

      id = R.id.ivPdcMarker;
      AppCompatImageView ivPdcMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivPdcMarker == null) {
        break missingId;
      }

      id = R.id.ivPlaIcon;
      AppCompatImageView ivPlaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaIcon == null) {
        break missingId;
      }

      id = R.id.ivPlaMarker;
      AppCompatImageView ivPlaMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaMarker == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      AppCompatTextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvSelectPdc;
      AppCompatTextView tvSelectPdc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPdc == null) {
        break missingId;
      }

      id = R.id.tvSelectPla;
      AppCompatTextView tvSelectPla = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPla == null) {
        break missingId;
      }

      id = R.id.tvSelectedDestination;
      AppCompatTextView tvSelectedDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDestination == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Only then is the root cast.
      return new ActivitySelectMallBinding((ConstraintLayout) rootView, clPdc, clPla, ivMap, ivPath,
          ivPdcIcon, ivPdcMarker, ivPlaIcon, ivPlaMarker, tvDestination, tvSelectPdc, tvSelectPla,
          tvSelectedDestination, tvTitle);
    }
    // Only the first missing id is reported. If ivMap and tvTitle are both absent, the message
    // names ivMap alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. It marks a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
