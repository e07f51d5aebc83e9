/*
 * Wraps the dialog_offer_tenants layout, whose LinearLayout root contains a LinearLayout with id
 * layoutParent and a RecyclerView, both required. inflate delegates to bind, which finds the two
 * children by id and throws a NullPointerException naming whichever is missing first.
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

public final class DialogOfferTenantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so this is a view distinct from rootView rather than the root
   * itself.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView listTenants;

  private DialogOfferTenantsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView listTenants) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.listTenants = listTenants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferTenantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the inflated root is added to it
   * by addView after inflation.
   */
  @NonNull
  public static DialogOfferTenantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offer_tenants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferTenantsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.layoutParent;
      // layoutParent is searched first; if it is missing, listTenants is never looked up and the
      // exception names layoutParent.
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.listTenants;
      RecyclerView listTenants = ViewBindings.findChildViewById(rootView, id);
      if (listTenants == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // LinearLayout passes both lookups and then fails with ClassCastException.
      return new DialogOfferTenantsBinding((LinearLayout) rootView, layoutParent, listTenants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
