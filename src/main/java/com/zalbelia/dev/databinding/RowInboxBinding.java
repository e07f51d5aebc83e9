/*
 * Binds the row_inbox layout into typed fields: a CardView row holding a message icon, a rounded
 * profile image, an inner LinearLayout, and date and title texts. inflate creates the row and
 * passes its root to bind. bind casts the root, then resolves the five children in order and
 * builds the instance only when all are present. cardView and getRoot() return the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalbelia.dev.R;

public final class RowInboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivMsgIcon;

  @NonNull
  public final RoundedImageView ivProfileImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowInboxBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivMsgIcon, @NonNull RoundedImageView ivProfileImage,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMsgIcon = ivMsgIcon;
    this.ivProfileImage = ivProfileImage;
    this.llContainer = llContainer;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment, so the row keeps no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root cast, not a lookup. A root that is not a CardView throws
      // ClassCastException before any child is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.ivMsgIcon;
      AppCompatImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      // The generic lookup returns whatever view carries this id. If that view is not a
      // RoundedImageView, the assignment throws ClassCastException rather than yielding null.
      RoundedImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowInboxBinding((CardView) rootView, cardView, ivMsgIcon, ivProfileImage,
          llContainer, tvDate, tvTitle);
    }
    // id names the first of the five lookups that returned null, for example tvDate when the icon,
    // profile image and container were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
