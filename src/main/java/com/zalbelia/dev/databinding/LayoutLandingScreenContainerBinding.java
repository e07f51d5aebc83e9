/*
 * Binds layout_landing_screen_container by finding three included layouts under its root and
 * handing each found view to the matching child binding's bind. The result nests footer, header
 * and landing-content bindings, so callers reach inner views through them. A missing include ends
 * at one throw naming its ID, while a missing view inside an include is reported by that child's
 * own bind.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class LayoutLandingScreenContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFooterBinding layoutFooter;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLandingContentBinding layoutLandingContent;

  private LayoutLandingScreenContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFooterBinding layoutFooter, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull LayoutLandingContentBinding layoutLandingContent) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutLandingContent = layoutLandingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingScreenContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandingScreenContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView below attaches the view and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_landing_screen_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingScreenContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFooter;
      // Fetched as a plain View because the include's root goes straight to
      // LayoutFooterBinding.bind, which casts it and checks its own children.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The footer is bound before the header is looked up, so a missing child inside the footer
      // throws from LayoutFooterBinding even if the header include is also missing.
      LayoutFooterBinding binding_layoutFooter = LayoutFooterBinding.bind(layoutFooter);

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.layoutLandingContent;
      View layoutLandingContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandingContent == null) {
        break missingId;
      }
      LayoutLandingContentBinding binding_layoutLandingContent = LayoutLandingContentBinding.bind(layoutLandingContent);

      return new LayoutLandingScreenContainerBinding((ConstraintLayout) rootView,
          binding_layoutFooter, binding_layoutHeader, binding_layoutLandingContent);
    }
    // Reached only for the three include IDs; id is the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
