/*
 * Binds the list_item_parking_reminder layout to typed fields: a ConstraintLayout root holding
 * three image views and one text view. Both inflate overloads end in bind, which looks up each
 * child by id in field order. It then either builds the binding or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemParkingReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivParkingReminder;

  @NonNull
  public final AppCompatImageView ivParkingReminderCamera;

  @NonNull
  public final AppCompatTextView tvParkingReminderSubTitle;

  /**
   * The constructor is private, so an instance exists only after bind has found every view, and no
   * field of a live binding is null.
   */
  private ListItemParkingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivParkingReminder,
      @NonNull AppCompatImageView ivParkingReminderCamera,
      @NonNull AppCompatTextView tvParkingReminderSubTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivParkingReminder = ivParkingReminder;
    this.ivParkingReminderCamera = ivParkingReminderCamera;
    this.tvParkingReminderSubTitle = tvParkingReminderSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParkingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParkingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself, not the parent. The addView below then
    // attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_parking_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParkingReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still holding the failed lookup. If
    // ivParkingReminderCamera is absent, for example, control leaves with id equal to
    // R.id.ivParkingReminderCamera, and the two later lookups never run.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivParkingReminder;
      AppCompatImageView ivParkingReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingReminder == null) {
        break missingId;
      }

      id = R.id.ivParkingReminderCamera;
      AppCompatImageView ivParkingReminderCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingReminderCamera == null) {
        break missingId;
      }

      id = R.id.tvParkingReminderSubTitle;
      AppCompatTextView tvParkingReminderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingReminderSubTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new ListItemParkingReminderBinding((ConstraintLayout) rootView, ivClose,
          ivParkingReminder, ivParkingReminderCamera, tvParkingReminderSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
