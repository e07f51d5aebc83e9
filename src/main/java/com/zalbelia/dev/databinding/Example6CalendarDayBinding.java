/*
 * Wraps the example_6_calendar_day layout, a ConstraintLayout root with one text view, so callers
 * reach that text view as a field. inflate creates the tree and passes it to bind. bind fails with
 * a NullPointerException naming the id if the text view is missing.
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

public final class Example6CalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exSixDayText;

  private Example6CalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exSixDayText) {
    this.rootView = rootView;
    this.exSixDayText = exSixDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example6CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example6CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.example_6_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example6CalendarDayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This is the only required child, so it is the only id the exception can report.
      id = R.id.exSixDayText;
      AppCompatTextView exSixDayText = ViewBindings.findChildViewById(rootView, id);
      if (exSixDayText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new Example6CalendarDayBinding((ConstraintLayout) rootView, exSixDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
