/*
 * Binds the views of the fragment_parking_reminder_detail layout, whose root is a ScrollView, to
 * typed final fields. inflate produces the root and defers to bind, which finds six image and text
 * views by id in declaration order and builds the instance only when all six exist. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class FragmentParkingReminderDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivParkingReminderDetail;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFPO;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLevel;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private FragmentParkingReminderDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivParkingReminderDetail,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFPO,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvLevel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivParkingReminderDetail = ivParkingReminderDetail;
    this.tvDescription = tvDescription;
    this.tvFPO = tvFPO;
    this.tvHeading = tvHeading;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_parking_reminder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingReminderDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks to the throw below, and id at that point holds the failing id. If
    // tvDescription and tvLevel were both missing, only tvDescription would be reported.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivParkingReminderDetail;
      AppCompatImageView ivParkingReminderDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingReminderDetail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFPO;
      AppCompatTextView tvFPO = ViewBindings.findChildViewById(rootView, id);
      if (tvFPO == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root is another view type,
      // and it is checked only after all six children were found.
      return new FragmentParkingReminderDetailBinding((ScrollView) rootView, ivBackground,
          ivParkingReminderDetail, tvDescription, tvFPO, tvHeading, tvLevel);
    }
    // Reports the id as its resource name rather than its integer, which depends on the id
    // existing in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
