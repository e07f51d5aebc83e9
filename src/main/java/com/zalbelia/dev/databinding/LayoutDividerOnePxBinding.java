/*
 * Holds the inflated layout_divider_one_px root, which exposes no named children; both inflate
 * overloads go through bind, which only checks that the root is present.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalbelia.dev.R;

public final class LayoutDividerOnePxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDividerOnePxBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerOnePxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerOnePxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the new view; it is added by addView when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_divider_one_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerOnePxBinding bind(@NonNull View rootView) {
    // A null root ends here with a NullPointerException naming rootView instead of yielding a
    // holder with no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDividerOnePxBinding(rootView);
  }
}
