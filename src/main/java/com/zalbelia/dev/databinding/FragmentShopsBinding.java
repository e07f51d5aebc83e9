/*
 * Binds the views of the fragment_shops layout to typed final fields, including two RecyclerViews
 * and a RecyclerViewFastScroller. inflate builds the root and passes it to bind. bind treats the
 * root itself as layoutShops, then finds seven children by id in order, constructing the binding
 * only if all exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;

public final class FragmentShopsBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutShops, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout layoutShops;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerViewFastScroller rvFastScroller;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind once every looked-up view is non-null; layoutShops and
   * rootView receive the same reference.
   */
  private FragmentShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutShops, @NonNull RelativeLayout relativeHolidayReserve,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerViewFastScroller rvFastScroller,
      @NonNull RecyclerView rvShopList, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNoDataFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutShops = layoutShops;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvCategoryList = rvCategoryList;
    this.rvFastScroller = rvFastScroller;
    this.rvShopList = rvShopList;
    this.tvCategory = tvCategory;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout parameters without attaching. A true attachToParent then calls
    // addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing-view check. layoutShops can never be the id
      // reported as missing.
      ConstraintLayout layoutShops = (ConstraintLayout) rootView;

      // From here, each null lookup breaks to the throw with id holding the id being checked. If
      // both rvShopList and tvTitle were absent, the message would name rvShopList.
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

      id = R.id.rvFastScroller;
      // Typed as the fast scroller class, so a view of another class under this id throws
      // ClassCastException instead of breaking out as missing.
      RecyclerViewFastScroller rvFastScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvFastScroller == null) {
        break missingId;
      }

      id = R.id.rvShopList;
      RecyclerView rvShopList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      // Reached when all seven children were found; rootView is cast again here, and that cast
      // cannot fail once the earlier one passed.
      return new FragmentShopsBinding((ConstraintLayout) rootView, layoutShops,
          relativeHolidayReserve, rvCategoryList, rvFastScroller, rvShopList, tvCategory,
          tvNoDataFound, tvTitle);
    }
    // Turns the failing id into its resource name for the message; an id unknown to the resources
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
