/*
 * Gives typed access to the seven child views of the fragment_gift_card layout, among them a
 * WebView and a ProgressBar, under a RelativeLayout root. Inflation and binding are split: inflate
 * builds the tree, and bind checks that every required ID is present below the root, in a fixed
 * order, before the private constructor stores the references. If any lookup comes back null, bind
 * throws instead of returning a partial binding.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

/**
 * Every field is final and set once, so each reference stays tied to the tree that was bound.
 */
public final class FragmentGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivGiftCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final WebView webView;

  private FragmentGiftCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivGiftCard,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvLevel,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivGiftCard = ivGiftCard;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvLevel = tvLevel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is always the layout root, which bind requires;
   * attachToParent is then honoured by calling addView on parent.
   */
  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the final cast throws ClassCastException; a child found
   * under a listed ID but of another class also throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Misses break out with id still set; for example, if tvHeading is missing after ivBackground
    // through tvDescription were found, id is R.id.tvHeading, and tvLevel and webView are not
    // searched.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivGiftCard;
      AppCompatImageView ivGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, so every constructor argument is non-null.
      return new FragmentGiftCardBinding((RelativeLayout) rootView, ivBackground, ivGiftCard,
          progressBar, tvDescription, tvHeading, tvLevel, webView);
    }
    // Converts the ID that broke out into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
