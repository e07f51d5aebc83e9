/*
 * Gives typed access to the LinearLayout root of list_item_mallhour and its three text views. The
 * inflate methods create the tree and call bind, which resolves the three ids in order. bind
 * builds the binding only if all three views are present; otherwise it throws with the first
 * missing id's name.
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

public final class ListItemMallhourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDayHoliday;

  @NonNull
  public final AppCompatTextView tvTimeHoliday;

  @NonNull
  public final AppCompatTextView tvTitleHoliday;

  private ListItemMallhourBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDayHoliday, @NonNull AppCompatTextView tvTimeHoliday,
      @NonNull AppCompatTextView tvTitleHoliday) {
    this.rootView = rootView;
    this.tvDayHoliday = tvDayHoliday;
    this.tvTimeHoliday = tvTimeHoliday;
    this.tvTitleHoliday = tvTitleHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMallhourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-based layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMallhourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mallhour, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMallhourBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // If tvTimeHoliday and tvTitleHoliday were both missing, id would hold R.id.tvTimeHoliday
      // when the block is left, so that name is reported.
      id = R.id.tvDayHoliday;
      AppCompatTextView tvDayHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHoliday == null) {
        break missingId;
      }

      id = R.id.tvTimeHoliday;
      AppCompatTextView tvTimeHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHoliday == null) {
        break missingId;
      }

      id = R.id.tvTitleHoliday;
      AppCompatTextView tvTitleHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHoliday == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ListItemMallhourBinding((LinearLayout) rootView, tvDayHoliday, tvTimeHoliday,
          tvTitleHoliday);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
