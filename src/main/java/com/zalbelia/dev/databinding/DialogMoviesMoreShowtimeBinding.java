/*
 * Wraps the dialog_movies_more_showtime layout: a ConstraintLayout root holding one RecyclerView,
 * one image view and eight text views, all required. inflate creates the tree and delegates to
 * bind, which looks up the ten children in alphabetical id order and constructs the object only
 * after all are found. An absent child aborts with a NullPointerException naming the first missing
 * id. The root is stored twice, as rootView and as clDialogBg.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogMoviesMoreShowtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only the view reference is bound; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvShowTimes;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvGenreTitle;

  @NonNull
  public final AppCompatTextView tvGenreValue;

  @NonNull
  public final AppCompatTextView tvMovieTitle;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvPurchaseTicketBtn;

  @NonNull
  public final AppCompatTextView tvRatingTitle;

  @NonNull
  public final AppCompatTextView tvRatingValue;

  /**
   * The parameters follow the field order, and bind passes the root in both the rootView and
   * clDialogBg positions.
   */
  private DialogMoviesMoreShowtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvShowTimes, @NonNull AppCompatTextView tvCancelBtn,
      @NonNull AppCompatTextView tvGenreTitle, @NonNull AppCompatTextView tvGenreValue,
      @NonNull AppCompatTextView tvMovieTitle, @NonNull AppCompatTextView tvNoDataFound,
      @NonNull AppCompatTextView tvPurchaseTicketBtn, @NonNull AppCompatTextView tvRatingTitle,
      @NonNull AppCompatTextView tvRatingValue) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.ivClose = ivClose;
    this.rvShowTimes = rvShowTimes;
    this.tvCancelBtn = tvCancelBtn;
    this.tvGenreTitle = tvGenreTitle;
    this.tvGenreValue = tvGenreValue;
    this.tvMovieTitle = tvMovieTitle;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPurchaseTicketBtn = tvPurchaseTicketBtn;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingValue = tvRatingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoviesMoreShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and, when requested, added afterwards; this requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogMoviesMoreShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_movies_more_showtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoviesMoreShowtimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // clDialogBg is the root cast to ConstraintLayout, not a child lookup, so a root of another
      // class throws ClassCastException here.
      ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvShowTimes;
      // The RecyclerView goes through the same generic lookup, so a view with this id but another
      // class throws ClassCastException at this assignment.
      RecyclerView rvShowTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvShowTimes == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvGenreTitle;
      AppCompatTextView tvGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreTitle == null) {
        break missingId;
      }

      id = R.id.tvGenreValue;
      AppCompatTextView tvGenreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreValue == null) {
        break missingId;
      }

      id = R.id.tvMovieTitle;
      AppCompatTextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTicketBtn;
      AppCompatTextView tvPurchaseTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTicketBtn == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      AppCompatTextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // tvRatingValue is the last of the ten lookups; only when it is found does control reach the
      // constructor call.
      id = R.id.tvRatingValue;
      AppCompatTextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      return new DialogMoviesMoreShowtimeBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
          rvShowTimes, tvCancelBtn, tvGenreTitle, tvGenreValue, tvMovieTitle, tvNoDataFound,
          tvPurchaseTicketBtn, tvRatingTitle, tvRatingValue);
    }
    // The search stops at the first gap. For example, a layout missing both tvGenreValue and
    // tvRatingTitle reports only tvGenreValue, which comes earlier in the alphabetical lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
