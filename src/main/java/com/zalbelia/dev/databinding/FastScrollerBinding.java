/*
 * Wraps the fast_scroller layout, a LinearLayout whose one required child is the RecyclerView
 * rvAlphabet. inflate builds the view tree and passes it to bind. bind looks up that RecyclerView
 * and either returns the binding or throws naming the missing id.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FastScrollerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlphabet;

  private FastScrollerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAlphabet) {
    this.rootView = rootView;
    this.rvAlphabet = rvAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastScrollerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvAlphabet;
      // The assignment casts the lookup result to RecyclerView, so a view with this id of another
      // type throws ClassCastException.
      RecyclerView rvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (rvAlphabet == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FastScrollerBinding((LinearLayout) rootView, rvAlphabet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
