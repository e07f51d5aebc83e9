/*
 * Gives typed access to the views of the fragment_inbox layout, whose root is a RelativeLayout
 * containing two RecyclerViews and three text views. Callers either inflate the layout, which then
 * calls bind, or call bind on an existing root. bind throws an exception naming the id if any of
 * the five looked-up views is absent. The root also serves as the layoutInbox field.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutInbox;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvInboxList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutInbox, @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvInboxList, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNoDataFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutInbox = layoutInbox;
    this.rvCategoryList = rvCategoryList;
    this.rvInboxList = rvInboxList;
    this.tvCategory = tvCategory;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only below. With attachToParent
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast before id is first set; a root that is not a RelativeLayout
      // throws ClassCastException here, before any lookup.
      RelativeLayout layoutInbox = (RelativeLayout) rootView;

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvInboxList;
      RecyclerView rvInboxList = ViewBindings.findChildViewById(rootView, id);
      if (rvInboxList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInboxBinding((RelativeLayout) rootView, layoutInbox, rvCategoryList,
          rvInboxList, tvCategory, tvNoDataFound, tvTitle);
    }
    // id was last set by the lookup that returned null. For example, if only tvNoDataFound is
    // missing, id is R.id.tvNoDataFound and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
