/*
 * Binds the row_banner_ad layout, a RelativeLayout holding a banner image and a spinner image, to
 * typed fields. inflate builds the row and passes it to bind. bind finds the two images by id in
 * that order and throws an exception naming the first one that is absent.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class RowBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBannerImage;

  @NonNull
  public final AppCompatImageView ivSpinner;

  @NonNull
  public final RelativeLayout llBannerRow;

  private RowBannerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBannerImage, @NonNull AppCompatImageView ivSpinner,
      @NonNull RelativeLayout llBannerRow) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.ivSpinner = ivSpinner;
    this.llBannerRow = llBannerRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so that the root view, not the parent, reaches bind; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBannerImage;
      AppCompatImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.ivSpinner;
      AppCompatImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      // llBannerRow is the root itself, not a child found by id, so it and getRoot() are the same
      // object. This cast and the one below throw ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout llBannerRow = (RelativeLayout) rootView;

      return new RowBannerAdBinding((RelativeLayout) rootView, ivBannerImage, ivSpinner,
          llBannerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
