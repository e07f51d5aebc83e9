/*
 * Binds the view-all-products layout (R.layout.fragment_view_all_products), a ConstraintLayout
 * holding a progress bar, a pull-to-refresh container and a web view. inflate creates the
 * hierarchy and passes its root to bind. bind takes the container from the root itself, looks up
 * the three children, and throws naming the first id it cannot find.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Class       : Databinding for View all products screen
 */
public final class FragmentViewAllProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root both as the root and as this
   * field.
   */
  @NonNull
  public final ConstraintLayout constraintWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final WebView webView;

  private FragmentViewAllProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintWebView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintWebView = constraintWebView;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllProductsBinding bind(@NonNull View rootView) {
    // The container comes from a cast rather than a lookup, so a root that is not a
    // ConstraintLayout fails with ClassCastException before any id is checked; id is first set at
    // the progress bar lookup.
    int id;
    missingId: {
      // The root view itself is the web view container
      ConstraintLayout constraintWebView = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as constraintWebView, so both
      // fields refer to one view.
      return new FragmentViewAllProductsBinding((ConstraintLayout) rootView, constraintWebView,
          progressBar, pullToRefresh, webView);
    }
    // Reached only through a break, so id always holds the failing lookup's id and is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
