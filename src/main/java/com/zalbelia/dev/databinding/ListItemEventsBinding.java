/*
 * Exposes the views of the list_item_events layout as final typed fields: a card, four image views
 * and four text views. Callers either inflate the layout through one of the two inflate methods,
 * which always finish in bind, or call bind on a view they inflated themselves. bind walks nine
 * ids in a fixed sequence and returns an instance only if every one is found. The first absent id
 * ends the walk and is named in the thrown exception.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class ListItemEventsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEvents;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvEventLocation;

  @NonNull
  public final AppCompatTextView tvEventTime;

  @NonNull
  public final AppCompatTextView tvEventsTitle;

  @NonNull
  public final AppCompatTextView tveventsSubTitle;

  private ListItemEventsBinding(@NonNull CardView rootView, @NonNull CardView cvEvents,
      @NonNull AppCompatImageView ivEvent, @NonNull AppCompatImageView ivFavourite,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatTextView tvEventLocation, @NonNull AppCompatTextView tvEventTime,
      @NonNull AppCompatTextView tvEventsTitle, @NonNull AppCompatTextView tveventsSubTitle) {
    this.rootView = rootView;
    this.cvEvents = cvEvents;
    this.ivEvent = ivEvent;
    this.ivFavourite = ivFavourite;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.tvEventLocation = tvEventLocation;
    this.tvEventTime = tvEventTime;
    this.tvEventsTitle = tvEventsTitle;
    this.tveventsSubTitle = tveventsSubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_events, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the same lookups run in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ListItemEventsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order, so with both tvEventTime and tvEventsTitle absent the message
      // names tvEventTime, the earlier of the two.
      id = R.id.cvEvents;
      CardView cvEvents = ViewBindings.findChildViewById(rootView, id);
      if (cvEvents == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      AppCompatTextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      AppCompatTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventsTitle;
      AppCompatTextView tvEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsTitle == null) {
        break missingId;
      }

      id = R.id.tveventsSubTitle;
      AppCompatTextView tveventsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tveventsSubTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView must be a CardView or the cast
      // throws ClassCastException.
      return new ListItemEventsBinding((CardView) rootView, cvEvents, ivEvent, ivFavourite, ivMap,
          ivShare, tvEventLocation, tvEventTime, tvEventsTitle, tveventsSubTitle);
    }
    // For an id unknown to the resources, getResourceName itself throws
    // Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
