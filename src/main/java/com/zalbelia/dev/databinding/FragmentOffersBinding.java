/*
 * Holds typed references to the views of the fragment_offers layout. Callers obtain an instance
 * through inflate, which inflates the layout and passes its root to bind, or they call bind on an
 * already inflated view. bind casts the root to ConstraintLayout and looks up seven children by id
 * in order. It throws a NullPointerException naming the first one it cannot find. layoutOffers is
 * the root itself, so it and getRoot() return the same view.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutOffers;

  /**
   * This and the fields below come from lookups in bind and are never null in a constructed
   * binding.
   */
  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvOffersList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvEmpOffers;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and called only from bind. Four parameters share the AppCompatTextView type, so the
   * argument order in bind must match this list.
   */
  private FragmentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOffers, @NonNull RelativeLayout relativeHolidayReserve,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvOffersList,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvEmpOffers,
      @NonNull AppCompatTextView tvNoDataFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutOffers = layoutOffers;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvCategoryList = rvCategoryList;
    this.rvOffersList = rvOffersList;
    this.tvCategory = tvCategory;
    this.tvEmpOffers = tvEmpOffers;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so the method
    // returns the layout root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException
      // immediately. The lookups below search its children, not the root.
      ConstraintLayout layoutOffers = (ConstraintLayout) rootView;

      id = R.id.relativeHolidayReserve;
      RelativeLayout relativeHolidayReserve = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolidayReserve == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvOffersList;
      RecyclerView rvOffersList = ViewBindings.findChildViewById(rootView, id);
      if (rvOffersList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEmpOffers;
      AppCompatTextView tvEmpOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpOffers == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentOffersBinding((ConstraintLayout) rootView, layoutOffers,
          relativeHolidayReserve, rvCategoryList, rvOffersList, tvCategory, tvEmpOffers,
          tvNoDataFound, tvTitle);
    }
    // For example, with every view present except tvNoDataFound, the first five lookups pass. id
    // is left as R.id.tvNoDataFound, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
