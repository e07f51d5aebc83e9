/*
 * Binds the row_floor_item layout, a ConstraintLayout with one floor number text, to typed fields.
 * inflate builds the row and bind fills the fields, throwing if tvFloorNo is absent.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class RowFloorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout floorContainer;

  @NonNull
  public final AppCompatTextView tvFloorNo;

  private RowFloorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floorContainer, @NonNull AppCompatTextView tvFloorNo) {
    this.rootView = rootView;
    this.floorContainer = floorContainer;
    this.tvFloorNo = tvFloorNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFloorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFloorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_floor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFloorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // floorContainer is the root itself. The cast runs before any id lookup, so a root of the
      // wrong class throws ClassCastException before tvFloorNo is searched.
      ConstraintLayout floorContainer = (ConstraintLayout) rootView;

      id = R.id.tvFloorNo;
      AppCompatTextView tvFloorNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorNo == null) {
        break missingId;
      }

      return new RowFloorItemBinding((ConstraintLayout) rootView, floorContainer, tvFloorNo);
    }
    // tvFloorNo is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
