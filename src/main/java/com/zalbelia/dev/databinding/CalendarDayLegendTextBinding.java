/*
 * Binds the calendar_day_legend_text layout, whose root is itself an AppCompatTextView. The single
 * field and the root are therefore the same view, and bind needs no id lookup.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalbelia.dev.R;

public final class CalendarDayLegendTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Always the same instance as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final AppCompatTextView legendText1;

  private CalendarDayLegendTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView legendText1) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendTextBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    AppCompatTextView legendText1 = (AppCompatTextView) rootView;

    return new CalendarDayLegendTextBinding((AppCompatTextView) rootView, legendText1);
  }
}
