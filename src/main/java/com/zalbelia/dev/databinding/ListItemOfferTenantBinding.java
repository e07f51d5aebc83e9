/*
 * Wraps the list_item_offer_tenant layout, a LinearLayout root with one text view named txtTenant,
 * and offers inflate or bind to get a fully resolved instance.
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

public final class ListItemOfferTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtTenant;

  private ListItemOfferTenantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtTenant) {
    this.rootView = rootView;
    this.txtTenant = txtTenant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfferTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; pass a parent to the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfferTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_offer_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfferTenantBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always reports txtTenant by resource name
    // through the NullPointerException below.
    missingId: {
      id = R.id.txtTenant;
      AppCompatTextView txtTenant = ViewBindings.findChildViewById(rootView, id);
      if (txtTenant == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout, for example when bind
      // is handed a view from a different layout.
      return new ListItemOfferTenantBinding((LinearLayout) rootView, txtTenant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
