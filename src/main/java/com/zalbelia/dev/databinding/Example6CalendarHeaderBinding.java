/*
 * Binds the example_6_calendar_header layout: a LinearLayout root with a month text view and an
 * included legend container. bind finds the text view, then finds the legend's root by id and
 * hands it to CalendarDayLegendContainerBinding.bind. The header binding therefore holds a nested
 * binding rather than a plain view. inflate builds the tree and delegates to the same bind.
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

public final class Example6CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView exSixMonthText;

  /**
   * A nested binding for the legend, built from the view with id legendLayout inside this layout.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  private Example6CalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView exSixMonthText,
      @NonNull CalendarDayLegendContainerBinding legendLayout) {
    this.rootView = rootView;
    this.exSixMonthText = exSixMonthText;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example6CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example6CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_6_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example6CalendarHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.exSixMonthText;
      AppCompatTextView exSixMonthText = ViewBindings.findChildViewById(rootView, id);
      if (exSixMonthText == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Fetched as a plain View because only its presence is checked here; the nested bind works
      // from it.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates directly and bypasses the missing-id handling
      // below.
      CalendarDayLegendContainerBinding binding_legendLayout = CalendarDayLegendContainerBinding.bind(legendLayout);

      return new Example6CalendarHeaderBinding((LinearLayout) rootView, exSixMonthText,
          binding_legendLayout);
    }
    // Only exSixMonthText or legendLayout can be named here, because this method checks no ids
    // inside the legend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
