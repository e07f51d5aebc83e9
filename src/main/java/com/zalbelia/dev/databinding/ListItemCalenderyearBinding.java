/*
 * Binds list_item_calenderyear, whose RelativeLayout root also serves as categoryContainer, plus
 * one required text view, tvCategory. bind casts the root first, then checks that single child and
 * throws naming its ID if it is absent.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemCalenderyearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ListItemCalenderyearBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryContainer, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalenderyearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalenderyearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only affects layout params; addView below attaches
    // the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_calenderyear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalenderyearBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type fails with ClassCastException before
    // tvCategory is checked; categoryContainer and the root are one object.
    RelativeLayout categoryContainer = (RelativeLayout) rootView;

    // Single required child, checked directly; a null result ends in a NullPointerException
    // carrying the resource name of R.id.tvCategory.
    AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tvCategory);
    if (tvCategory == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvCategory);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemCalenderyearBinding((RelativeLayout) rootView, categoryContainer, tvCategory);
  }
}
