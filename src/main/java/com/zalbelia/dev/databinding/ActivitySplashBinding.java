/*
 * Binds the activity_splash layout, whose RelativeLayout root holds an ImageView and a VideoView
 * located by id. inflate builds the tree and defers to bind, which checks iv and then vidView
 * before building the binding, so both fields are non-null once it returns.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final VideoView vidView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull VideoView vidView) {
    this.rootView = rootView;
    this.iv = iv;
    this.vidView = vidView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout params. Passing attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.vidView;
      VideoView vidView = ViewBindings.findChildViewById(rootView, id);
      if (vidView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after both lookups; a root of another type throws
      // ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, iv, vidView);
    }
    // If iv is missing, id still holds R.id.iv and vidView is never looked up, so the message
    // names only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
