/*
 * Wraps the row_destination_item layout, a LinearLayout with a destination name text and a floor
 * text, in typed fields. inflate creates the row and hands its root to bind. bind resolves
 * tvDestinationName and then tvFloor, and builds the instance only when both exist. Otherwise it
 * throws NullPointerException carrying the resource name of the first absent id.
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

public final class RowDestinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDestinationName;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final LinearLayout vDestinationContainer;

  private RowDestinationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDestinationName, @NonNull AppCompatTextView tvFloor,
      @NonNull LinearLayout vDestinationContainer) {
    this.rootView = rootView;
    this.tvDestinationName = tvDestinationName;
    this.tvFloor = tvFloor;
    this.vDestinationContainer = vDestinationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root always reaches bind; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.row_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDestinationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDestinationName;
      AppCompatTextView tvDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationName == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      AppCompatTextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      // vDestinationContainer is the root view cast, not a lookup, so it always equals getRoot().
      // A root of any other class throws ClassCastException here.
      LinearLayout vDestinationContainer = (LinearLayout) rootView;

      return new RowDestinationItemBinding((LinearLayout) rootView, tvDestinationName, tvFloor,
          vDestinationContainer);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
