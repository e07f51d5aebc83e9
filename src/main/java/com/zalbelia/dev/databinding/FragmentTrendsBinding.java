/*
 * Binds the trends layout (R.layout.fragment_trends) to three typed child views under a
 * ConstraintLayout root. The inflate methods inflate the layout and delegate to bind, which
 * resolves the children in field order and throws naming the first id it cannot find.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Class       : Databinding for the trends screen
 */
public final class FragmentTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeHolidayReserve;

  @NonNull
  public final RecyclerView rvTrendsList;

  @NonNull
  public final AppCompatTextView tvTitleCreate;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private FragmentTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeHolidayReserve, @NonNull RecyclerView rvTrendsList,
      @NonNull AppCompatTextView tvTitleCreate) {
    this.rootView = rootView;
    this.relativeHolidayReserve = relativeHolidayReserve;
    this.rvTrendsList = rvTrendsList;
    this.tvTitleCreate = tvTitleCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag makes inflate return the layout root itself, which bind expects;
    // attaching, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id of the lookup that failed, which the code after the
    // block uses to build its message.
    missingId: {
      id = R.id.relativeHolidayReserve;
      RelativeLayout relativeHolidayReserve = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolidayReserve == null) {
        break missingId;
      }

      id = R.id.rvTrendsList;
      RecyclerView rvTrendsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendsList == null) {
        break missingId;
      }

      id = R.id.tvTitleCreate;
      AppCompatTextView tvTitleCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreate == null) {
        break missingId;
      }

      // Casts the root only after the children are found; a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new FragmentTrendsBinding((ConstraintLayout) rootView, relativeHolidayReserve,
          rvTrendsList, tvTitleCreate);
    }
    // Converts the failed id into its resource name, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
