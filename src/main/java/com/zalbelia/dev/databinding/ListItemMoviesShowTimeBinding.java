/*
 * Wraps the list_item_movies_show_time layout, a ConstraintLayout root with one TextView, in a
 * typed holder; both inflate overloads end in bind, which is the only path to the private
 * constructor.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemMoviesShowTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShowTime;

  private ListItemMoviesShowTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoviesShowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoviesShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand passes the layout root itself to bind; a true
    // flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.list_item_movies_show_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoviesShowTimeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.tvShowTime when the break is taken, so the
    // exception always names that view.
    missingId: {
      id = R.id.tvShowTime;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemMoviesShowTimeBinding((ConstraintLayout) rootView, tvShowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
