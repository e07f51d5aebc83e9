/*
 * Binds the views of the fragment_parking_reminder layout to typed final fields, so callers reach
 * them without repeated id lookups. Both inflate overloads end in bind, which looks up fifteen
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * The constructor is reached only after every lookup succeeded, so each public field of a returned
 * instance refers to a view found under the root. A missing view stops construction with a
 * NullPointerException naming the first absent id.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentParkingReminderBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the view it receives to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LinParkingViews;

  @NonNull
  public final ConstraintLayout clAmeriPark;

  @NonNull
  public final ConstraintLayout clCreateReminder;

  @NonNull
  public final ConstraintLayout clMyPark;

  @NonNull
  public final ConstraintLayout clSelfPark;

  @NonNull
  public final AppCompatImageView ivAmeriPark;

  @NonNull
  public final AppCompatImageView ivMyPark;

  @NonNull
  public final AppCompatImageView ivSelfPark;

  @NonNull
  public final RecyclerView rvReminderList;

  @NonNull
  public final AppCompatTextView tvAmeriPark;

  @NonNull
  public final AppCompatTextView tvCreateReminder;

  @NonNull
  public final AppCompatTextView tvMyPark;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSelfPark;

  @NonNull
  public final AppCompatTextView tvTitleParking;

  /**
   * Private, so instances come only from bind, which checks each view for null first; the
   * constructor stores the references without checks of its own.
   */
  private FragmentParkingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinParkingViews, @NonNull ConstraintLayout clAmeriPark,
      @NonNull ConstraintLayout clCreateReminder, @NonNull ConstraintLayout clMyPark,
      @NonNull ConstraintLayout clSelfPark, @NonNull AppCompatImageView ivAmeriPark,
      @NonNull AppCompatImageView ivMyPark, @NonNull AppCompatImageView ivSelfPark,
      @NonNull RecyclerView rvReminderList, @NonNull AppCompatTextView tvAmeriPark,
      @NonNull AppCompatTextView tvCreateReminder, @NonNull AppCompatTextView tvMyPark,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvSelfPark,
      @NonNull AppCompatTextView tvTitleParking) {
    this.rootView = rootView;
    this.LinParkingViews = LinParkingViews;
    this.clAmeriPark = clAmeriPark;
    this.clCreateReminder = clCreateReminder;
    this.clMyPark = clMyPark;
    this.clSelfPark = clSelfPark;
    this.ivAmeriPark = ivAmeriPark;
    this.ivMyPark = ivMyPark;
    this.ivSelfPark = ivSelfPark;
    this.rvReminderList = rvReminderList;
    this.tvAmeriPark = tvAmeriPark;
    this.tvCreateReminder = tvCreateReminder;
    this.tvMyPark = tvMyPark;
    this.tvNoData = tvNoData;
    this.tvSelfPark = tvSelfPark;
    this.tvTitleParking = tvTitleParking;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the layout_ attributes of the layout's root, since
    // there is no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters suited to parent
    // while leaving the view detached. The view is added by hand below, so attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_parking_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id fails after the root is already inside parent.
    return bind(root);
  }

  /**
   * findChildViewById takes its result type from the variable it is assigned to, so a view of
   * another class under one of these ids fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public static FragmentParkingReminderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of the block past the return, with id still set to the id just
    // checked. If both clMyPark and tvNoData were absent, the message would name clMyPark because
    // it is checked first.
    missingId: {
      id = R.id.LinParkingViews;
      LinearLayout LinParkingViews = ViewBindings.findChildViewById(rootView, id);
      if (LinParkingViews == null) {
        break missingId;
      }

      id = R.id.clAmeriPark;
      ConstraintLayout clAmeriPark = ViewBindings.findChildViewById(rootView, id);
      if (clAmeriPark == null) {
        break missingId;
      }

      id = R.id.clCreateReminder;
      ConstraintLayout clCreateReminder = ViewBindings.findChildViewById(rootView, id);
      if (clCreateReminder == null) {
        break missingId;
      }

      id = R.id.clMyPark;
      ConstraintLayout clMyPark = ViewBindings.findChildViewById(rootView, id);
      if (clMyPark == null) {
        break missingId;
      }

      id = R.id.clSelfPark;
      ConstraintLayout clSelfPark = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPark == null) {
        break missingId;
      }

      id = R.id.ivAmeriPark;
      AppCompatImageView ivAmeriPark = ViewBindings.findChildViewById(rootView, id);
      if (ivAmeriPark == null) {
        break missingId;
      }

      id = R.id.ivMyPark;
      AppCompatImageView ivMyPark = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPark == null) {
        break missingId;
      }

      id = R.id.ivSelfPark;
      AppCompatImageView ivSelfPark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPark == null) {
        break missingId;
      }

      id = R.id.rvReminderList;
      RecyclerView rvReminderList = ViewBindings.findChildViewById(rootView, id);
      if (rvReminderList == null) {
        break missingId;
      }

      id = R.id.tvAmeriPark;
      AppCompatTextView tvAmeriPark = ViewBindings.findChildViewById(rootView, id);
      if (tvAmeriPark == null) {
        break missingId;
      }

      id = R.id.tvCreateReminder;
      AppCompatTextView tvCreateReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateReminder == null) {
        break missingId;
      }

      id = R.id.tvMyPark;
      AppCompatTextView tvMyPark = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPark == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSelfPark;
      AppCompatTextView tvSelfPark = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPark == null) {
        break missingId;
      }

      id = R.id.tvTitleParking;
      AppCompatTextView tvTitleParking = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleParking == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast is checked only
      // here, after every child was found.
      return new FragmentParkingReminderBinding((ConstraintLayout) rootView, LinParkingViews,
          clAmeriPark, clCreateReminder, clMyPark, clSelfPark, ivAmeriPark, ivMyPark, ivSelfPark,
          rvReminderList, tvAmeriPark, tvCreateReminder, tvMyPark, tvNoData, tvSelfPark,
          tvTitleParking);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
