/*
 * Maps layout_drawer's root and eight required descendants to typed fields so callers skip
 * repeated lookups. inflate hands the new root to bind, which resolves each child ID in a fixed
 * order and stops at the first one not found, reporting its resource name. The root is exposed
 * twice, through getRoot and as clDrawerBG.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDrawerBG;

  @NonNull
  public final AppCompatImageView ivCloseDrawer;

  @NonNull
  public final LinearLayout linChangeLanguageTo;

  @NonNull
  public final LinearLayout linGoToPlaOrPdc;

  @NonNull
  public final LinearLayout linSignInOrOut;

  @NonNull
  public final LinearLayout llSideMenuDynamicMenu;

  @NonNull
  public final AppCompatTextView tvChangeLanguageTo;

  @NonNull
  public final AppCompatTextView tvGoToPlaOrPdc;

  @NonNull
  public final AppCompatTextView tvSignInOrOut;

  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDrawerBG, @NonNull AppCompatImageView ivCloseDrawer,
      @NonNull LinearLayout linChangeLanguageTo, @NonNull LinearLayout linGoToPlaOrPdc,
      @NonNull LinearLayout linSignInOrOut, @NonNull LinearLayout llSideMenuDynamicMenu,
      @NonNull AppCompatTextView tvChangeLanguageTo, @NonNull AppCompatTextView tvGoToPlaOrPdc,
      @NonNull AppCompatTextView tvSignInOrOut) {
    this.rootView = rootView;
    this.clDrawerBG = clDrawerBG;
    this.ivCloseDrawer = ivCloseDrawer;
    this.linChangeLanguageTo = linChangeLanguageTo;
    this.linGoToPlaOrPdc = linGoToPlaOrPdc;
    this.linSignInOrOut = linSignInOrOut;
    this.llSideMenuDynamicMenu = llSideMenuDynamicMenu;
    this.tvChangeLanguageTo = tvChangeLanguageTo;
    this.tvGoToPlaOrPdc = tvGoToPlaOrPdc;
    this.tvSignInOrOut = tvSignInOrOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated view; it is added by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // The root doubles as clDrawerBG; this cast runs before any lookup, so a root that is not a
    // ConstraintLayout fails with ClassCastException before any child ID is checked.
    ConstraintLayout clDrawerBG = (ConstraintLayout) rootView;

    // id always holds the ID currently being resolved, so after a break it names exactly the view
    // that was not found.
    int id;
    // Every null lookup breaks out of this labeled block to the shared throw below; only a
    // complete set of children reaches the return.
    missingId: {
      id = R.id.ivCloseDrawer;
      // The typed variable forces a cast of the found view, so a view with this ID but another
      // class fails with ClassCastException rather than the missing-ID message.
      AppCompatImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.linChangeLanguageTo;
      LinearLayout linChangeLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (linChangeLanguageTo == null) {
        break missingId;
      }

      id = R.id.linGoToPlaOrPdc;
      LinearLayout linGoToPlaOrPdc = ViewBindings.findChildViewById(rootView, id);
      if (linGoToPlaOrPdc == null) {
        break missingId;
      }

      id = R.id.linSignInOrOut;
      LinearLayout linSignInOrOut = ViewBindings.findChildViewById(rootView, id);
      if (linSignInOrOut == null) {
        break missingId;
      }

      id = R.id.llSideMenuDynamicMenu;
      LinearLayout llSideMenuDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenuDynamicMenu == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguageTo;
      AppCompatTextView tvChangeLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguageTo == null) {
        break missingId;
      }

      id = R.id.tvGoToPlaOrPdc;
      AppCompatTextView tvGoToPlaOrPdc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPlaOrPdc == null) {
        break missingId;
      }

      id = R.id.tvSignInOrOut;
      AppCompatTextView tvSignInOrOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInOrOut == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root object is passed both as the root
      // and again as clDrawerBG.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, clDrawerBG, ivCloseDrawer,
          linChangeLanguageTo, linGoToPlaOrPdc, linSignInOrOut, llSideMenuDynamicMenu,
          tvChangeLanguageTo, tvGoToPlaOrPdc, tvSignInOrOut);
    }
    // Example: if linSignInOrOut is absent, the break leaves id at R.id.linSignInOrOut,
    // getResourceName gives its full resource name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
