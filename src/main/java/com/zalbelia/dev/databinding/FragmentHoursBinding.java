/*
 * Wraps the fragment_hours layout, whose root is a ConstraintLayout, as typed view references, one
 * of them a nested binding for a divider layout. inflate inflates the layout and passes the root
 * to bind. bind resolves each required id in order and builds the object only if all are found;
 * otherwise it throws, naming the first missing id. The root is exposed twice, through getRoot and
 * as layoutEvent, and the divider view is held only through the object returned by
 * LayoutDividerOnePxGreyBinding.bind.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMallHour;

  @NonNull
  public final ConstraintLayout layoutEvent;

  @NonNull
  public final RecyclerView rvMallHoldayHour;

  @NonNull
  public final AppCompatTextView tvDay1;

  @NonNull
  public final AppCompatTextView tvDay2;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvTime1;

  @NonNull
  public final AppCompatTextView tvTime2;

  @NonNull
  public final AppCompatTextView tvTitleMall;

  @NonNull
  public final LayoutDividerOnePxGreyBinding view;

  private FragmentHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMallHour, @NonNull ConstraintLayout layoutEvent,
      @NonNull RecyclerView rvMallHoldayHour, @NonNull AppCompatTextView tvDay1,
      @NonNull AppCompatTextView tvDay2, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvTime1, @NonNull AppCompatTextView tvTime2,
      @NonNull AppCompatTextView tvTitleMall, @NonNull LayoutDividerOnePxGreyBinding view) {
    this.rootView = rootView;
    this.clMallHour = clMallHour;
    this.layoutEvent = layoutEvent;
    this.rvMallHoldayHour = rvMallHoldayHour;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvHeading = tvHeading;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitleMall = tvTitleMall;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves id holding the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.clMallHour;
      ConstraintLayout clMallHour = ViewBindings.findChildViewById(rootView, id);
      if (clMallHour == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself becomes layoutEvent, so a root of the
      // wrong type gives ClassCastException, not the missing-view exception.
      ConstraintLayout layoutEvent = (ConstraintLayout) rootView;

      id = R.id.rvMallHoldayHour;
      RecyclerView rvMallHoldayHour = ViewBindings.findChildViewById(rootView, id);
      if (rvMallHoldayHour == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      AppCompatTextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      AppCompatTextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      AppCompatTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTitleMall;
      AppCompatTextView tvTitleMall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMall == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View because it is wrapped by its own binding class instead of being
      // stored directly.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // anything it throws is not caught here.
      LayoutDividerOnePxGreyBinding binding_view = LayoutDividerOnePxGreyBinding.bind(view);

      return new FragmentHoursBinding((ConstraintLayout) rootView, clMallHour, layoutEvent,
          rvMallHoldayHour, tvDay1, tvDay2, tvHeading, tvTime1, tvTime2, tvTitleMall, binding_view);
    }
    // For example, if tvTime2 is absent, id equals R.id.tvTime2 and the exception message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
