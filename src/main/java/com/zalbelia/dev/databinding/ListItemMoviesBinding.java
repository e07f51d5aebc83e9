/*
 * Binds the list_item_movies layout, whose root is a CardView, to twelve typed child references:
 * another CardView, an image view, a RecyclerView and nine text views. The inflate overloads build
 * the view tree and pass it to bind, and bind can also be called on its own for a view already
 * inflated from this layout. The constructor runs only after every lookup succeeds, so no partly
 * bound object is ever returned.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemMoviesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A separate view from rootView even though both are CardViews, because it is looked up among
   * the root's children rather than being the root itself.
   */
  @NonNull
  public final CardView cvMovies;

  @NonNull
  public final AppCompatImageView ivMovies;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvShowTimesDayWise;

  @NonNull
  public final AppCompatTextView tvGenreTitle;

  @NonNull
  public final AppCompatTextView tvGenreValue;

  @NonNull
  public final AppCompatTextView tvMoreShowTimeBtn;

  @NonNull
  public final AppCompatTextView tvMoviesTitle;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPurchaseTicketBtn;

  @NonNull
  public final AppCompatTextView tvRatingTitle;

  @NonNull
  public final AppCompatTextView tvRatingValue;

  @NonNull
  public final AppCompatTextView tvWeekDays;

  private ListItemMoviesBinding(@NonNull CardView rootView, @NonNull CardView cvMovies,
      @NonNull AppCompatImageView ivMovies, @NonNull RecyclerView rvShowTimesDayWise,
      @NonNull AppCompatTextView tvGenreTitle, @NonNull AppCompatTextView tvGenreValue,
      @NonNull AppCompatTextView tvMoreShowTimeBtn, @NonNull AppCompatTextView tvMoviesTitle,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvPurchaseTicketBtn,
      @NonNull AppCompatTextView tvRatingTitle, @NonNull AppCompatTextView tvRatingValue,
      @NonNull AppCompatTextView tvWeekDays) {
    this.rootView = rootView;
    this.cvMovies = cvMovies;
    this.ivMovies = ivMovies;
    this.rvShowTimesDayWise = rvShowTimesDayWise;
    this.tvGenreTitle = tvGenreTitle;
    this.tvGenreValue = tvGenreValue;
    this.tvMoreShowTimeBtn = tvMoreShowTimeBtn;
    this.tvMoviesTitle = tvMoviesTitle;
    this.tvNoData = tvNoData;
    this.tvPurchaseTicketBtn = tvPurchaseTicketBtn;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingValue = tvRatingValue;
    this.tvWeekDays = tvWeekDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root equal to the inflated CardView
    // rather than the parent, which is what bind expects; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoviesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, which leaves its id in id.
    // Example: if tvNoData is absent, the seven lookups before it succeed, the break skips the
    // last four, and the exception names tvNoData.
    missingId: {
      id = R.id.cvMovies;
      CardView cvMovies = ViewBindings.findChildViewById(rootView, id);
      if (cvMovies == null) {
        break missingId;
      }

      id = R.id.ivMovies;
      AppCompatImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = R.id.rvShowTimesDayWise;
      RecyclerView rvShowTimesDayWise = ViewBindings.findChildViewById(rootView, id);
      if (rvShowTimesDayWise == null) {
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

      id = R.id.tvMoreShowTimeBtn;
      AppCompatTextView tvMoreShowTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShowTimeBtn == null) {
        break missingId;
      }

      id = R.id.tvMoviesTitle;
      AppCompatTextView tvMoviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      id = R.id.tvRatingValue;
      AppCompatTextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = R.id.tvWeekDays;
      AppCompatTextView tvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDays == null) {
        break missingId;
      }

      // Reached only when all twelve references are non-null; the cast fails with
      // ClassCastException if rootView is not a CardView.
      return new ListItemMoviesBinding((CardView) rootView, cvMovies, ivMovies, rvShowTimesDayWise,
          tvGenreTitle, tvGenreValue, tvMoreShowTimeBtn, tvMoviesTitle, tvNoData,
          tvPurchaseTicketBtn, tvRatingTitle, tvRatingValue, tvWeekDays);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id's
    // name rather than a number; it can itself throw if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
